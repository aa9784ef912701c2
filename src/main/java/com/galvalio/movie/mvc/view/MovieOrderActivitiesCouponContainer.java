/*
 * Groups the activity and coupon area of the order view: the activity name, pay limit, the
 * tv_order_more_hui text, coupon text, coupon amount, a valid count text, and the two
 * RelativeLayout rows that enclose the activity and coupon parts. onFinishInflate looks each child
 * up once by id and the getters return those references. getView hands the container itself to the
 * ViewProvider side.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderActivitiesCouponContainer extends LinearLayout implements ViewProvider {

    private TextView orderActivitiesName;
    private TextView orderActivitiesPayLimit;
    private TextView orderMoreHui;
    private TextView orderCoupon;
    private RelativeLayout movieOrderCouponRl;
    private RelativeLayout movieOrderActivitiesRl;
    /**
     * The field name and getter say use coupon, but the view is looked up under
     * tv_order_coupon_valid_count.
     */
    private TextView orderUseCoupon;
    private TextView couponAmount;


    /**
     * Without XML inflation onFinishInflate is skipped, leaving all eight fields null.
     */
    public MovieOrderActivitiesCouponContainer(Context context) {
        super(context);
    }

    public MovieOrderActivitiesCouponContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderActivitiesCouponContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orderActivitiesName = (TextView) findViewById(R.id.tv_order_activities_name);
        orderActivitiesPayLimit = (TextView) findViewById(R.id.tv_order_activities_pay_limit);
        orderMoreHui = (TextView) findViewById(R.id.tv_order_more_hui);
        orderCoupon = (TextView) findViewById(R.id.tv_order_coupon);
        couponAmount = (TextView) findViewById(R.id.tv_coupon_amount);
        orderUseCoupon = (TextView) findViewById(R.id.tv_order_coupon_valid_count);
        movieOrderCouponRl = (RelativeLayout) findViewById(R.id.rl_movie_order_coupon);
        movieOrderActivitiesRl = (RelativeLayout) findViewById(R.id.rl_movie_order_activities);
    }


    public TextView getOrderActivitiesName() {
        return orderActivitiesName;
    }

    public TextView getOrderMoreHui() {
        return orderMoreHui;
    }

    public TextView getOrderCoupon() {
        return orderCoupon;
    }

    /**
     * Returns the RelativeLayout rl_movie_order_coupon, a row group that a caller can show or hide
     * as a whole, unlike the single texts.
     */
    public RelativeLayout getMovieOrderCoupon() {return movieOrderCouponRl;
    }

    public RelativeLayout getMovieOrderActivities() {return movieOrderActivitiesRl;
    }

    public TextView getOrderUseCoupon() {return orderUseCoupon;
    }

    public TextView getOrderActivitiesPayLimit() {return orderActivitiesPayLimit;
    }

    public TextView getCouponAmount() {
        return couponAmount;
    }

    @Override
    public View getView() {
        return this;
    }
}
