package unnamed;

public interface VoiceSearchListener {
    void startVoiceSearch();
}
