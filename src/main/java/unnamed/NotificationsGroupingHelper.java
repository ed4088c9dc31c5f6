package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The notifications center's day sections, in the order that they first appear. */
public final class NotificationsGroupingHelper {
    public final DateSectionFormatter formatter;
    public final Map<String, Set<NotificationListItem>> sections = new LinkedHashMap<>();

    public NotificationsGroupingHelper(DateSectionFormatter formatter) {
        this.formatter = formatter;
    }
}
