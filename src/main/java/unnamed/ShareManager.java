package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;

/**
 * Shares an item of the service with one of its users (POST user/{id}/shares: the item's kind
 * and id, and the user who shares it).
 */
public final class ShareManager {
    public final void shareWithUser(Labeled item, String userId) {
        String type;
        String id;
        if (item instanceof Track) {
            type = "track";
            id = ((Track) item).getId();
        } else if (item instanceof Playlist) {
            type = "playlist";
            id = ((Playlist) item).getId();
        } else if (item instanceof Album) {
            type = "album";
            id = ((Album) item).getId();
        } else if (item instanceof Radio) {
            type = "radio";
            id = ((Radio) item).id;
        } else if (item instanceof TalkShow) {
            type = "show";
            id = ((TalkShow) item).getId();
        } else if (item instanceof TalkEpisode) {
            type = "episode";
            id = ((TalkEpisode) item).getId();
        } else {
            type = "livestream";
            id = ((Livestream) item).getId();
        }
        RequestSpec spec = new RequestSpec(HttpMethod.POST, "/user/" + userId + "/shares").param("type", type).param("id", id)
                .param("from", LicenceManager.getUserId());
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        DZMidlet.instance.components.requestManager.execute(builder.<JsonNode>build()).subscribe(
                answer -> DialogHelper.showMessage(StringResources.get("message.share.success"), true),
                error -> Logger2.logException(error));
    }
}
