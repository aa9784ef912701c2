/*
 * Price breakdown section of an order. It holds text views for ticket price, activity and coupon
 * reductions, coupon count and bundled goods, plus one row container per line, an arrow icon and a
 * detail container. All of these are bound in onFinishInflate and handed out unchanged through
 * getters, so callers can fill amounts and hide rows that do not apply. The view returns itself as
 * the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderPriceDetailContainer extends LinearLayout implements ViewProvider {
    //电影总价详情
    private TextView ticketPrice;
    /**
     * Texts for the activity reduction amount, the coupon count and the coupon reduction amount,
     * in that order.
     */
    private TextView activitiesReducePrice;
    private TextView couponUseCount;
    private TextView couponReducePrice;
    //捆绑商品
    private TextView bundleGoods;

    /**
     * One container per breakdown line. Setting a container to GONE removes it and all its
     * children from the layout.
     */
    private RelativeLayout bundleGoodsLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout activitiesLayout;
    private RelativeLayout ticketLayout;

    /**
     * Arrow image and outer detail container, bound to iv_order_detail_arrow and ll_order_detail.
     */
    private ImageView arrowIcon;
    private LinearLayout detailContainer;

    public MovieOrderPriceDetailContainer(Context context) {
        super(context);
    }

    public MovieOrderPriceDetailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieOrderPriceDetailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Eleven lookups run in one pass. Before this runs every getter returns null, and a wrongly
     * typed id throws ClassCastException here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ticketPrice = (TextView) findViewById(R.id.tv_movie_ticket_price);
        activitiesReducePrice = (TextView) findViewById(R.id.tv_movie_activities_reduce_price);
        couponUseCount = (TextView) findViewById(R.id.tv_movie_coupon_use_count);
        couponReducePrice = (TextView) findViewById(R.id.tv_movie_coupon_reduce_price);
        bundleGoods = (TextView) findViewById(R.id.tv_movie_bundle_goods);
        bundleGoodsLayout = (RelativeLayout) findViewById(R.id.rl_movie_bundle_goods);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_movie_coupon);
        activitiesLayout = (RelativeLayout) findViewById(R.id.rl_movie_activities);
        ticketLayout = (RelativeLayout) findViewById(R.id.rl_movie_ticket);
        arrowIcon = (ImageView) findViewById(R.id.iv_order_detail_arrow);
        detailContainer = (LinearLayout) findViewById(R.id.ll_order_detail);
    }

    public TextView getMovieTicketPrice() {
        return ticketPrice;
    }

    public TextView getMovieActivitiesReducePrice() {
        return activitiesReducePrice;
    }

    public TextView getMovieCouponUseCount() {
        return couponUseCount;
    }

    public TextView getMovieCouponReducePrice() {
        return couponReducePrice;
    }

    public TextView getMovieBundleGoods() {
        return bundleGoods;
    }

    /**
     * The getRl_ accessors return the row containers, not the text views inside them.
     */
    public RelativeLayout getRl_bundleGoods() {
        return bundleGoodsLayout;
    }

    public RelativeLayout getRl_movieCoupon() {
        return couponLayout;
    }

    public RelativeLayout getRl_movieActivities() {
        return activitiesLayout;
    }

    public RelativeLayout getRl_movieTicket() {
        return ticketLayout;
    }

    public ImageView getOrderDetailArrow() {
        return arrowIcon;
    }

    public LinearLayout getOrderDetail() {
        return detailContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
