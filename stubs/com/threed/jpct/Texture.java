// Stand-in for the jPCT 3D renderer (not served by any registry): a texture; it keeps its size
// and is never uploaded anywhere.
package com.threed.jpct;

import android.graphics.Bitmap;

public class Texture {

    private final int width;
    private final int height;

    public Texture(Bitmap bitmap) {
        this(bitmap.getWidth(), bitmap.getHeight(), null);
    }

    public Texture(Bitmap bitmap, boolean useAlpha) {
        this(bitmap);
    }

    public Texture(int width, int height, RGBColor color) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Size in bytes of the texture's pixels at 4 bytes per pixel.
     */
    public int getMemoryUsage() {
        return width * height * 4;
    }

    public void enable4bpp(boolean enable) {
    }

    public void setMipmap(boolean mipmap) {
    }

    public void setTextureCompression(boolean enable) {
    }
}
