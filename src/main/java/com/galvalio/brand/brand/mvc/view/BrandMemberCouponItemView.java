/*
 * Holds one coupon row's child views and hands them out through getters, leaving all text, state
 * and styling to the caller. inflate builds a row from its layout resource under the given parent.
 * onFinishInflate then caches the item container, title, content, state and expiring-soon views. A
 * row built only through a constructor never runs that lookup, so every getter returns null for
 * it.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandMemberCouponItemView extends RelativeLayout implements ViewProvider {
    private LinearLayout itemLayout;
    private TextView titleView;
    private TextView contentView;
    private TextView stateView;
    private TextView expireSoonView;

    public BrandMemberCouponItemView(Context context) {
        super(context);
    }

    public BrandMemberCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout's root element must be this class, since the result is returned as a coupon row.
     */
    public static BrandMemberCouponItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_brand_member_coupon_item);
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
        itemLayout = (LinearLayout) findViewById(R.id.ll_item);
        titleView = (TextView) findViewById(R.id.item_title);
        contentView = (TextView) findViewById(R.id.item_content);
        stateView = (TextView) findViewById(R.id.item_state);
        expireSoonView = (TextView) findViewById(R.id.expire_soon);
    }

    public LinearLayout getItem() {
        return itemLayout;
    }

    public TextView getTitle() {
        return titleView;
    }

    public TextView getContent() {
        return contentView;
    }

    public TextView getState() {
        return stateView;
    }

    public TextView getExpireSoon() {
        return expireSoonView;
    }
}
