package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import deezer.android.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The playlist track editor's page ({@link PlaylistEditView}): loads the playlist's tracks from the
 * data source, keeps them as the user moves and takes them out, and saves them as the playlist's
 * tracks, in their new order, on the server.
 */
public final class PlaylistEditPresenter extends FragmentHost {
    /** A playlist's tracks, in order. */
    public static final class TrackList {
        public List<Track> tracks;

        TrackList(List<Track> tracks) {
            this.tracks = tracks;
        }
    }

    public final Playlist playlist;
    /** The tracks as loaded, or as the screen kept its edits when it saved its state. */
    public final TrackList model = new TrackList(new ArrayList<Track>());
    /** The tracks as edited; null until they are loaded. */
    @Nullable
    public TrackList edited;
    @Nullable
    public PlaylistEditView view;
    private final ContentRequestManager dataSource;
    private PlaylistEditView fragment;

    public PlaylistEditPresenter(Playlist playlist, ContentRequestManager dataSource) {
        this.playlist = playlist;
        this.dataSource = dataSource;
    }

    public final ContentFragment getFragment() {
        return this.fragment;
    }

    @Override
    protected final HostedFragment createFragment() {
        this.fragment = new PlaylistEditView();
        return this.fragment;
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        this.view = (PlaylistEditView) fragment;
        this.dataSource.getPlaylist(this.playlist.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TrackMapperSpec3>() {
            @Override
            public void accept(TrackMapperSpec3 loaded) {
                List<Track> tracks = new ArrayList<>();
                for (TrackRecord record : loaded.data) {
                    Track track = new Track(record.id);
                    track.update(record, false);
                    tracks.add(track);
                }
                playlist.setTracks(tracks);
                model.tracks = tracks;
                edited = new TrackList(new ArrayList<>(tracks));
                view.showTracks(edited.tracks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
            }
        });
    }

    @Override
    protected final void setupAdapter() {
        // The view makes its list's adapter once the tracks are loaded.
    }

    @Override
    protected final void onCreateFinished() {
        // The tracks load once the view exists (attachFragment).
    }

    @Override
    public final String getPagePath() {
        return "/playlist/" + this.playlist.getId() + "/edit_tracks";
    }

    /** Moves the track at the position to the other. */
    public final void move(int from, int to) {
        if (from < to) {
            Collections.rotate(this.edited.tracks.subList(from, to + 1), -1);
        } else {
            Collections.rotate(this.edited.tracks.subList(to, from + 1), 1);
        }
    }

    /** Takes the tracks out of the edited list. */
    public final void remove(List<Track> removed) {
        for (Iterator<Track> it = this.edited.tracks.iterator(); it.hasNext(); ) {
            if (removed.contains(it.next())) {
                it.remove();
            }
        }
    }

    /** Saves the edited tracks as the playlist's; once the server took them the editor closes. */
    public final void save() {
        final List<String> ids = new ArrayList<>();
        for (Track track : this.edited.tracks) {
            ids.add(track.getId());
        }
        this.dataSource.setPlaylistTracks(this.playlist.getId(), ids).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() {
                playlist.setTracks(new ArrayList<>(edited.tracks));
                if (view != null && view.getActivity() != null) {
                    view.getActivity().finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.error(error);
                if (view != null && view.getActivity() != null) {
                    Toast.makeText(view.getActivity(), R.string.playlist_edit_save_failed, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
