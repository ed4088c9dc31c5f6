package unnamed;

/**
 * The menu of a playlist, shown on a screen.
 */
public interface MenuView extends MenuDescriptor<TalkShowPlaylist> {
}
