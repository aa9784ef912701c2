/*
 * Shows one add-on purchase item as a card. After inflation, bindViews finds the image, name,
 * price and original-price views, strikes through the original price, makes the image square and
 * attaches clickListener to it. Callers fill the views through the getters and set promotionId and
 * source through the setters. gotoGoodsDetail opens a goods-detail page whose address is built
 * from the last known location, the device id and the item's ids.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.mvc.model.AddOnItemData;
import com.galvalio.o2o.business.trade.utils.TradeStatsTracker;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 加价购商品展示布局
 */
public class AddOnItemView extends CardView implements ViewProvider {
    
    private GalvalioImageView goodsImg;
    private TextView goodsName;
    private TextView price;
    private TextView originalPrice;
    int promotionId;
    int source;
    
    public AddOnItemView(Context context) {
        super(context);
    }
    
    public AddOnItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AddOnItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static AddOnItemView inflate(ViewGroup parent) {
        return (AddOnItemView) ViewInflater.inflate(parent ,R.layout.layout_add_on_item);
    }
    
    
    /**
     * Runs after the child views are inflated, the earliest point findViewById can find them; an
     * instance built with a constructor alone never gets here, and its getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }
    
    private void bindViews() {
        goodsImg = (GalvalioImageView) findViewById(R.id.goods_pic);
        goodsName = (TextView) findViewById(R.id.goods_name);
        price = (TextView) findViewById(R.id.goods_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Uses integer division. For example, a 1080px-wide screen at density 3 gives 15dp = 45px,
        // so (1080 - 45) / 2 = 517px per side, used for both width and height.
        int imageWidth = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(15.0F, getContext())) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        goodsImg.setLayoutParams(layoutParams);
        goodsImg.setOnClickListener(clickListener);
    }
    
    public GalvalioImageView getGoodsImg() {
        return goodsImg;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }


    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * A field initializer runs during construction, before the inflater calls onFinishInflate, so
     * this listener is already set when bindViews attaches it to the image.
     */
    private OnClickListener clickListener = new AddOnItemView$1(this);

    /**
     * 点击跳转至商品详情页
     */
    final void gotoGoodsDetail(AddOnItemData mOnPriceListGoods, Context context) {
        // Null when no location has been recorded yet; the coordinates then stay empty strings,
        // and the page address is still built and opened.
        GalvalioLocation mapLocation = LocationManager2.getInstance().getLastLocation();
        String ffLongitude = "";
        String ffLatitude = "";
        if (mapLocation != null) {
            ffLatitude = mapLocation.getLatitude() + "";
            ffLongitude = mapLocation.getLongitude() + "";
        }
        String mDevcieId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        // Longitude is passed before latitude, the reverse of the order they are computed above;
        // the arguments must stay in the order getUrl expects, ending with the fixed "2" and the
        // plaza id.
        GoodsService.getGoodsService().getRouter().open(context, H5Pages.NEW_GOODS_DETAIL.getUrl(
                mDevcieId, mOnPriceListGoods.getGoodsId(),
                mOnPriceListGoods.getStoreId(), mOnPriceListGoods.getCityId(),
                ffLongitude, ffLatitude, "2", mOnPriceListGoods.getPlazaId()));
    }
}
