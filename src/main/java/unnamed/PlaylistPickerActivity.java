package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import deezer.android.app.DZMidlet;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * A user's playlists, listed in the screen that made it for a pick: a tapped playlist goes to the
 * selection listener that the picker makes, a long press (where the picker has menus) to
 * {@link #onItemClick}. Without followed playlists, only those that the user made are listed.
 */
public abstract class PlaylistPickerActivity extends ListPageContent {
    protected final Activity activity;
    protected final User user;
    private final boolean withFollowed;
    private final boolean withMenus;
    private final List<Playlist> playlists = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean ready;

    protected PlaylistPickerActivity(@NonNull Screen source, @NonNull User user, boolean withFollowed, boolean withMenus) {
        this.activity = (Activity) source;
        this.user = user;
        this.withFollowed = withFollowed;
        this.withMenus = withMenus;
    }

    protected abstract PlaylistSelectionListener createListener();

    /** Tells the user what to do with the list, once it shows the playlists. */
    public abstract void showPlaylistHint();

    /** A long press on the row of the item; true when it was handled. */
    public abstract boolean onItemClick(int position, Object item, View view);

    /** The list of the user's playlists, for the screen to show; their load starts. */
    @Override
    public final ListView createView() {
        ListView list = new ListView(this.activity);
        this.adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(createListener());
        if (this.withMenus) {
            list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    return onItemClick(position, getPlaylist(position), view);
                }
            });
        }
        DZMidlet.from(this.activity).getAppComponent().getLibraryController().playlists.loadUserPlaylists(this.user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Playlist>>() {
                    @Override
                    public void accept(List<Playlist> loaded) {
                        show(loaded);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        Logger2.error(error);
                    }
                });
        return list;
    }

    /** Whether the playlists came. */
    @Override
    public final boolean isReady() {
        return this.ready;
    }

    private void show(List<Playlist> loaded) {
        this.ready = true;
        this.playlists.clear();
        this.adapter.clear();
        for (Playlist playlist : loaded) {
            if (this.withFollowed || isOwn(playlist)) {
                this.playlists.add(playlist);
                this.adapter.add(playlist.getTitle());
            }
        }
        showPlaylistHint();
    }

    final Playlist getPlaylist(int position) {
        return this.playlists.get(position);
    }

    /** Whether the picker's user made the playlist. */
    final boolean isOwn(Playlist playlist) {
        return this.user.getId().equals(playlist.getCreatorId());
    }
}
