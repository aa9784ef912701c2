// Stand-in for the jPCT 3D renderer (not served by any registry): the render target; it keeps its
// size and draws nothing.
package com.threed.jpct;

public class FrameBuffer {

    private int width;
    private int height;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVirtualDimensions(int width, int height) {
    }

    public void clear(int color) {
    }

    public void clearZBufferOnly() {
    }

    public void blit(Texture texture, int srcX, int srcY, int destX, int destY, int sourceWidth, int sourceHeight,
            int destWidth, int destHeight, int transValue, boolean additive) {
    }

    public void display() {
    }

    public void dispose() {
    }
}
