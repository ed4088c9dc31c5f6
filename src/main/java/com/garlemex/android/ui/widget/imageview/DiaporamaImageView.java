/*
 * Image view that cycles through a list of items as a slideshow, loading each one through
 * SlideshowHelper with the current Glide transformations. Content arrives through setContent into
 * one BehaviorSubject, and the position lives in another that starts at 0. startSlideshow combines
 * the two into a single subscription that loads the item at the index and, when the load emits,
 * pushes the next index. That subscription is started on attach, on screen-on, when the view
 * becomes visible and on each setContent. It is disposed on detach, on screen-off or on any other
 * visibility, and startSlideshow does nothing while it is still active.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import unnamed.RxUtils;
import unnamed.SlideshowHelper;

public class DiaporamaImageView extends ForegroundImageView {

  /**
   * The slideshowHelper used to display the slideshow.
   */
  SlideshowHelper slideshowHelper;

  /**
   * Delay between slides: 10000 ms in the layout editor, otherwise taken from
   * SlideshowHelper.getInterval.
   */
  private long intervalMillis;
  @NonNull
  BitmapTransformation[] transformations = new BitmapTransformation[0];

  /**
   * Holds the latest content list; a null list is replaced with an empty one before it is pushed.
   */
  private BehaviorSubject<List<Object>> contentSubject;
  /**
   * Next position to show, starting at 0. It grows by one after each load and can pass the list
   * size, in which case the combiner wraps it back to 0.
   */
  BehaviorSubject<Integer> indexSubject;
  /**
   * The subscription for the slideshow sequence.
   */
  private Disposable subscription;

  private Drawable placeHolder;

  public DiaporamaImageView(Context context) {
    this(context, null);
  }

  public DiaporamaImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DiaporamaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    slideshowHelper = new SlideshowHelper(this);
    slideshowHelper.fadeDuration = 500;
    intervalMillis = (isInEditMode() ? 10000 : SlideshowHelper.getInterval(context));

    contentSubject = BehaviorSubject.create();
    indexSubject = BehaviorSubject.createDefault(0);
  }

  private void startSlideshow() {

    // No slideshow in the layout editor
    if (isInEditMode()) {
      return;
    }

    // PRECONDITION: the subscription must not be alive to start a slideshow!
    if (RxUtils.isSubscribed(subscription)) {
      return;
    }
    // The placeholder is set only while no image is shown, so a restart keeps the last displayed
    // slide.
    if (getDrawable() == null && placeHolder != null) {
      setImageDrawable(placeHolder);
    }
    // Empty lists are filtered out, so nothing loads until content exists. startWith emits the
    // stored index at once, and later index changes wait intervalMillis in the debounce. Example
    // with three items: the load of index 2 pushes 3; after the interval the combiner sees 3 >= 3
    // and yields item 0 at index 0, and that load then pushes 1.
    subscription = Observable
        .combineLatest(
            contentSubject.distinctUntilChanged()
                          .filter(new Predicate<List<Object>>() {
                            @Override
                            public final boolean test(final List<Object> objects) {
                              return !objects.isEmpty();
                            }
                          }),
            indexSubject.distinctUntilChanged()
                        .debounce(intervalMillis, TimeUnit.MILLISECONDS)
                        .startWith(indexSubject.getValue()),
            new BiFunction<List<Object>, Integer, Pair<Object, Integer>>() {
              @Override
              public final Pair<Object, Integer> apply(final List<Object> objects, final Integer o2) {
                Integer index = o2;
                // Wraps to the start when the index is past the end, either after the last item or
                // when a shorter list replaces the content.
                if (index >= objects.size()) {
                  index = 0;
                }
                return new Pair<>(objects.get(index), index);
              }
            })
        .distinctUntilChanged()
        .debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .switchMap(new Function<Pair<Object, Integer>, Observable<Boolean>>() {
          @Override
          public final Observable<Boolean> apply(final Pair<Object, Integer> pair) {
            // switchMap drops the load of an earlier pair when a new pair arrives, so only the
            // latest item's load can advance the index.
            return slideshowHelper.loadImage(pair.first, transformations)
                                  .doOnNext(new Consumer<Boolean>() {
                                    @Override
                                    public final void accept(final Boolean o) {
                                      // Advancing the index here, after the load emits, starts the
                                      // debounce wait for the next slide, so each load paces the
                                      // show.
                                      indexSubject.onNext(pair.second + 1);
                                    }
                                  });
          }
        })
        .subscribe();
  }


  /**
   * Static form of setContent that takes the target view as an argument.
   */
  @SuppressWarnings("unused")
  public static void pushContent(@NonNull final DiaporamaImageView diaporamaImageView,
                                 @Nullable final List<Object> content) {
    diaporamaImageView.setContent(content);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startSlideshow();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Disposing stops loads and index advances, but both subjects keep their values, so a later
    // start resumes with the stored content and index.
    RxUtils.dispose(subscription);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onScreenStateChanged(final int screenState) {
    super.onScreenStateChanged(screenState);
    if (screenState == SCREEN_STATE_ON) {
      startSlideshow();
    } else {
      RxUtils.dispose(subscription);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    switch (visibility) {
      case VISIBLE:
        startSlideshow();
        break;
      // Any state other than VISIBLE, whether INVISIBLE or GONE, stops the show.
      default:
        RxUtils.dispose(subscription);
    }
  }

  /**
   * Sets the list of Id to display in successive, automated mode.
   *
   * @param idList the content list
   */
  public void setContent(@Nullable final List<Object> idList) {
    // An empty list, including one made from null, is filtered out in the pipeline, so a running
    // show keeps using the last non-empty list.
    contentSubject.onNext(idList == null ? Collections.<Object>emptyList() :  idList);
    startSlideshow();
  }

  /**
   * Set a place holder to use when the slideshow loads the first image.
   * Just use it as a setter.
   *
   * @param placeHolderId the res id of the drawable to use. 0 to remove.
   */
  public void setPlaceHolder(@DrawableRes int placeHolderId) {
    // The drawable is applied only by startSlideshow, and only when the view has no image yet.
    placeHolder = placeHolderId == 0 ? null : ContextCompat.getDrawable(getContext(), placeHolderId);
  }

  /**
   * Set the transformations to apply on the images for the slideshow.
   *
   * @param transformations the transformations to apply when loading images.
   */
  public void setTransformations(@NonNull BitmapTransformation... transformations) {
    // The array is stored as passed and picked up at the next slide load.
    this.transformations = transformations;
  }
}
