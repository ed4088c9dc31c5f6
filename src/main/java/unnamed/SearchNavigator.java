package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import unnamed.PlayableItem.ContainerType;
import unnamed.PlayableItem.ContextType;

/** Plays what the search page's rows hold. */
public final class SearchNavigator {
    /** The page that the navigator works for. */
    public interface Listener {
        void refreshResults();
    }

    private final CachePolicy cachePolicy;
    private final Listener listener;
    private final FragmentActivity activity;
    private final PlayerController player;
    private final Context context;

    public SearchNavigator(CachePolicy cachePolicy, Listener listener, FragmentActivity activity, PlayerController player, Context context) {
        this.cachePolicy = cachePolicy;
        this.listener = listener;
        this.activity = activity;
        this.player = player.getPlayer();
        this.context = context;
    }

    private void play(String id, ContainerType type, boolean start) {
        this.player.play(new ContextPlayRequest(id, ContextType.SEARCH, type, null, start, this.cachePolicy.offline));
        this.listener.refreshResults();
    }

    public final void playAlbum(Album album, AudioContexts.Origin origin, String sourceId) {
        play(album.getId(), ContainerType.Album, true);
    }

    public final void playShowPlaylist(TalkShowPlaylist playlist, AudioContexts.Origin origin, String sourceId, boolean start) {
        play(playlist.getId(), ContainerType.Playlist, start);
    }

    public final void playRadio(ThemeRadio radio, boolean start, AudioContexts.Origin origin) {
        play(radio.id, ContainerType.ChannelTheme, start);
    }

    public final void playLivestream(Livestream livestream, AudioContexts.Origin origin) {
        play(livestream.getId(), ContainerType.Track, true);
    }
}
