/*
 * Shows one goods cell with a picture, a title and a price. The static inflate method builds it
 * from a layout whose root is this class, and onFinishInflate then binds the three child views, so
 * loadPicture and the two setters can only be called once inflation has finished.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 鲸选商品图
 */
public class HomeSelectionWhaleChoiceGoodsItemView extends LinearLayout implements ViewProvider{
    private GalvalioImageView pic;
    private TextView title;
    private TextView price;

    public HomeSelectionWhaleChoiceGoodsItemView(Context context) {
        super(context);
    }

    public HomeSelectionWhaleChoiceGoodsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionWhaleChoiceGoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeSelectionWhaleChoiceGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast requires the root element of layout_home_selection_whale_choice_goods_item to be
     * this class; any other root type throws ClassCastException here.
     */
    public static HomeSelectionWhaleChoiceGoodsItemView inflate(ViewGroup target){
        return (HomeSelectionWhaleChoiceGoodsItemView) ViewInflater.inflate(target, R.layout.layout_home_selection_whale_choice_goods_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The ids are looked up in this view's own subtree, so a layout that lacks one of them
        // leaves that field null and the matching setter fails.
        pic = (GalvalioImageView) findViewById(R.id.iv_whale_choice_goods_pic);
        title = (TextView) findViewById(R.id.iv_whale_choice_goods_title);
        price = (TextView) findViewById(R.id.iv_whale_choice_goods_price);
    }
    /**
     * A non-null localPath always wins, so a call that passes both values loads only the local
     * path; picUrl is used only when localPath is null.
     */
    public void loadPicture(String picUrl,String localPath){
        if(localPath!=null){
            pic.loadImage(localPath);
        }else {
            pic.loadImage(picUrl);
        }
    }
    public void setIvWhaleChoiceGoodsTitle(String text){
        title.setText(text);
    }

    public void setIvWhaleChoiceGoodsPrice(String text){
        price.setText(text);
    }
    /**
     * Returns this view itself, so a ViewProvider consumer adds the card directly with no wrapper.
     */
    @Override
    public View getView() {
        return this;
    }
}
