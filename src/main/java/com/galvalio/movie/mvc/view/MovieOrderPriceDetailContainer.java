/*
 * Holds the price breakdown of an order. It has a RelativeLayout row for each of the ticket,
 * activity discount, coupon, bundled goods and equity card lines, the texts for those lines, and
 * an arrow image, a LinearLayout and a row for the detail area. onFinishInflate finds all fourteen
 * views once by id, the getters return them unchanged, and getView returns the container itself.
 * Which rows are visible and what amounts they show is set by the caller; this class keeps no
 * prices.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderPriceDetailContainer extends LinearLayout implements ViewProvider {

    private TextView movieTicketPrice;
    private TextView movieActivitiesReducePrice;
    private TextView movieCouponUseCount;
    private TextView movieCouponReducePrice;
    private TextView movieBundleGoods;
    private RelativeLayout bundleGoodsRl;
    private RelativeLayout movieCouponRl;
    private RelativeLayout movieActivitiesRl;
    private RelativeLayout movieTicketRl;
    /**
     * The arrow, the LinearLayout ll_order_detail and the row rl_movie_order_detail are separate
     * references that this class does not link. Expanding or collapsing the detail area and
     * turning the arrow is therefore done by the caller.
     */
    private ImageView orderDetailArrow;
    private LinearLayout orderDetail;
    private RelativeLayout orderDetailRl;
    private RelativeLayout movieEquityCardRl;
    private TextView equityCardPrice;

    /**
     * Direct construction skips onFinishInflate, so every getter returns null.
     */
    public MovieOrderPriceDetailContainer(Context context) {
        super(context);
    }

    public MovieOrderPriceDetailContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderPriceDetailContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        movieTicketPrice = (TextView) findViewById(R.id.tv_movie_ticket_price);
        movieActivitiesReducePrice = (TextView) findViewById(R.id.tv_movie_activities_reduce_price);
        movieCouponUseCount = (TextView) findViewById(R.id.tv_movie_coupon_use_count);
        movieCouponReducePrice = (TextView) findViewById(R.id.tv_movie_coupon_reduce_price);
        movieBundleGoods = (TextView) findViewById(R.id.tv_movie_bundle_goods);
        bundleGoodsRl = (RelativeLayout) findViewById(R.id.rl_movie_bundle_goods);
        movieCouponRl = (RelativeLayout) findViewById(R.id.rl_movie_coupon);
        movieActivitiesRl = (RelativeLayout) findViewById(R.id.rl_movie_activities);
        movieTicketRl = (RelativeLayout) findViewById(R.id.rl_movie_ticket);
        orderDetailArrow = (ImageView) findViewById(R.id.iv_order_detail_arrow);
        orderDetail = (LinearLayout) findViewById(R.id.ll_order_detail);
        movieEquityCardRl = (RelativeLayout) findViewById(R.id.rl_movie_equity_card);
        equityCardPrice = (TextView) findViewById(R.id.tv_movie_equity_card_price);
        // orderDetailRl is looked up last, after the equity card views, though its field is
        // declared earlier. The order of lookups has no effect because all children exist by now.
        orderDetailRl = (RelativeLayout) findViewById(R.id.rl_movie_order_detail);
    }

    public TextView getMovieTicketPrice() {
        return movieTicketPrice;
    }

    public TextView getMovieActivitiesReducePrice() {
        return movieActivitiesReducePrice;
    }

    public TextView getMovieCouponUseCount() {
        return movieCouponUseCount;
    }

    public TextView getMovieCouponReducePrice() {
        return movieCouponReducePrice;
    }

    public TextView getMovieBundleGoods() {
        return movieBundleGoods;
    }

    /**
     * The getRl_ getters return the row groups rather than their texts, for showing or hiding a
     * whole price line.
     */
    public RelativeLayout getRl_bundleGoods() {return bundleGoodsRl;
    }

    public RelativeLayout getRl_movieCoupon() {return movieCouponRl;
    }

    public RelativeLayout getRl_movieActivities() {return movieActivitiesRl;
    }

    public RelativeLayout getRl_movieTicket() {
        return movieTicketRl;
    }

    public ImageView getOrderDetailArrow() {
        return orderDetailArrow;
    }

    public LinearLayout getOrderDetail() {
        return orderDetail;
    }

    public RelativeLayout getMovieEquityCard() {return movieEquityCardRl;
    }

    public TextView getEquityCardPrice() {
        return equityCardPrice;
    }

    public RelativeLayout getOrderDetailRl() {
        return orderDetailRl;
    }

    @Override
    public View getView() {
        return this;
    }
}
