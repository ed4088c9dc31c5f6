package unnamed;

import android.net.Uri;

import com.garlemex.navigation.deeplink.DeepLinkException;

/** A card's action that opens a link. */
public final class CardAction {
    public final String link;

    public CardAction(String link) {
        this.link = link;
    }

    /** The action's link, or null when the app can't open it. */
    public final DeepLink toDeepLink(DeepLinkBuilder builder) {
        try {
            return builder.build(Uri.parse(this.link), true);
        } catch (DeepLinkException e) {
            return null;
        }
    }
}
