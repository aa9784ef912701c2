/*
 * A header row for a coupon list. It is a LinearLayout inflated from its own layout resource. Once
 * inflated, it looks up a "more" button container and an image and exposes both through getters,
 * so the code that binds data to it can set the image and attach a click handler. It holds no data
 * itself.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoCouponListTitleView extends LinearLayout implements ViewProvider {

    private LinearLayout more;
    private GalvalioImageView image;
    public BaihuoCouponListTitleView(Context context) {
        super(context);
    }

    public BaihuoCouponListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the layout under the given parent and casts the result; the cast only succeeds if
     * the layout's root element is this class.
     */
    public static BaihuoCouponListTitleView inflate(ViewGroup parent) {
        return (BaihuoCouponListTitleView) ViewInflater.inflate(parent, R.layout.baihuo_coupon_list_title_view);
    }
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        
    }

    /**
     * Runs from onFinishInflate, so both fields stay null until inflation has finished.
     */
    private void initViews() {
        more = (LinearLayout) findViewById(R.id.more_coupon_bt);
        image = (GalvalioImageView) findViewById(R.id.iv_image);
    }

    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getMore() {
        return more;
    }

    public GalvalioImageView getImage() {
        return image;
    }
}
