/*
 * Stand-in for Smart AdServer's GL program (the ad SDK can't be had here): the two shaders
 * compiled and linked, its attribute and uniform locations, and its use.
 */
package com.smartadserver.android.library.ui.SphericalVideoView.OpenGL;

import android.opengl.GLES20;

public class SASGLProgram {
    private final int program;

    public SASGLProgram(String vertexShader, String fragmentShader) {
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, shader(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(this.program, shader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(this.program);
        SASGLUtil.checkGlError("glLinkProgram");
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        SASGLUtil.checkGlError("glCompileShader");
        return shader;
    }

    public int getAttribLocation(String name) {
        return GLES20.glGetAttribLocation(this.program, name);
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(this.program, name);
    }

    public void use() {
        GLES20.glUseProgram(this.program);
    }
}
