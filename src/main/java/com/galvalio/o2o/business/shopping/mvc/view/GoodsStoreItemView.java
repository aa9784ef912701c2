/*
 * A row describing one store: create inflates layout_goods_store_item, and onFinishInflate binds
 * the image, name, address, location, divider text, phone text and icon container, then fills a
 * fixed six-slot array with the icon image views. Callers reach each piece through getters and
 * pick icons by position through getIcon.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GoodsStoreItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView nameView;
    private TextView addressView;
    private TextView locationView;
    private TextView telView;
    private LinearLayout iconLayout;
    private TextView divideView;

    /**
     * The size of six matches the six icon ids bound in onFinishInflate; the slots stay null until
     * then.
     */
    private GalvalioImageView[] iconViews = new GalvalioImageView[6];

    public GoodsStoreItemView(Context context) {
        super(context);
    }

    public GoodsStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static GoodsStoreItemView create(ViewGroup parent) {
        return (GoodsStoreItemView) ViewInflater.inflate(parent, R.layout.layout_goods_store_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.imageView = (GalvalioImageView) findViewById(R.id.store_item_image);
        // The icon container is bound but no getter returns it, so only this class holds it.
        this.iconLayout = (LinearLayout) findViewById(R.id.store_item_icon_layout);
        this.nameView = (TextView) findViewById(R.id.store_item_name);
        this.addressView = (TextView) findViewById(R.id.store_item_address);
        this.locationView = (TextView) findViewById(R.id.store_item_location);
        this.divideView = (TextView) findViewById(R.id.store_item_remark_divide);
        this.telView = (TextView) findViewById(R.id.store_item_tel);

        // Slot order follows the id numbers, so slot 0 holds store_icon1 and slot 5 holds
        // store_icon6.
        iconViews[0] = (GalvalioImageView) findViewById(R.id.store_icon1);
        iconViews[1] = (GalvalioImageView) findViewById(R.id.store_icon2);
        iconViews[2] = (GalvalioImageView) findViewById(R.id.store_icon3);
        iconViews[3] = (GalvalioImageView) findViewById(R.id.store_icon4);
        iconViews[4] = (GalvalioImageView) findViewById(R.id.store_icon5);
        iconViews[5] = (GalvalioImageView) findViewById(R.id.store_icon6);

    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return nameView;
    }

    public TextView getAddress() {
        return addressView;
    }

    /**
     * An index from 0 to 5 returns that slot, so getIcon(2) gives store_icon3; an index of 6 or
     * more returns null instead of reading past the array.
     */
    public GalvalioImageView getIcon(int index) {
        return (index < 6) ? iconViews[index] : null;
    }

    public TextView getDivide() {
        return divideView;
    }

    public TextView getLocation() {
        return locationView;
    }

    public TextView getTel() {
        return telView;
    }

    @Override
    public View getView() {
        return this;
    }
}
