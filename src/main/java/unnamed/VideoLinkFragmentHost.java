package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import deezer.android.app.R;

/**
 * The video link page: the link of the video, and the action that watches it in the app that
 * plays such links.
 */
public final class VideoLinkFragmentHost extends ContentPageHost {
    private final String link;

    public VideoLinkFragmentHost(String link) {
        this.link = link;
    }

    @Override
    protected final void load() {
        showHeader(this.activity.getString(R.string.video_title), this.link, null);
        showMessage(null);
        addAction(this.activity.getString(R.string.action_watch), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }

    @Override
    protected final String getPath() {
        return "/video";
    }
}
