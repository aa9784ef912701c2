/*
 * Handles single and double taps on an image shown through an Attacher. A confirmed single tap
 * inside the attacher's display rect reaches the photo-tap listener as fractions of that rect, and
 * any other tap goes to the view-tap listener in view coordinates. A double tap steps the
 * attacher's scale through its medium, maximum and minimum levels, zooming around the tap point.
 */
package com.galvalio.basecore.commonUI.widget.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.galvalio.basecore.commonUI.widget.image.Attacher;

/**
 * 双击手势操作实现类
 */
public class DoubleTapDetector implements GestureDetector.OnDoubleTapListener {
    protected Attacher attacher;

    public DoubleTapDetector(Attacher attacher) {
        setAttacher(attacher);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Stays false when there is no attacher, no view, or no listener that takes the tap.
        boolean isEventProcessed = false;
        if (attacher != null) {
            DraweeView<GenericDraweeHierarchy> imageView = attacher.getDraweeView();
            if (imageView != null) {
                if (attacher.getOnPhotoTapListener() != null) {
                    final RectF displayRect = attacher.getDisplayRect();

                    if (null != displayRect) {
                        final float x = e.getX(), y = e.getY();

                        // Check to see if the user tapped on the photo
                        if (displayRect.contains(x, y)) {

                            // Normalises to the rect: a tap at (150, 300) on a rect starting at
                            // (50, 100) and sized 400 by 800 gives (0.25, 0.25).
                            float xResult = (x - displayRect.left)
                                    / displayRect.width();
                            float yResult = (y - displayRect.top)
                                    / displayRect.height();

                            attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult,
                                    yResult);
                            // A photo tap is consumed here, so the view-tap listener is not called
                            // for it.
                            return true;
                        }
                    }
                }
                if (attacher.getOnViewTapListener() != null) {
                    attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
                    isEventProcessed = true;
                }
            }
        }

        return isEventProcessed;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        boolean isEventConsumed = true;
        if (attacher == null)
            isEventConsumed = false;
        else {
            // Any exception from the attacher is swallowed, and the double tap still counts as
            // consumed.
            try {
                float scale = attacher.getScale();
                float x = ev.getX();
                float y = ev.getY();
                // With minimum 1, medium 2 and maximum 3, the scale cycles 1 → 2 → 3 → 1; any
                // scale at or above the maximum goes back to the minimum.
                if (scale < attacher.getMediumScale()) {
                    attacher.setScale(attacher.getMediumScale(), x, y, true);
                } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                    attacher.setScale(attacher.getMaximumScale(), x, y, true);
                } else {
                    attacher.setScale(attacher.getMinimumScale(), x, y, true);
                }
            } catch (Exception e) {
            }
        }
        return isEventConsumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    public void setAttacher(Attacher attacher) {
        this.attacher = attacher;
    }
}
