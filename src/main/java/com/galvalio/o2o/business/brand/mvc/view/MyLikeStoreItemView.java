/*
 * Shows a liked store: a logo, a name, a rating bar, labels for type, floor and range, and five
 * small icons for queue, activity, coupon, flash buy and points. create inflates
 * view_my_like_store, onFinishInflate looks up all eleven children once, and the getters return
 * them so the binding code can fill the texts and rating and toggle the icons. The class itself
 * writes no content.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyLikeStoreItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView   pic;

    private TextView          name;

    private CommonRatingBar   ratingBar;

    private TextView          type;

    private TextView          storeFloor;

    private TextView          storeRange;

    /**
     * The five ImageView fields below are icon markers. This class never changes their visibility,
     * so each keeps the state the layout gives it until a caller sets one.
     */
    private ImageView         queue;

    private ImageView         activity;

    private ImageView         coupon;

    private ImageView         flashBuy;

    private ImageView         point;

    public MyLikeStoreItemView(Context context) {
        super(context);
    }

    public MyLikeStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyLikeStoreItemView create(ViewGroup container) {
        return ViewInflater.inflate(container, R.layout.view_my_like_store);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each cast must match the element type in the layout, or a ClassCastException is thrown
     * during inflation. Until this runs, every field is null.
     */
    private void initViews() {
        pic = (GalvalioImageView) findViewById(R.id.my_like_store_logo);
        name = (TextView) findViewById(R.id.my_like_store_name);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_total);
        type = (TextView) findViewById(R.id.my_like_store_type);
        storeFloor = (TextView) findViewById(R.id.my_like_store_floor);
        storeRange = (TextView) findViewById(R.id.my_like_store_range);
        queue = (ImageView) findViewById(R.id.my_like_store_queue);
        activity = (ImageView) findViewById(R.id.my_like_store_activity);
        coupon = (ImageView) findViewById(R.id.my_like_store_coupon);
        flashBuy = (ImageView) findViewById(R.id.my_like_store_flashbuy);
        point = (ImageView) findViewById(R.id.my_like_store_point);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getName() {
        return name;
    }

    public TextView getType() {
        return type;
    }

    public TextView getStoreFloor() {
        return storeFloor;
    }

    public TextView getStoreRange() {
        return storeRange;
    }

    public ImageView getQueue() {
        return queue;
    }

    /**
     * Returns the activity icon view, which is an ImageView.
     */
    public ImageView getActivity() {
        return activity;
    }

    public ImageView getCoupon() {
        return coupon;
    }

    public ImageView getFlashBuy() {
        return flashBuy;
    }

    public ImageView getPoint() {
        return point;
    }

    /**
     * Returns the rating bar found under rating_total. The caller sets its value, not this class.
     */
    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

}
