/*
 * Pairs a computed diff with the item groups it leads to, so the adapter can swap in those groups
 * and dispatch that diff together.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

public final class DiffResultHolder {
    @NonNull
    public final DiffUtil.DiffResult diffResult;
    @NonNull
    public final ItemGroups groups;

    public DiffResultHolder(@NonNull DiffUtil.DiffResult diffResult, @NonNull ItemGroups groups) {
        this.diffResult = diffResult;
        this.groups = groups;
    }
}
