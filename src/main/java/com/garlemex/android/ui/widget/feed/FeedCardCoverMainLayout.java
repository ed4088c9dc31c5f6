/*
 * A feed card cover view that inflates a layout holding a preview player and a picture container,
 * relays their callbacks to one CoverListener, and sets its own height from its width. The picture
 * container is looked up lazily by getPicture, which also makes this layout its listener; it then
 * reports load start, finish, clear and show. On show, the picture fades in and the listener hears
 * onCoverAnimate. The preview player's play, start and cancel events become onCoverVisible,
 * onPlayerReady and onPreviewHidden, and its readiness question goes to isCoverReady. Once
 * measured with an exact width, the height spec is kept and later layout requests are dropped.
 */
package com.garlemex.android.ui.widget.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import deezer.android.app.R;

import unnamed.CardContent;
import unnamed.FeedCardContent;
import unnamed.Logger2;

public class FeedCardCoverMainLayout extends RelativeLayout implements FeedCardImageViewContainer.ContainerListener, FeedPlayerView.PreviewListener {

	/**
	 * Receiver of cover events, held in coverListener; every call to it is skipped while none is
	 * set.
	 */
	public static interface CoverListener {

		public void onCoverVisible();

		/**
		 * Called when the cover fade-in animation is started.
		 */
		public void onCoverAnimate();

		public boolean isCoverReady();

		/**
		 * @param view
		 *            the preview player view.
		 */
		public void onPlayerReady(View view);
		
		public void onPreviewHidden();
	}

	/**
	 * Shared count of created layouts; each instance takes the current value as instanceId and
	 * then bumps it, so tags end in /0, /1 and so on.
	 */
	static int instanceCount = 0;

	int instanceId = 0;
	public String tag = FeedCardCoverMainLayout.class.getCanonicalName();

	/**
	 * Content shown by this cover.
	 */
	public CardContent cardContent;
	/**
	 * True while no fade-in runs: onImageShown and the animation start clear it, and the animation
	 * end sets it again; onImageCleared acts only while it is true.
	 */
	public boolean animationFinished = true;

	/** Cover preview player view */
	public FeedPlayerView preview;
	/**
	 * Only getPicture assigns this, and it also registers this layout as the container's listener,
	 * so the image callbacks that use it directly arrive only after it is set.
	 */
	protected FeedCardImageViewContainer picture;

	private CoverListener coverListener;
	/** Layout to use as main view for this cover */
	private View layoutView;

	/** Ratio of the height to the width */
	public float scaleRatio = 1.0f;

	private Animation fadeInAnimation;

	private int measuredSpec = 0;// height spec kept once the layout has been measured exactly.

	/**
	 * Once true, onMeasure reuses measuredSpec and requestLayout does nothing, so later width or
	 * scaleRatio changes are not measured again while it stays true.
	 */
	public boolean isAlreadyMeasured = false;

	public FeedCardCoverMainLayout(final Context context) {
		super(context);
		initView();
	}

	public FeedCardCoverMainLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public FeedCardCoverMainLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Initialize main view from XML resource.
	 */
	private void initView() {
		Logger2.verbose();
		instanceId = instanceCount;
		instanceCount++;
		tag = FeedCardCoverMainLayout.class.getCanonicalName() + "/" + instanceId;
		// With this as root, the inflated children are attached to this view and the returned view
		// is this layout, so the lookups below search those children.
		layoutView = inflate(getContext(), R.layout.feed_card_picture_layout, this);
		preview = (FeedPlayerView) layoutView.findViewById(R.id.card_preview_imageview);
		// The preview stays hidden until an image has loaded and cardContent says it has a
		// preview.
		preview.setVisibility(View.INVISIBLE);
		preview.setListener(this);
		if (fadeInAnimation == null) {
			fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.feed_card_fade_in);
			// The listener keeps animationFinished in step with the fade, which onImageCleared
			// checks before touching visibility.
			fadeInAnimation.setAnimationListener(new AnimationListener() {
				@Override
				public final void onAnimationEnd(final Animation animation) {
					Logger2.verbose();
					animationFinished = true;
				}

				@Override
				public final void onAnimationRepeat(final Animation animation) {

				}

				@Override
				public final void onAnimationStart(final Animation animation) {
					// cardContent must be a non-null FeedCardContent when the fade starts, because
					// this log text casts it and reads its id.
					new StringBuilder("onAnimationCoverStart mCardContent id :").append(((FeedCardContent) cardContent).id);
					Logger2.debug();
					animationFinished = false;
				}
			});
		}
	}
	
	/**
	 * Requires cardContent to be set; it throws on null.
	 */
	private void updatePreviewVisibility(){
		if (this.cardContent.hasPreview()) {
			preview.setVisibility(View.VISIBLE);
		} else {
			preview.setVisibility(View.INVISIBLE);
		}

	}
	
	//////////////////////////////
	// CONTAINER CALLBACK
	//////////////////////////////
	
	@Override
	public final void onImageLoadStarted() {
		// Keeps the preview hidden for the whole load; the container's cancelLoading also ends in
		// this call.
		if(preview != null){
			preview.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public final void onImageLoadFinished() {
		Logger2.debug();
		// The preview is shown first, then updatePreviewVisibility corrects it from cardContent,
		// so content without a preview ends up hidden.
		if(preview != null){
			preview.setVisibility(View.VISIBLE);
		}
		this.updatePreviewVisibility();
	}
	
	@Override
	public final void onImageCleared() {
		Logger2.verbose();
		// Skipped during the fade-in, so a clear that arrives mid-animation changes no visibility.
		if (animationFinished) {
			Logger2.verbose();
			picture.setVisibility(View.VISIBLE);
			this.updatePreviewVisibility();
		}
	}
	
	/**
	 * Shows the picture with the fade-in animation.
	 */
	@Override
	public final void onImageShown() {
		Logger2.verbose();
		// reset lets the same Animation object start again from its beginning for each shown
		// image.
		fadeInAnimation.reset();
		animationFinished = false;
		if (this.cardContent.hasPreview()) {
			preview.setVisibility(View.VISIBLE);
		} else {
			preview.setVisibility(View.INVISIBLE);
		}
		picture.setVisibility(View.VISIBLE);
		picture.startAnimation(fadeInAnimation);
		if (coverListener != null) {
			coverListener.onCoverAnimate();
		}
	}
	
	//////////////////////////////
	// PLAYER CALLBACK
	//////////////////////////////
	
	@Override
	public final void startPreview() {
		if (coverListener != null) {
			coverListener.onPlayerReady(preview);
		}
	}
	
	@Override
	public final void cancelPreview() {
		if (coverListener != null) {
			coverListener.onPreviewHidden();
		}
	}

	/**
	 * @return the listener's answer, false when there is no listener.
	 */
	@Override
	public final boolean isReadyToPlay() {
		if (coverListener != null) {
			return coverListener.isCoverReady();
		}
		return false;
	}

	public FeedCardImageViewContainer getPicture() {
		// The first call finds the container and registers this layout as its listener; later
		// calls return the cached view.
		if (picture == null) {
			picture = (FeedCardImageViewContainer) layoutView.findViewById(R.id.card_picture_container);
			picture.setListener(this);
		}
		return picture;
	}

	@Override
	public final void onPlayClicked() {
		if (coverListener != null) {
			coverListener.onCoverVisible();
		}
	}
	

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		new StringBuilder("onMeasure heightMeasureSpec :").append(heightMeasureSpec).append(", widthMeasureSpec").append(widthMeasureSpec)
				.append(", mScaleRatio : ").append(scaleRatio).append(",isAlreadyMeasured : ").append(isAlreadyMeasured);
		Logger2.debug();
		// Height is width times scaleRatio, always EXACTLY; for example a 1080 EXACTLY width with
		// scaleRatio 0.5 gives 540 EXACTLY. The second mode test is always true, so the lock
		// depends only on the width being EXACTLY; AT_MOST or UNSPECIFIED widths are recomputed on
		// every pass.
		if (!isAlreadyMeasured) {
			// The cast truncates: a width of 1000 at ratio 0.333 gives 333.
			final int newHeight = (int) (MeasureSpec.getSize(widthMeasureSpec) * scaleRatio);
			measuredSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
			this.isAlreadyMeasured = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(measuredSpec) == MeasureSpec.EXACTLY;
		}
		super.onMeasure(widthMeasureSpec, measuredSpec);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onVisibilityChanged(View changedView,
	        int visibility) {
		Logger2.debug();
		super.onVisibilityChanged(changedView, visibility);
	}

	@Override
	public void requestLayout() {
		// Once locked, requests from this view or from its children stop here and never reach the
		// parent.
		if(isAlreadyMeasured){
			Logger2.debug();
			return;
		}
		Logger2.debug();
		super.requestLayout();
	}

	/**
	 * Pass null to silence all cover events; every use checks for null.
	 */
	public void setListener(final CoverListener coverListener) {
		this.coverListener = coverListener;
	}

}
