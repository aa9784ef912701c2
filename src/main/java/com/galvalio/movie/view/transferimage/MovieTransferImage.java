package com.galvalio.movie.view.transferimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Full-screen overlay that shows a film image above the page. It is on screen while it is attached
 * and visible (isShown), and dismiss takes it off again.
 */
public class MovieTransferImage extends FrameLayout {

    public MovieTransferImage(Context context) {
        super(context);
    }

    public MovieTransferImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieTransferImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dismiss() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
