/*
 * A CardView for a shopping goods item. It caches its image, tag image, name, price, discount,
 * presell and rebate views once inflation finishes, and exposes them through getters for a binder
 * to fill. The inflate factory casts the goods item layout root to this class. During binding,
 * ViewSizeHelper sizes the main image and the tag image from fixed ratios.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.helper.ViewSizeHelper;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GoShoppingGoodItemView extends CardView implements ViewProvider{

    private GalvalioImageView img;
    private GalvalioImageView imgTag;
    private TextView tvName;
    private TextView tvOldPrice;
    private TextView tvNewPrice;
    private TextView tvDiscount;


    public GoShoppingGoodItemView(Context context) {
        super(context);
    }

    public GoShoppingGoodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static GoShoppingGoodItemView inflate(ViewGroup parent) {
        return (GoShoppingGoodItemView)ViewInflater.inflate(parent, R.layout.go_shopping_good_item_view);
    }

    /**
     * Called only for XML inflation, so an instance made with new has null fields and skips the
     * sizing in bindViews.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Declared among the methods but set in bindViews together with the other fields.
     */
    private TextView presellIcon;
    private ImageView isRebate;

    private void bindViews() {
        img = (GalvalioImageView)findViewById(R.id.image);
        imgTag= (GalvalioImageView)findViewById(R.id.image_tag);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvNewPrice = (TextView) findViewById(R.id.tv_new_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_price);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        presellIcon = (TextView) findViewById(R.id.presell_icon);
        isRebate = (ImageView) findViewById(R.id.iv_is_rebate);
        // Passes 0.5 and 1 as the ratio arguments for the main image; their exact meaning lies in
        // ViewSizeHelper.
        ViewSizeHelper.applySizeRatio(getContext(), img,0.5, 1);
        // Casting to double keeps the fractions from becoming integer 0 (378 / 3840 in int is 0).
        // This passes about 0.0984 and 0.714.
        ViewSizeHelper.applySizeRatio(getContext(), imgTag,378 / (double) 3840, 100 / (double) 140);
    }

    public GalvalioImageView getImg() {
        return img;
    }

    public GalvalioImageView getImgTag() {
        return imgTag;
    }

    public TextView getTvDisCount() {
        return tvDiscount;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvNewPrice() {
        return tvNewPrice;
    }

    public TextView getTvOldPrice() {
        return tvOldPrice;
    }

    public TextView getPresellIcon() {
        return presellIcon;
    }

    public ImageView getIsRebate() {
        return isRebate;
    }

    @Override
    public View getView() {
        return this;
    }
}
