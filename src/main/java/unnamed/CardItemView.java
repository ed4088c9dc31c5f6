package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A page's item as a card: its title over its subtitle. */
public final class CardItemView extends LinearLayout {
    public final TextView title;
    public final TextView subtitle;

    public CardItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.title = new TextView(context);
        this.subtitle = new TextView(context);
        addView(this.title);
        addView(this.subtitle);
    }

    /** Hears the cards of a list. */
    public interface Listener {
    }
}
