package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import deezer.android.app.R;

/**
 * A row of a list of contents (type T): it inflates its internal layout ({@link #getLayoutId()}),
 * measures and lays its children out itself at a fixed height ({@link #getItemHeight()}), and
 * draws its title itself through {@link #titleDelegate}, with the row's download progress along
 * its bottom and an overlay (what plays) over it.
 */
public abstract class BaseItemView<T> extends ViewGroupBase {
    /** Tells whether the row's content is kept for offline listening through the title's downloaded mark. */
    public final class StatusIndicator {
        public final void setStatus(SyncableContainerInfo.SyncStatus status) {
            titleDelegate.setDownloaded(status == SyncableContainerInfo.SyncStatus.SYNCHRONIZED);
            invalidate();
        }
    }

    /** Loads a cover (its address) into the cover view, the placeholder while it loads or without one. */
    public final class CoverBinder {
        public final void bind(@Nullable String cover) {
            if (TextUtils.isEmpty(cover)) {
                coverView.setImageResource(R.drawable.image_placeholder);
            } else {
                Glide.with(getContext()).load(cover).placeholder(R.drawable.image_placeholder).into(coverView);
            }
        }
    }

    /** Draws the title within its bounds; a subclass makes it in {@link #init}. */
    protected ItemTouchDelegate titleDelegate;
    protected ColorStateList titleTextColor;
    /** The colours of the second line's first and second parts. */
    protected int primaryTextColor;
    protected int secondaryTextColor;
    protected ImageView menuButton;
    protected ImageView loveIcon;
    protected ImageView coverView;
    /** The download progress of the row's content, drawn along its bottom. */
    protected DownloadProgressDrawable progressView;
    protected final StatusIndicator statusIndicator = new StatusIndicator();
    protected final CoverBinder coverBinder = new CoverBinder();
    /** Drawn over the row where a subclass gives it bounds; null for none. */
    @Nullable
    protected Drawable overlayDrawable;
    @Nullable
    protected Drawable iconDrawable;
    /** Whether the list selects its rows instead of opening them. */
    protected boolean selectionMode;

    public BaseItemView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The row's internal layout, inflated into it. */
    public abstract int getLayoutId();

    protected void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        this.titleTextColor = ContextCompat.getColorStateList(context, R.color.text_body_mat);
        this.primaryTextColor = ContextCompat.getColor(context, R.color.text_body_mat);
        this.secondaryTextColor = ContextCompat.getColor(context, R.color.list_item_overflow_mat);
        this.progressView = new DownloadProgressDrawable(ContextCompat.getColor(context, com.garlemex.core_ui.R.color.color_download),
                ContextCompat.getColor(context, R.color.download_remain), getResources().getDimensionPixelSize(R.dimen.download_progress_bar_height));
        this.progressView.setCallback(this);
    }

    protected int getItemHeight() {
        return getResources().getDimensionPixelSize(R.dimen.generic_view_item_with_cover_height);
    }

    public final ImageView getLoveIconView() {
        return this.loveIcon;
    }

    public final ImageView getMenuView() {
        return this.menuButton;
    }

    public final ImageView getCoverView() {
        return this.coverView;
    }

    /** The love icon shows whether the user loves the content. */
    public final void setLoved(boolean loved) {
        this.loveIcon.setSelected(loved);
        this.loveIcon.setImageResource(loved ? R.drawable.player_like : R.drawable.player_dislike);
    }

    /** The text in the colour given. */
    protected static CharSequence styleText(CharSequence text, int color) {
        SpannableString styled = new SpannableString(text == null ? "" : text);
        styled.setSpan(new ForegroundColorSpan(color), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == this.progressView || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.progressView.setBounds(0, h - this.progressView.getIntrinsicHeight(), w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.titleDelegate != null) {
            this.titleDelegate.draw(canvas);
        }
        this.progressView.draw(canvas);
        if (this.overlayDrawable != null) {
            this.overlayDrawable.draw(canvas);
        }
    }
}
