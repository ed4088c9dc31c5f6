package unnamed;

/** A content fragment that shows the list of the adapter that its page hands it. */
public interface AdapterHolder {
    void setAdapter(AdapterWrapper wrapper);
}
