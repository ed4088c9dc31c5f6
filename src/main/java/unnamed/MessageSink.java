/*
 * A destination for Android messages, in two forms. One forwards each message at once to a remote
 * Messenger, attaching the reply messenger. The other only adds messages to a queue to be sent
 * later.
 */
package unnamed;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import java.util.Queue;

public interface MessageSink {
    void send(Message message);

    final class MessengerSink implements MessageSink {
        private Messenger replyTo;
        private Messenger sender;

        public MessengerSink(@NonNull Messenger messenger, Messenger messenger2) {
            this.sender = messenger;
            this.replyTo = messenger2;
        }

        @Override
        public final void send(Message message) {
            try {
                // replyTo is set before sending so the receiver can answer. On a RemoteException
                // the message is logged and not sent.
                message.replyTo = this.replyTo;
                this.sender.send(message);
            } catch (RemoteException e) {
                Logger2.error(e);
            }
        }
    }

    final class QueueSink implements MessageSink {
        private Queue<Message> queue;

        public QueueSink(Queue<Message> queue) {
            this.queue = queue;
        }

        @Override
        public final void send(Message message) {
            // Holds the message until the owner of the queue drains it.
            this.queue.add(message);
        }
    }
}
