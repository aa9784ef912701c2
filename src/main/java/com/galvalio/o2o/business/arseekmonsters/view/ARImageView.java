package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the AR scene (eggs, monsters, animations). The frames come from downloaded
 * resources that may be recycled while still set; such a frame is skipped instead of crashing the
 * draw.
 */
public class ARImageView extends ImageView {

    public ARImageView(Context context) {
        super(context);
    }

    public ARImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ARImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isRecycled(getDrawable())) {
            return;
        }
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // A frame recycled between the check and the draw.
            e.printStackTrace();
        }
    }

    private static boolean isRecycled(Drawable drawable) {
        Drawable current = drawable == null ? null : drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
            return bitmap != null && bitmap.isRecycled();
        }
        return false;
    }
}
