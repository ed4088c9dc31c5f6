/*
 * Holds display settings for a group of items, read by the adapter to size grid spans and fill
 * decoration info. Instances come from the Builder, which supplies the defaults.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Visual appearance definitions to fine-tune items.
 */
public final class ItemStyle {

    /**
     * One shared instance returned by both AbstractItemGroup and SingleItemGroup; its fields are
     * public and writable, so a change to it reaches every group that uses it.
     */
    public static final ItemStyle DEFAULT = new Builder().build();

    public boolean visible;
    public boolean selectable;
    /**
     * Defines an edge on start for sticking to the parent.
     */
    public int marginStart;
    /**
     * Divides the span count in GroupedAdapter.getSpanSize, and its default of 1 keeps that
     * division whole.
     */
    public int marginEnd;
    public int padding;
    public Drawable background;

    private ItemStyle(boolean visible, boolean selectable, int marginStart, int marginEnd, int padding, Drawable background) {
        this.visible = visible;
        this.selectable = selectable;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.padding = padding;
        this.background = background;
    }

    /**
     * Fields start at the defaults and can be set directly before build copies them into a new
     * style.
     */
    public static final class Builder {
        public boolean visible = true;
        public boolean selectable = true;
        public int marginStart = 0;
        public int marginEnd = 1;
        public int padding = 1;
        public Drawable background;

        /**
         * Builds an immutable {@link ItemStyle}.
         */
        public final ItemStyle build() {
            return new ItemStyle(visible, selectable, marginStart, marginEnd, padding, background);
        }
    }
}
