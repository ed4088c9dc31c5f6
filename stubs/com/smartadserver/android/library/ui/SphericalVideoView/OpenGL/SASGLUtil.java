/*
 * Stand-in for Smart AdServer's GL helpers (the ad SDK can't be had here): GL errors as
 * exceptions, and whether a 4x4 rotation matrix from the sensors holds a rotation.
 */
package com.smartadserver.android.library.ui.SphericalVideoView.OpenGL;

import android.opengl.GLES20;

public class SASGLUtil {
    public static void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new IllegalStateException(operation + ": glError " + error);
        }
    }

    /** A matrix that is not all zeros and holds no NaN. */
    public static boolean isValidSensorMatrix4(float[] matrix) {
        boolean nonZero = false;
        for (float value : matrix) {
            if (Float.isNaN(value)) {
                return false;
            }
            nonZero |= value != 0;
        }
        return nonZero;
    }
}
