package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads a user's lists of users from the API for its listeners, on the main thread: with the flag
 * FOLLOWINGS, the users that he follows (GET user/{id}/following).
 */
public final class UserListRepository {
    public static final int FOLLOWINGS = 128;

    private final List<UserListListener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(UserListListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(UserListListener listener) {
        this.listeners.remove(listener);
    }

    public final void requestLists(final String userId, int lists) {
        if ((lists & FOLLOWINGS) == 0) {
            return;
        }
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/user/" + userId + "/following"),
                new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build()).observeOn(AndroidSchedulers.mainThread()).subscribe(page -> {
            List<User> users = new ArrayList<>();
            for (JsonNode item : page.path("data")) {
                UserRecord record = new UserRecord();
                record.name = item.path("name").asText();
                record.followers = item.path("followers").asInt();
                User user = new User(item.path("id").asText());
                user.update(record);
                users.add(user);
            }
            ItemList<User> items = ItemList.wrap(users, page.path("total").asInt(users.size()));
            for (UserListListener listener : this.listeners) {
                listener.onListLoaded(userId, items);
            }
        }, error -> {
            for (UserListListener listener : this.listeners) {
                listener.onListFailed(userId);
            }
        });
    }
}
