package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.functions.Consumer;

/**
 * The page of an App Studio app, which the screen's intent names by its "contentId": the app's
 * title and its text, as the API gives them.
 */
public final class AppStudioFragment extends ContentPageHost {
    @Override
    protected final void load() {
        loadTree("/app/" + this.activity.getIntent().getStringExtra("contentId")).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode app) {
                showHeader(app.path("title").asText(), null, null);
                showMessage(app.path("text").asText());
            }
        }, errorState);
    }

    @Override
    protected final String getPath() {
        return "/app/" + this.activity.getIntent().getStringExtra("contentId");
    }
}
