/*
 * Dialog cancel listener built from an AlertDialogCreator and a DialogCallback. When the dialog is
 * cancelled it logs a debug line and forwards the event to the callback's onCancel.
 */
package com.vungle.publisher;

import android.content.DialogInterface;

import com.vungle.log.Logger;

final class CancelClickListener implements DialogInterface.OnCancelListener {

    final AlertDialogCreator owner;
    final DialogCallback callback;

    CancelClickListener(AlertDialogCreator owner, DialogCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Logger.d("VungleAd", "cancel click");
        // A null callback makes a cancel throw NullPointerException, because it is called without
        // a check.
        this.callback.onCancel();
    }
}
