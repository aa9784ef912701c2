/*
 * Two-image row used by BrandHotTopicContainer, which loads and wires the left and right images
 * through the two getters.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class BrandHotTopicItemView extends LinearLayout {

    private View rootView;
    private GalvalioImageView leftImageView;
    private GalvalioImageView rightImageView;

    /**
     * Only this constructor inflates the row; on instances made through the other constructors
     * both getters return null.
     */
    public BrandHotTopicItemView(Context context) {
        super(context);
        initViews();
    }

    public BrandHotTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHotTopicItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initViews() {
        // ViewInflater is given this view as parent, and the result is then added as a child
        // explicitly, so the images sit one level below this view.
        rootView = ViewInflater.inflate(this, R.layout.brand_hot_topic_item_view);
        leftImageView = (GalvalioImageView) rootView.findViewById(R.id.brand_hot_topic_image_left);
        rightImageView = (GalvalioImageView) rootView.findViewById(R.id.brand_hot_topic_image_right);
        addView(rootView);
    }

    public GalvalioImageView getHotTopicImageLeft() {
        return leftImageView;
    }

    public GalvalioImageView getHotTopicImageRight() {
        return rightImageView;
    }
}
