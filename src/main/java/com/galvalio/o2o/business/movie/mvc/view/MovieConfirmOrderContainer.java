/*
 * Root layout of the movie order confirmation page. It groups six section containers (goods
 * detail, overflow collocation, activity coupons, phone editing, price detail and payment)
 * together with the scroll view. Each one is found by id after inflation and exposed through its
 * own getter, so a controller can fill every section through this one object. An id missing from
 * the layout leaves its getter returning null.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class MovieConfirmOrderContainer extends RelativeLayout implements BaseView {

    /**
     * 电影订单页确定订单布局容器
     * 
     */
    public MovieConfirmOrderContainer(Context context) {
        super(context);
    }

    public MovieConfirmOrderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieConfirmOrderContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each cast fixes the type that section must have in the layout; a mismatch throws
        // ClassCastException when inflation completes.
        goodsDetailContainer = (MovieOrderGoodsDetailContainer) findViewById(R.id.movie_confirm_goods_detail);
        collocationContainer = (MovieOrderOverflowCollocationContainer) findViewById(R.id.movie_confirm_overflow_collocation);
        activitiesCouponContainer = (MovieOrderActivitiesCouponContainer) findViewById(R.id.movie_confirm_hui_activities);
        editPhoneContainer = (MovieOrderEditPhoneContainer) findViewById(R.id.movie_confirm_edit_phone);
        priceDetailContainer = (MovieOrderPriceDetailContainer) findViewById(R.id.movie_confirm_price_detail);
        goPayContainer = (MovieOrderGoPayContainer) findViewById(R.id.movie_confirm_go_pay);
        // Exposed so callers can control the page's scroll position.
        scrollView = (ScrollView) findViewById(R.id.sv_movie_confirm_order);
    }

    private MovieOrderGoodsDetailContainer goodsDetailContainer;
    private MovieOrderOverflowCollocationContainer collocationContainer;
    private MovieOrderActivitiesCouponContainer activitiesCouponContainer;
    private MovieOrderEditPhoneContainer editPhoneContainer;
    private MovieOrderPriceDetailContainer priceDetailContainer;
    private MovieOrderGoPayContainer goPayContainer;
    private ScrollView scrollView;

    public MovieOrderGoodsDetailContainer getGoodsDetailContainer() {
        return goodsDetailContainer;
    }

    public MovieOrderOverflowCollocationContainer getCollocationContainer() {
        return collocationContainer;
    }

    public MovieOrderActivitiesCouponContainer getActivitiesCouponContainer() {
        return activitiesCouponContainer;
    }

    public MovieOrderEditPhoneContainer getEditPhoneContainer() {
        return editPhoneContainer;
    }

    public MovieOrderPriceDetailContainer getPriceDetailContainer() {
        return priceDetailContainer;
    }

    public MovieOrderGoPayContainer getGoPayContainer() {
        return goPayContainer;
    }

    public ScrollView getMovieOrderScrollView() {
        return scrollView;
    }

    /**
     * Returns this layout itself, as the other BaseView containers here do.
     */
    @Override
    public View getView() {
        return this;
    }
}
