/*
 * Draws a circular play button and runs a preview interaction around it. A long click while
 * touchable asks the PreviewListener to start a preview, and the owner reports back through
 * updatePlayerState. That value picks which child is shown (a frame animation, an indeterminate
 * loading bar or a rotating progress ring) and what onDraw paints. Entering state 20 runs
 * GrowAnimation, which widens the circle radii and the ring's bounds. Releasing the finger after a
 * long press runs endPreview, which plays ShrinkAnimation and resets the state from
 * PlayerController. playerState, pressState and the two radii are shared by touch handling, the
 * animations, onLayout and onDraw, which reads them on every frame.
 */
package com.garlemex.android.ui.widget.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import deezer.android.app.R;

import unnamed.Logger2;
import unnamed.PlayerController;

public class FeedPlayerView extends RelativeLayout implements OnLongClickListener, Animation.AnimationListener {
   /**
    * Callbacks the owner supplies. startPreview is called on a long click and cancelPreview from
    * endPreview. isReadyToPlay gates the move to loading state 21 on a tap, and onPlayClicked is
    * called on a tap in state 17.
    */
   public static interface PreviewListener {
      public abstract void startPreview();
      public abstract void cancelPreview();
      public abstract boolean isReadyToPlay();
      public abstract void onPlayClicked();
   }
   
   /**
    * As interpolated time runs from 0 to 1, it shrinks innerRadius from 44 to 30 dp and
    * outerRadius from 48 to 32 dp. It keeps rotateImageView a centred square 3 × innerRadius wide.
    * target is dereferenced each frame, so endPreview assigns it before starting.
    */
   final class ShrinkAnimation extends Animation {
      View target;
      
      private ShrinkAnimation() {
      }
      
      @Override
      protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
         Logger2.info();
         // Example at density 2 and interpolatedTime 0.5: (44 - 7) × 2 = 74 px.
         innerRadius = (int)((44 - 14*interpolatedTime)*density);
         Logger2.debug();
         outerRadius = (int)((48 - 16*interpolatedTime)*density);
         int centerX = FeedPlayerView.this.getMeasuredWidth() / 2;
         int centerY = FeedPlayerView.this.getMeasuredHeight() / 2;
         // Integer math: with innerRadius 60 the half-side is 180 / 2 = 90, giving a 180 px square
         // that reaches half a radius beyond the inner circle on each side.
         rotateImageView.layout(centerX - (3 * innerRadius) / 2,
               centerY - (3 * innerRadius) / 2,
               centerX + (3 * innerRadius) / 2,
               centerY + (3 * innerRadius) / 2);
         // onDraw reads the radii, so the host view must be redrawn each frame for the circle to
         // follow the ring.
         target.invalidate();
         super.applyTransformation(interpolatedTime, transformation);
      }
   }
   
   /**
    * Reverse of ShrinkAnimation: 30 to 44 dp inner and 32 to 48 dp outer. updatePlayerState runs
    * it with an overshoot interpolator, so the radii briefly pass their end values before
    * settling.
    */
   public final class GrowAnimation extends Animation {
      View target;
      
      @Override
      protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
         Logger2.debug();
         // 46 - 32 is 14, so at interpolatedTime 1 and density 3 this gives 44 × 3 = 132 px.
         innerRadius = (int)((30 + (46 - 32)*interpolatedTime)*density);
         Logger2.debug();
         outerRadius = (int)((32 + (48 - 32)*interpolatedTime)*density);
         int centerX = FeedPlayerView.this.getMeasuredWidth() / 2;
         int centerY = FeedPlayerView.this.getMeasuredHeight() / 2;
         rotateImageView.layout(centerX - (3 * innerRadius) / 2,
               centerY - (3 * innerRadius) / 2,
               centerX + (3 * innerRadius) / 2,
               centerY + (3 * innerRadius) / 2);

         new StringBuilder("applyTransformation mRotateImageView width : ").append(rotateImageView.getWidth());
         Logger2.debug();
         
         target.invalidate();
         super.applyTransformation(interpolatedTime, transformation);
      }
   }
   
   private Drawable playIcon;
   private ImageView previewImageView;
   private ProgressBar loadingBar;
   /**
    * Press phase read by onDraw for ring width and colours. It is 0 after init and after each
    * ACTION_UP, and 3 while a finger is down or moving. It becomes 4 after a long click or when
    * GrowAnimation starts.
    */
   private int pressState = 0;
   /**
    * Starts at 18, one of the two values for which onDraw paints the play icon and a long click
    * may start a preview.
    */
   public int playerState = 18;
   private Handler handler;
   /**
    * Advances the RotateDrawable level by 200 of its 0–10000 range every 20 ms, so one full turn
    * takes 50 ticks, about a second. It reschedules itself only while playerState is 20, so any
    * other state ends the loop on the next tick.
    */
   private final Runnable progressRunnable = new Runnable() {
      @Override
      public final void run() {
            if(playerState == 20) {
               int level = progressDrawable.getLevel();
               Logger2.debug();
               level+=200;
               // Wraps the level, so 9900 + 200 = 10100 becomes 100 and the level stays inside the
               // drawable's range.
               level = level % 10000;
               progressDrawable.setLevel(level);
               rotateImageView.setVisibility(View.VISIBLE);
               new StringBuilder("mProgressLoadingRunnable mRotateImageView : ").append(rotateImageView.getWidth()).append(", identifier : ").append(identifier);
               Logger2.debug();
               handler.postDelayed(progressRunnable, 20);
            }

      }
   };
   private Paint paint;
   private float density;
   private RotateDrawable progressDrawable;
   private ImageView rotateImageView;
   /**
    * Circle radii in pixels. They are set to 30 and 32 dp at init and rewritten each frame by the
    * grow and shrink animations. onDraw uses them only while the shrink runs or playerState is 20.
    */
   private int innerRadius; 
   private int outerRadius;
   private GrowAnimation growAnimation = new GrowAnimation();
   private ShrinkAnimation shrinkAnimation = new ShrinkAnimation();
   /**
    * Gates all touch handling and long-click previews. When false, onDraw dims the play icon to
    * alpha 0x99.
    */
   public boolean viewTouchable = false;
   private PreviewListener listener;
   /**
    * When false, updatePlayerState records state 20 without growing or spinning the ring, and a
    * release after a long press does not call endPreview.
    */
   private boolean previewingAllowed = true;

   public void setIsPreviewingAllowed(boolean isPreviewingAllowed) {
      previewingAllowed = isPreviewingAllowed;
   }

   public void setListener(PreviewListener newListener) {
      this.listener = newListener;
   }

   
   // Flag to force a load state (displaying loading bar) to avoid inconsistent state.
   public boolean forceLoad = false;
//------------------------------constructor-----------------------------------------------------------
   static int instanceCount = 0;
   /**
    * Sequence number taken from the static instanceCount and appended to logTag.
    */
   int identifier = 0;
   public String logTag = FeedPlayerView.class.getCanonicalName();
   public FeedPlayerView(Context context) {
      super(context);
      initViews();
   }
   
   public FeedPlayerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initViews();
   }
   
   public FeedPlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initViews();
   }
   
   /**
    * Shared by all three constructors. Children are added in the order frame animation, loading
    * bar, progress ring, so the ring draws on top; all three start hidden and centred.
    */
   private void initViews() {
      identifier = instanceCount;
      instanceCount++;
      logTag = FeedPlayerView.class.getCanonicalName() + "/" + identifier;
      
      // A ViewGroup skips onDraw by default, and the circle and icon are painted there, so drawing
      // must be enabled.
      setWillNotDraw(false);
      handler = new Handler();
      this.setOnLongClickListener(FeedPlayerView.this);
      paint = new Paint();
      paint.setAntiAlias(true);
      // Pixels per dp, used to scale every radius and stroke width.
      density = getContext().getResources().getDisplayMetrics().density;

      // onDraw casts this to BitmapDrawable, so the resource must be a bitmap.
      playIcon = getContext().getResources().getDrawable(R.drawable.card_ic_play);
      previewImageView = new ImageView(getContext());
      // stopAnimation and the state 17 branch cast this background to AnimationDrawable, so the
      // resource must be a frame animation.
      previewImageView.setBackgroundResource(R.drawable.feed_preview_anim);
      RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      previewImageView.setVisibility(View.INVISIBLE);
      previewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      addView(previewImageView, previewLayoutParams);
      
      loadingBar = new ProgressBar(getContext());
      loadingBar.setIndeterminate(true);
      loadingBar.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.loader_white));
      RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      loadingBar.setVisibility(View.INVISIBLE);
      addView(loadingBar, loadingLayoutParams);
      
      // Cast to RotateDrawable so progressRunnable can spin it through setLevel.
      progressDrawable = (RotateDrawable) getContext().getResources().getDrawable(R.drawable.feed_player_preview_progress_drawable);
      rotateImageView = new ImageView(getContext());
      rotateImageView.setImageDrawable(progressDrawable);
      RelativeLayout.LayoutParams rotateImageViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      rotateImageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      addView(rotateImageView, rotateImageViewLayoutParams);
      rotateImageView.setVisibility(View.INVISIBLE);
      
      if (pressState == 0) {
         // Size of circles
         innerRadius = (int) (30 * density);
         outerRadius = (int) (32 * density);
      }
   }
   
   /**
    * Stops and hides the frame animation that state 17 starts.
    */
   private void stopAnimation(){
      ((AnimationDrawable)previewImageView.getBackground()).stop();
      previewImageView.setVisibility(View.INVISIBLE);

   }
   
   private void hideLoading() {
      loadingBar.setVisibility(View.INVISIBLE);
   }
   
   /**
    * Removing first keeps a single runnable chain; two chains would advance the ring twice per 20
    * ms.
    */
   private void startRotation() {
      handler.removeCallbacks(progressRunnable);
      handler.post(progressRunnable);
   }
   
    private void stopRotation() {
      rotateImageView.setVisibility(View.INVISIBLE);
      handler.removeCallbacks(progressRunnable);
    }

   /**
    * A view reattached in state 20 resumes spinning, because onDetachedFromWindow dropped the
    * pending runnable.
    */
   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (playerState == 20) {
         startRotation();
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      // Drops pending ticks so the handler stops rescheduling for a detached view.
      handler.removeCallbacks(progressRunnable);
      super.onDetachedFromWindow();
   }
   
   /**
    * Hides the ring and plays a 300 ms accelerating shrink, whose end hides the ring again. It
    * then resets pressState and sets playerState straight from PlayerController: its states 2, 3,
    * 5 and 6 give 17, and anything else gives 22. This skips updatePlayerState's child changes.
    * Finally it tells the listener to cancel.
    */
   public final void endPreview(){
      Logger2.debug();
      stopRotation();
      Logger2.debug();
      shrinkAnimation.reset();
      shrinkAnimation.target = FeedPlayerView.this;
      shrinkAnimation.setInterpolator(new AccelerateInterpolator()); 
      shrinkAnimation.setDuration(300);
      shrinkAnimation.setAnimationListener(FeedPlayerView.this);
      FeedPlayerView.this.startAnimation(shrinkAnimation);
      
      // Set right after the shrink starts, so the shrinking circle is drawn with the 2 dp, 0x66
      // white stroke.
      pressState = 0;
      
      int currentState = PlayerController.getInstance().getState();
      switch (currentState) {
         case 2:
         case 3:
         case 5:
         case 6:
            playerState = 17;
            break;
         default:
            playerState = 22;
            break;
      }
      if (null != listener) {
         listener.cancelPreview();
      }
      invalidate();
   }

   /**
    * Does nothing if newState equals the current state. States 17, 20 and 22 clear forceLoad. If
    * forceLoad is still set or the new state is 21, the state is forced to 21 and the loading bar
    * shown. Example: after a tap sets 21, a later call with 18 is rewritten to 21, and the bar
    * stays until 17, 20 or 22 arrives.
    */
   public void updatePlayerState(int newState) {

      
      if (this.playerState != newState) {
         this.playerState = newState;
         
         switch (playerState) {
         
            case 17:
            case 22:
            case 20:
               forceLoad = false;
               break;
            default:
               break;
         }
         new StringBuilder("updatePlayerState(): CHANGED state = ").append(playerState).append(" : mDoForceLoad = ").append(forceLoad);
         Logger2.info();
         if (forceLoad || 21 == playerState) {
            forceLoad = true;
            playerState = 21;
            stopAnimation();
            loadingBar.setVisibility(View.VISIBLE);
            invalidate();
         }
         else if (playerState == 18) {
            hideLoading();
            stopRotation();
            stopAnimation();
         }
         else if(playerState == 17){
            hideLoading();
            stopRotation();
            AnimationDrawable animationDrawable = (AnimationDrawable) previewImageView.getBackground();
            animationDrawable.start();
            previewImageView.setVisibility(View.VISIBLE);

         }
         
         else if (playerState == 20 && previewingAllowed) {
            hideLoading();
            startRotation();
            Logger2.debug();
            // reset lets the same instance replay. onAnimationStart then sets pressState 4 and
            // shows the ring, and onAnimationEnd restarts the rotation chain.
            growAnimation.reset();
            growAnimation.target = FeedPlayerView.this;
            
            growAnimation.setInterpolator(new OvershootInterpolator());
            growAnimation.setDuration(500);
            growAnimation.setAnimationListener(this);
            this.startAnimation(growAnimation);
            
         }
         else if (playerState == 22){
            hideLoading();
            stopRotation();
            stopAnimation();
            

         }
      }
   }

   /**
    * Shrink end hides the ring, since the runnable may have been showing it. Grow end calls
    * startRotation, which replaces any chain already running rather than adding one.
    */
   @Override
   public void onAnimationEnd(Animation anim) {
      if (anim.equals(shrinkAnimation)) {
         rotateImageView.setVisibility(View.INVISIBLE);
      }
      else if (anim.equals(growAnimation)) {
         startRotation();
      }
   }

   @Override
   public void onAnimationRepeat(Animation anim) {
      
   }

   @Override
   public void onAnimationStart(Animation anim) {
      if (anim.equals(growAnimation)) {
         pressState = 4;
         playerState = 20;
         rotateImageView.setVisibility(View.VISIBLE);
      }
   }
   
   /**
    * Paints, behind the children, a stroked outer rim and a filled inner disc centred in the view,
    * then the play icon in states 18, 20 and 22.
    */
   @Override
   protected void onDraw(Canvas canvas) {
      paint.setAlpha(255);

      int height = getMeasuredHeight();
      int centerX = getMeasuredWidth() / 2;
      int centerY = height / 2;

      int innerEffectiveRadius = 0;
      int outerEffectiveRadius = 0;
      
      // Animated radii are used while state 20 holds or the shrink is running, so the circle keeps
      // shrinking after endPreview has left state 20. Otherwise the fixed 30/32 dp radii apply.
      boolean isAnimating = (playerState == 20)
            || (shrinkAnimation.hasStarted() && !shrinkAnimation.hasEnded());
      if (isAnimating) {
         outerEffectiveRadius = outerRadius;
         innerEffectiveRadius = innerRadius;
      }
      else {
         outerEffectiveRadius = (int) (32 * density);
         innerEffectiveRadius = (int) (30 * density);
      }
      
      
      float strokeWidth = 0;
      //---------------------------press state management
      if (pressState == 0) {
         strokeWidth = 2 * density;
         paint.setStrokeWidth(strokeWidth);
         paint.setColor(0x66FFFFFF);
      }
      else if (pressState == 3) {
         strokeWidth = 2 * density;
         paint.setColor(0x99FFFFFF);
         paint.setStrokeWidth(strokeWidth);
      }
      else if (pressState == 4) {
         strokeWidth = 4 * density;
         paint.setColor(0x99FFFFFF);
         paint.setStrokeWidth(strokeWidth);
      }
      // A stroke is centred on its path, so the rim is drawn at the outer radius minus half the
      // stroke to stay inside it. At density 2 and pressState 4 that is 64 - 4 = 60 px.
      paint.setStyle(Style.STROKE);

      // outer rim
      canvas.drawCircle(centerX, centerY, outerEffectiveRadius - strokeWidth/2, paint);

      // background in player states
      if (pressState == 0 || pressState == 17) {
         paint.setColor(0x99000000);
      }
      else if (pressState == 3 || pressState == 4) {
         paint.setColor(0xCC000000);
      }
      // At rest the disc reaches 30 dp and the 2 dp rim spans 30 to 32 dp, so the two meet without
      // a gap.
      paint.setStyle(Style.FILL);
      canvas.drawCircle(centerX, centerY, innerEffectiveRadius, paint);

      // draw play icon
      if ((playerState == 18) || (playerState == 22)) {
         // play button icon
         Bitmap icon = ((BitmapDrawable) playIcon).getBitmap();

         // The paint's alpha dims the bitmap; the icon is centred by subtracting half its bitmap
         // size from the view centre.
         if (!viewTouchable) {
            paint.setAlpha(0x99);
         } else {
            paint.setAlpha(0xFF);
         }
         canvas.drawBitmap(icon, centerX - icon.getWidth() / 2, centerY
               - icon.getHeight() / 2, paint);
         paint.setAlpha(255);
      }
      else if(20 == playerState){
         Bitmap icon = ((BitmapDrawable) playIcon).getBitmap();

         if (!viewTouchable) {
            paint.setAlpha(0x99);
         } else {
            paint.setAlpha(0xFF);
         }
         canvas.drawBitmap(icon, centerX - icon.getWidth() / 2, centerY
               - icon.getHeight() / 2, paint);
         paint.setAlpha(255);
      }
      super.onDraw(canvas);
   }
   
   /**
    * Overrides RelativeLayout's placement of the ring. On a size change the ring becomes a centred
    * square 3 × 30 dp wide, or 3 × innerRadius in state 20. Between size changes the animations
    * keep these bounds updated.
    */
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if (changed) {
         
         int width = right - left;
         int height = bottom - top;
         int centerX = width / 2;
         int centerY = height / 2;

         // The int cast truncates to whole pixels; for example 30 × 1.5 gives 45 px.
         float maxRadius = (int) (30 * density);
         if (playerState == 20) {
            maxRadius = innerRadius;
         }
         
         rotateImageView.layout(centerX - (3 * (int)maxRadius) / 2, centerY - (3 * (int)maxRadius) / 2, centerX + (3 * (int)maxRadius) / 2, centerY + (3 * (int)maxRadius) / 2);
      }
   }

   /**
    * Always consumes the long click. It starts a preview only when touchable and in state 18 or
    * 22. The ring grows later, once the owner moves the view to state 20.
    */
   @Override
   public boolean onLongClick(View v) {
      new StringBuilder("onLongClick mIsViewTouchable : ").append(viewTouchable);
      Logger2.debug();
      if (viewTouchable
            && ((playerState == 18 || playerState == 22))) {
         pressState = 4;
         
         if (null != listener) {
            listener.startPreview();
         }
      }
      return true;
   }

   /**
    * Returns false when not touchable, so the event goes to the parent. Otherwise it consumes the
    * event after passing it to View.onTouchEvent, which is what detects the long press behind
    * onLongClick.
    */
   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      if (viewTouchable) {
         switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
               // down
               if (pressState != 4) {
                  pressState = 3;
                  invalidate();
               }
               break;
               
            case MotionEvent.ACTION_UP:
               
               // On release, a tap (3) acts by playerState and a long press (4) ends the preview;
               // either way pressState returns to 0 afterwards.
               switch (pressState) {
                  case 3: //we were pressing
                     switch (playerState) {
                        case 17:
                           if (null != listener) {
                              listener.onPlayClicked();
                              updatePlayerState(18);
                           }
                           break;
                        case 18:
                        case 22:
                           // Without a listener the tap is ignored. If the listener is ready,
                           // state 21 goes through updatePlayerState and shows the loading bar.
                           if (null != listener && listener.isReadyToPlay()) {
                              updatePlayerState(21);
                           }
                           break;
                        case 20:
                           // Assigned directly, not through updatePlayerState, so no child views
                           // change here. progressRunnable stops rescheduling at its next tick
                           // because the state is no longer 20.
                           switch (PlayerController.getInstance().getState()) {
                              case 2:
                              case 3:
                              case 5:
                              case 6:
                                 playerState = 17;
                                 break;
                              default:
                                 playerState = 18;
                                 break;
                           }
                           break;
                     }

                     
                     break;
                     
                  case 4:
                     if (previewingAllowed) {
                        endPreview();
                     }
                     break;
                  
                  default:
                     break;
               }
               pressState = 0;
               invalidate();
               break;
               
            case MotionEvent.ACTION_MOVE:
               if (pressState != 4) {
                  pressState = 3;
                  invalidate();
               }
               break;

            default:
               break;
         }
         super.onTouchEvent(ev);
      }
      else {
         return false;
      }
      return true;
   }
}
