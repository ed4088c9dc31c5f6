/*
 * Models one command exchanged over the live websocket: a command word, a channel string and an
 * optional LiveMessage. Outgoing commands come from the static factories and are turned into a
 * JSON array by serialize. Incoming text goes through parse, which accepts only message commands
 * and hands the JSON content to a builder chosen by its APP field. The builder table is static, so
 * every parse call shares the same builder objects. Equality and hashing cover command, channel
 * and message together.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class LiveCommand {

    public final static String COMMAND_UNSUBSCRIBE = "unsub";
    public final static String COMMAND_MESSAGE = "msg";
    public final static String COMMAND_SUBSCRIBE = "sub";
    public static final String COMMAND_SEND = "send";
    private static final String COMMAND_SENDLOG = "sendlog";
    /**
     * Maps the APP value of an incoming message to the builder that decodes it. One builder
     * instance per key is reused for every parse, and each parse overwrites that builder's fields
     * before build reads them.
     */
    private static final Map<String, LiveMessage.Builder> builders =
            new HashMap<String, LiveMessage.Builder>() {
                {
                    put("LIMITATION", new PlayLimitation.PlayLimitationBuilder());
                    put("FEED", new ApplicationNotification.ApplicationNotificationBuilder());
                    put("EVENTS", new CollectionEvent.CollectionEventBuilder());
                    put("NOTIF_CENTER", new NotificationCenterMessage.NotificationCenterBuilder());
                    put("LIVESTREAM", new LivestreamEvent.LivestreamEventBuilder());
                }
            };
    @NonNull
    private final String command;
    @NonNull
    private final String channel;
    @Nullable
    public final LiveMessage message;
    /**
     * True only for commands made by sendLog; every other constructor path passes false.
     */
    final boolean sendLog;

    //region Constructor

    private LiveCommand(@NonNull String cmd, @NonNull EventKey event, @Nullable LiveMessage message) {
        // Flattens the event key into a channel name by joining its category, action and key
        // fields with underscores.
        this(cmd, event.category + "_" + event.action + "_" + event.key, message);
    }

    private LiveCommand(@NonNull String cmd, @NonNull String channel, @Nullable LiveMessage message) {
        this(cmd, channel, message, false);
    }

    private LiveCommand(@NonNull String cmd, @NonNull String channel, @Nullable LiveMessage message, boolean sendLog) {
        this.command = cmd;
        this.channel = channel;
        this.message = message;
        this.sendLog = sendLog;
    }
    //endregion

    @NonNull
    public static LiveCommand sendLog(@NonNull LiveMessage message) {
        // Uses an empty channel, so serialize leaves it out and the result is a two-element array
        // of the command word and the message JSON.
        return new LiveCommand(COMMAND_SENDLOG, "", message, true);
    }


    /**
     * Parse the input and return the corresponding LiveCommand
     * It handles the generation of the correct LiveMessage if available
     */
    public static LiveCommand parse(@NonNull String text) throws JSONException {
        // Expects an array whose first two entries are strings and whose third is an object; a
        // missing or wrongly typed entry makes these getters throw JSONException.
        JSONArray array = new JSONArray(text);
        String cmd = array.getString(0);
        String channel = array.getString(1);
        JSONObject content = array.getJSONObject(2);
        Logger2.debug();

        LiveMessage msg = null;

        // Only message commands are accepted; sub, unsub, send or any other word ends in
        // IllegalArgumentException rather than a command object.
        if (COMMAND_MESSAGE.equals(cmd)) {
            // optString yields an empty string when APP is absent, which matches no builder and so
            // also throws.
            String appName = content.optString(LiveMessage.APP);
            LiveMessage.Builder builder = builders.get(appName);
            if (builder == null) {
                Logger2.warn();
                throw new IllegalArgumentException("Unknown live message :" + appName);
            }
            // build can return null when the builder rejects the action or finds no value, so the
            // returned command may carry a null message. For example, content with APP set to FEED
            // is decoded by the feed builder.
            msg = builder
                    .parse(content)
                    .build();
        } else {
            Logger2.warn();
            throw new IllegalArgumentException("Unknown live command :" + cmd);
        }

        return new LiveCommand(cmd, channel, msg);
    }

    @NonNull
    public static LiveCommand send(@NonNull String category, @NonNull LiveMessage message) {
        return new LiveCommand(COMMAND_SEND, new EventKey(category, category, "STREAM"), message);
    }

    @NonNull
    public static LiveCommand subscribeLive(@NonNull String category, @NonNull String liveStream) {
        // Builds the same event key as unsubscribeLive, so the two commands differ only in the
        // command word.
        return new LiveCommand(COMMAND_SUBSCRIBE, new EventKey("-1", category, "LIVESTREAM", liveStream), null);
    }

    @NonNull
    public static LiveCommand subscribe(@NonNull String category) {
        return new LiveCommand(COMMAND_SUBSCRIBE, new EventKey(category, category, "STREAM"), null);
    }

    @NonNull
    public static LiveCommand unsubscribeLive(@NonNull String category, @NonNull String liveStream) {
        return new LiveCommand(COMMAND_UNSUBSCRIBE, new EventKey("-1", category, "LIVESTREAM", liveStream), null);
    }

    //region Channel subscription / unsubscription
    @NonNull
    public static LiveCommand subscribeUserFeed(@NonNull String entityId) {
        // Passes the entity id twice, matching the key that unsubscribeUserFeed builds from its
        // single argument.
        return new LiveCommand(COMMAND_SUBSCRIBE, new EventKey("-1", entityId, "USERFEED", entityId), null);
    }

    @NonNull
    public static LiveCommand unsubscribeUserFeed(@NonNull String category) {
        // Produces exactly the same command as unsubscribeFeed.
        return new LiveCommand(COMMAND_UNSUBSCRIBE, new EventKey("-1", category, "USERFEED", category), null);
    }

    @NonNull
    public static LiveCommand subscribeNotifications(@NonNull String category) {
        return new LiveCommand(COMMAND_SUBSCRIBE, new EventKey("-1", category, "NOTIF_CENTER", category), null);
    }

    @NonNull
    public static LiveCommand unsubscribeFeed(@NonNull String category) {
        return new LiveCommand(COMMAND_UNSUBSCRIBE, new EventKey("-1", category, "USERFEED", category), null);
    }
    //endregion

    @NonNull
    public final String serialize() {
        JSONArray arr = new JSONArray();
        arr.put(command);
        // An empty channel is left out, so the second slot then holds the message. Subscribe
        // commands carry no message and serialize to just [command, channel].
        if (!TextUtils.isEmpty(channel)) {
            arr.put(channel);
        }
        if (message != null) {
            arr.put(message.toJson());
        }
        return arr.toString();
    }

    //region Object methods

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveCommand)) {
            return false;
        }

        LiveCommand other = (LiveCommand) o;

        // Messages compare with LiveMessage.equals, which treats two messages as alike when their
        // app, action and value text match.
        if (command.equals(other.command) && channel.equals(other.channel)) {
            if (message == null) {
                return other.message == null;
            } else {
                return message.equals(other.message);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, using 0 for a missing message, so
        // equal commands hash alike.
        int result = command.hashCode();
        result = 31 * result + channel.hashCode();
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }
    //endregion
}
