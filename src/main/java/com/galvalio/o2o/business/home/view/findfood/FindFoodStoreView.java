/*
 * Holds a store entry row for food listings. The row has a picture, name, favourite icon, three
 * tag slots, a category, address, distance, coupon and goods counts, two dividers and two grouping
 * layouts. The static inflate builds it from its layout, after which Android calls onFinishInflate
 * to find each child by id. The getters only return the stored references, so callers set text and
 * visibility themselves. Every getter returns null until inflation has finished, and getView
 * returns the row itself for view-provider users.
 */
package com.galvalio.o2o.business.home.view.findfood;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 
 * 描述：发现美食地理位置条目
 *
 */
public class FindFoodStoreView extends LinearLayout implements ViewProvider {

    private GalvalioImageView pic;     //美食 商户缩略图

    private TextView title;         //商户名称

    private ImageView enshrine;      //收藏：收藏或没收藏

    private TextView tag0;          //标签，肯德基，比萨店

    private TextView tag1;

    private TextView tag2;
    
    private TextView suixiang;

    private TextView category;      //类别：川菜，中餐

    private TextView address;       //地址：万州区

    private TextView distance;   //距离

    private TextView coupon;    //卡券数

    private TextView goods;     //商品数

    private RelativeLayout addressDivider;   //横线

    private RelativeLayout distanceDivider;   //横线

    /**
     * Group layouts returned whole by getLlStore and getLlCouponGoods, so a caller can act on
     * every child of a block through one view.
     */
    private LinearLayout storeLayout;   //商户控件组

    private LinearLayout couponGoodsLayout; //卡券、商品数目控件组

    public FindFoodStoreView(Context context) {
        super(context);
    }

    public FindFoodStoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFoodStoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes a Context; the inflated root is cast to this class, so the layout root must be a
     * FindFoodStoreView or ClassCastException is thrown.
     */
    public static FindFoodStoreView inflate(Context parent) {
        return (FindFoodStoreView) ViewInflater.inflate(parent, R.layout.find_food_store_view);
    }

    @Override
    protected void onFinishInflate() {
        // Lookups run after super so the inflated children are already attached and findViewById
        // can reach them.
        super.onFinishInflate();

        pic = (GalvalioImageView) findViewById(R.id.ffs_pic);
        title = (TextView) findViewById(R.id.ffs_title);
        enshrine = (ImageView) findViewById(R.id.ffs_enshrine);
        tag0 = (TextView) findViewById(R.id.ffs_tag_0);
        tag1 = (TextView) findViewById(R.id.ffs_tag_1);
        tag2 = (TextView) findViewById(R.id.ffs_tag_2);
        suixiang=(TextView) findViewById(R.id.tv_suixiang);
        category = (TextView) findViewById(R.id.ffs_category);
        address = (TextView) findViewById(R.id.ffs_address);
        distance = (TextView) findViewById(R.id.ffs_distance);
        // Both dividers are cast to RelativeLayout, so their layout elements must be
        // RelativeLayouts or inflating this row throws ClassCastException.
        addressDivider = (RelativeLayout) findViewById(R.id.view_address_divider);
        distanceDivider = (RelativeLayout) findViewById(R.id.view_distance_divider);
        storeLayout = (LinearLayout) findViewById(R.id.ll_store);
        // Order does not matter here: each findViewById searches the whole subtree on its own, and
        // an id that is not found leaves only its own field null.
        coupon=(TextView) findViewById(R.id.ffs_coupon);
        goods=(TextView) findViewById(R.id.ffs_goods);
        couponGoodsLayout=(LinearLayout) findViewById(R.id.ll_coupon_goods);
    }

    public GalvalioImageView getFfsPic() {
        return pic;
    }

    public TextView getFfsTitle() {
        return title;
    }

    public ImageView getFfsEnshrine() {
        return enshrine;
    }

    public TextView getFfsTag0() {
        return tag0;
    }

    public TextView getFfsTag1() {
        return tag1;
    }

    public TextView getFfsTag2() {
        return tag2;
    }

    public TextView getFfsCategory() {
        return category;
    }

    public TextView getFfsAddress() {
        return address;
    }

    public TextView getFfsDistance() {
        return distance;
    }

    public TextView getFfsCoupon() {
        return coupon;
    }

    public TextView getFfsGoods() {
        return goods;
    }


    public RelativeLayout getViewAddressDivider() {
        return addressDivider;
    }

    public RelativeLayout getViewDistanceDivider() {
        return distanceDivider;
    }

    public LinearLayout getLlStore() {
        return storeLayout;
    }

    public LinearLayout getLlCouponGoods() {
        return couponGoodsLayout;
    }
    
    public TextView getTvSuixiang() {
        return suixiang;
    }

    @Override
    public View getView() {
        return this;
    }
}
