/*
 * Runs a bound Android service that forwards items published over an XMPP pubsub connection to one
 * client process. onCreate starts a dedicated handler thread and wraps a LiveServiceHandler, which
 * is given this service, in a Messenger that onBind returns. Each published payload is mapped to a
 * ParcelableLiveMessage and sent to clientMessenger as a message with code 3. The connection,
 * client messenger and related fields are public, so code outside the class can read and replace
 * them. onDestroy posts the teardown to the same handler thread.
 */
package com.garlemex.live.xmpp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.pubsub.ItemPublishEvent;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.listener.ItemEventListener;

import unnamed.ConnectionInfo;
import unnamed.LiveListener;
import unnamed.LiveServiceHandler;
import unnamed.LenientHostnameVerifier;
import unnamed.Logger2;
import unnamed.ParcelableLiveMessage;
import unnamed.Payload;
import unnamed.PayloadMapper;
import unnamed.PayloadProvider;

public class XmppLiveService extends Service {
  public static final String TAG = XmppLiveService.class.getSimpleName();


  /**
   * Disconnected during teardown when non-null; nothing in this class assigns it.
   */
  public XMPPTCPConnection connection;
  private HandlerThread handlerThread;
  private LiveServiceHandler handler;
  private Messenger serviceMessenger;
  /**
   * While this is null, published items are mapped but not delivered; teardown clears it.
   */
  public Messenger clientMessenger;
  public int state = 0;


  public ConnectionInfo connectionManager;


  /**
   * Converts each payload's content into the parcelable message that is sent to the client.
   */
  public PayloadMapper payloadMapper = new PayloadMapper(new ObjectMapper());


  @Nullable
  public LiveListener liveListener;


  // Forwards every published payload to the bound client as a parcelable live message
  public ItemEventListener<PayloadItem<Payload>> itemListener =
      new ItemEventListener<PayloadItem<Payload>>() {

        @Override
        public final void handlePublishedItems(ItemPublishEvent<PayloadItem<Payload>> items) {
          if (items != null) {
            for (PayloadItem<Payload> item : items.getItems()) {

              if (item.getPayload() != null) {
                ParcelableLiveMessage liveMessage = payloadMapper.map(item.getPayload().getContent());

                if (clientMessenger != null) {
                  try {
                    // Message code 3 with no target, because the message is delivered through the
                    // client's Messenger rather than a local handler.
                    Message msg = Message.obtain(null, 3);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("liveMessage", liveMessage);
                    msg.setData(bundle);
                    clientMessenger.send(msg);
                  } catch (RemoteException e) {
                    Logger2.error();
                  }
                }
              }
            }
          }
        }
      };


  static {
    // Runs once when the class loads, before any connection exists, so incoming "payload"
    // extension elements in this namespace are parsed into Payload objects by PayloadProvider.
    ProviderManager.addExtensionProvider("payload", "http://www.music-service.example/payload",
        new PayloadProvider());
    // The TLS connection checks the server's certificate against its host with the app's verifier.
    SmackConfiguration.setDefaultHostnameVerifier(new LenientHostnameVerifier());
  }


  public static Intent newIntent(Context context) {
    return new Intent(context, XmppLiveService.class);
  }


  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Relies on serviceMessenger, which onCreate assigns; Android calls onCreate before onBind.
    return serviceMessenger.getBinder();
  }


  @Override
  public void onCreate() {
    super.onCreate();
    // A separate looper thread keeps the handler's messages off the main thread.
    handlerThread = new HandlerThread("XmppLiveService");
    handlerThread.start();

    handler = new LiveServiceHandler(handlerThread.getLooper(), this);

    serviceMessenger = new Messenger(handler);
  }


  @Override
  public void onDestroy() {
    // Posting the teardown lets messages already queued on the handler thread run first; the
    // disconnect happens before the looper quits because both steps run in this one runnable.
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (connection != null) {
          connection.disconnect();
        }
        // quit stops the looper so the thread's run loop ends.
        handlerThread.quit();

        clientMessenger = null;
      }
    });
    super.onDestroy();
  }


  @Override
  public void onTaskRemoved(Intent rootIntent) {
    // Stops the service when the user removes the app's task.
    stopSelf();
  }
}
