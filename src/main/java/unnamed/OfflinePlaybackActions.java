/*
 * Transport for offline playback that turns action codes into ActionHandler commands, each sent
 * with a null first argument. isPlaying answers from the licence's OFFLINE feature, not from
 * player state.
 */
package unnamed;

import android.content.Context;

public final class OfflinePlaybackActions implements Transport {

    private final ActionHandler actionHandler;
    private final Context context;

    public OfflinePlaybackActions(Context context) {
        super();
        this.context = context;
        this.actionHandler = new ActionHandler(this.context);
    }

    @Override
    public final void accept(int action) {
        // Code 1 stops, 3 skips to the next item and 4 to the previous one; any other code is
        // ignored without effect.
        switch (action) {
            case 1:
                stop();
                return;
            case 3:
                actionHandler.handle(null, ConfigKeys.SKIP_NEXT);
                return;
            case 4:
                actionHandler.handle(null, ConfigKeys.SKIP_PREVIOUS);
                return;
            default:
                break;
        }
    }

    @Override
    public final boolean isPlaying() {
        return LicenceManager.getInstance().hasFeature(Licence.Feature.OFFLINE);
    }

    @Override
    public final void stop() {
        actionHandler.handle(null, ConfigKeys.STOP);
    }

    @Override
    public final void pause() {
        // Does not pause anything; it only shows a toast built from a string resource.
        Toaster.show(StringResources.getString("player.error.offline.free.premiumadvantage"), true);
    }
}
