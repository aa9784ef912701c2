package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MoviePromotionCouponFragment;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing a promotion activity or coupons for a ticket order. The choice is saved in AppPrefs
 * and the caller gets RESULT_OK under REQUEST_CODE.
 */
public class MoviePromotionCouponActivity extends GalvalioBaseAsyncActivity {

    public static final int REQUEST_CODE = 190;
    public static final String EXTRA_ORDER_INFO = "movie_promotion_order_info";
    public static final String EXTRA_COUPONS = "movie_promotion_coupons";
    public static final String EXTRA_CHECK_INFO = "movie_promotion_check_info";
    public static final String EXTRA_PLAY_ID = "movie_promotion_play_id";

    /** What the order page hands over. */
    public static class Builder {
        private CreateOrderInfo orderInfo;
        private List<OrderRelatedCoupon> coupons;
        private SubPromotionCheckModel.SubPromotionCheckInfo checkInfo;
        private String playId;

        public Builder setOrderInfo(CreateOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public Builder setCoupons(List<OrderRelatedCoupon> coupons) {
            this.coupons = coupons;
            return this;
        }

        public Builder setCheckInfo(SubPromotionCheckModel.SubPromotionCheckInfo checkInfo) {
            this.checkInfo = checkInfo;
            return this;
        }

        public Builder setPlayId(String playId) {
            this.playId = playId;
            return this;
        }
    }

    public static void start(Activity activity, Builder builder) {
        if (activity == null || builder == null) {
            return;
        }
        Intent intent = new Intent(activity, MoviePromotionCouponActivity.class);
        intent.putExtra(EXTRA_ORDER_INFO, builder.orderInfo);
        if (builder.coupons != null) {
            intent.putParcelableArrayListExtra(EXTRA_COUPONS, new ArrayList<OrderRelatedCoupon>(builder.coupons));
        }
        intent.putExtra(EXTRA_CHECK_INFO, builder.checkInfo);
        intent.putExtra(EXTRA_PLAY_ID, builder.playId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(Fragment.instantiate(this, MoviePromotionCouponFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras()));
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.available_coupon_title);
    }
}
