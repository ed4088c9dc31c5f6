package unnamed;

import android.content.Intent;

/**
 * A profile page.
 */
public abstract class ProfileFragmentHost extends ContentPageHost {
    public static ProfileActivityContext getProfileContext(Intent intent) {
        return new ProfileActivityContext(ContentIntents.getOrigin(intent));
    }
}
