package unnamed;

public interface HistoryClickListener {
    void onHistoryClicked(String item);
}
