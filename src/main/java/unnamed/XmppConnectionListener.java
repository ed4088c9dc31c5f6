/*
 * Receives Smack connection events and mirrors them into XmppLiveService.state. Connecting or
 * reconnecting successfully sets 1, authentication sets 2, waiting to reconnect sets 3, and
 * closing or failing sets 0. Entering state 1 also starts login on the service's connection. The
 * service is held weakly, so events that arrive after it is collected are ignored.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.garlemex.live.xmpp.XmppLiveService;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

final class XmppConnectionListener implements ConnectionListener {
    /**
     * Weak so the connection, which keeps this listener, does not keep the service alive.
     */
    private final WeakReference<XmppLiveService> serviceRef;

    XmppConnectionListener(XmppLiveService xmppLiveService) {
        this.serviceRef = new WeakReference<>(xmppLiveService);
    }

    @Nullable
    private void updateState(int i) {
        XmppLiveService xmppLiveService = this.serviceRef.get();
        if (xmppLiveService != null) {
            xmppLiveService.state = i;
            if (i == 1) {
                try {
                    // login runs after each connect or reconnect, and success leads to
                    // authenticated and state 2.
                    xmppLiveService.connection.login();
                    return;
                } catch (SmackException e) {
                } catch (IOException e2) {
                } catch (XMPPException e3) {
                } catch (NullPointerException e4) {
                }
                // On any of the caught failures the error is logged and the state stays 1; nothing
                // here retries the login.
                AppLog.error();
            }
        }
    }

    public final void authenticated(XMPPConnection xMPPConnection, boolean z) {
        String str = XmppLiveService.TAG;
        AppLog.debug();
        updateState(2);
    }

    public final void connected(XMPPConnection xMPPConnection) {
        String str = XmppLiveService.TAG;
        AppLog.debug();
        updateState(1);
    }

    public final void connectionClosed() {
        String str = XmppLiveService.TAG;
        AppLog.debug();
        updateState(0);
    }

    public final void connectionClosedOnError(Exception exc) {
        String str = XmppLiveService.TAG;
        AppLog.error();
        updateState(0);
    }

    public final void reconnectingIn(int i) {
        String str = XmppLiveService.TAG;
        new StringBuilder("reconnectingIn ").append(i).append("s");
        AppLog.debug();
        updateState(3);
    }

    public final void reconnectionFailed(Exception exc) {
        String str = XmppLiveService.TAG;
        AppLog.error();
        updateState(0);
    }

    public final void reconnectionSuccessful() {
        String str = XmppLiveService.TAG;
        AppLog.debug();
        updateState(1);
    }
}
