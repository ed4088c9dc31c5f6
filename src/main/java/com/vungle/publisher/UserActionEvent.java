/*
 * Models an event made of a start time and a series of user actions, each with an action name, a
 * millisecond timestamp and a value, and writes it as JSON on top of what BaseEvent writes.
 * EventConverter.convert builds such an event with newInstance and fills its actions through
 * UserActionConverter.fromRecords on the source's records. It also copies the start time, and
 * convertAll applies convert across an array.
 */
package com.vungle.publisher;

import org.json.JSONException;
import org.json.JSONObject;

public class UserActionEvent extends BaseEvent {

    protected Integer number;

    protected UserActionEvent.UserAction[] userActions;

    protected Long startTime;

    /**
     * @return JSON representation of this item
     */
    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = super.toJson();
        // putOpt adds a key only when its value is non-null, so an unset startTime is left out of
        // the JSON.
        jsonObject.putOpt("userActions", JsonUtils.toJsonArray(userActions));
        jsonObject.putOpt("startTime", startTime);
        return jsonObject;
    }

    /**
     * @return {@link #toJson}
     */
    @Override
    public Object toValue() throws JSONException {
        return toJson();
    }

    /**
     * A single user action. Its JSON starts from the BaseEvent fields before action,
     * timestamp_millis and value are added, each only when non-null.
     */
    public static final class UserAction extends BaseEvent {
        protected String action;
        protected Long timestampMillis;
        protected String value;

        protected UserAction() {}

        @Override
        public final JSONObject toJson() throws JSONException {
            final JSONObject jsonObject = super.toJson();
            jsonObject.putOpt("action", action);
            jsonObject.putOpt("timestamp_millis", timestampMillis);
            jsonObject.putOpt("value", value);
            return jsonObject;
        }


        /**
         * @return {@link #toJson}
         */
        @Override
        public final Object toValue() throws JSONException {
            return toJson();
        }

        /**
         * Creates UserAction objects and arrays for BaseConverter; fromRecords is static and works
         * without a converter instance.
         */
        public abstract static class UserActionConverter<E extends Record<?>> extends
                BaseConverter {
            protected UserActionConverter() {}

            @Override
            protected final Object[] newArray(int length) {
                return new UserAction[length];
            }

            @Override
            protected final Object newInstance() {
                return new UserAction();
            }

            /**
             * Maps records to UserActions index by index. Null or empty input gives null rather
             * than an empty array, and a null record gives a null slot. For example, three records
             * whose second is null give an array of three with a null in the middle.
             */
            protected static UserAction[] fromRecords(final Record[] items) {
                final int length = items == null ? 0 : items.length;
                final UserAction[] result = length > 0 ? new UserAction[length] : null;
                if (result != null) {
                    int idx = 0;
                    for (Record item : items) {
                        final UserAction convertedItem;
                        if (item != null) {
                            convertedItem = new UserAction();
                            // convert the action to a String
                            convertedItem.action = String.valueOf(item.action);
                            convertedItem.timestampMillis = item.timestampMillis;
                            convertedItem.value = item.value;
                        } else {
                            convertedItem = null;
                        }
                        result[idx] = convertedItem;
                        ++idx;
                    }
                }
                return result;
            }
        }
    }


    /**
     * Turns source objects P, which hold records E, into events of type L. Subclasses supply
     * newArray and newInstance, which must return UserActionEvent arrays and objects for the casts
     * below to hold.
     */
    public static abstract class EventConverter<P extends Source<?, P, E>,
            E extends Record<P>, L extends UserActionEvent> extends BaseConverter<L> {
        protected EventConverter() {}

        /**
         * Null or empty input returns null. Otherwise the output has the input's length and
         * convert is applied in order, so a null source yields a null entry at the same index.
         */
        protected final L[] convertAll(P[] items) {
            final int length = items == null ? 0 : items.length;
            @SuppressWarnings("unchecked")
            final L[] result = length > 0 ? (L[]) newArray(length) : null;
            if (result != null) {
                int idx = 0;
                for (P item : items) {
                    result[idx] = convert(item);
                    ++idx;
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        protected L convert(P item) {
            final UserActionEvent.UserAction[] convertedActions;
            final UserActionEvent result;
            if (item != null) {
                // newInstance must return a UserActionEvent, or this cast throws
                // ClassCastException.
                result = (UserActionEvent) newInstance();
                // A source with no records leaves userActions null.
                convertedActions = UserAction.UserActionConverter.fromRecords(item.getRecords());
                result.userActions = convertedActions;
                result.startTime = item.startTime;
            } else {
                result = null;
            }
            return (L) result;
        }
    }
}
