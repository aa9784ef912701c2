/*
 * A card-style list cell for one shopping item: after XML inflation it looks up its name, price,
 * discount, presale and rebate child views and two images, sizes both images in code, and exposes
 * each child through a getter so a binder elsewhere can fill them. It is created through
 * inflate(parent), and its fields stay null unless onFinishInflate has run.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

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

public class ShoppingGoodsListItemView extends CardView implements ViewProvider {

    private TextView tvName;
    private TextView tvNewPrice;
    private TextView tvOldPrice;
    private TextView tvDiscount;
    private TextView presellIcon;
    private ImageView isRebate;
    private GalvalioImageView img;//商品主图
    private GalvalioImageView imgTag;//优惠标签

    public ShoppingGoodsListItemView(Context context) {
        super(context);
    }

    public ShoppingGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast only succeeds when the root element of shopping_goods_list_item is this class; any
     * other root type throws ClassCastException here.
     */
    public static ShoppingGoodsListItemView inflate(ViewGroup parent) {
        return (ShoppingGoodsListItemView) ViewInflater.inflate(parent, R.layout.shopping_goods_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Android calls onFinishInflate only for views built from XML, so a cell made with either
        // constructor in code never resolves its children and every getter returns null.
        bindViews();
    }

    private void bindViews() {

        img = (GalvalioImageView) findViewById(R.id.image);
        imgTag = (GalvalioImageView) findViewById(R.id.image_tag);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvNewPrice = (TextView) findViewById(R.id.tv_new_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_price);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        presellIcon = (TextView) findViewById(R.id.presell_icon);
        isRebate = (ImageView) findViewById(R.id.iv_is_rebate);

        // Image sizes come from ViewSizeHelper with fixed ratio pairs; these calls need the
        // lookups above to have already filled img and imgTag.
        ViewSizeHelper.applySizeRatio(getContext(), img, 1 / 2d, 1 / 1d);
        ViewSizeHelper.applySizeRatio(getContext(), imgTag, 63 / 640d, 90 / 126d);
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

    public TextView getPresellIcon(){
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
