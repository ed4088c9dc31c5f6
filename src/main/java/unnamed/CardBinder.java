package unnamed;

import java.util.Locale;

/** Binds a page's item to its card: the item's title, and its kind under it. */
public final class CardBinder {
    public final void bind(CardItemView card, DynamicPageItem item) {
        card.title.setText(item.title);
        card.subtitle.setText(item.type.name().toLowerCase(Locale.US));
    }
}
