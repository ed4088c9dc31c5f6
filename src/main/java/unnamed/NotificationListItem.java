package unnamed;

import java.util.Date;

/** A row of the notifications center: a card, or the header of a date section. */
public abstract class NotificationListItem {
    private String dateLabel;

    /** The date that places the row in its section; null for none. */
    public abstract Date getDate();

    /** The row's view type: R.id.view_type_header, _date_header or _standard. */
    public abstract int getViewType();

    public final String getDateLabel() {
        return this.dateLabel;
    }

    public final void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }
}
