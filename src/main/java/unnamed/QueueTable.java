package unnamed;

/**
 * The audio queue's track table, as the queue provider names it: {@link QueueDao}'s columns.
 */
public interface QueueTable {
    interface QueueColumns extends QueueDao.QueueColumns {
    }
}
