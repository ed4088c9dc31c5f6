/*
 * Runs on the Looper it is given and applies client requests to XmppLiveService. Code 1 stores the
 * client's reply Messenger. When the settings differ from the current ones, it replaces them and
 * drops the current connection. When the service state is 0, it then builds, configures and
 * connects a new XMPP connection with a LiveListener attached. Code 2 publishes a live message to
 * the named node through that LiveListener. The service is reached through WeakHandler, and
 * handleMessage always returns true.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.garlemex.live.xmpp.XmppLiveService;

import org.jivesoftware.smack.DeezerReconnectionManager;
import org.jivesoftware.smack.XMPPConnection.FromMode;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.DeezerXMPPTCPConnection;
import org.jivesoftware.smackx.pubsub.PubSubManager;

public final class LiveServiceHandler extends WeakHandler<XmppLiveService> {
    public LiveServiceHandler(@NonNull Looper looper, @NonNull XmppLiveService xmppLiveService) {
        super(looper, xmppLiveService);
    }

    public final boolean handleMessage(@NonNull Message message, @NonNull Object obj) {
        XmppLiveService xmppLiveService = (XmppLiveService) obj;
        Bundle data = message.getData();
        switch (message.what) {
            case 1:
                ConnectionInfo connectionInfo = (ConnectionInfo) data.getParcelable("xmppConnectionInformations");
                if (connectionInfo != null) {
                    xmppLiveService.clientMessenger = message.replyTo;
                    // equals compares all four fields, so identical settings resent by the client
                    // keep the running connection; a null current value always counts as
                    // different.
                    if (!connectionInfo.equals(xmppLiveService.connectionManager)) {
                        xmppLiveService.connectionManager = connectionInfo;
                        xmppLiveService.state = 0;
                        if (xmppLiveService.connection != null) {
                            // Automatic reconnection is turned off first so the manager does not
                            // bring the old connection back after it is closed.
                            DeezerReconnectionManager.getInstanceFor(xmppLiveService.connection).disableAutomaticReconnection();
                            xmppLiveService.connection.disconnect();
                        }
                    }
                    if (xmppLiveService.state == 0) {
                        // State 4 marks a connection in progress, and the listener then moves it
                        // to 1, 2, 3 or 0 as events arrive. Any state other than 0 makes a later
                        // code 1 with the same settings do nothing here beyond storing replyTo.
                        xmppLiveService.state = 4;
                        DeezerXMPPTCPConnection deezerXMPPTCPConnection = new DeezerXMPPTCPConnection(xmppLiveService.connectionManager.buildConnectionConfiguration());
                        deezerXMPPTCPConnection.setFromMode(FromMode.USER);
                        deezerXMPPTCPConnection.addConnectionListener(new XmppConnectionListener(xmppLiveService));
                        DeezerReconnectionManager.getInstanceFor(deezerXMPPTCPConnection).enableAutomaticReconnection();
                        // The roster is not fetched at login.
                        Roster.getInstanceFor(deezerXMPPTCPConnection).setRosterLoadedAtLogin(false);
                        xmppLiveService.connection = deezerXMPPTCPConnection;
                        if (xmppLiveService.connection == null) {
                            xmppLiveService.state = 0;
                            String str = XmppLiveService.TAG;
                            AppLog.warn();
                            break;
                        } else {
                            // The LiveListener is created together with each new connection; code
                            // 2 messages are dropped while it does not exist.
                            xmppLiveService.liveListener = new LiveListener(new PubSubManager(xmppLiveService.connection), xmppLiveService.payloadMapper, xmppLiveService.itemListener);
                            try {
                                // A connect failure resets state to 0, so a resend of the same
                                // info builds a new connection.
                                xmppLiveService.connection.connect();
                                break;
                            } catch (Exception e) {
                                AppLog.error();
                                xmppLiveService.state = 0;
                                break;
                            }
                        }
                    }
                }
                break;
            case 2:
                String string = data.getString("node");
                ParcelableLiveMessage liveMessage = (ParcelableLiveMessage) data.getParcelable("liveMessage");
                // A message lacking node or payload, or arriving before any connection was set up,
                // is dropped.
                if (!(string == null || liveMessage == null || xmppLiveService.liveListener == null)) {
                    xmppLiveService.liveListener.publish(string, liveMessage);
                    break;
                }
        }
        return true;
    }
}
