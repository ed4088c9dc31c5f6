package unnamed;

/** Asked for the next page of a list when its last rows show. */
public interface LoadMoreListener {
    void loadMore();
}
