/*
 * A card showing one selected goods item: image, name, new and old prices, discount, a presell
 * label and a rebate icon. onFinishInflate caches the children and sizes the image through
 * ViewSizer. The getters then hand each child to whoever binds the item data, and getView exposes
 * the card as a ViewProvider. The fields are null until inflation from XML finishes.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.helper.ViewSizer;
import com.mirero.mvc.ViewProvider;

/**
 * 众划算 - 精选百货 - item
 * 
 */
public class SelectedGoodsItemView extends CardView implements ViewProvider{

    private GalvalioImageView imageView;
    private TextView nameView;
    private TextView newPriceView;
    private TextView oldPriceView;
    private TextView discountView;
    private TextView presellIconView;
    private ImageView rebateIconView;

    /**
     * Only the one- and two-argument constructors exist, so this card can be inflated from XML
     * with attributes but not given a default style.
     */
    public SelectedGoodsItemView(Context context) {
        super(context);
    }

    public SelectedGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each lookup casts to a fixed type, so a layout whose id points to a different widget type
     * fails here with a ClassCastException.
     */
    private void initViews() {
        imageView = (GalvalioImageView) findViewById(R.id.image);
        nameView = (TextView) findViewById(R.id.tv_name);
        newPriceView = (TextView) findViewById(R.id.tv_new_price);
        oldPriceView = (TextView) findViewById(R.id.tv_old_price);
        discountView = (TextView) findViewById(R.id.tv_discount);
        presellIconView = (TextView) findViewById(R.id.presell_icon);
        rebateIconView = (ImageView) findViewById(R.id.iv_is_rebate);

        // The image is sized once, when the children are first found, using the ratio arguments
        // 0.5 and 1.
        ViewSizer.setSizeByRatio(getContext(), imageView, 0.5, 1);
    }

    /**
     * The getters return the cached children as they are; before inflation finishes, each returns
     * null.
     */
    public GalvalioImageView getImg() {
        return imageView;
    }

    public TextView getTvDisCount() {
        return discountView;
    }

    public TextView getTvName() {
        return nameView;
    }

    public TextView getTvNewPrice() {
        return newPriceView;
    }

    public TextView getTvOldPrice() {
        return oldPriceView;
    }
    
    public TextView getPresellIcon(){ return presellIconView;}
    
    public ImageView getIsRebate(){ return rebateIconView;}

    @Override
    public View getView() {
        // Returns the card itself, as ViewProvider requires.
        return this;
    }
}
