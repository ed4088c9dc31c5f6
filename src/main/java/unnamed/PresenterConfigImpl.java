package unnamed;

public final class PresenterConfigImpl implements PresenterConfig {
    private final boolean silent;
    private int lyricIndex = -1;

    public PresenterConfigImpl(boolean silent) {
        this.silent = silent;
    }

    @Override
    public final boolean isSilent() {
        return this.silent;
    }

    @Override
    public final int getLyricIndex() {
        return this.lyricIndex;
    }

    @Override
    public final void setLyricIndex(int index) {
        this.lyricIndex = index;
    }
}
