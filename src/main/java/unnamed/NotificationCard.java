package unnamed;

import java.util.Date;

import deezer.android.app.R;

/** A notification of the user's: a pinned one is shown as the header card above the sections. */
public final class NotificationCard extends NotificationListItem {
    public String id;
    public boolean read;
    public boolean pinned;
    public Date date;
    public String title;
    public String deeplink;

    @Override
    public final Date getDate() {
        return this.date;
    }

    @Override
    public final int getViewType() {
        return this.pinned ? R.id.view_type_header : R.id.view_type_standard;
    }
}
