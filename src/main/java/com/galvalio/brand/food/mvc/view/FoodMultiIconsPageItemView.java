/*
 * Shows one icon with a category name on a page of several icons. inflate builds it from
 * food_multi_icons_page_item_view, and onFinishInflate calls initViews to cache the image and name
 * children by id. The two getters return them for binding; both stay null until that inflation has
 * run.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 多图标页item
 */
public class FoodMultiIconsPageItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView cateImg;
    private TextView cateName;


    public FoodMultiIconsPageItemView(Context context) {
        super(context);
    }

    public FoodMultiIconsPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodMultiIconsPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from Android API level 21, so this
     * constructor must not be called on older devices.
     */
    public FoodMultiIconsPageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static FoodMultiIconsPageItemView inflate(ViewGroup parent) {
        return (FoodMultiIconsPageItemView) ViewInflater.inflate(parent, R.layout.food_multi_icons_page_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        // R.id.img and R.id.name are searched only inside this item, so each page item gets its
        // own pair of children.
        cateImg = (GalvalioImageView) findViewById(R.id.img);
        cateName = (TextView) findViewById(R.id.name);
    }

    public GalvalioImageView getmCateImgView() {
        return cateImg;
    }

    public TextView getmCateNameView() {
        return cateName;
    }
}
