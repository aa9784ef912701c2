package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Coupon row of the department store detail: picture, title, price line and received count; a
 * click opens the coupon's page.
 */
public class CouponItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView image;
    private TextView title;
    private TextView subtitle;
    private TextView receive;
    /**
     * Package-private so CouponItemView$1 can read it when the item is clicked.
     */
    String productId;
    private OnClickListener clickListener = new CouponItemView$1(this);

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the layout must be a CouponItemView.
     */
    public static CouponItemView newInstance(Context context) {
        return (CouponItemView) ViewInflater.inflate(context, R.layout.baihuo_coupon_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.baihuo_coupon_image);
        title = (TextView) findViewById(R.id.baihuo_coupon_title);
        subtitle = (TextView) findViewById(R.id.baihuo_coupon_subtitle);
        receive = (TextView) findViewById(R.id.baihuo_coupon_receive);
        setOnClickListener(clickListener);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public TextView getReceive() {
        return receive;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
