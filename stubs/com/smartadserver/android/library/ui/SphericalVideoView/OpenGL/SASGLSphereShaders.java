/*
 * Stand-in for Smart AdServer's sphere shaders (the ad SDK can't be had here): a vertex shader that
 * places the sphere and maps the video frame's texture coordinates, and a fragment shader that
 * samples the video frame.
 */
package com.smartadserver.android.library.ui.SphericalVideoView.OpenGL;

public class SASGLSphereShaders {
    public static String vertexShader() {
        return "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uTextureMatrix;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTextureCoord;\n"
                + "varying vec2 vTextureCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMVPMatrix * aPosition;\n"
                + "  vTextureCoord = (uTextureMatrix * aTextureCoord).xy;\n"
                + "}\n";
    }

    public static String fragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                + "}\n";
    }
}
