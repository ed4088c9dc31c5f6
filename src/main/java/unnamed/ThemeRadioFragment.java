package unnamed;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.R;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

/**
 * The theme radio page: the radio's title, and its actions: play the radio, add it to or remove it
 * from the user's favourite radios, share its link.
 */
public final class ThemeRadioFragment extends ContentPageHost {
    private final ThemeRadio radio;
    /** Where the page was opened from. */
    private final String source;

    public ThemeRadioFragment(ThemeRadio radio, String source) {
        this.radio = radio;
        this.source = source;
    }

    @Override
    protected final void load() {
        loadTree("/radio/" + this.radio.id).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode loaded) {
                show(loaded.path("title").asText(), loaded.path("favorite").asBoolean());
            }
        }, errorState);
    }

    private void show(final String title, final boolean favorite) {
        showHeader(title, null, null);
        showMessage(null);
        clearActions();
        addAction(this.activity.getString(R.string.action_play), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(new ContextPlayRequest(radio.id, PlayableItem.ContextType.NONE, PlayableItem.ContainerType.ChannelTheme, title, true, false));
            }
        });
        addChangeAction(this.activity.getString(favorite ? R.string.action_remove_favourite : R.string.action_add_favourite), new Change() {
            @Override
            public Completable run() {
                String radios = "/user/" + LicenceManager.getUserId() + "/radios";
                return favorite ? ContentApi.change(HttpMethod.DELETE, radios + "/" + radio.id) : ContentApi.change(HttpMethod.POST, radios, "radio_id", radio.id);
            }
        });
        addShareAction(title, "deezer://www.garlemex.com/radio/" + this.radio.id);
    }

    @Override
    protected final String getPath() {
        return "/radio/" + this.radio.id;
    }
}
