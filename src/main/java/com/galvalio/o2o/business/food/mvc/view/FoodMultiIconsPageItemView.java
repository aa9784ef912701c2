/*
 * One cell of a paged icon grid with an image and a name. Both are found once XML inflation
 * completes and handed out by the two getters, so a caller can bind one entry to the cell. Neither
 * is set on an instance created without XML.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoodMultiIconsPageItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView cateImg;

    private TextView cateName;

    public FoodMultiIconsPageItemView(Context context) {
        super(context);
    }

    public FoodMultiIconsPageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FoodMultiIconsPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires API level 21 for the four-argument LinearLayout constructor.
     */
    public FoodMultiIconsPageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static FoodMultiIconsPageItemView inflate(ViewGroup parent) {
        return (FoodMultiIconsPageItemView) ViewInflater.inflate(parent, R.layout.food_multi_icons_page_item_view);
    }

    /**
     * The lookups happen here, not in a constructor, because the children exist only after
     * inflation. An instance made with new never reaches this method.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 初始化布局元素
     */
    private void initViews() {
        cateImg = (GalvalioImageView) findViewById(R.id.img);
        cateName = (TextView) findViewById(R.id.name);

    }

    /**
     * Both getters return null until onFinishInflate has run.
     */
    public GalvalioImageView getmCateImgView() {
        return cateImg;
    }


    public TextView getmCateNameView() {
        return cateName;
    }
}
