/*
 * Configures Glide so each of the app's model types can be handed to it directly and loaded as an
 * InputStream. applyOptions sets bitmap decoding to prefer RGB_565. registerComponents pairs each
 * model class with a loader factory. Both callbacks call Logger2.initialize before doing their own
 * work.
 */
package com.garlemex.android.ui.medialoader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import unnamed.Album;
import unnamed.AlbumLoaderFactory;
import unnamed.Artist;
import unnamed.ArtistLoaderFactory;
import unnamed.ContentItem;
import unnamed.ContentItemLoaderFactory;
import unnamed.Episode;
import unnamed.EpisodeLoaderFactory;
import unnamed.Flow;
import unnamed.FlowLoaderFactory;
import unnamed.ImageUrl;
import unnamed.ImageUrlLoaderFactory;
import unnamed.Logger2;
import unnamed.Podcast;
import unnamed.PodcastLoaderFactory;
import unnamed.QueueEntry;
import unnamed.Show;
import unnamed.ShowLoaderFactory;
import unnamed.TalkEpisode;
import unnamed.TalkEpisodeLoaderFactory;
import unnamed.TalkShow;
import unnamed.TalkShowLoaderFactory;
import unnamed.TalkShowPlaylist;
import unnamed.TalkShowPlaylistLoaderFactory;
import unnamed.ThemeRadio;
import unnamed.ThemeRadioLoaderFactory;
import unnamed.User;
import unnamed.UserLoaderFactory;

/**
 * Configure glide
 */

public class DeezerGlideModule implements GlideModule {
    /**
     * Set the decode format
     *
     * @param pContext A context.
     * @param pBuilder The configuration builder
     */
    @Override
    public void applyOptions(final Context pContext, final GlideBuilder pBuilder) {
        Logger2.initialize();
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha; PREFER lets
        // Glide still use ARGB_8888 for images that need transparency.
        pBuilder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * Register deezer loaders for the app's models
     *
     * @param pContext     A context.
     * @param pGlide The glide instance.
     */
    @Override
    public void registerComponents(final Context pContext, final Glide pGlide) {
        Logger2.initialize();
        // Each call binds a model class and the InputStream data type to a factory that builds the
        // loader for it.
        pGlide.register(Flow.class, InputStream.class, new FlowLoaderFactory());
        pGlide.register(Artist.class, InputStream.class, new ArtistLoaderFactory());
        pGlide.register(ContentItem.class, InputStream.class, new ContentItemLoaderFactory());
        // QueueEntry shares ContentItem's factory; every other model type here has its own
        // factory.
        pGlide.register(QueueEntry.class, InputStream.class, new ContentItemLoaderFactory());
        pGlide.register(TalkShowPlaylist.class, InputStream.class, new TalkShowPlaylistLoaderFactory());
        pGlide.register(TalkShow.class, InputStream.class, new TalkShowLoaderFactory());
        pGlide.register(TalkEpisode.class, InputStream.class, new TalkEpisodeLoaderFactory());
        pGlide.register(ThemeRadio.class, InputStream.class, new ThemeRadioLoaderFactory());
        pGlide.register(User.class, InputStream.class, new UserLoaderFactory());
        pGlide.register(ImageUrl.class, InputStream.class, new ImageUrlLoaderFactory());
        pGlide.register(Show.class, InputStream.class, new ShowLoaderFactory());
        pGlide.register(Episode.class, InputStream.class, new EpisodeLoaderFactory());
        pGlide.register(Podcast.class, InputStream.class, new PodcastLoaderFactory());
        pGlide.register(Album.class, InputStream.class, new AlbumLoaderFactory());
    }
}
