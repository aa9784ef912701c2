/*
 * Row view for a coupon search result. It is inflated from its layout, looks up its child views
 * once inflation finishes, and exposes them through getters so the binder can fill them. The old
 * price is drawn in a dedicated colour with a strike-through, so it reads as a crossed-out price
 * next to the current one.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AppSearchCouponListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView itemImageView;
    private TextView itemName;
    private TextView itemPrice;
    private TextView itemOldPrice;
    private TextView purchaseBtn;

    public AppSearchCouponListItemView(Context context) {
        super(context);
    }

    public AppSearchCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the inflated result, so the layout's root element must be this class or a
     * ClassCastException is thrown.
     */
    public static AppSearchCouponListItemView inflate(ViewGroup viewGroup){
        return (AppSearchCouponListItemView) ViewInflater.inflate(viewGroup, R.layout.layout_app_search_coupon_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        purchaseBtn = (TextView) this.findViewById(R.id.coupon_purchase_btn);
        itemName = (TextView) this.findViewById(R.id.coupon_item_name);
        itemPrice = (TextView) this.findViewById(R.id.coupon_item_price);
        itemOldPrice = (TextView) this.findViewById(R.id.coupon_item_old_price);
        itemImageView = (GalvalioImageView) this.findViewById(R.id.coupon_item_imageview);

        // setFlags replaces all of the paint's existing flags, so anti-aliasing is set again
        // alongside the strike-through. Otherwise it would be lost.
        itemOldPrice.getPaint().setColor(getResources().getColor(R.color.coupon_item_old_price_color));
        itemOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getPurchaseBtn() {
        return purchaseBtn;
    }

    public TextView getItemName() {
        return itemName;
    }

    public TextView getItemPrice() {
        return itemPrice;
    }

    public TextView getItemOldPrice() {
        return itemOldPrice;
    }

    public GalvalioImageView getItemImageView() {
        return itemImageView;
    }
}
