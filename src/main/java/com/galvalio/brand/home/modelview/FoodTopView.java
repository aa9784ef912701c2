/*
 * Holds the header of a food home page: an advertise banner plus pay/queue, flash sale, coupon and
 * channel containers. After inflation, initViews caches the containers and sizes the banner to the
 * screen width. Callers then reach each section through the getters and fill it with data. The
 * view returns itself to satisfy ViewProvider.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

public class FoodTopView extends LinearLayout implements ViewProvider {

    // height-to-width ratio of the advertise banner
    private static final double H_W_RATIO = 0.5626666666666666;

    private AdCommercialListContainer adListContainer;
    private RelativeLayout advertiseLayout;
    private FoodPayQueueContainer payQueueContainer;
    private BrandFlashSaleContainer flashBuyContainer;
    private BrandCouponContainer couponsContainer;

    private FoodChannelContainer foodChannelLayout;


    public FoodTopView(Context context) {
        super(context);

    }

    public FoodTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs once from onFinishInflate, so the getters return null before inflation completes. A
     * missing id makes the first line throw when it reaches getViewPager.
     */
    private void initViews() {
        adListContainer = (AdCommercialListContainer)findViewById(R.id.advertise_container);
        // Gives the banner's pager a background drawable, which shows wherever no page content
        // covers it.
        adListContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
        advertiseLayout = (RelativeLayout) findViewById(R.id.advertise_layout);
        // The cast requires the banner layout's parent to be a RelativeLayout; otherwise a
        // ClassCastException is thrown here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) advertiseLayout.getLayoutParams();
        // The height follows the screen width, not the view's own width. A 1080-pixel-wide screen
        // gives (int)(1080 * 0.5626666…) = (int)607.68 = 607 pixels.
        layoutParams.height = (int)(ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * H_W_RATIO);
        advertiseLayout.setLayoutParams(layoutParams);

        // These casts need the layout ids to resolve to these exact container types.
        payQueueContainer = (FoodPayQueueContainer)findViewById(R.id.pay_container);
        flashBuyContainer = (BrandFlashSaleContainer)findViewById(R.id.flash_sale_container);
        couponsContainer = (BrandCouponContainer)findViewById(R.id.coupon_container);
        foodChannelLayout = (FoodChannelContainer)findViewById(R.id.food_channel_layout);
    }

    @Override
    public View getView() {
        return this;
    }

    public AdCommercialListContainer getAdvertiseListContainer() {
        return adListContainer;
    }

    public FoodPayQueueContainer getPayAndQueueContainer() {
        return payQueueContainer;
    }

    public BrandFlashSaleContainer getFlashBuyContainer() {
        return flashBuyContainer;
    }

    public BrandCouponContainer getCouponsContainer() {
        return couponsContainer;
    }

    public FoodChannelContainer getFoodChannelLayout() {
        return foodChannelLayout;
    }

}
