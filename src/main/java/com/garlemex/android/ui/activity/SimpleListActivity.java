/*
 * Builds a list page from intent extras: content_type selects a family (artist, profile, search,
 * or a fixed explore list), and sub_page selects the specific list. createContentFragment pairs a
 * ListPageContent with a PageHeader and a screen name string, wraps them in a ListPagePresenter,
 * and keeps it in presenter for getActionBarHelper and isContentReady. When no content can be
 * built it returns null; on that path artist and profile pages first send a log request built from
 * the artist or user id. onCreate sets the layout and calls initContent only when the base class
 * did not abort creation.
 */
package com.garlemex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.ActionBarHelper;
import unnamed.AlbumSearchContent;
import unnamed.Artist;
import unnamed.ArtistAlbumsContent;
import unnamed.ArtistLogRequestBuilder;
import unnamed.ArtistPageHeader;
import unnamed.ArtistPlaylistsContent;
import unnamed.ArtistSearchContent;
import unnamed.ArtistTopTracksContent;
import unnamed.BaseLogRequestBuilder;
import unnamed.ContentActivity;
import unnamed.DefaultPageDataSource;
import unnamed.DialogHelper;
import unnamed.DownloadedContent;
import unnamed.EventLoggerBuilder;
import unnamed.FragmentHost;
import unnamed.IntentExtras;
import unnamed.LicenceManager;
import unnamed.ListPagePresenter;
import unnamed.LiveStreamSearchContent;
import unnamed.Log2;
import unnamed.MixesContent;
import unnamed.NewReleasesContent;
import unnamed.ListPageContent;
import unnamed.PageDataSource;
import unnamed.PageHeader;
import unnamed.PersonalSongsContent;
import unnamed.PlaylistSearchContent;
import unnamed.PlaylistWidgetConfigActivity;
import unnamed.UserLogRequestBuilder;
import unnamed.ProfilePageHeader;
import unnamed.RelatedArtistsContent;
import unnamed.SearchPageHeader;
import unnamed.SearchQuery;
import unnamed.SimplePageHeader;
import unnamed.StatusEvent;
import unnamed.StringResources;
import unnamed.TalkExploreContent;
import unnamed.TalkShowSearchContent;
import unnamed.ThemeRadioSearchContent;
import unnamed.TopAlbumsContent;
import unnamed.TopArtistsContent;
import unnamed.TopPlaylistsContent;
import unnamed.TrackSearchContent;
import unnamed.User;
import unnamed.UserAlbumsContent;
import unnamed.UserAppsContent;
import unnamed.UserArtistsContent;
import unnamed.UserFollowsContent;
import unnamed.UserPlaylistsContent;
import unnamed.UserRadiosContent;
import unnamed.UserSearchContent;
import unnamed.UserShowsContent;
import unnamed.UserTracksContent;

public class SimpleListActivity extends ContentActivity {
    private static final String TAG = SimpleListActivity.class.getSimpleName();
    ListPagePresenter presenter;
    /**
     * Created once per activity and returned by getDataSource, so it is never null.
     */
    private PageDataSource dataSource = new DefaultPageDataSource();

    @NonNull
    public final PageDataSource getDataSource() {
        return this.dataSource;
    }

    public int getPageType() {
        return 1;
    }

    /**
     * The reconnect flag is not consulted; the page is rebuilt purely from the current intent each
     * time.
     */
    @Nullable
    protected FragmentHost createContentFragment(boolean reconnect) {
        Intent intent = getIntent();
        String contentType = intent.getStringExtra("content_type");
        // Read up front, but only the new releases and top lists pass it on.
        String data = intent.getStringExtra("pageId");
        // Without content_type no page can be built.
        if (contentType == null) {
            return null;
        }
        // controller is the list content and controller2 the header; a null controller after the
        // switch means no page is shown.
        ListPageContent controller = null;
        PageHeader controller2 = null;
        String screenName = null;
        BaseLogRequestBuilder baseLogRequestBuilderToLog = null;
        switch (contentType) {
            case "artist": {
                Artist argArtist = IntentExtras.getArtist(intent);
                // getSubTitle returns null for an empty or unknown sub_page, so the artist page
                // needs both a parsed artist and one of the five known sub pages.
                CharSequence subTitle = SimpleListActivity.getSubTitle(intent);
                if (argArtist == null || subTitle == null) {
                    return null;
                }
                String intentSubPage = intent.getStringExtra("sub_page");
                if (!TextUtils.isEmpty(intentSubPage)) {
                    switch (intentSubPage) {
                        case "top_track":
                            controller = new ArtistTopTracksContent(this, argArtist);
                            break;
                        case "discography":
                            // Discography passes album type codes 1, 3 and 0, while featured_in
                            // passes only 2; ArtistAlbumsContent interprets the codes.
                            controller = new ArtistAlbumsContent(this, argArtist, new Integer[]{1, 3, 0});
                            break;
                        case "featured_in":
                            controller = new ArtistAlbumsContent(this, argArtist, new Integer[]{2});
                            break;
                        case "related_artist":
                            controller = new RelatedArtistsContent(this, argArtist);
                            break;
                        case "related_playlist":
                            controller = new ArtistPlaylistsContent(this, argArtist);
                            break;
                        default:
                            Log2.logUnexpectedValue();
                            break;
                    }
                }
                if (controller == null) {
                    baseLogRequestBuilderToLog = new ArtistLogRequestBuilder(argArtist.getId());
                    break;
                }
                controller2 = new ArtistPageHeader(this, argArtist, subTitle);
                // Example: artist id 42 with sub page top_track gives "/artist/42/" followed by
                // the top tracks title text.
                screenName = new StringBuilder("/artist/").append(argArtist.getId()).append("/").append(subTitle).toString();
                break;
            }
            case "profile": {
                User argUser = IntentExtras.getUser(intent);
                // widget_picker switches on widget picking mode: a missing user then shows a
                // not-logged-in message, playlists use the widget config content, and the header
                // uses fixed choose-playlist texts.
                boolean isWidgetPicking = intent.getBooleanExtra("widget_picker", false);
                if (argUser == null) {
                    if (isWidgetPicking) {
                        DialogHelper.showMessage(StringResources.get("widget.error.notLoggedIn"), false);
                    }
                    return null;
                }
                // Compares the signed-in user id with the page's user; the result picks
                // own-versus-friend titles and is passed to several content classes.
                boolean isMyProfile = TextUtils.equals(LicenceManager.getUserId(), argUser.getId());
                String intentSubPage = intent.getStringExtra("sub_page");
                if (!TextUtils.isEmpty(intentSubPage)) {
                    switch (intentSubPage) {
                        case "albums":
                            controller = new UserAlbumsContent(this, argUser);
                            break;
                        case "downloaded":
                            // downloaded and personal_song also need the user to be a StatusEvent;
                            // otherwise they log as unsupported and leave controller null.
                            if (argUser instanceof StatusEvent) {
                                controller = new DownloadedContent(this, (StatusEvent) argUser);
                                break;
                            }
                            Log2.logUnsupported();
                            break;
                        case "loved":
                            // loved always leaves controller null, so it ends in the
                            // log-and-return-null path.
                            Log2.logUnsupported();
                            break;
                        case "top":
                            // UserTracksContent takes a mode first: 0 here for top tracks, 1 below
                            // for history.
                            controller = new UserTracksContent(0, this, argUser, isMyProfile);
                            break;
                        case "playlists":
                            if (!intent.getBooleanExtra("widget_picker", false)) {
                                controller = new UserPlaylistsContent(this, argUser, true, true);
                                break;
                            } else {
                                controller = new PlaylistWidgetConfigActivity(this, argUser, intent);
                                break;
                            }
                        case "shows":
                            controller = new UserShowsContent(this, argUser);
                            break;
                        case "artists":
                            controller = new UserArtistsContent(this, argUser);
                            break;
                        case "radios":
                            controller = new UserRadiosContent(this, argUser, isMyProfile);
                            break;
                        case "history":
                            controller = new UserTracksContent(1, this, argUser, isMyProfile);
                            break;
                        case "personal_song":
                            if (argUser instanceof StatusEvent) {
                                controller = new PersonalSongsContent(this, argUser);
                                break;
                            }
                            Log2.logUnsupported();
                            break;
                        case "apps":
                            controller = new UserAppsContent(this, argUser.getId());
                            break;
                        case "following":
                            controller = new UserFollowsContent(this, argUser, "following", isMyProfile);
                            break;
                        case "followers":
                            controller = new UserFollowsContent(this, argUser, "followers", isMyProfile);
                            break;
                        default:
                            Log2.logUnexpectedValue();
                            break;
                    }
                }
                // Reached with a null controller for an empty, unknown or unsupported sub page; a
                // user log request is set up and the method returns null after the switch.
                if (controller == null) {
                    baseLogRequestBuilderToLog = new UserLogRequestBuilder(argUser.getId());
                    break;
                }
                CharSequence subTitle2;
                // Only a non-empty, known sub page gets here, because every other value left
                // controller null above.
                switch (intentSubPage) {
                    case "downloaded":
                        subTitle2 = StringResources.get("title.syncedmusic");
                        break;
                    case "loved":
                        subTitle2 = StringResources.get("title.lovetracks");
                        break;
                    case "top":
                        subTitle2 = StringResources.get("title.top.tracks");
                        break;
                    case "playlists":
                        subTitle2 = StringResources.get("title.playlists");
                        break;
                    case "albums":
                        subTitle2 = StringResources.get("title.albums");
                        break;
                    case "shows":
                        subTitle2 = StringResources.get("title.talk.library");
                        break;
                    case "artists":
                        subTitle2 = StringResources.get("title.artists");
                        break;
                    case "radios":
                        subTitle2 = StringResources.get("title.radios");
                        break;
                    case "history":
                        subTitle2 = StringResources.get("title.justHeard");
                        break;
                    case "personal_song":
                        subTitle2 = StringResources.get("title.mymp3s");
                        break;
                    case "apps":
                        subTitle2 = StringResources.get("title.applications");
                        break;
                    case "following":
                        // Own profile and someone else's profile use different title strings; the
                        // same holds for followers below.
                        subTitle2 = isMyProfile ? StringResources.get("title.followings.user") : StringResources.get("title.followings.friend");
                        break;
                    case "followers":
                        subTitle2 = isMyProfile ? StringResources.get("title.followers.user") : StringResources.get("title.followers.friend");
                        break;
                    default:
                        Log2.logUnexpectedValue();
                        subTitle2 = null;
                        break;
                }
                if (subTitle2 == null) {
                    return null;
                }
                // In widget picking the header gets a fixed pair of strings instead of the profile
                // header, but the screen name still uses subTitle2.
                if (isWidgetPicking) {
                    CharSequence pageTitle = StringResources.get("title.chooseplaylist");
                    CharSequence contentTitle = StringResources.get("widget.playlist.willBeOnHomepage");
                    controller2 = new SimplePageHeader(this, pageTitle, contentTitle);
                } else {
                    controller2 = new ProfilePageHeader(this, argUser, subTitle2);
                }
                // Example: user 7 with sub page playlists gives "/profile/7/" followed by the
                // playlists title text.
                screenName = new StringBuilder("/profile/").append(argUser.getId()).append("/").append(subTitle2).toString();
                break;
            }
            case "search": {
                // A parcelled SearchQuery takes precedence; without it, a query is built from the
                // plain query string extra.
                SearchQuery input = (SearchQuery) intent.getParcelableExtra("bundle_search_input");
                boolean offline = intent.getBooleanExtra("bundle_offline", false);
                if (input == null) {
                    input = SearchQuery.create(intent.getStringExtra("query"));
                }
                String intentSubPage = intent.getStringExtra("sub_page");
                // Search has no default list, so an empty sub page yields no page.
                if (TextUtils.isEmpty(intentSubPage)) {
                    return null;
                }
                switch (intentSubPage) {
                    case "search.tracks":
                        controller = new TrackSearchContent(this, input, offline);
                        break;
                    case "search.artists":
                        controller = new ArtistSearchContent(this, input, offline);
                        break;
                    case "search.themeradios":
                        controller = new ThemeRadioSearchContent(this, input, offline);
                        break;
                    case "search.livestreamings":
                        controller = new LiveStreamSearchContent(this, input, offline);
                        break;
                    case "search.talkshows":
                        controller = new TalkShowSearchContent(this, input, offline);
                        break;
                    case "search.albums":
                        controller = new AlbumSearchContent(this, input, offline);
                        break;
                    case "search.playlists":
                        controller = new PlaylistSearchContent(this, input, offline);
                        break;
                    case "search.users":
                        controller = new UserSearchContent(this, input, offline);
                        break;
                    // An unknown search sub page leaves controller null; the header and screen
                    // name below are still built, but then dropped, and no log request is sent.
                    default:
                        break;
                }
                controller2 = new SearchPageHeader(this, intentSubPage, input.text);
                // Example: sub page search.albums gives "/search/search.albums".
                screenName = new StringBuilder("/search/").append(intentSubPage).toString();
                break;
            }
            // The fixed explore lists always build content and a simple header; new releases and
            // the three top lists take the pageId extra.
            case "new_releases":
                controller = new NewReleasesContent(this, data);
                controller2 = new SimplePageHeader(this, StringResources.get("title.releases.new"));
                screenName = "/explore";
                break;
            case "top_playlists":
                controller = new TopPlaylistsContent(this, data);
                controller2 = new SimplePageHeader(this, StringResources.get("title.playlists.top"));
                screenName = "/tops";
                break;
            case "top_artists":
                controller = new TopArtistsContent(this, data);
                controller2 = new SimplePageHeader(this, StringResources.get("title.artists"));
                screenName = "/tops_artist";
                break;
            case "top_albums":
                controller = new TopAlbumsContent(this, data);
                controller2 = new SimplePageHeader(this, StringResources.get("title.albums"));
                screenName = "/tops_albums";
                break;
            case "talkshow_list":
                controller = new TalkExploreContent(this);
                controller2 = new SimplePageHeader(this, StringResources.get("title.talk.explore"));
                screenName = "/talkexplore";
                break;
            case "mixes":
                controller = new MixesContent(this);
                controller2 = new SimplePageHeader(this, StringResources.get("title.radios"));
                screenName = "/radio";
                break;
            default:
                break;
        }
        // Only a built controller yields a presenter; it is stored so the action bar and readiness
        // checks can use it.
        if (controller != null) {
            this.presenter = new ListPagePresenter(controller, controller2, screenName);
            return this.presenter;
        }
        // Only artist and profile pages set a log builder, and only when their content could not
        // be built.
        if (baseLogRequestBuilderToLog != null) {
            EventLoggerBuilder.with(this).withRequest(baseLogRequestBuilderToLog.build()).send();
        }
        return null;
    }

    /**
     * Maps an artist sub page to its header title; discography and featured_in share one title,
     * and an empty or unknown value returns null (unknown values are also logged).
     */
    private static CharSequence getSubTitle(@NonNull Intent intent) {
        CharSequence title;
        String intentSubPage = intent.getStringExtra("sub_page");
        if (TextUtils.isEmpty(intentSubPage)) {
            return null;
        }
        switch (intentSubPage) {
            case "top_track":
                title = StringResources.get("title.top.tracks");
                break;
            case "discography":
                title = StringResources.get("title.artist.discography");
                break;
            case "featured_in":
                title = StringResources.get("title.artist.discography");
                break;
            case "related_artist":
                title = StringResources.get("title.relatedartists");
                break;
            case "related_playlist":
                title = StringResources.get("title.playlists");
                break;
            default:
                Log2.logUnexpectedValue();
                title = null;
                break;
        }
        return title;
    }

    /**
     * Null until createContentFragment has built a presenter; after that the page header supplies
     * the helper.
     */
    @Nullable
    protected final ActionBarHelper getActionBarHelper() {
        if (this.presenter != null) {
            return this.presenter.header.createActionBarHelper();
        }
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // creationAborted comes from the base class; when it is true, neither the layout nor the
        // content is set up.
        if (!this.creationAborted) {
            setContentView(R.layout.activity_content_view);
            initContent();
        }
    }

    /**
     * Reports ready when there is no presenter, so a page without content doesn't wait; otherwise
     * the content decides.
     */
    protected final boolean isContentReady() {
        if (this.presenter != null) {
            return this.presenter.content.isReady();
        }
        return true;
    }
}
