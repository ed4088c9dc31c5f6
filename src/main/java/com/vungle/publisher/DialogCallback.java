/*
 * Receives a dialog's outcome: a positive click, a negative click, or a cancel.
 */
package com.vungle.publisher;

public interface DialogCallback {
    void onPositive();
    void onNegative();
    void onCancel();
}
