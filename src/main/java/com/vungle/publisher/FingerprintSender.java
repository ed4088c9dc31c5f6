/*
 * Runnable that passes the fingerprint to the owner's dispatcher through a, calls a on the result,
 * and reports any exception to the owner's event listener instead of throwing.
 */
package com.vungle.publisher;

final class FingerprintSender implements Runnable {

    final AppFingerprint fingerprint;
    final VungleData owner;

    FingerprintSender(VungleData owner, AppFingerprint fingerprint) {
        this.owner = owner;
        this.fingerprint = fingerprint;
    }

    @Override
    public final void run() {
        try {
            owner.dispatcher.a(fingerprint).a();
        } catch (Exception e) {
            owner.eventListener.a("VungleData", "error sending app fingerprint chunk", e);
        }
    }
}
