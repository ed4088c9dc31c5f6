package unnamed;

/**
 * The page that a pager set a fragment on: its position.
 */
public final class FragmentInfo {
    public int position;
}
