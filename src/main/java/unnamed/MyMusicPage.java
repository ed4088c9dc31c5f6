package unnamed;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.garlemex.android.ui.recyclerview.widget.LinkView;

import deezer.android.app.R;

import io.reactivex.functions.Consumer;

/**
 * The my music tab's page: the logged-in user's library, a link row a part of it with the number
 * of its items (his playlists, made and followed, favourite albums, artists and tracks), each
 * opening the list page of the part (the deep link {@code user/{id}/playlists}...).
 */
public final class MyMusicPage extends ContentPageHost {
    /** Each part's list page (its sub page), title, icon and the profile's counts that add up to its number. */
    private static final String[] SUB_PAGES = {"playlists", "albums", "artists", "top"};
    private static final String[] TITLES = {"title.playlists", "title.albums", "title.artists", "title.top.tracks"};
    private static final int[] ICONS = {R.drawable.ic_media_menu_playlists, R.drawable.ic_media_menu_albums, 0, R.drawable.ic_media_menu_top};
    private static final String[][] COUNTS = {{"playlists", "followed_playlists"}, {"favorite_albums"}, {"favorite_artists"}, {"favorite_tracks"}};

    @Override
    protected final void load() {
        final String user = LicenceManager.getUserId();
        loadTree("/user/" + user).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode profile) {
                showHeader(StringResources.get("title.mymusic"), null, null);
                for (int part = 0; part < SUB_PAGES.length; part++) {
                    int count = 0;
                    for (String field : COUNTS[part]) {
                        count += profile.path(field).asInt();
                    }
                    final String link = "deezer://www.garlemex.com/user/" + user + "/" + SUB_PAGES[part];
                    LinkView row = new LinkView(activity);
                    row.setLinkContent(StringResources.get(TITLES[part]), ICONS[part], count);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExternalLinkOpener.open(activity, link);
                        }
                    });
                    showView(row);
                }
            }
        }, errorState);
    }

    @Override
    protected final String getPath() {
        return "/mymusic";
    }
}
