package unnamed;

/**
 * The content of a container (an album, a playlist, a show...) with its kind.
 */
public final class ContainerContent {
    public final Type type;
    public final Object content;

    public ContainerContent(Type type, Object content) {
        this.type = type;
        this.content = content;
    }

    public enum Type {
        ALBUM, PLAYLIST, ARTIST, TALK, FLOW, THEME, LIVESTREAM
    }
}
