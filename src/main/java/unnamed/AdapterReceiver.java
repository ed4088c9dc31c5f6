package unnamed;

/**
 * A content fragment that shows the adapter that it is handed.
 */
public interface AdapterReceiver {
    void setAdapter(AdapterWrapper adapter);
}
