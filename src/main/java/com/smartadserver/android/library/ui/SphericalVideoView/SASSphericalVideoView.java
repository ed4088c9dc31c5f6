/*
 * Hosts the spherical renderer in an OpenGL ES 2.0 surface view and feeds it input. Touches go
 * through a GestureDetector whose scrolls pan the camera. Orientation sensor updates are remapped
 * to the current display rotation and passed to the renderer along with gravity Z. Until a valid
 * rotation matrix has been sent, each update also asks the renderer to set up its camera
 * longitude. pause and resume stop and restart both GL rendering and the sensor provider.
 */
package com.smartadserver.android.library.ui.SphericalVideoView;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.smartadserver.android.library.ui.SASVideo360ResetButton;
import com.smartadserver.android.library.ui.SphericalVideoView.OpenGL.SASGLUtil;
import com.smartadserver.android.library.ui.SphericalVideoView.OrientationProvider.SASImprovedOrientationSensorProvider;
import com.smartadserver.android.library.ui.SphericalVideoView.OrientationProvider.SASOrientationProviderListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * <p>The base view for spherical videos</p>
 */
public class SASSphericalVideoView extends GLSurfaceView {

    /**
     * Gesture detector
     */

    private GestureDetector mGestureDetector;

    private SASImprovedOrientationSensorProvider mOrientationSensorProvider;

    private Display mDisplay;

    private SASSphericalVideoRenderer mRenderer;
    float[] mCorrectedRotationMatrix = new float[16];
    private boolean mInitialRotationSent = false;

    public SASSphericalVideoView(Context context) {
        super(context);
        viewInitialization(context);
    }

    public static boolean isSupportedByCurrentDevice(Context c) {
        final ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its high 16 bits, so 0x20000 means ES 2.0; the
        // device also needs API level 16 or higher.
        boolean supportES2 =  (configurationInfo.reqGlEsVersion >= 0x20000);
        boolean supportFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        return supportES2 && supportFeature;
    }

    private void viewInitialization(Context context) {
        // OpenGL view configuration
        setEGLContextClientVersion(2);
        // Asks GLSurfaceView to keep the EGL context across pause; if the context is lost anyway,
        // onSurfaceCreated rebuilds the program, texture and Surface.
        setPreserveEGLContextOnPause(true);
        // The anonymous subclass calls onGLSurfaceReady on the GL thread right after GL setup,
        // when surface() is no longer null.
        mRenderer = new SASSphericalVideoRenderer() {
            @Override
            public void onSurfaceCreated(GL10 unused, EGLConfig config) {
                super.onSurfaceCreated(unused, config);
                onGLSurfaceReady();
            }
        };
        // GLSurfaceView needs the client version set before setRenderer, which also starts the GL
        // thread.
        setRenderer(mRenderer);

        // retrieving the display to determine screen's rotation
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();

        // setting up gesture listener
        mGestureDetector = new GestureDetector(getContext(), panGestureListener);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // setting up orientationProvider
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mOrientationSensorProvider = new SASImprovedOrientationSensorProvider(sensorManager);
        mOrientationSensorProvider.setOrientationProviderListener(new SASOrientationProviderListener() {
            @Override
            public void onOrientationUpdated() {
                // The renderer is assigned before start() below; destroy detaches this listener.
                if (mRenderer == null || mOrientationSensorProvider == null)
                    return;

                // remapping raw orientation sensor data depending on screen's rotation
                switch (mDisplay.getRotation()) {
                    case Surface.ROTATION_0:
                        SensorManager.remapCoordinateSystem(mOrientationSensorProvider.getRotationMatrix().matrix,
                                SensorManager.AXIS_X, SensorManager.AXIS_Y,
                                mCorrectedRotationMatrix);
                        break;

                    case Surface.ROTATION_90:
                        SensorManager.remapCoordinateSystem(mOrientationSensorProvider.getRotationMatrix().matrix,
                                SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                                mCorrectedRotationMatrix);
                        break;

                    case Surface.ROTATION_180:
                        SensorManager.remapCoordinateSystem(mOrientationSensorProvider.getRotationMatrix().matrix,
                                SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y,
                                mCorrectedRotationMatrix);
                        break;

                    case Surface.ROTATION_270:
                        SensorManager.remapCoordinateSystem(mOrientationSensorProvider.getRotationMatrix().matrix,
                                SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                                mCorrectedRotationMatrix);
                        break;
                }

                // sending last sensor data to the renderer, using camera longitude initialization if no data was used yet
                mRenderer.setDeviceRotation(mCorrectedRotationMatrix, !mInitialRotationSent);
                mRenderer.gravityZ = mOrientationSensorProvider.getCurrentGravityZ();

                // Stays false while matrices are invalid, so longitude setup keeps being requested
                // until a valid one is sent.
                if (!mInitialRotationSent && SASGLUtil.isValidSensorMatrix4(mCorrectedRotationMatrix)) {
                    mInitialRotationSent = true;
                }
            }
        });
        mOrientationSensorProvider.start();
    }

    public void destroy() {
        // Pausing first stops GL rendering and the sensors before the listener is detached.
        pause();
        mOrientationSensorProvider.setOrientationProviderListener(null);
        mRenderer.destroy();
    }

    /**
     * handles tap gesture on video view
     *
     * @return true if the tap was handled
     */
    public boolean handleClick() {
        return false;
    }

    public void onGLSurfaceReady() {

    }

    public void pause() {
        onPause();
        mOrientationSensorProvider.stop();
    }

    public void resume() {
        onResume();
        mOrientationSensorProvider.start();
    }

    public void setPanEnabled(boolean panEnabled) {
        mRenderer.setPanEnabled(panEnabled);
    }

    public void setResetButton(SASVideo360ResetButton resetButton) {
        mRenderer.setResetButton(resetButton);
    }

    public Surface surface() {
        return mRenderer.surface();
    }

    /**
     * Gesture listener to handle taps and pans
     */
    private GestureDetector.SimpleOnGestureListener panGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // For ACTION_DOWN the touch listener returns this value, and true keeps the gesture's
            // later move events coming.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Raw pixel distances; the renderer scales them by its friction factor.
            mRenderer.onScroll(distanceX, distanceY);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // handleClick returns false in this class, so taps are reported as unhandled unless a
            // subclass overrides it.
            return handleClick();
        }
    };
}
