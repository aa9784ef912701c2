/*
 * Root of the movie order confirmation screen. In onFinishInflate it binds seven order sections
 * (goods detail, overflow collocation, activity coupons, vouchers, phone editing, price breakdown
 * and the pay button) plus the enclosing ScrollView. Getters hand the sections and the ScrollView
 * to callers, which fill each section. Each section is a separate container class found by id, so
 * the inflated layout must declare each one with its matching type.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieConfirmOrderContainer extends RelativeLayout implements ViewProvider {

    public MovieConfirmOrderContainer(Context context) {
        super(context);
    }

    public MovieConfirmOrderContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MovieConfirmOrderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //初始化所有的项目
        goodsDetailContainer = (MovieOrderGoodsDetailContainer) findViewById(R.id.movie_confirm_goods_detail);
        collocationContainer = (MovieOrderOverflowCollocationContainer) findViewById(R.id.movie_confirm_overflow_collocation);
        activitiesCouponContainer = (MovieOrderActivitiesCouponContainer) findViewById(R.id.movie_confirm_hui_activities);
        activitiesVoucherContainer = (MovieOrderActivitiesVoucherContainer) findViewById(R.id.movie_confirm_activities_voucher);
        editPhoneContainer =  (MovieOrderEditPhoneContainer) findViewById(R.id.movie_confirm_edit_phone);
        priceDetailContainer = (MovieOrderPriceDetailContainer) findViewById(R.id.movie_confirm_price_detail);
        goPayContainer = (MovieOrderGoPayContainer) findViewById(R.id.movie_confirm_go_pay);
        // The ScrollView wraps the sections, and getMovieOrderScrollView lets callers control
        // scrolling of the whole form.
        scrollView = (ScrollView) findViewById(R.id.sv_movie_confirm_order);
    }

    /**
     * All of these fields stay null until onFinishInflate runs, so the getters are only useful on
     * an inflated instance.
     */
    private MovieOrderGoodsDetailContainer goodsDetailContainer;             // 商品详情
    private MovieOrderOverflowCollocationContainer collocationContainer;     // 溢出搭配
    private MovieOrderActivitiesCouponContainer activitiesCouponContainer;   // 可用活动
    private MovieOrderActivitiesVoucherContainer activitiesVoucherContainer; // 可用优惠券
    private MovieOrderEditPhoneContainer editPhoneContainer;                 // 编辑手机
    private MovieOrderPriceDetailContainer priceDetailContainer;             // 价格明细
    private MovieOrderGoPayContainer goPayContainer;                         // 去付款
    private ScrollView scrollView;                                           // 滚动视图

    public MovieOrderGoodsDetailContainer getGoodsDetailContainer() {
        return goodsDetailContainer;
    }

    public MovieOrderOverflowCollocationContainer getCollocationContainer() {
        return collocationContainer;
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

    public MovieOrderActivitiesVoucherContainer getActivitiesVoucherContainer() {
        return activitiesVoucherContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
