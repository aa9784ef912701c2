/*
 * Shows one entry of a flash-sale coupon row. The entry is either a goods cell (icon, name, sale
 * price and struck-through original price) or a lone "more" link, and showMoreOnly and
 * showGoodsInfo switch between the two. Child views are looked up once in onFinishInflate, so the
 * getters and both show methods work only on an instance built from item_coupon_flash_buy, such as
 * the one inflate returns. A tap on the container reads an item model from the container's tag. It
 * then opens either a list screen or an H5 detail page, and logs a tracking event in each case.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.GouwuPopularBuyActivity;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewContextUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 优惠券秒杀项
 */

public class CouponFlashBuyItemView extends LinearLayout implements ViewProvider{


    public CouponFlashBuyItemView(Context context) {
        super(context);
    }

    public CouponFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponFlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CircleAsyncImageView icon;
    private View iconContainer;
    private TextView name;
    private TextView price;
    private TextView originalPrice;
    private TextView more;
    private View container;

    /**
     * The cast succeeds only if the layout's root element is this class; a different root throws
     * ClassCastException here.
     */
    public static CouponFlashBuyItemView inflate(ViewGroup viewGroup){
        return (CouponFlashBuyItemView) ViewInflater.inflate(viewGroup, R.layout.item_coupon_flash_buy);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (CircleAsyncImageView) findViewById(R.id.goods_icon);
        iconContainer = findViewById(R.id.goods_icon_container);
        name = (TextView) findViewById(R.id.goods_name);
        price = (TextView) findViewById(R.id.goods_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        more = (TextView) findViewById(R.id.goods_more);
        // setCompoundDrawables draws the drawable inside its own bounds, so the arrow gets a fixed
        // 6 by 10 dp box first; without setBounds it would have empty bounds and not appear.
        Drawable right = getResources().getDrawable(R.drawable.common_arrow);
        right.setBounds(0, 0, ScreenUtils.dip2px(6, getContext()), ScreenUtils.dip2px(10, getContext()));
        more.setCompoundDrawables(null, null, right, null);
        more.setCompoundDrawablePadding(ScreenUtils.dip2px(2, getContext()));
        container = findViewById(R.id.goods_container);
        // The listener reads its data from the container's tag, so whoever binds the item must
        // call setTag on getContainer() with a FindGoodsItemModel.Item.
        container.setOnClickListener(clickListener);
    }

    @Override
    public View getView() {
        return this;
    }

    public CircleAsyncImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public View getContainer() {
        return container;
    }

    /**
     * Hides every goods field and shows only the more link; showGoodsInfo is the exact inverse, so
     * a reused view keeps its last state unless one of them is called on each bind.
     */
    public void showMoreOnly(){
        iconContainer.setVisibility(GONE);
        name.setVisibility(GONE);
        price.setVisibility(GONE);
        originalPrice.setVisibility(GONE);
        more.setVisibility(VISIBLE);
    }

    public void showGoodsInfo(){
        iconContainer.setVisibility(VISIBLE);
        name.setVisibility(VISIBLE);
        price.setVisibility(VISIBLE);
        originalPrice.setVisibility(VISIBLE);
        more.setVisibility(GONE);
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // A missing tag gives null and nothing happens; a tag of another type throws
                // ClassCastException, which the catch below swallows, so the tap is ignored.
                FindGoodsItemModel.Item item = (FindGoodsItemModel.Item) v.getTag();
                if(item != null){
                    if(item.moreFlag){
                        GouwuPopularBuyActivity.launch(v.getContext());
                        HomeTrackUtils.trackPromotionMoreFlashSale();
                    }else{
                        String url = item.getDetailUrl();
                        // When the item has no detail URL, one is built from its id and promotion
                        // code instead.
                        if (TextUtils.isEmpty(url)) {
                            url = H5Pages.FLASHBUY_GOODS.getUrl(item.getId(), item.getPromotionCode());
                        }
                        H5Service.getH5Service().setContext(ViewContextUtils.getContext(v)).setActivityClass(ShadowH5Activity.class).setUrl(url).setFlag(true).start();
                        // The tracked position is the item's mIndex as a string, so 2 becomes "2".
                        HomeTrackUtils.trackPromotionFlashSaleClick(String.valueOf(item.mIndex), item.getId(), item.getPromotionCode());
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };

}
