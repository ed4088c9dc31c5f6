/*
 * Negative-button listener for a dialog. It logs the click under the VungleAd tag and calls the
 * callback's onNegative, ignoring the dialog and button index that Android passes in.
 */
package com.vungle.publisher;

import android.content.DialogInterface;

import com.vungle.log.Logger;

final class NegativeClickListener implements DialogInterface.OnClickListener {

    final AlertDialogCreator owner;
    final DialogCallback callback;

    NegativeClickListener(AlertDialogCreator owner, DialogCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.d("VungleAd", "negative click");
        this.callback.onNegative();
    }
}
