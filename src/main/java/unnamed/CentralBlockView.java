package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import deezer.android.app.R;

/**
 * The central block of a hero header: the page's cover and title. It scrolls at half the speed of
 * its header, so that it stays longer in sight.
 */
public class CentralBlockView extends LinearLayout {

    public CentralBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the header's scroll (its translation): the block moves back by half of it. */
    public void setYScroll(float yScroll) {
        setTranslationY(-yScroll / 2);
    }

    /** Where the title stands in the header, as shown now; 0 without a title. */
    public int getTitleYPosition() {
        View title = findViewById(R.id.hero_header_title);
        return title == null ? 0 : (int) (getTop() + getTranslationY() + title.getTop());
    }
}
