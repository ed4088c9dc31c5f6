/*
 * Audio renderer built on BaseAudioRenderer with the default codec picker that can also hand a
 * session id to a listener on the event handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class SessionEventSource extends BaseAudioRenderer
{
    /**
     * Kept with the narrower SessionListener type so onSession can be called; the same object is
     * passed to super as the general event listener.
     */
    final SessionListener listener;

    public SessionEventSource(SampleProvider store, Handler eventHandler,
                              SessionListener eventListener, int minLoadableRetryCount)
    {
        super(store, CodecPicker.DEFAULT, eventHandler, eventListener,
                minLoadableRetryCount);
        listener = eventListener;
    }

    /**
     * Listener notified with session ids.
     */
    public interface SessionListener extends BaseAudioRenderer.EventListener
    {
        void onSession(int sessionId);
    }

    /**
     * Posts the session id to the listener on the event handler.
     */
    protected final void notifySession(final int socketAddress)
    {
        // With no handler or no listener the id is dropped without notice.
        if (eventHandler == null || listener == null)
        {
            return;
        }

        // Delivery is asynchronous: onSession runs later on the handler's thread, not during this
        // call.
        eventHandler.post(new Runnable() {
            @Override
            public final void run()
            {
                listener.onSession(socketAddress);
            }
        });
    }
}
