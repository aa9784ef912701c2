// Stand-in for a camera/photo editing SDK (not served by any registry): its editable picture
// view, here a plain ImageView.
package com.muzhi.camerasdk.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HSuperImageView extends ImageView {

    public HSuperImageView(Context context) {
        super(context);
    }

    public HSuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
