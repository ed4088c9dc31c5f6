/*
 * Live event with a name, a value and an optional extra; when built from a PlayLimitation, these
 * come from uniqueId, userId and sngId. extra is private and is not read in this class.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class NamedEvent extends LiveEvent {
    @NonNull
    public final String name;
    @NonNull
    public final String value;
    @Nullable
    private final String extra;

    public NamedEvent(@NonNull PlayLimitation limitation) {
        this(limitation.uniqueId, limitation.userId, limitation.sngId);
    }

    public NamedEvent(@NonNull String name, @NonNull String value, @Nullable String extra) {
        this.name = name;
        this.value = value;
        this.extra = extra;
    }
}
