package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import deezer.android.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The page that creates a playlist of the user's: a title field and its Create action. An empty
 * title is refused; a playlist made from an item (an album, a playlist, a track) gets its tracks; a
 * playlist created is told to the callback.
 */
public final class PlaylistCreationHost extends ContentPageHost {
    /** Told once the server created the playlist. */
    public interface CreationCallback {
        void onPlaylistCreated(Activity activity);
    }

    private final String contentId;
    private final String contentType;
    private final CreationCallback callback;
    /** The user whose playlist is created. */
    private final User user;

    public PlaylistCreationHost(EditingActivity screen, String contentId, String contentType, CreationCallback callback, User user) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.callback = callback;
        this.user = user;
    }

    @Override
    protected final void load() {
        showHeader(this.activity.getString(R.string.playlist_create_title), null, null);
        final EditText title = new EditText(this.activity);
        title.setHint(R.string.playlist_create_hint);
        showView(title);
        addAction(this.activity.getString(R.string.action_create), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create(title.getText().toString().trim());
            }
        });
    }

    private void create(String title) {
        if (TextUtils.isEmpty(title)) {
            showMessage(this.activity.getString(R.string.playlist_create_title_empty));
            return;
        }
        ContentApi.change(HttpMethod.POST, "/user/" + this.user.getId() + "/playlists", "title", title, this.contentType + "_id", this.contentId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() {
                        callback.onPlaylistCreated(activity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        showError(error);
                    }
                });
    }

    @Override
    protected final String getPath() {
        return TextUtils.isEmpty(this.contentId) ? "/playlist/new" : "/playlist/new/" + this.contentType + "/" + this.contentId;
    }
}
