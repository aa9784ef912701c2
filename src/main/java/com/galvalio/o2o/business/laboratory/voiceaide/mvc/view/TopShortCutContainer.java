/*
 * Shows one shortcut entry for the top area with a type label and an image. create() inflates the
 * item layout and onFinishInflate caches both children. The getters then hand them to callers,
 * returning null if inflation has not finished.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class TopShortCutContainer extends RelativeLayout {
    /**
     * Label whose text a caller sets; the container never writes to it.
     */
    private TextView type;
    private GalvalioImageView shortCutImg;

    public TopShortCutContainer(Context context) {
        super(context);
    }

    public TopShortCutContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopShortCutContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflated root is cast, so the layout's root must be this class.
     */
    public static TopShortCutContainer create(Context context) {
        return (TopShortCutContainer) ViewInflater.inflate(context, R.layout.voiceaide_top_short_cut_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        type = (TextView)findViewById(R.id.tv_type);
        shortCutImg = (GalvalioImageView)findViewById(R.id.top_shortcut_img);
    }

    public TextView getType() {
        return type;
    }

    public GalvalioImageView getShortCutImg() {
        return shortCutImg;
    }
}
