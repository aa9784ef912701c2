/*
 * Holds one coupon row: after inflation it finds a logo image and three text lines (top title,
 * middle and bottom), which the getters expose for binding. It keeps no data of its own, and the
 * getters return null before onFinishInflate.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

public class ProfileCouponItemView extends RelativeLayout {

    private GalvalioImageView itemLogo;
    private TextView topTitle;
    private TextView middleContent;
    private TextView bottomContent;

    public ProfileCouponItemView(Context context) {
        super(context);
    }

    public ProfileCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Lookups are scoped to this row, so several rows inflated from the same layout each find
        // their own children.
        itemLogo = (GalvalioImageView) findViewById(R.id.item_logo);
        topTitle = (TextView) findViewById(R.id.item_top_title);
        middleContent = (TextView) findViewById(R.id.item_middle_content);
        bottomContent = (TextView) findViewById(R.id.item_bottom_content);
    }

    public GalvalioImageView getItemLogo() {
        return itemLogo;
    }

    public TextView getTxtTitle() {
        return topTitle;
    }

    public TextView getTxtMiddleContent() {
        return middleContent;
    }

    public TextView getTxtBottomContent() {
        return bottomContent;
    }
}
