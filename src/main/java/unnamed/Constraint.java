/*
 * Parcelable check on a play request that returns an int state, after prepare has supplied a
 * Context.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public interface Constraint extends Parcelable {

    int isSatisfied(@NonNull PlayRequest config);

    void prepare(@NonNull Context context);
}
