/*
 * A store list row that finds its icon, distance group, distance text, title and address views
 * when inflation finishes and hands them out through getters. All data binding is left to the
 * caller. Each getter returns null if it is called before onFinishInflate has run, because the
 * fields are only filled there.
 */
package com.galvalio.o2o.business.coupon.mvc.view;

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

public class HappyBuyStoreItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView ivIcon;
    private LinearLayout llDistance;
    private TextView tvDistance;
    private TextView tvTitle;
    private TextView tvAddress;

    public HappyBuyStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HappyBuyStoreItemView inflate(ViewGroup parent) {
        // Unlike the header view, this one inflates against a parent. The cast still requires the
        // layout root to be this class.
        return (HappyBuyStoreItemView) ViewInflater.inflateForParent(parent, R.layout.happy_buy_store_item_view);
    }

    @Override 
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup casts to a fixed widget type, so a widget type changed in the layout must
        // also be changed here, or a ClassCastException follows at inflation.
        ivIcon = (GalvalioImageView) findViewById(R.id.iv_icon);
        llDistance = (LinearLayout) findViewById(R.id.ll_distance);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAddress = (TextView) findViewById(R.id.tv_address);
    }

    public GalvalioImageView getIvIcon() {
        return ivIcon;
    }

    public LinearLayout getLlDistance() {
        return llDistance;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }
}
