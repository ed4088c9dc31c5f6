/*
 * Routes collection messages to per-action builders. The static builders map binds PLAYLIST_ADD
 * and PLAYLIST_REMOVE to PlaylistEvent builders, and FAVORITE_ADD and FAVORITE_REMOVE to
 * FavoriteEvent builders. CollectionEventBuilder builds nothing itself: parse, isSupportedAction,
 * parseValue and create each look up the action in that map and forward the call to the builder
 * found. An unknown action yields null or false.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class CollectionEvent extends LiveMessage
{
    public static final class CollectionEventBuilder extends Builder
    {

        @Override
        @NonNull
        public final Builder parse(@NonNull JSONObject jsonobject)
        {
            // super.parse runs first so that action holds this message's value before it is used
            // as the map key; the delegate then parses the same JSON into its own state.
            super.parse(jsonobject);
            Builder builder = CollectionEvent.builders.get(action);
            if (builder != null)
            {
                builder.parse(jsonobject);
            }
            return this;
        }

        @Override
        @Nullable
        protected final LiveMessage create()
        {
            // Two things must hold: this builder has a value, and the action has a delegate; the
            // event itself is built by the delegate from what its own parse stored.
            if (value != null)
            {
                Builder builder = CollectionEvent.builders.get(action);
                if (builder == null)
                {
                    return null;
                } else
                {
                    return builder.create();
                }
            } else
            {
                return null;
            }
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String s)
        {
            Builder builder = CollectionEvent.builders.get(s);
            if (builder == null)
            {
                return false;
            } else
            {
                return builder.isSupportedAction(s);
            }
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jsonobject)
        {
            Builder builder = CollectionEvent.builders.get(action);
            if (builder != null)
            {
                return builder.parseValue(jsonobject);
            } else
            {
                return null;
            }
        }

        public CollectionEventBuilder()
        {
            super("", "");
        }
    }


    // Builder that handles each collection action
    private static final Map<String, Builder> builders;

    protected CollectionEvent(@NonNull String s, @NonNull String s1, @NonNull JSONObject jsonobject)
    {
        super(s, s1, jsonobject);
    }

    static 
    {
       // Each action gets its own builder instance, and these instances are static and shared by
       // every CollectionEventBuilder, so a delegate's create reflects its most recent parse.
       builders = new HashMap<String, Builder>() {

            {
                put("PLAYLIST_ADD", new PlaylistEvent.PlaylistEventBuilder());
                put("PLAYLIST_REMOVE", new PlaylistEvent.PlaylistEventBuilder());
                put("FAVORITE_ADD", new FavoriteEvent.FavoriteEventBuilder());
                put("FAVORITE_REMOVE", new FavoriteEvent.FavoriteEventBuilder());
            }
        };
    }
}
