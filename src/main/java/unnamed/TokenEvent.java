/*
 * Live event holding the token taken from a FavoriteEvent's type.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class TokenEvent extends LiveEvent {
    @NonNull
    public final String token;

    public TokenEvent(@NonNull FavoriteEvent event) {
        this.token = event.type;
    }
}
