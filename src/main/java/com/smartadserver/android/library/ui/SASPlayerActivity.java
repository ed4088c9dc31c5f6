package com.smartadserver.android.library.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.smartadserver.android.library.controller.mraid.SASMRAIDVideoConfig;
import com.smartadserver.android.library.res.SASBitmapResources;
import com.smartadserver.android.library.util.SASUtil;

/**
 * Activity in charge of playing a video in fullscreen.
 * <p/>
 * In order to play a video in this activity, you must launch the activity via an intent, with an extra for config data.<br/>
 * The extra data must be put with key <code>videoConfig</code>. For instance :
 * <pre>
 * {@code
 * // create the intent
 * Intent playerIntent = new Intent(currentActivity, SASPlayerActivity.class);
 * playerIntent.putExtra(SASPlayerActivity.INTENT_EXTRA_VIDEO_CONFIG, videoConfig); // put the SASMRAIDVideoConfig object describing the config of the video to load
 * currentActivity.startActivityForResult(playerIntent, requestCode); // start the activity
 * }
 * </pre>
 */
public class SASPlayerActivity extends Activity {

    /**
     * Name of the extra key for the {@link SASMRAIDVideoConfig} specifying the details of the video playback.
     */
    public static final String INTENT_EXTRA_VIDEO_CONFIG = "videoConfig";
    /**
     * Name of the extra key for the boolean which must be set to true if the close button should be displayed.
     */
    public static final String INTENT_EXTRA_IS_CLOSE_BUTTON_VISIBLE = "isCloseButtonVisible";
    /**
     * Name of the extra key for the close button position.
     */
    public static final String INTENT_EXTRA_CLOSE_BUTTON_POSITION = "closeButtonPosition";
    /**
     * Fields below mPosition are set in onCreate; listeners assume mVideoView and mVideoConfig are
     * non-null by the time any callback fires.
     */
    private static final String TAG = "SASPlayerActivity";
    private RelativeLayout mLayout;
    private RelativeLayout.LayoutParams mLayoutParams;
    private SASVideoView mVideoView;
    private SASCloseButton mExitFullscreenButton;
    private int mPositionX, mPositionY, mWidth, mHeight;
    private boolean mIsCloseButtonVisible;
    private SASMRAIDVideoConfig mVideoConfig;
    private ProgressBar mBufferingProgressBar;
    private ImageView mButtonPlay;
    private ImageView mButtonMute;
    /**
     * Playback position in milliseconds, saved in onPause because stopPlayback releases the
     * player, and restored by seekTo in onResume.
     */
    private int mPosition;
    /**
     * Listener for the mute button click.
     */
    View.OnClickListener onMuteButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The icon is updated only when the mute button exists, since it is added only for
            // muted configs or configs with controls.
            if (SASPlayerActivity.this.mVideoView.isMuted()) {
                SASPlayerActivity.this.mVideoView.unMuteAudio();
                if (SASPlayerActivity.this.mButtonMute != null) {
                    SASPlayerActivity.this.mButtonMute.setImageBitmap(SASBitmapResources.UNMUTE_BUTTON);
                }
            } else {
                SASPlayerActivity.this.mVideoView.muteAudio();
                if (SASPlayerActivity.this.mButtonMute != null) {
                    SASPlayerActivity.this.mButtonMute.setImageBitmap(SASBitmapResources.MUTE_BUTTON);
                }
            }
        }
    };
    /**
     * Listener for the play/pause button click.
     */
    View.OnClickListener onPauseButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (SASPlayerActivity.this.mVideoView.isPlaying()) {
                pauseVideo();
            } else {
                startVideo();
            }
        }
    };
    /**
     * Listener for the close button click.
     */
    View.OnClickListener mOnCloseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Playback is stopped before finish so the player does not keep running while the
            // activity is torn down.
            mVideoView.stopPlayback();
            finish();
        }
    };
    public MediaPlayer.OnCompletionListener onVideoViewCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            if (SASPlayerActivity.this.mButtonPlay != null) {
                SASPlayerActivity.this.mButtonPlay.setImageBitmap(SASBitmapResources.PLAY_BUTTON);
            }
            // Exit-stop style takes precedence over loop: a config with both set finishes the
            // activity instead of replaying.
            if (SASPlayerActivity.this.mVideoConfig.isExitStopStyle()) {
                SASPlayerActivity.this.finish();
            } else if (SASPlayerActivity.this.mVideoConfig.isLoop()) {
                SASPlayerActivity.this.startVideo();
            }
        }
    };

    /**
     * Computes the size and position of the video content given its ratio and the size of the display.
     */
    private void computeSizeParameters() {
        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();

        // Example: a 1080x1920 portrait display gives a ratio of 0.5625; a 16:9 video (about 1.78)
        // is wider, so the height is derived from the full width.
        float displayRatio = ((float) displayWidth) / ((float) displayHeight);

        // strategy is : first set the height by width/ratio; if (width ratio computed from this very height is inferior to the actual width ratio) then we use this height for the view size.
        // otherwise we set the width by height * ratio.
        boolean setHeightFirst = (displayRatio < mVideoConfig.getVideoRatio());

        //noinspection PointlessBooleanExpression,ConstantConditions
        if (setHeightFirst) {
            mWidth = displayWidth;
            // With 1080 width and ratio 1.78 this gives height 607, so the video is letterboxed
            // with (1920 - 607) / 2 = 656 pixels above and below.
            mHeight = (int) ((float) mWidth / mVideoConfig.getVideoRatio());
            mPositionX = 0;
        } else {
            mHeight = displayHeight;
            mWidth = (int) ((float) mHeight * mVideoConfig.getVideoRatio());
            // Pillarboxing case: the full height is used and the video is centered horizontally. A
            // zero or negative video ratio would give a zero or negative width here.
            mPositionX = (displayWidth - mWidth) / 2;
        }
        mPositionY = (displayHeight - mHeight) / 2;
    }

    /**
     * Pauses the video playback and sets the play icon on the play button.
     */
    private void pauseVideo() {
        if (this.mButtonPlay != null) {
            this.mButtonPlay.setImageBitmap(SASBitmapResources.PLAY_BUTTON);
        }
        this.mVideoView.pause();
    }

    /**
     * Starts the video playback and sets the pause icon on the play button.
     */
    private void startVideo() {
        if (this.mButtonPlay != null) {
            this.mButtonPlay.setImageBitmap(SASBitmapResources.PAUSE_BUTTON);
        }
        this.mVideoView.start();
    }

    /**
     * Adds the close image button on the internal relative layout.
     */
    private void addCloseButton() {
        // The value 10 and ALIGN_PARENT_RIGHT are passed through to SASVideoView, which builds the
        // button and its layout params.
        ImageView imgButton = SASVideoView.getImageViewButton(getBaseContext(), SASBitmapResources.EXITFULLSCREEN_BUTTON, RelativeLayout.ALIGN_PARENT_RIGHT, 10);
        imgButton.getLayoutParams();
        mLayout.addView(imgButton);
        imgButton.setOnClickListener(mOnCloseButtonClickListener);
    }

    /**
     * Adds play button and mute button if necessary.
     */
    private void addControlsIfNecessary() {
        if (mVideoConfig.hasControls()) {
            mButtonPlay = mVideoView.addPlayButton(this, mLayout, onPauseButtonClickListener);
        }

        // A muted config always shows the mute button, even without controls, so the user can turn
        // the sound on.
        if (mVideoConfig.isAudioMuted() || mVideoConfig.hasControls()) {
            mButtonMute = mVideoView.addMuteButton(this, mLayout, onMuteButtonClickListener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fullscreen flag for window
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // parsing intent data
        Bundle extras = getIntent().getExtras();

        // getExtras() returns null when the intent carries no extras, so launching without them
        // throws here; a missing boolean key reads as false.
        mIsCloseButtonVisible = extras.getBoolean(INTENT_EXTRA_IS_CLOSE_BUTTON_VISIBLE);

        // creating the background layout
        mLayout = new RelativeLayout(this) {

            @Override
            protected void onLayout(boolean changed, int l, int t, int r,
                                    int b) {
                super.onLayout(changed, l, t, r, b);

                // onLayout can run before mVideoView is assigned, so bounds are only recomputed
                // once the view exists; this keeps the letterboxing right after rotation or
                // resize.
                if (mVideoView != null) {
                    computeSizeParameters();
                    mVideoView.setBounds(mPositionX, mPositionY, mWidth, mHeight);
                }
            }
        };

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        mLayout.setLayoutParams(layoutParams);
        mLayout.setBackgroundColor(0xFF000000);

        // read config from extras
        mVideoConfig = extras.getParcelable(INTENT_EXTRA_VIDEO_CONFIG);

        // create the video view
        mVideoView = new SASVideoView(this);

        mVideoView.setVideoPath(mVideoConfig.getURL());

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            // Returning true marks the error as handled, so the completion listener is not called
            // after a playback error.
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish();
                return true;
            }
        });

        mVideoView.setOnCompletionListener(onVideoViewCompletionListener);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            public void onPrepared(MediaPlayer mp) {
                SASUtil.logDebug(TAG, "onPrepared");
                // The progress bar made visible in onResume is hidden once the media is prepared.
                mBufferingProgressBar.setVisibility(View.GONE);
                autostartVideoIfNecessary();
            }
        });

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The video also starts muted whenever the ringer is silent or vibrate, not only when the
        // config asks for it.
        if (mVideoConfig.isAudioMuted() || audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            mVideoView.muteAudio();
        }

        mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayout.addView(mVideoView, mLayoutParams);

        setContentView(mLayout);

        // Sizes are computed once here; onLayout recomputes them and applies them to the video
        // view.
        computeSizeParameters();

        // adds sub elements (buffering progress bar, controls and close button)
        mBufferingProgressBar = mVideoView.addBufferingProgressBar(this, mLayout);
        mBufferingProgressBar.setVisibility(View.GONE);

        addControlsIfNecessary();

        if (mIsCloseButtonVisible) {
            addCloseButton();
        }
    }

    /**
     * If autoplay is enabled, starts the video.
     */
    private void autostartVideoIfNecessary() {
        if (mVideoConfig.isAutoPlay()) {
            startVideo();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume up makes a muted video audible and volume down mutes an audible one; the fixed
        // values 5 and -1 are passed to SASVideoView.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && mVideoView.getCurrentVolume() == 0) {
            mVideoView.setMutedVolume(5); // unmute
            if (mButtonMute != null) {
                mButtonMute.setImageBitmap(SASBitmapResources.UNMUTE_BUTTON);
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && mVideoView.getCurrentVolume() != 0) {
            mVideoView.setMutedVolume(-1); // mute
            if (mButtonMute != null) {
                mButtonMute.setImageBitmap(SASBitmapResources.MUTE_BUTTON);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPosition = mVideoView.getCurrentPosition();
        // stopPlayback releases the player; onResume restarts it from the saved position.
        mVideoView.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBufferingProgressBar.setVisibility(View.VISIBLE);
        if (mVideoConfig.isAutoPlay()) {
            startVideo();
        } else {
            pauseVideo();
        }
        // The seek is issued after start or pause so playback resumes at the position saved in
        // onPause.
        mVideoView.seekTo(mPosition);
    }

}
