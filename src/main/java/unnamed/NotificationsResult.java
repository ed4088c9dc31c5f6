package unnamed;

/** The notifications that the loader got: the cards loaded so far, with the server's total. */
public final class NotificationsResult {
    public final ItemList<NotificationCard> items;

    public NotificationsResult(ItemList<NotificationCard> items) {
        this.items = items;
    }
}
