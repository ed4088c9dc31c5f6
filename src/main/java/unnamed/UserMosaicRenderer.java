package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class UserMosaicRenderer extends UserRenderer {
    public UserMosaicRenderer(UserItemListener listener, SearchHeaderFactory imageConfig) {
        super(listener, 0);
    }
}
