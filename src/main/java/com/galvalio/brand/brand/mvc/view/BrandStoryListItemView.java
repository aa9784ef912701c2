/*
 * A brand story row with an image, a start date and a title. These are cached in private fields
 * once the XML finishes inflating, and getView returns the row for the ViewProvider contract.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌故事列表Item视图
 */
public class BrandStoryListItemView extends RelativeLayout implements ViewProvider{

    private GalvalioImageView brandImage;
    private TextView startDate;
    private TextView title;

    public BrandStoryListItemView(final Context context) {
        super(context);
    }

    public BrandStoryListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only runs when the row is inflated from XML. The two constructors do no lookups, so a
        // row made in code keeps all three fields null.
        findViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void findViews() {
        brandImage = (GalvalioImageView)findViewById(R.id.image_brand);
        startDate = (TextView)findViewById(R.id.txt_brand_start_date);
        title = (TextView)findViewById(R.id.txt_brand_title);
    }
}
