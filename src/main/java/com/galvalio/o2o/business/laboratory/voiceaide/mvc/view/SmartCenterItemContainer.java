/*
 * Represents one smart center item: a content area exposed as a plain View, plus an image and a
 * name text view. create() inflates the layout, onFinishInflate caches the three children by id,
 * and callers fill them through the getters.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class SmartCenterItemContainer extends RelativeLayout {
    /**
     * Kept as a plain View, so callers can only change generic properties on it, such as
     * visibility or click handling.
     */
    private View contentView;
    private GalvalioImageView centerImg;
    private TextView centerName;

    public SmartCenterItemContainer(Context context) {
        super(context);
    }

    public SmartCenterItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartCenterItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static SmartCenterItemContainer create(Context context) {
        return (SmartCenterItemContainer) ViewInflater.inflate(context, R.layout.voiceaide_smart_center_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.smart_content);
        centerImg = (GalvalioImageView)findViewById(R.id.center_img);
        centerName = (TextView)findViewById(R.id.center_name);
    }

    public View getContentView() {
        return contentView;
    }

    public GalvalioImageView getCenterImg() {
        return centerImg;
    }

    public TextView getCenterName() {
        return centerName;
    }

}
