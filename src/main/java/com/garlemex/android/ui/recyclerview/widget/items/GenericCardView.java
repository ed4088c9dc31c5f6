/*
 * A ConstraintLayout card that shows a cover, title, subtitle, caption, a download mark and
 * progress bar, a badge count and an optional label. Each time a child is added, onViewAdded looks
 * up all the child views again, so the fields point at the inflated children once inflation is
 * done. setContent then fills the card from a CardContent. It toggles the download mark and reuses
 * one progress drawable created lazily. Each text view is shown or hidden by whether its text is
 * empty, and the label is picked from a type string.
 */
package com.garlemex.android.ui.recyclerview.widget.items;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlemex.android.ui.recyclerview.widget.CardBadgeCountView;
import com.garlemex.core_ui.labels.LabelView;

import deezer.android.app.R;

import unnamed.CardContent;
import unnamed.DownloadProgressDrawable;
import unnamed.StringResources;
import unnamed.LabelStyle;

public class GenericCardView extends ConstraintLayout {
    protected ImageView cover;
    protected ImageView download;
    private ImageView downloadProgress;
    protected ImageView menu;
    /**
     * Null until the first setContent call; after that the same drawable is reused and only its
     * progress changes.
     */
    @Nullable
    private DownloadProgressDrawable progressDrawable;
    private TextView title;
    private TextView subtitle;
    private TextView caption;
    private LabelView label;
    private LabelStyle labelFactory;
    private CardBadgeCountView badgeCount;

    public GenericCardView(Context context) {
        super(context);
    }

    public GenericCardView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public GenericCardView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    /**
     * Sets visibility both ways, so a reused card hides a field that the new content leaves null
     * or empty and shows it again when it has text.
     */
    private static void setTextOrHide(TextView textView, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public ImageView getCoverView() {
        return cover;
    }

    public ImageView getMenuView() {
        return menu;
    }

    /**
     * Runs once for each added child. A lookup can return null while its view has not been added
     * yet, and the last call fills every field; a new LabelStyle is also created on each call.
     */
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        menu = findViewById(R.id.list_item_menu_button);
        cover = findViewById(R.id.mosaic_cover_image);
        download = findViewById(R.id.list_item_download);
        title = findViewById(R.id.mosaic_cover_title);
        subtitle = findViewById(R.id.mosaic_cover_subtitle);
        caption = findViewById(R.id.mosaic_cover_caption);
        label = findViewById(R.id.label);
        badgeCount = findViewById(R.id.list_item_badge);
        downloadProgress = findViewById(R.id.list_item_download_progress);
        labelFactory = new LabelStyle();
    }

    public void setContent(CardContent content) {
        if(content.isDownloaded()) {
            download.setVisibility(VISIBLE);
        }
        else {
            download.setVisibility(GONE);
        }

        // Built once with the download colour, the remaining colour and the bar height, all read
        // from the progress view's context, and then set as that view's image.
        if (progressDrawable == null) {
            Context context = downloadProgress.getContext();
            Resources resources = context.getResources();
            progressDrawable = new DownloadProgressDrawable(
                    ContextCompat.getColor(context, com.garlemex.core_ui.R.color.color_download),
                    ContextCompat.getColor(context, R.color.download_remain),
                    resources.getDimensionPixelSize(R.dimen.download_progress_bar_height));
            downloadProgress.setImageDrawable(progressDrawable);
        }
        // The progress is updated on every call, whether or not the content is marked as
        // downloaded.
        progressDrawable.setProgress(content.getDownloadProgress());
        setTextOrHide(title, content.getTitle());
        setTextOrHide(subtitle, content.getSubtitle());
        setTextOrHide(caption, content.getCaption());
        badgeCount.setCount(content.getBadgeCount());
        // The label view is optional in the layout, so a card without one skips the label logic.
        if (label != null) {
            if (content.getLabelType() == null) {
                label.setVisibility(View.GONE);
                // Returning here is safe because every other field has already been set.
                return;
            }
            // The null check above is needed because a switch on a null String throws
            // NullPointerException.
            switch (content.getLabelType()) {
                case "new": {
                    label.setVisibility(View.VISIBLE);
                    // The style comes from the factory, gets its uppercase text, and is then bound
                    // to the label.
                    LabelStyle style = labelFactory.withNewStyle();
                    style.text = StringResources.get("title.new.uppercase");
                    label.bind(style);
                    break;
                }

                case "on-air": {
                    label.setVisibility(View.VISIBLE);
                    LabelStyle style = labelFactory.withWavesStyle();
                    style.text = StringResources.get("title.liveradio.onair.uppercase");
                    label.bind(style);
                    break;
                }

                // Any other type string hides the label, so an unknown type never leaves an old
                // label on screen.
                default:
                    label.setVisibility(View.GONE);
            }
        }
    }
}
