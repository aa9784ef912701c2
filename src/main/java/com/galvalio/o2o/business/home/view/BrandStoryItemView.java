/*
 * Builds one brand-story list item from layout_brand_story_item. When inflation finishes, it looks
 * up an image view and two text views and resizes the image to a 16:9 strip as wide as the screen
 * minus 30dp. Callers fill the item through the getters, and getView returns the item itself for
 * ViewProvider.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * Description: 品牌故事列表item View
 */
public class BrandStoryItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView imageView;
    private TextView mTitle;
    private TextView mPv;

    public BrandStoryItemView(Context context) {
        super(context);
    }

    public BrandStoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandStoryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast only succeeds when the root element of layout_brand_story_item is this class.
     */
    public static BrandStoryItemView inflate(ViewGroup parent) {
        return (BrandStoryItemView)ViewInflater.inflate(parent, R.layout.layout_brand_story_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        imageView = (GalvalioImageView)findViewById(R.id.image_view);
        mTitle = (TextView)findViewById(R.id.tv_title);
        mPv = (TextView)findViewById(R.id.tv_pv);

        //设置图片高度为9/16
        int imageViewWidth = Utils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dipToPx(30.0F, getContext());
        // Example: on a 1080px-wide screen at 3x density, 30dp is 90px, so the width is 990 and
        // the height is 990*9/16 = 556, since integer division drops the .875.
        int imageViewHeight = imageViewWidth * 9 / 16;
        // The cast assumes the image's parent in the layout is a RelativeLayout. Only the height
        // is changed, and setting the params again makes the new height take effect.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams)imageView.getLayoutParams();
        layoutParams.height = imageViewHeight;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * All three fields stay null until onFinishInflate has run, so the getters return views only
     * after inflation.
     */
    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public TextView getmPv() {
        return mPv;
    }
}
