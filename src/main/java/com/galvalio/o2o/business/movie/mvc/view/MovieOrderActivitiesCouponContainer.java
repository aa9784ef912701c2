/*
 * Order-page section holding the activity, merchant-offer, coupon and notice rows. Inflation binds
 * seven text views and three row containers. Getters hand them out so a caller can fill the texts
 * and show or hide whole rows through the containers. The view returns itself as the provided
 * view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderActivitiesCouponContainer extends LinearLayout implements ViewProvider {
    //活动
    private TextView activitiesName;
    private TextView activitiesPayLimit;
    //商家多惠
    private TextView moreHui;
    //飞券
    private TextView coupon;
    /**
     * Bound to the coupon valid-count id and exposed as getOrderUseCoupon.
     */
    private TextView useCouponCount;
    private TextView notice;
    private TextView noticeContent;

    /**
     * Containers for the coupon, activity and notice rows, exposed so a caller can change a whole
     * row at once, for example its visibility.
     */
    private RelativeLayout couponLayout;
    private RelativeLayout activitiesLayout;
    private LinearLayout noticeLayout;

    public MovieOrderActivitiesCouponContainer(Context context) {
        super(context);
    }

    public MovieOrderActivitiesCouponContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MovieOrderActivitiesCouponContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lookups run only here, so any getter read earlier returns null. Each cast fails with
     * ClassCastException if its id names another widget type.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        activitiesName = (TextView) findViewById(R.id.tv_order_activities_name);
        activitiesPayLimit = (TextView) findViewById(R.id.tv_order_activities_pay_limit);
        moreHui = (TextView) findViewById(R.id.tv_order_more_hui);
        coupon = (TextView) findViewById(R.id.tv_order_coupon);
        useCouponCount = (TextView) findViewById(R.id.tv_order_coupon_valid_count);
        notice = (TextView) findViewById(R.id.tv_movie_order_notice);
        noticeContent = (TextView) findViewById(R.id.tv_movie_order_notice_content);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_movie_order_coupon);
        activitiesLayout = (RelativeLayout) findViewById(R.id.rl_movie_order_activities);
        noticeLayout = (LinearLayout) findViewById(R.id.ll_movie_order_notice);
    }

    public TextView getOrderActivitiesName() {
        return activitiesName;
    }

    public TextView getOrderMoreHui() {
        return moreHui;
    }

    public TextView getOrderCoupon() {
        return coupon;
    }

    public TextView getMovieOrderNotice() {
        return notice;
    }

    public TextView getMovieOrderNoticeContent() {
        return noticeContent;
    }

    public RelativeLayout getMovieOrderCoupon() {
        return couponLayout;
    }

    public RelativeLayout getMovieOrderActivities() {
        return activitiesLayout;
    }

    public LinearLayout getLlMovieOrderNotice() {
        return noticeLayout;
    }

    /**
     * Returns the text bound to tv_order_coupon_valid_count.
     */
    public TextView getOrderUseCoupon() {
        return useCouponCount;
    }

    /**
     * The only accessor for activitiesPayLimit, which is bound to tv_order_activities_pay_limit.
     */
    public TextView getOrderActivitiesPayLimit() {
        return activitiesPayLimit;
    }

    @Override
    public View getView() {
        return this;
    }
}
