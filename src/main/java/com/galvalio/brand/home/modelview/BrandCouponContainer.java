/*
 * Coupon section: a common header, whose title is filled from a string resource as soon as the
 * layout finishes inflating, above a RecyclerView exposed for outside code to set up.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/***
 * coupon container
 *
 */
public class BrandCouponContainer extends LinearLayout implements ViewProvider {
    private BrandCommonItemHeader header;
    private RecyclerView couponItems;

    public BrandCouponContainer(Context context, AttributeSet attrs,
                                int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandCouponContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCouponContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        header = (BrandCommonItemHeader) findViewById(R.id.header);
        // The header's title is already found here because a child's onFinishInflate completes
        // before its parent's. A layout without a header under R.id.header makes this line throw
        // NullPointerException.
        header.getTitle().setText(getResources().getString(R.string.brand_coupon_item_title));
        couponItems = (RecyclerView) findViewById(R.id.rv_coupon_items);
    }

    public RecyclerView getCouponItems() {
        return couponItems;
    }

    public BrandCommonItemHeader getHeader() {
        return header;
    }

    @Override
    public View getView() {
        return this;
    }
}
