/*
 * Holds the child views of a featured floor showing one coupon: floor title, a "more" container,
 * coupon picture, title, subtitle, sold text, actual and original price texts, and a further
 * container. inflate builds it from home_selection_single_coupon_view, and the framework calls
 * onFinishInflate to cache all nine children by id. Callers fill them through the getters; the
 * class binds no data itself.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 精选楼层(单个优惠券)
 */
public class HomeSelectionSingleCouponView extends LinearLayout implements ViewProvider {

    /*精选楼层的标题*/
    private TextView tvHomeTitle;

    /*精品推荐的更多*/
    private RelativeLayout singleCouponMore;
    /*优惠券广告的图片*/
    private GalvalioImageView ivCouponPic;
    /*优惠券图片的标题*/
    private TextView tvCouponTitle;
    /*优惠券图片的副标题*/
    private TextView tvCouponSubtitle;
    /*显示优惠券已购买的字样*/
    private TextView tvAlreadySold;
    /*显示优惠券的折扣*/
    private TextView tvActualPrice;
    /*显示优惠券的原价*/
    private TextView tvOriginPrice;
    /*显示优惠券购买按钮的整个父容器*/
    private LinearLayout couponMoreLayout;



    /**
     * Constructed in code, the view never gets onFinishInflate, so every getter returns null.
     */
    public HomeSelectionSingleCouponView(Context context) {
        super(context);
    }

    public HomeSelectionSingleCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionSingleCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionSingleCouponView inflate(Context context) {
        // The cast throws ClassCastException unless the layout's root is this class.
        return (HomeSelectionSingleCouponView) ViewInflater.inflate(context, R.layout.home_selection_single_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvHomeTitle = (TextView) findViewById(R.id.tv_home_title);
        // couponMoreLayout is read from single_coupon_more, while singleCouponMore comes from
        // ll_more below. Only the latter has a getter, so the former is reachable only inside this
        // class.
        couponMoreLayout = (LinearLayout) findViewById(R.id.single_coupon_more);
        ivCouponPic = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        tvCouponTitle = (TextView) findViewById(R.id.tv_coupon_title);
        tvCouponSubtitle = (TextView) findViewById(R.id.tv_coupon_subtitle);
        tvAlreadySold = (TextView) findViewById(R.id.tv_already_sold);
        tvActualPrice = (TextView) findViewById(R.id.tv_actual_price);
        // The cast is to RelativeLayout, so the element with id ll_more must be a RelativeLayout
        // or this line throws ClassCastException.
        singleCouponMore = (RelativeLayout) findViewById(R.id.ll_more);
        // Lookup order does not matter; each findViewById searches the whole inflated tree on its
        // own.
        tvOriginPrice = (TextView) findViewById(R.id.tv_origin_price);

    }



    @Override
    public View getView() {
        return this;
    }

    public TextView getTvHomeTitle() {
        return tvHomeTitle;
    }


    public RelativeLayout getSingleCouponMore() {
        return singleCouponMore;
    }

    public GalvalioImageView getIvCouponPic() {
        return ivCouponPic;
    }


    public TextView getTvCouponTitle() {
        return tvCouponTitle;
    }

    public TextView getTvCouponSubtitle() {
        return tvCouponSubtitle;
    }

    public TextView getTvAlreadySold() {
        return tvAlreadySold;
    }

    public TextView getTvActualPrice() {
        return tvActualPrice;
    }


    public TextView getTvOriginPrice() {
        return tvOriginPrice;
    }
}
