/*
 * Decides whether one controller can show its interstitial at a given position. If it can, the
 * actual showAd call is handed to the controller's executeTask on the main looper, together with
 * the current ad. A false check, a ShowAdException and an AdStateException each end in
 * onShowAdFailed, so the controller hears about every failure path this task catches.
 */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import com.inmobi.commons.core.utilities.Logger;

// Checks whether the ad can be shown and, if so, shows it on the main thread
class InterstitialShowTask implements Runnable {

    final InterstitialAdController controller;
    final int position;

    InterstitialShowTask(final InterstitialAdController controller, final int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // The check runs on whichever thread runs this task, and only the show work is posted
            // to the main thread.
            if (InterstitialAdController.canShowAd(controller, false)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // executeTask receives the position, the current ad and the show action,
                        // and when or whether showAd runs is left to it.
                        controller.executeTask(
                                position, controller.getCurrentAd(),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        InterstitialAdController.showAd(controller, position);
                                    }
                                }, Looper.getMainLooper());
                    }
                });
            } else {
                // A false check takes the same failure callback as the exceptions below and
                // differs only in the message it logs.
                Logger.log(Logger.InternalLogLevel.ERROR, InMobiInterstitial.class.getSimpleName(),
                        "Unable to Show Ad, canShowAd Failed");
                InterstitialAdController.onShowAdFailed(controller);
            }
        } catch (ShowAdException exception) {
            Logger.log(Logger.InternalLogLevel.ERROR, InMobiInterstitial.class.getSimpleName(), exception.getMessage());
            InterstitialAdController.onShowAdFailed(controller);
        } catch (AdStateException exception) {
            Logger.log(Logger.InternalLogLevel.ERROR, InMobiInterstitial.class.getSimpleName(), exception.getMessage());
            InterstitialAdController.onShowAdFailed(controller);
        }
    }
}
