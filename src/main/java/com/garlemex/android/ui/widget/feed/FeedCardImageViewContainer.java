/*
 * An image view that loads a card cover through Glide from the card's md5 list. A single md5 is
 * loaded straight into the view. Several md5s are loaded separately and, once each has succeeded
 * or failed, combined by an ImageCreatorTask on a static shared executor. LoadTask, run through
 * the main-looper handler, does this work; it only clears cardContent when the position is no
 * longer in visiblePositions or the activity is finished. Results are set on the view and
 * announced with listener.onImageShown, unless the matching future was cancelled. cancelLoading
 * undoes a load and reports onImageLoadStarted.
 */
package com.garlemex.android.ui.widget.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.garlemex.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import unnamed.CardContent;
import unnamed.ActivityUtils;
import unnamed.DeviceUtils2;
import unnamed.ImageCreatorTask;
import unnamed.ImageExecutor;
import unnamed.ImageUrl;
import unnamed.Logger2;
import unnamed.ViewSizeObserver;

public class FeedCardImageViewContainer extends AppCompatImageView {

	/**
	 * Interface for being notified of the image loading state.
	 *
	 */
	public static interface ContainerListener {

		public void onImageLoadStarted();

		public void onImageLoadFinished();

		public void onImageCleared();

		/**
		 * Called when the image should be shown.
		 */
		public void onImageShown();

	}

	/**
	 * Loads the card images, building one image from them when there are several.
	 */
	public final class LoadTask implements Runnable {
		
		/**
		 * One creator per LoadTask, reused across runs; its bitmaps map collects loaded images
		 * keyed by their index in the md5 list.
		 */
		private ImageCreatorTask imageCreator;

		/**
		 * Future of the latest creator submission; when it is cancelled, onImageCreated drops the
		 * bitmap.
		 */
		private Future<?> creatorFuture;
		
		public LoadTask() {
			Logger2.verbose();
			imageCreator = new ImageCreatorTask(getResources());
			imageCreator.listener = new ImageCreatorTask.Listener() {

				@Override
				public void onStart() {
					Logger2.debug();
				}

				@Override
				public void onImageCreated(final Bitmap thumbnail) {
					// Posting to the main-looper handler keeps setImageBitmap and the listener
					// call on the UI thread, whichever thread the creator reports from.
					handler.post(new Runnable() {
						@Override
						public final void run() {
							Logger2.verbose();
							if(creatorFuture != null && creatorFuture.isCancelled()){
								Logger2.verbose();
							}else{
								FeedCardImageViewContainer.this.setImageBitmap(thumbnail);
								listener.onImageShown();
							}
						}
					});
				}

				@Override
				public void onError(final Exception e) {
					// Errors are only logged; the view keeps whatever it showed before.
					new StringBuilder("ImageCreatorTaskListener onError e : ").append(e);
					Logger2.debug();
				}

			};
		}
		
		/**
		 * Method that checks if current task can be executed.
		 *
		 * @return true if there are no visible positions, or if they contain
		 *         this position.
		 */
		protected boolean isStillVisible() {
			// A null list turns the check off, so every position counts as visible.
			final boolean isVisible = visiblePositions == null || visiblePositions.contains(position);
			new StringBuilder("isStillVisible mVisiblePositions : ").append(FeedCardImageViewContainer.this.visiblePositions).append(", mPosition : ")
					.append(position).append(", isVisible : ").append(isVisible);
			Logger2.debug();
			return isVisible;
		}
		
		@Override
		public final void run() {
			Logger2.debug();
			// only execute the task if it hasn't been queued away from view
			if (isStillVisible() && getContext() != null && !ActivityUtils.isFinished(getContext())) {
				// A null md5 list does nothing; an empty list takes the multi-image branch, which
				// registers no targets and so never starts a load or the creator.
				if (cardContent.getImageMd5s() != null) {
					final List<String> mData = cardContent.getImageMd5s();
					final int type = cardContent.getImageType();
					if (mData.size() == 1) {
						final ViewUtils.ScreenSize targetSize = getTargetSize();
						final String md5 = mData.get(0);
						// An empty md5 leaves the view untouched and starts no load.
						if (!TextUtils.isEmpty(md5)) {
							final ImageUrl url = new ImageUrl(md5, type);
							Logger2.debug();
							// Kept in singleTarget so cancelLoading can clear it; both failure and
							// success reset it to null.
							singleTarget = new SimpleTarget<Bitmap>(targetSize.width, targetSize.height) {
								@Override
								public void onLoadCleared(final Drawable placeholder) {
									setImageDrawable(placeholder);
								}

								@Override
								public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
									super.onLoadFailed(e, errorDrawable);
									Logger2.verbose();
									singleTarget = null;
								}

								@Override
								public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
									Logger2.debug();
									Logger2.verbose();

									// The bitmap is dropped only if loadFuture exists and was
									// cancelled; while loadFuture is null it is always shown.
									if(loadFuture != null && loadFuture.isCancelled()){
										Logger2.verbose();
									}else{
										setImageBitmap(resource);
										listener.onImageShown();
									}

									singleTarget = null;
								}
							};
							Logger2.debug();
							Glide.with(getContext()).load(url).asBitmap().into(singleTarget);
						}
					} else {
						// Both collections are reset so targets from an earlier run do not count
						// toward this run's completion.
						pendingTargets.clear();
						multipleTargets.clear();
						final ViewUtils.ScreenSize targetSize = getTargetSize();
						for (int i = 0, len = mData.size(); i < len; i++) {
							final String md5 = mData.get(i);
							if (!TextUtils.isEmpty(md5)) {
								final ImageUrl url = new ImageUrl(md5, type);

								new StringBuilder("loadImages multiple images, md5 : ").append(md5).append(", type : ").append(type);
								Logger2.debug();
								// Each target remembers its index i, so the creator gets bitmaps
								// by list position even though loads finish in any order.
								final PositionedTarget target = new PositionedTarget(targetSize.width, targetSize.height, i) {
									@Override
									public void onLoadCleared(final Drawable placeholder) {
										super.onLoadCleared(placeholder);
									}

									@Override
									public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
										super.onLoadFailed(e, errorDrawable);
										// ConcurrentHashMap.contains tests values, not keys, so
										// this asks whether this target is still awaited.
										if (pendingTargets.contains(this)) {
											Logger2.debug();
											ImageUrl key = null;
											// The map is searched by value to find this target's
											// key, and removing that key marks the image as done.
											for (Map.Entry<ImageUrl, Target<Bitmap>> urlTargetEntry : pendingTargets.entrySet()) {
												if (urlTargetEntry.getValue() == this) {
													key = urlTargetEntry.getKey();
													break;
												}
											}
											if (key != null) {
												pendingTargets.remove(key);
											}
											// A failed image still counts as finished: when the
											// last pending target ends, the creator starts with
											// whatever bitmaps arrived.
											if (pendingTargets.isEmpty()) {
												// Both fields hold the same submission, so
												// cancelling through loadFuture is seen by
												// onImageCreated through creatorFuture.
												loadFuture = creatorFuture = startImageCreator(imageCreator);
											}
										}
										multipleTargets.remove(this);
									}

									@Override
									public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
										Logger2.debug();
										if (pendingTargets.contains(this)) {
											Logger2.debug();
											// Stored under the target's list index; for example,
											// the third md5's bitmap goes under key 2.
											imageCreator.bitmaps.put(this.position, resource);
											ImageUrl key = null;
											for (Map.Entry<ImageUrl, Target<Bitmap>> urlTargetEntry : pendingTargets.entrySet()) {
												if (urlTargetEntry.getValue() == this) {
													key = urlTargetEntry.getKey();
													break;
												}
											}
											if (key != null) {
												pendingTargets.remove(key);
											}
											if (pendingTargets.isEmpty()) {
												loadFuture = creatorFuture = startImageCreator(imageCreator);
											}
										}
										multipleTargets.remove(this);
									}
								};
								multipleTargets.add(target);
								pendingTargets.put(url, target);
							}
						}
						// Loads start only after every target is registered, so an early result
						// cannot empty pendingTargets before the rest are added.
						for (final Map.Entry<ImageUrl, Target<Bitmap>> targetEntry : pendingTargets.entrySet()) {
							Glide.with(getContext()).load(targetEntry.getKey()).asBitmap().into(targetEntry.getValue());
						}
					}
				}
			} else {
				// A stale run drops cardContent, so new content must be set before another run can
				// load anything.
				cardContent = null;
			}
		}
	}

	/**
	 * Custom target that carries the position of its image, used after
	 * loading is finished.
	 */
	abstract class PositionedTarget extends SimpleTarget<Bitmap> {

		/**
		 * Index of this target's md5 in the card's list, used as the bitmap key in the creator.
		 */
		protected final int position;

		public PositionedTarget(final int width, final int height, final int position) {
			super(width, height);
			this.position = position;
		}

	};

	/**
	 * Targets still waiting for a result, keyed by image URL; when it becomes empty, the creator
	 * is started.
	 */
	ConcurrentHashMap<ImageUrl, Target<Bitmap>> pendingTargets = new ConcurrentHashMap<>();

	public static int instanceCount = 0;
	/** Executor shared by all instances */
	static ImageExecutor imageExecutor;
	private String tag;
	/**
	 * Main-looper handler for loadTask and creator results; detaching removes everything this
	 * handler has queued.
	 */
	Handler handler;
	Future<?> loadFuture;

	/**
	 * While null, LoadTask skips the visibility check.
	 */
	public List<Integer> visiblePositions;

	Target<Bitmap> singleTarget;
	/**
	 * Every multi-image target of the current run, kept so cancelLoading can clear them; finished
	 * ones remove themselves.
	 */
	List<Target<Bitmap>> multipleTargets = new ArrayList<>();

	/** Content whose images are loaded */
	public CardContent cardContent = null;
	public int position;

	/**
	 * Watches this view's size; loads need a non-zero size, because targets and the creator bitmap
	 * are sized from the view.
	 */
	public final ViewSizeObserver layoutObserver;

	public FeedCardImageViewContainer(final Context context) {
		super(context);
		layoutObserver = new ViewSizeObserver(this);
		this.initView();
	}

	public FeedCardImageViewContainer(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		layoutObserver = new ViewSizeObserver(this);
		this.initView();
	}

	public FeedCardImageViewContainer(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		layoutObserver = new ViewSizeObserver(this);
		this.initView();
	}

	private void initView() {
		int counter = instanceCount;
		instanceCount++;
		this.tag = FeedCardImageViewContainer.class.getSimpleName() + "/" + counter;
		handler = new Handler(Looper.getMainLooper());
		setScaleType(ScaleType.CENTER_CROP);
		// The first instance makes the static executor; later instances share it.
		if (imageExecutor == null) {
			imageExecutor = new ImageExecutor();
		}
	}

	/**
	 * Sizes the image creator to this view and submits it to the shared executor.
	 */
	private Future<?> startImageCreator(final ImageCreatorTask imageCreator) {
		final int mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		final int mHeight = getHeight() - getPaddingTop();
		imageCreator.width = mWidth;
		imageCreator.height = mHeight;
		String creatorTag = ImageCreatorTask.TAG;
		new StringBuilder("updateLayoutInfo mWidth : ").append(imageCreator.width).append(", mHeight : ").append(imageCreator.height);
		Logger2.debug();
		int offset = 0;
		if (imageCreator.bitmaps.size() > 1) {
			// Example: width 600, height 200 and three bitmaps give (600 - 200) / 2 = 200; with
			// one bitmap or none, offset stays 0 and the division is skipped.
			offset = (mWidth - mHeight) / (imageCreator.bitmaps.size() - 1);
		}
		imageCreator.offset = offset;
		// createBitmap throws when width or height is zero or less, so the view must already have
		// a size.
		imageCreator.bitmap = Bitmap.createBitmap(imageCreator.width, imageCreator.height, Bitmap.Config.ARGB_8888);
		imageCreator.canvas.setBitmap(imageCreator.bitmap);
		// A detach shuts the shared executor down, so the next start asks for a new one before
		// submitting.
		if (imageExecutor.executor.isShutdown()) {
			imageExecutor.createExecutor();
		}
		return imageExecutor.executor.submit(imageCreator);
	}

	/**
	 * Subtracts left, right and top padding but not bottom padding; startImageCreator computes its
	 * size the same way.
	 */
	private ViewUtils.ScreenSize getTargetSize() {
		final int mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		final int mHeight = getHeight() - getPaddingTop();
		return new ViewUtils.ScreenSize(mWidth, mHeight);
	}

	/**
	 * Task in charge of loading the cover image.
	 */
	public LoadTask loadTask;

	/**
	 * Cancels the loading of the image.
	 */
	public final void cancelLoading() {
		// Glide.clear has to run on the main thread; off it only a warning is logged and the
		// targets stay live, but the future is still cancelled.
		Logger2.debug();
		handler.removeCallbacks(loadTask);
		if (DeviceUtils2.isMainThread()) {
			if (singleTarget != null) {
				Logger2.debug();
				Glide.clear(singleTarget);
				singleTarget = null;
			}
			if (!multipleTargets.isEmpty()) {
				for (final Target<Bitmap> target : multipleTargets) {
					if (target != null) {
						Logger2.debug();
						Glide.clear(target);
					}
				}
			}
		} else {
			Logger2.warn();
		}
		if (this.loadFuture != null) {
			Logger2.debug();

			// cancel(true) may interrupt a running creator; nulling the field afterwards means a
			// later single-image result is no longer dropped because of this cancel.
			this.loadFuture.cancel(true);
			this.loadFuture = null;
		}
		if(listener != null){
			// Reports that loading restarts, which makes the cover hide its preview.
			listener.onImageLoadStarted();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		Logger2.debug();
		// The executor is static, so one detaching view stops new submissions for every instance
		// until startImageCreator recreates it.
		imageExecutor.executor.shutdown();
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}




	///////
	// Listener
	//////

	public ContainerListener listener;
	/**
	 * onImageShown is called without a null check, so a listener must be set before any image
	 * finishes loading.
	 */
	public void setListener(final ContainerListener listener) {
		this.listener = listener;
	}


}
