package unnamed;

import android.support.annotation.NonNull;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.listener.ItemEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes the app's live messages to pubsub nodes and listens to the items published on each
 * node it publishes to: the server subscribes a publisher to its nodes.
 */
public final class LiveListener {
    @NonNull
    private final PubSubManager pubSubManager;
    @NonNull
    private final PayloadMapper payloadMapper;
    @NonNull
    private final ItemEventListener<PayloadItem<Payload>> itemListener;
    private final Map<String, LeafNode> nodes = new HashMap<>();

    public LiveListener(@NonNull PubSubManager pubSubManager, @NonNull PayloadMapper payloadMapper,
                        @NonNull ItemEventListener<PayloadItem<Payload>> itemListener) {
        this.pubSubManager = pubSubManager;
        this.payloadMapper = payloadMapper;
        this.itemListener = itemListener;
    }

    /** Publishes the message on the node; a failure is only logged. */
    public final void publish(@NonNull String nodeId, @NonNull ParcelableLiveMessage message) {
        try {
            LeafNode node = this.nodes.get(nodeId);
            if (node == null) {
                node = this.pubSubManager.getNode(nodeId);
                node.addItemEventListener(this.itemListener);
                this.nodes.put(nodeId, node);
            }
            node.publish(new PayloadItem<>(new Payload(this.payloadMapper.toContent(message))));
        } catch (SmackException | XMPPException e) {
            AppLog.error();
        }
    }
}
