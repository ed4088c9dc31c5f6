package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Loads the user's notifications from the API and pushes them to the notifications center's page
 * while it is registered (between its start and stop); counts the unread ones as new.
 */
public final class NotificationsLoader {
    public int newCount;
    private NotificationsCenterPage page;
    private NotificationsResult result;

    public final void register(NotificationsCenterPage page) {
        this.page = page;
        if (this.result != null) {
            page.showNotifications(this.result);
        } else {
            refresh();
        }
    }

    public final void unregister(NotificationsCenterPage page) {
        if (this.page == page) {
            this.page = null;
        }
    }

    public final void resetNewCount() {
        this.newCount = 0;
    }

    /** Loads the notifications anew. */
    public final void refresh() {
        load(false);
    }

    /** Loads the notifications that follow the card at the index (the server's list holds them all). */
    public final void loadMore(String afterId, int index) {
        load(true);
    }

    public final void dismiss(String id) {
        ContentApi.change(HttpMethod.DELETE, "/user/" + LicenceManager.getUserId() + "/notifications/" + id);
    }

    private void load(final boolean more) {
        String userId = LicenceManager.getUserId();
        ContentApi.load(userId, "/user/" + userId + "/notifications", new Transformer<JsonParser, NotificationsResult>() {
            @Override
            public NotificationsResult transform(JsonParser json) {
                try {
                    return read(json.<JsonNode>readValueAsTree());
                } catch (IOException e) {
                    throw new IllegalArgumentException("Unable to read the notifications", e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NotificationsResult>() {
            @Override
            public void accept(NotificationsResult loaded) {
                result = loaded;
                if (page == null) {
                    return;
                }
                if (more) {
                    page.showNotificationsOrRefresh(loaded, false);
                } else {
                    page.showNotifications(loaded);
                    page.updateBadge(newCount);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
                if (page != null) {
                    if (more) {
                        page.clearLoadingFlag();
                    } else {
                        page.showEmpty();
                    }
                }
            }
        });
    }

    private NotificationsResult read(JsonNode answer) {
        List<NotificationCard> cards = new ArrayList<>();
        for (JsonNode node : answer.path("data")) {
            NotificationCard card = new NotificationCard();
            card.id = node.path("id").asText(null);
            card.title = node.path("title").asText("");
            card.deeplink = node.path("deeplink").asText("");
            card.read = node.path("read").asBoolean();
            card.pinned = node.path("pinned").asBoolean();
            card.date = node.has("date") ? new Date(node.path("date").asLong() * 1000) : null;
            cards.add(card);
        }
        this.newCount = answer.path("unread").asInt();
        return new NotificationsResult(new ItemList<NotificationCard>(cards, answer.path("total").asInt(cards.size())));
    }
}
