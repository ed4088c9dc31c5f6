/*
 * Builds a list out of fixed sections and fills them from each SearchResultBundle it is given. The
 * constructor registers one renderer per view type id. It then concatenates, in this order,
 * spacing items, the now-playing track, results, online suggestions, a header with offline
 * suggestions, history capped at five with a header, and trending searches with a header. setState
 * closes any result objects the new bundle no longer holds and picks a mode from bits of
 * config.code. In the default mode it also pushes the bundle's data into the sections before
 * refreshing. The playing callbacks keep the now-playing section current.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchSuggestAdapter extends BaseSectionAdapter implements PlayingStateListener {
    private final SearchSection searchSection;
    private final SearchSection offlineSection;
    private final KeyedSection<SearchHistoryItem> historySection;
    private final KeyedSection<TrendingSearch> trendingSection;
    private final ConcatAdapter concatAdapter;
    private final NowPlayingSection nowPlayingSection;
    private final ResultsSection resultsSection;
    @NonNull

    private String query;
    /**
     * The last bundle passed to setState. It is null until the first call, and while it is null
     * findPosition returns -1 and isOfflineMode returns false.
     */
    SearchResultBundle state;

    public SearchSuggestAdapter(@NonNull Fragment fragment,
                                @NonNull SearchNavigator.Listener playbackActions,
                                @NonNull TrackItemListener trackListener,
                                @NonNull AlbumItemListener albumListener,
                                @NonNull ArtistItemListener artistListener,
                                @NonNull ShowPlaylistItemListener playlistListener,
                                @NonNull TalkShowItemListener talkShowListener,
                                @NonNull ThemeRadioItemListener radioListener,
                                @NonNull UserItemListener userListener,
                                @NonNull BaseItemListener channelListener,
                                @NonNull LivestreamItemListener liveStreamingListener,
                                @NonNull TrackItemListener topResultTrackListener,
                                @NonNull AlbumItemListener topResultAlbumListener,
                                @NonNull ArtistItemListener topResultArtistListener,
                                @NonNull ShowPlaylistItemListener topResultPlaylistListener,
                                @NonNull TalkShowItemListener topResultTalkShowListener,
                                @NonNull ThemeRadioItemListener topResultRadioListener,
                                @NonNull UserItemListener topResultUserListener,
                                @NonNull BaseItemListener topResultChannelListener,
                                @NonNull LivestreamItemListener topResultLiveStreamingListener,
                                @NonNull HistoryClickListener historyListener,
                                @NonNull TrendingClickListener trendingListener,
                                @NonNull SuggestionClickListener suggestListener,
                                @NonNull ViewAllListener viewAllListener,
                                @NonNull SuggestionClickListener queryRevisionListener,
                                @NonNull CharSequence queryParam,
                                @NonNull SearchHeaderFactory imageConfig,
                                boolean isTablet,
                                boolean isOfflineF) {
        // Mode 1 is the value setState uses in its default branch, so the adapter starts in that
        // mode before any state arrives.
        this.setMode(1);

        // Formatted once here. setState never changes it, so getQuery keeps returning the text the
        // adapter was created with.
        this.query = StringFormatter.format(queryParam);
        // The regular and top-result ids of one kind share a renderer class but get separate
        // listeners and, where given, their own int argument. The mosaic ids take imageConfig.
        this.registerRenderer(R.id.view_type_playlist, new PlaylistRenderer(playlistListener, 13));
        this.registerRenderer(R.id.view_type_top_result_playlist, new PlaylistRenderer(topResultPlaylistListener, 14));
        this.registerRenderer(R.id.view_type_playlist_mosaic, new PlaylistMosaicRenderer(playlistListener, imageConfig));
        this.registerRenderer(R.id.view_type_album, new AlbumRenderer(albumListener, 9));
        this.registerRenderer(R.id.view_type_top_result_album, new AlbumRenderer(topResultAlbumListener, 13));
        this.registerRenderer(R.id.view_type_album_mosaic, new AlbumMosaicRenderer(albumListener, imageConfig));
        this.registerRenderer(R.id.view_type_track, new TrackRenderer(trackListener, playbackActions, 7));
        this.registerRenderer(R.id.view_type_top_result_track, new TrackRenderer(topResultTrackListener, playbackActions, 11));
        this.registerRenderer(R.id.view_type_track_mosaic, new TrackMosaicRenderer(trackListener, imageConfig, playbackActions));
        this.registerRenderer(R.id.view_type_artist, new ArtistRenderer(artistListener, 5));
        this.registerRenderer(R.id.view_type_top_result_artist, new ArtistRenderer(topResultArtistListener, 6));
        this.registerRenderer(R.id.view_type_artist_mosaic, new ArtistMosaicRenderer(artistListener, imageConfig));
        this.registerRenderer(R.id.view_type_talkshow, new TalkShowRenderer(talkShowListener, 3));
        this.registerRenderer(R.id.view_type_top_result_talkshow, new TalkShowRenderer(topResultTalkShowListener, 5));
        this.registerRenderer(R.id.view_type_talkshow_mosaic, new TalkShowMosaicRenderer(talkShowListener, imageConfig));
        this.registerRenderer(R.id.view_type_radio, new RadioRenderer(radioListener, imageConfig, 3));
        this.registerRenderer(R.id.view_type_top_result_themeradio, new RadioRenderer(topResultRadioListener, imageConfig, 5));
        this.registerRenderer(R.id.view_type_radio_mosaic, new RadioMosaicRenderer(radioListener, imageConfig));
        this.registerRenderer(R.id.view_type_live_streaming, new LiveStreamingRenderer(liveStreamingListener));
        this.registerRenderer(R.id.view_type_top_result_live_streaming, new LiveStreamingRenderer(topResultLiveStreamingListener));
        this.registerRenderer(R.id.view_type_live_streaming_mosaic, new LiveStreamingMosaicRenderer(liveStreamingListener));
        // Channel is the only kind whose mosaic id reuses the regular renderer class with the
        // regular listener.
        this.registerRenderer(R.id.view_type_channel, new ChannelRenderer(channelListener, fragment, imageConfig));
        this.registerRenderer(R.id.view_type_top_result_channel, new ChannelRenderer(topResultChannelListener, fragment, imageConfig));
        this.registerRenderer(R.id.view_type_channel_mosaic, new ChannelRenderer(channelListener, fragment, imageConfig));
        this.registerRenderer(R.id.view_type_user, new UserRenderer(userListener, 3));
        this.registerRenderer(R.id.view_type_top_result_user, new UserRenderer(topResultUserListener, 5));
        this.registerRenderer(R.id.view_type_user_mosaic, new UserMosaicRenderer(userListener, imageConfig));
        this.registerRenderer(R.id.view_type_section_title, new SectionTitleRenderer());
        this.registerRenderer(R.id.view_type_view_all_smartphone, new ViewAllSmartphoneRenderer(viewAllListener));
        this.registerRenderer(R.id.view_type_view_all_tablet, new ViewAllTabletRenderer(viewAllListener));
        this.registerRenderer(R.id.view_type_loading, new LoadingRenderer());
        // The error renderer gets this adapter as well as the suggestion listener.
        this.registerRenderer(R.id.view_type_error, new ErrorRenderer(suggestListener, this));
        // Empty results show the message keyed nodata.search with the no_content_56 drawable.
        this.registerRenderer(R.id.view_type_empty, new EmptyRenderer(new EmptyContent() {
            @Override
            public
            @NonNull
            String getMessageKey() {
                return "nodata.search";
            }

            @Override
            public int getIconRes() {
                return R.drawable.no_content_56;
            }
        }));
        this.registerRenderer(R.id.view_type_query_revision, new QueryRevisionRenderer(queryRevisionListener));
        this.registerRenderer(R.id.view_type_suggest_headband, new SuggestHeadbandRenderer(suggestListener));
        this.registerRenderer(R.id.view_type_history_suggestion, new HistorySuggestionRenderer(historyListener));
        this.registerRenderer(R.id.view_type_trending_search, new TrendingSearchRenderer(trendingListener));
        // Capacity 10 matches the ten sections added below, and the array passed to
        // ConcatAdapter.of keeps this order.
        List<Section> concatAdapterItems = new ArrayList<>(10);
        concatAdapterItems.add(new HeaderSpacer());
        concatAdapterItems.add(new DividerItem());
        concatAdapterItems.add(new PaddingItem());
        // NowPlaying
        nowPlayingSection = new NowPlayingSection();
        concatAdapterItems.add(nowPlayingSection);
        // Results
        resultsSection = new ResultsSection();
        concatAdapterItems.add(resultsSection);
        // Suggestions
        final String offlineRevision = "";
        // The online and offline SearchSection instances differ only in their first argument:
        // empty here and _offline below. Both get the same offline flag and tablet flag.
        searchSection = new SearchSection(offlineRevision, isOfflineF, isTablet);
        concatAdapterItems.add(searchSection.section);
        // OfflineHeader
        CharSequence localizeDisplayHandler = StringResources.getText("message.search.localresults");
        // The offline header is always part of the list, whatever the mode. Its title is looked up
        // and formatted once, at construction.
        concatAdapterItems.add(new SectionHeader(StringFormatter.format(
                (CharSequence) localizeDisplayHandler), "suggest_offline_section_title"));
        // Offline results
        offlineSection = new SearchSection("_offline", isOfflineF, isTablet);
        concatAdapterItems.add(offlineSection.section);

        // History
        historySection = new KeyedSection<SearchHistoryItem>() {
            @Override
            public
            @NonNull
            String getKey(int i) {
                // A key is the entry text plus a suffix. The trending section uses a different
                // suffix, so the same text in both sections gives two different keys.
                return getItem(i).text + "_history";
            }

            @Override
            public int getViewType(int i) {
                return R.id.view_type_history_suggestion;
            }
        };
        // History is wrapped with a limit of 5 before its header is attached, so the header sits
        // on the truncated section.
        SectionTruncator historyTruncator = LimitedSection.limit(historySection, 5);
        CharSequence historyHandler = StringResources.getText("history.search");
        Section historySect = SectionFactory.withHeader(historyTruncator, StringFormatter.format(
                (CharSequence) historyHandler), "section_title__search_results");
        concatAdapterItems.add(historySect);

        // Trending
        trendingSection = new KeyedSection<TrendingSearch>() {
            @Override
            public
            @NonNull
            String getKey(int i) {
                return getItem(i).getText() + "_trendingsearch";
            }

            @Override
            public int getViewType(int i) {
                return R.id.view_type_trending_search;
            }
        };
        // Unlike history, trending gets its header without a limit wrapper.
        concatAdapterItems.add(SectionFactory.withHeader(trendingSection,
                StringFormatter.format((CharSequence) StringResources.getText("title.trending.searches")),
                "section_title__trending_searches"));
        // All sections are shown through this one concatenated section, with stable ids switched
        // on below.
        concatAdapter = ConcatAdapter.of(concatAdapterItems.toArray(new Section[concatAdapterItems.size()]));
        this.setSections(concatAdapter);
        this.setHasStableIds(true);
    }

    /**
     * Looks the object up in the result list of its own type. Branches are tried in order, and the
     * first whose type matches and whose list is non-null wins; when the matching list is null,
     * the later branches are tried instead. Example: a Track at third place in tracks returns 2. A
     * Track absent from tracks, or any object when the result is null, returns -1.
     */
    private static int indexOfItem(@NonNull Object foundObject, @Nullable SuggestionResult suggestionResult) {
        if (suggestionResult != null) {
            if (foundObject instanceof PageRequest && suggestionResult.pages != null) {
                return suggestionResult.pages.indexOf(foundObject);
            } else if (foundObject instanceof TalkShowPlaylist && suggestionResult.playlists != null) {
                return suggestionResult.playlists.indexOf(foundObject);
            } else if (foundObject instanceof Album && suggestionResult.albums != null) {
                return suggestionResult.albums.indexOf(foundObject);
            } else if (foundObject instanceof Artist && suggestionResult.artists != null) {
                return suggestionResult.artists.indexOf(foundObject);
            } else if (foundObject instanceof Track && suggestionResult.tracks != null) {
                return suggestionResult.tracks.indexOf(foundObject);
            } else if (foundObject instanceof TalkShow && suggestionResult.talkShows != null) {
                return suggestionResult.talkShows.indexOf(foundObject);
            } else if (foundObject instanceof ThemeRadio && suggestionResult.themeRadios != null) {
                return suggestionResult.themeRadios.indexOf(foundObject);
            } else if (foundObject instanceof User && suggestionResult.users != null) {
                return suggestionResult.users.indexOf(foundObject);
            } else if (foundObject instanceof Radio && suggestionResult.radios != null) {
                return suggestionResult.radios.indexOf(foundObject);
            }
        }

        return -1;
    }

    /**
     * Returns -1 when the object or the current state is null. With limitList set it returns 0
     * without searching. Otherwise it returns the object's index in the offline result in offline
     * mode, or else in the online result.
     */
    public final int findPosition(Object foundObject, boolean limitList) {

        int position = -1;
        final SearchResultBundle localState = this.state;

        if (foundObject != null && localState != null) {
            if (limitList) {
                position = 0;
            } else {
                if (isOfflineMode()) {
                    position = indexOfItem(foundObject, localState.offlineSuggestionResult);
                } else {
                    position = indexOfItem(foundObject, localState.suggestionResult);
                }
            }
        }

        return position;
    }

    public final void setState(@NonNull SearchResultBundle nextState) {
        final SearchResultBundle previousState = this.state;
        // Passing the bundle that is already shown does nothing, so nothing is closed or
        // refreshed.
        if (nextState == previousState) {
            return;
        }

        // Each previous result is closed only when the new bundle holds a different instance.
        // Results carried over unchanged stay open for the new state.
        if (previousState != null) {
            SuggestionResult result = previousState.suggestionResult;
            if (result != null && result != nextState.suggestionResult) {
                result.close();
            }

            SuggestionResult offlineResult = previousState.offlineSuggestionResult;
            if (offlineResult != null && offlineResult != nextState.offlineSuggestionResult) {
                offlineResult.close();
            }

            HistoryResult historyResult = previousState.historyResult;
            if (historyResult != null && historyResult != nextState.historyResult) {
                historyResult.close();
            }
        }

        // The state is stored before the mode is chosen, so findPosition and isOfflineMode see the
        // new bundle in every mode.
        this.state = nextState;

        // Section switching
        if ((nextState.config.code & 8) != 0) {
            // Bits are tested in this order: 8 gives mode 16, else 4 gives mode 8, else 0x10 gives
            // mode 4. With code 0x0C both 8 and 4 are set, and mode 16 wins. In these three modes
            // the sections keep their previous contents and this method issues no refresh.
            this.setMode(16);
        } else if ((nextState.config.code & 4) != 0) {
            this.setMode(8);
        } else if ((nextState.config.code & 0x10) != 0) {
            this.setMode(4);
        } else {
            // Default mode
            this.setMode(1);

            // In the default mode, bits of config.code switch sections on. Bit 1 turns on online
            // suggestions, bit 2 turns on history if a history result exists, and bit 0x80 turns
            // on trending if the list is non-null. History or trending switched off gets an empty
            // list; the online suggestion section is updated with false. Offline suggestions
            // follow config.isOffline() instead of a bit. Example: code 0x83 with all data present
            // fills suggestions, history and trending.
            SuggestionResult result = nextState.suggestionResult;

            // NowPlaying
            nowPlayingSection.setNowPlaying(result == null ? null : result.nowPlaying);

            // Results
            resultsSection.update(nextState.config, new ResultsData(nextState.search, nextState
                    .suggestRequestError, result));

            // Suggestions
            searchSection.update((nextState.config.code & 1) != 0, result);

            // Offline suggestions
            offlineSection.update(nextState.config.isOffline(), nextState.offlineSuggestionResult);

            // History
            historySection.setItems((nextState.config.code & 2) != 0 && nextState.historyResult != null ? nextState.historyResult
                    .getItems() : Collections.<SearchHistoryItem>emptyList());

            // Trending
            trendingSection.setItems((nextState.config.code & 0x80) != 0 && nextState.trendingSearches != null ? nextState.trendingSearches : Collections.<TrendingSearch>emptyList());

            // Resync the adapter
            this.refreshItems();
            // refreshItems runs before notifyDataSetChanged, the same order the playing-track
            // callback uses.
            this.notifyDataSetChanged();
        }
    }

    public
    @NonNull
    String getQuery() {
        return query;
    }

    public boolean isOfflineMode() {
        // False until the first setState; after that it follows the stored bundle's config.
        return this.state != null && this.state.config.isOffline();
    }

    /** Set while the search box binds the list; the box's list shows the online suggestions. */
    boolean offlineMode;

    /** Whether the list shows the offline results, which a typed text asks for again at once. */
    public final boolean isAutocomplete() {
        return isOfflineMode();
    }

    @Override
    public final void onPlayingChanged(AudioContext source, Object payload) {
        // A new audio context only rebinds rows; no section content changes.
        notifyDataSetChanged();
    }

    @Override
    public final void onPlayingChanged(PlayingTrack track, Object payload) {
        // A null track clears the now-playing section. The sections are then refreshed and the
        // view rebinds.
        this.nowPlayingSection.setNowPlaying(track == null ? null : track.track);
        this.refreshItems();
        this.notifyDataSetChanged();
    }
}
