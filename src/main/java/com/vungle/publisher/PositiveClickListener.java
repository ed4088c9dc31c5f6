/*
 * Positive-button listener for a dialog. It logs the click under the VungleAd tag and calls the
 * callback's onPositive, ignoring the dialog and button index that Android passes in.
 */
package com.vungle.publisher;

import android.content.DialogInterface;

import com.vungle.log.Logger;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    final AlertDialogCreator owner;
    final DialogCallback callback;

    PositiveClickListener(AlertDialogCreator owner, DialogCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.d("VungleAd", "positive click");
        this.callback.onPositive();
    }
}
