/*
 * Draws a video on the inside of a textured sphere with OpenGL ES 2.0 and turns the camera using
 * device orientation and touch panning. onSurfaceCreated builds the shader program, the vertex
 * attributes, an external OES texture, and the SurfaceTexture and Surface that surface() hands out
 * to receive video frames. onFrameAvailable only raises a flag under the instance lock. Holding
 * the same lock, onDrawFrame pulls the new frame into the texture, rebuilds the view matrix from
 * mDeviceRotation, mCameraLatitude and mCameraLongitude, builds the MVP matrix and draws. Camera
 * angles are written by onScroll, by the reset animators and by the clamping in updateCamera;
 * device rotation arrives through setDeviceRotation.
 */
package com.smartadserver.android.library.ui.SphericalVideoView;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.View;

import com.smartadserver.android.library.ui.SASVideo360ResetButton;
import com.smartadserver.android.library.ui.SphericalVideoView.OpenGL.SASGLProgram;
import com.smartadserver.android.library.ui.SphericalVideoView.OpenGL.SASGLSphere;
import com.smartadserver.android.library.ui.SphericalVideoView.OpenGL.SASGLSphereShaders;
import com.smartadserver.android.library.ui.SphericalVideoView.OpenGL.SASGLUtil;
import com.smartadserver.android.library.util.SASUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * <p>The base renderer for spherical videos</p>
 */
class SASSphericalVideoRenderer implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer {

    /**
     * OpenGL data
     */
    private SASGLProgram mProgram;
    /**
     * Created in configureSurface around mTextureID, so frames posted to mSurface land in that
     * texture.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * Name of the GL_TEXTURE_EXTERNAL_OES texture; it must exist before configureSurface runs.
     */
    private int mTextureID;

    /* Matrices */
    // MVP matrices
    float gravityZ;
    private final float[] mMVMatrix = new float[16];
    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix;
    private final float[] mProjectionMatrix;
    /**
     * Rebuilt on each frame by updateCamera; getViewYaw reads elements 4 and 6 of it.
     */
    private final float[] mViewMatrix;

    // Rotation matrices
    private float[] mCameraInitialMatrix = new float[16];
    private float[] mCameraPitchMatrix = new float[16];
    private float[] mCameraYawMatrix = new float[16];
    private float[] mIntermediateMatrix = new float[16];
    /**
     * Texture coordinate transform sent to uTextureMatrix; it stays identity until the first frame
     * arrives.
     */
    private final float[] mSTMatrix = new float[16];
    /**
     * Held by reference: setDeviceRotation stores the caller's array, so later writes by the
     * caller into that array show up here.
     */
    private float[] mDeviceRotation = new float[16];
    /**
     * Clamped on each frame in updateCamera relative to device pitch, and never wrapped.
     */
    private float mCameraLatitude;  // camera latitude in degrees
    /**
     * Kept within (-360, 360) by the remainder in onScroll.
     */
    private float mCameraLongitude; // camera longitude in degrees

    // shader uniform and attribute handles
    private int muMVPMatrixHandle;
    private int muTextureMatrixHandle;
    private int maPositionHandle;
    private int maTextureCoordHandle;

    /**
     * attributes
     */
    // true means that a new frame has been received from the SurfaceTexture
    private boolean updateSurface = false;
    private static final float CAMERA_FOV = 70f;
    private static final float CAMERA_RENDER_DISTANCE_MIN = 100;
    private static final float CAMERA_RENDER_DISTANCE_MAX;
    
    private static int SPHERE_NB_SLICES = 180;
    private static float SPHERE_RADIUS = 500f;

    /**
     * The static block below runs after this initializer, so the margin in effect is 15 degrees.
     */
    private static float ANGLE_LOCK_MARGIN = 0f;
    static {
        CAMERA_RENDER_DISTANCE_MAX = 700f;
        ANGLE_LOCK_MARGIN = 15f;
    }

    /**
     * Degrees of rotation per pixel of scroll distance: a 50 px drag turns the camera by 5
     * degrees.
     */
    private static final float CAMERA_PAN_FRICTION = 0.1f;
    private SASGLSphere mSphere;
    private SASVideo360ResetButton resetButton;

    /**
     * Pan and device orientation state
     */
    private boolean panEnabled = true;
    /**
     * SensorManager.getOrientation fills the first three entries with azimuth, pitch and roll in
     * radians; only index 1 is read here.
     */
    private float[] mDeviceYawPitchRoll = new float[4];
    /**
     * Set by setDeviceRotation and consumed once by the next updateCamera.
     */
    private boolean needLongitudeInit = false;

    SASSphericalVideoRenderer() {
        mModelMatrix = new float[16];
        mProjectionMatrix = new float[16];
        mViewMatrix = new float[16];
        mSphere = new SASGLSphere(SPHERE_NB_SLICES, 0, 0, 0, SPHERE_RADIUS, 1);
        // The identity defaults give onDrawFrame valid matrices before any video frame or sensor
        // data arrives.
        Matrix.setIdentityM(mSTMatrix, 0);
        Matrix.setIdentityM(mDeviceRotation, 0);
    }

    private void clearBackground() {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    private void configureShaderProgramAndAttributes() {
        mProgram = new SASGLProgram(SASGLSphereShaders.vertexShader(), SASGLSphereShaders.fragmentShader());

        // initializing handles for updating uniform/attributes values in future rendering passes
        maPositionHandle = mProgram.getAttribLocation("aPosition");
        muMVPMatrixHandle = mProgram.getUniformLocation("uMVPMatrix");
        muTextureMatrixHandle = mProgram.getUniformLocation("uTextureMatrix");
        maTextureCoordHandle = mProgram.getAttribLocation("aTextureCoord");

        // backface culling
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);

        // setting sphere's vertices as position attribute
        GLES20.glEnableVertexAttribArray(maPositionHandle);
        SASGLUtil.checkGlError("glEnableVertexAttribArray");
        // The attribute pointers refer to client-side buffers and stay enabled, so onDrawFrame
        // only binds the program, the texture and the uniforms before drawing.
        GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, mSphere.getVerticesStride(), mSphere.getVertices());
        SASGLUtil.checkGlError("glVertexAttribPointer");
        // setting sphere's texture coordinates, stored after the 3 position values of each vertex
        GLES20.glEnableVertexAttribArray(maTextureCoordHandle);
        SASGLUtil.checkGlError("glEnableVertexAttribArray");
        // duplicate gives a separate position, so moving it to 3 leaves the shared buffer bound to
        // aPosition unshifted; both attributes step by the same stride.
        GLES20.glVertexAttribPointer(maTextureCoordHandle, 2, GLES20.GL_FLOAT, false, mSphere.getVerticesStride(), mSphere.getVertices().duplicate().position(3));
        SASGLUtil.checkGlError("glVertexAttribPointer");
    }

    private void configureSurface() {
        // Needs mTextureID, so configureTexture must have run first.
        mSurfaceTexture = new SurfaceTexture(mTextureID);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        mSurface = new Surface(mSurfaceTexture);
    }

    private void configureTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        SASGLUtil.checkGlError("glGenTextures");

        mTextureID = textures[0];
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        SASGLUtil.checkGlError("glActiveTexture");
        // the texture is of type GL_TEXTURE_EXTERNAL_OES to receive the SurfaceTexture frames
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureID);
        SASGLUtil.checkGlError("glBindTexture mTextureID");
    }

    /**
     * Draws the sphere
     */
    private void drawSphere() {
        for (int i = 0; i < mSphere.getNumIndices().length; i++) {
            // One draw call per index buffer, each one read as unsigned 16-bit indices.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mSphere.getNumIndices()[i], GLES20.GL_UNSIGNED_SHORT, mSphere.getIndices()[i]);
            SASGLUtil.checkGlError("glDrawElements");
        }
    }

    /**
     * @return device's pitch angle in degrees
     */
    private float getDevicePitch() {
        // getOrientation reports pitch in radians; it is negated and converted to degrees.
        float pitch = -(float) Math.toDegrees(mDeviceYawPitchRoll[1]);

        if (Float.isNaN(pitch)) {
            // pitch is undefined, defaulting to 90°
            pitch = 90f;
        } else if(gravityZ < 0) {
            // device is upside down
            float compensatedPitch = 180f - pitch;
            // Example: a pitch of 30 with negative gravityZ returns 150.
            return compensatedPitch;
        }

        return pitch;
    }

    /**
     * @return camera yaw in degrees
     */
    private float getViewYaw() {

        // With the column-major layout of android.opengl.Matrix, these are rows 0 and 2 of the
        // second column.
        float x = mViewMatrix[4], z = mViewMatrix[6];

        // asin only covers -90° to 90°, the sign of z gives the other half of the circle
        float viewYaw = (float) Math.toDegrees(Math.asin(Math.max(Math.min(x, 1),-1)));

        if (z < 0) {
            if (viewYaw > 0) {
                // Example: x = 0.5 gives 30, and negative z turns that into 150; x = -0.5 gives
                // -30, then -150. Results stay within [-180, 180].
                viewYaw = 180f - viewYaw;
            } else {
                viewYaw = -180f - viewYaw;
            }
        }
        return viewYaw;
    }

    private void resetRotationWithCorrection(final float targetCamLongitude, final float targetCamLatitude, boolean animated) {
        if (!animated) {
            mCameraLongitude = targetCamLongitude;
            mCameraLatitude = targetCamLatitude;
        } else {
            ValueAnimator longitudeAnimator = new ValueAnimator();
            longitudeAnimator.setObjectValues(mCameraLongitude, targetCamLongitude);
            longitudeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCameraLongitude = (Float) animation.getAnimatedValue();
                }
            });
            ValueAnimator latitudeAnimator = new ValueAnimator();
            latitudeAnimator.setObjectValues(mCameraLatitude, targetCamLatitude);
            latitudeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCameraLatitude = (Float) animation.getAnimatedValue();
                }
            });

            AnimatorSet set = new AnimatorSet();
            // Both animators run together for 300 ms because each is added through its own play
            // call; their callbacks write the camera fields that the next onDrawFrame reads.
            set.setDuration(300);
            set.play(longitudeAnimator);
            set.play(latitudeAnimator);
            set.start();
        }
    }

    /******************************** CAMERA ROTATION ***********************************************************/
    /**
     * Updates camera view matrix with user panning (if enabled) and device rotation
     *
     * order of application (from right to left):
     * - yaw: rotation matrix around Z axis
     * - device rotation matrix
     * - pitch: rotation matrix around X axis
     */
    private void updateCamera() {
        float devicePitch = getDevicePitch();
        // Example: a device pitch of 90 allows latitudes from -75 to 75; a pitch of 0 allows -165
        // to -15.
        float lowerLimitDeviceLatitude = devicePitch+ (-180f + ANGLE_LOCK_MARGIN);
        float higherLimitDeviceLatitude = devicePitch- ANGLE_LOCK_MARGIN;
        float camTargetLatitude = Math.max(Math.min(mCameraLatitude, higherLimitDeviceLatitude), lowerLimitDeviceLatitude);

        // Writing the clamped value back stops pan input beyond the limit from building up.
        mCameraLatitude = camTargetLatitude;

        Matrix.setRotateM(mCameraInitialMatrix, 0, 0, 1, 0, 0);
        float pitch = mCameraLatitude;
        Matrix.setRotateM(mCameraPitchMatrix, 0, pitch, 1, 0, 0);
        float yaw = mCameraLongitude;
        Matrix.setRotateM(mCameraYawMatrix, 0, yaw, 0, 0, 1);

        // Yaw is applied first, then the device rotation, then pitch; matrix products do not
        // commute, so swapping operands changes the view.
        Matrix.multiplyMM(mIntermediateMatrix, 0, mDeviceRotation, 0, mCameraYawMatrix, 0);
        Matrix.multiplyMM(mViewMatrix, 0, mCameraPitchMatrix, 0, mIntermediateMatrix, 0);

        // initializes the camera longitude from the device's current orientation, keeping the current latitude
        if (needLongitudeInit) {
            // Cleared before the post, so each request queues the reset only once.
            needLongitudeInit = false;
            // Posted to the main looper instead of called here; when it runs, getViewYaw reads the
            // view matrix built just above.
            SASUtil.getMainLooperHandler().post(new Runnable() {
                @Override
                public void run() {
                    resetRotation(true, false);
                }
            });
        }
    }

    private void updateProjection() {
        // model / view / projection matrix composition
        Matrix.setIdentityM(mModelMatrix, 0);
        // With an identity model matrix, MV equals the view; MVP then uses the projection set in
        // onSurfaceChanged.
        Matrix.multiplyMM(mMVMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVMatrix, 0);
    }

    private void updateResetButtonAngle() {
        if (resetButton == null) {
            return;
        }
        // updates reset button's rotation with the current view yaw
        float viewYaw = getViewYaw();
        resetButton.setAngle(viewYaw);
    }

    /**
     * destroy renderer's OpenGL data
     */
    public void destroy() {
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        synchronized (this) {
            if (updateSurface) {
                // updateTexImage must run on the thread that owns the GL context, which is this
                // draw callback.
                mSurfaceTexture.updateTexImage();
                mSurfaceTexture.getTransformMatrix(mSTMatrix);
                // The texture transform is flipped along Y after each new frame: shifted by one,
                // then mirrored. This is applied to the matrix the SurfaceTexture supplied.
                Matrix.translateM(mSTMatrix, 0, 0, 1, 0);
                // Together with the translate, this maps a texture coordinate v to 1 - v before
                // the SurfaceTexture transform, so 0.25 becomes 0.75.
                Matrix.scaleM(mSTMatrix, 0, 1, -1, 1);
                updateSurface = false;
            }

            // updating camera view with user input and device orientation
            updateCamera();

            // updating projection matrices with last view/model matrices data
            updateProjection();

            // drawing new frame
            clearBackground();

            // The button angle follows the view matrix just built by updateCamera.
            updateResetButtonAngle();

            mProgram.use();
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            SASGLUtil.checkGlError("glActiveTexture");
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureID);
            SASGLUtil.checkGlError("glBindTexture");

            // updating vertex shader uniforms
            GLES20.glUniformMatrix4fv(muTextureMatrixHandle, 1, false, mSTMatrix, 0);
            SASGLUtil.checkGlError("glUniformMatrix4fv");
            GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMVPMatrix, 0);
            SASGLUtil.checkGlError("glUniformMatrix4fv");
            
            drawSphere();
            // Blocks until drawing completes, still inside the lock.
            GLES20.glFinish();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this) {
            // Only raises the flag; the texture upload happens on the GL thread in onDrawFrame.
            updateSurface = true;
        }
    }

    void onScroll(float distanceX, float distanceY) {
        if (panEnabled) {
            // distanceY is added directly; the range is enforced later in updateCamera.
            mCameraLatitude = mCameraLatitude + (CAMERA_PAN_FRICTION * distanceY);
            // Java's remainder keeps the sign, so 350 + 20 gives 10 and -350 - 20 gives -10.
            mCameraLongitude = (mCameraLongitude + (CAMERA_PAN_FRICTION * distanceX)) % 360;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Example: 1080 x 1920 gives 0.5625. A height of 0 yields an infinite float ratio instead
        // of an exception.
        float ratio = (float) width / height;
        Matrix.perspectiveM(mProjectionMatrix, 0, CAMERA_FOV, ratio, CAMERA_RENDER_DISTANCE_MIN, CAMERA_RENDER_DISTANCE_MAX);
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        // Order matters: the texture ID must exist before the SurfaceTexture that wraps it.
        configureShaderProgramAndAttributes();
        configureTexture();
        configureSurface();

        synchronized (this) {
            // A new SurfaceTexture has no pending frame, so any flag left from an earlier surface
            // is dropped.
            updateSurface = false;
        }
    }

    void resetRotation(boolean useCurrentLatitude, boolean animated) {
        float viewYaw = getViewYaw();
        float devicePitch = getDevicePitch();
        float targetLongitude, targetLatitude;
        if (useCurrentLatitude) {
            // Subtracting the current view yaw turns the camera back by that angle: longitude 40
            // with a view yaw of 25 targets 15.
            targetLongitude = mCameraLongitude - viewYaw;
            targetLatitude = mCameraLatitude;
        } else {
            targetLongitude = mCameraLongitude - viewYaw;
            // A device pitch of 90 targets latitude 0; a pitch of 60 targets -30.
            targetLatitude = -90f + devicePitch;
        }
        resetRotationWithCorrection(targetLongitude, targetLatitude, animated);
    }

    void setDeviceRotation(float[] rotationMatrix, boolean initCameraLongitude) {
        mDeviceRotation = rotationMatrix;
        // Refreshes the pitch that getDevicePitch and the latitude clamp rely on.
        SensorManager.getOrientation(mDeviceRotation, mDeviceYawPitchRoll);

        // requesting camera longitude initialization on next camera update
        if (!needLongitudeInit && initCameraLongitude) {
            needLongitudeInit = true;
        }
    }

    void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    void setResetButton(SASVideo360ResetButton resetButton) {
        this.resetButton = resetButton;
        if (this.resetButton != null) {
            // A click runs an animated reset that also realigns latitude with device pitch.
            this.resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetRotation(false, true);
                }
            });
        }
    }

    Surface surface() {
        // Null until onSurfaceCreated has run.
        return mSurface;
    }
}
