/*
 * Gives a VideoViewHolder the VideoView provider itself rather than a VideoView. A view is
 * produced only when the holder calls get(), and each call goes through the provider at that
 * moment.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoViewHolderInjector implements MembersInjector {
    private final Provider<VideoView> videoViewProvider;

    private VideoViewHolderInjector(Provider<VideoView> videoViewProvider) {
        assert videoViewProvider != null;
        this.videoViewProvider = videoViewProvider;
    }

    public static MembersInjector<VideoViewHolder> create(Provider<VideoView> videoViewProvider) {
        return new VideoViewHolderInjector(videoViewProvider);
    }

    public final void injectMembers(Object object) {
        VideoViewHolder v = (VideoViewHolder) object;
        if (v == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        v.videoView = this.videoViewProvider;
    }
}
