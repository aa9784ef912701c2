// Stand-in for the jPCT 3D renderer (not served by any registry): the EGL config chooser for a
// GLSurfaceView: it picks the first RGB565 config with a 16-bit depth buffer (any config if none).
package com.threed.jpct.util;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class AAConfigChooser implements GLSurfaceView.EGLConfigChooser {

    public AAConfigChooser(GLSurfaceView view) {
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig config = choose(egl, display, new int[] {
                EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5,
                EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE});
        if (config == null) {
            config = choose(egl, display, new int[] {EGL10.EGL_NONE});
        }
        if (config == null) {
            throw new IllegalArgumentException("No EGL config available");
        }
        return config;
    }

    private static EGLConfig choose(EGL10 egl, EGLDisplay display, int[] attributes) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (egl.eglChooseConfig(display, attributes, configs, 1, count) && count[0] > 0) {
            return configs[0];
        }
        return null;
    }
}
