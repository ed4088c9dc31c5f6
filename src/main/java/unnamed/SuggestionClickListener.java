package unnamed;

public interface SuggestionClickListener {
    void onSuggestionClicked(String input, String query, boolean asAutocomplete);
}
