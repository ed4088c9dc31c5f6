package unnamed;

/**
 * What a query of the content cache tells besides its rows: the total count of the list that
 * its rows are a page of.
 */
public abstract class RecordMeta {
    public int totalCount;
}
