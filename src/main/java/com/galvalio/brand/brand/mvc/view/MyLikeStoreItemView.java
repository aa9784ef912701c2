/*
 * A liked store row with a logo, name, rating bar, address with its icon, distance, and five
 * feature icons for queue, activity, coupon, flash buy and points. inflate() builds it from
 * view_my_like_store, onFinishInflate caches all eleven children, and the getters hand each one to
 * the caller.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 我喜欢的-品牌Store的Item
 */
public class MyLikeStoreItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView pic;

    private TextView name;
    //门店地址
    private TextView storeAddress;
    //门店距离
    private TextView storeRange;
    //排队图标
    private ImageView queue;
    //活动图标
    private ImageView activity;
    //优惠券图标
    private ImageView coupon;
    //限时抢购图标
    private ImageView flashBuy;
    //积分图标
    private ImageView point;
    //门店评分
    private CommonRatingBar ratingBar;

    /**
     * The icon beside the address, separate from the five feature icons.
     */
    private ImageView addressIcon;

    public MyLikeStoreItemView(Context context) {
        super(context);
    }

    public MyLikeStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyLikeStoreItemView inflate(ViewGroup parent) {
        // The cast requires the root of view_my_like_store to be this class; otherwise it throws
        // ClassCastException.
        return (MyLikeStoreItemView) ViewInflater.inflate(parent, R.layout.view_my_like_store);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Called only from onFinishInflate, after super, so every getter returns null before inflation
     * finishes.
     */
    private void findViews() {
        pic = (GalvalioImageView) findViewById(R.id.my_like_store_logo);
        name = (TextView) findViewById(R.id.my_like_store_name);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_total);
        // The ids are the layout's resource names, not the field names. Renaming a field needs no
        // layout change, but renaming an id does.
        storeAddress = (TextView) findViewById(R.id.my_like_store_adress);
        storeRange = (TextView) findViewById(R.id.my_like_store_range);
        queue = (ImageView) findViewById(R.id.my_like_store_queue);
        activity = (ImageView) findViewById(R.id.my_like_store_activity);
        coupon = (ImageView) findViewById(R.id.my_like_store_coupon);
        flashBuy = (ImageView) findViewById(R.id.my_like_store_flashbuy);
        point = (ImageView) findViewById(R.id.my_like_store_point);
        addressIcon = (ImageView) findViewById(R.id.my_like_store_ic);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getName() {
        return name;
    }

    public TextView getStoreAddress() {
        return storeAddress;
    }

    public TextView getStoreRange() {
        return storeRange;
    }

    public ImageView getQueue() {
        return queue;
    }

    /**
     * Returns the activity icon view, not an Android Activity.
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
     * Null until onFinishInflate has run. The cast in findViews requires rating_total to be a
     * CommonRatingBar.
     */
    public CommonRatingBar getRatingBar(){
        return ratingBar;
    }

    public ImageView getAddressIcon(){
        return addressIcon;
    }
}
