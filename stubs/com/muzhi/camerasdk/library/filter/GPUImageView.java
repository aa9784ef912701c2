// Stand-in for a camera/photo editing SDK (not served by any registry): its view that shows one
// picture through a filter. There is no rendering engine, so the picture is shown and handed back
// unchanged whatever filter is set.
package com.muzhi.camerasdk.library.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {

    private Bitmap image;
    private ImageFilter filter;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }
}
