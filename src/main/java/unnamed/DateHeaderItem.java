package unnamed;

import java.util.Date;

import deezer.android.app.R;

/** The header row of a date section of the notifications center, showing the section's label. */
public final class DateHeaderItem extends NotificationListItem {
    public DateHeaderItem(String label) {
        setDateLabel(label);
    }

    @Override
    public final Date getDate() {
        return null;
    }

    @Override
    public final int getViewType() {
        return R.id.view_type_date_header;
    }
}
