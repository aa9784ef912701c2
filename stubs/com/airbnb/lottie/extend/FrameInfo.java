// Stand-in for FrameInfo of the app's extended lottie build (not served by any registry): a frame
// range of an animation, optionally followed by the range to play next.
package com.airbnb.lottie.extend;

public class FrameInfo {

    private final int startFrame;
    private final int endFrame;
    private FrameInfo nextFrame;

    public FrameInfo(int startFrame, int endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public int getStartFrame() {
        return startFrame;
    }

    public int getEndFrame() {
        return endFrame;
    }

    public FrameInfo getNextFrame() {
        return nextFrame;
    }

    public void setNextFrame(FrameInfo nextFrame) {
        this.nextFrame = nextFrame;
    }
}
