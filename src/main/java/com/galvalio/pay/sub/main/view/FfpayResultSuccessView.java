/*
 * The payment-success screen. It inflates its layout into itself during construction and exposes
 * the child views through getters, so a controller can fill in the amount, order details,
 * discounts, lottery image and scratch-card area. getView returns the view itself for
 * ViewProvider. All lookups happen in the constructor, so the getters return usable views as soon
 * as the object exists.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.sales.view.GuaGuaKaView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.mirero.mvc.ViewProvider;

public class FfpayResultSuccessView extends ScrollView implements ViewProvider{


    /**
     * Each field is looked up once in initViews and never reassigned afterwards. A field is null
     * when the layout has no view with the matching id.
     */
    private TextView amountText;
    private FfpayItemView orderItem;
    private FfpayItemView channelItem;
    private FfpayItemView amountItem;
    private FfpayItemView subAmountItem;
    private FfpayItemView timeItem;

    private LinearLayout discountLayout;
    private GalvalioImageView lotteryImage;

    private View guaGuaContainer;
    private GuaGuaKaView guaGuaKaView;
    private TextView awardLookView;
    private TextView awardContent;
    private TextView activityRules;


    public FfpayResultSuccessView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public FfpayResultSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public FfpayResultSuccessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    /**
     * Child lookups are done in the constructor rather than here, so nothing remains to do after
     * inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the layout's content directly under the ScrollView.
        // Because a ScrollView accepts only one direct child, the layout must produce a single
        // top-level view.
        LayoutInflater.from(context).inflate(R.layout.ffpay_result_success_view, this);
        amountText = (TextView) findViewById(R.id.ffpay_success_amount_text);
        orderItem = (FfpayItemView) findViewById(R.id.ffpay_success_order_item);
        channelItem = (FfpayItemView) findViewById(R.id.ffpay_success_channel_item);
        amountItem = (FfpayItemView) findViewById(R.id.ffpay_success_amount_item);
        subAmountItem = (FfpayItemView) findViewById(R.id.ffpay_success_sub_amount_item);
        timeItem = (FfpayItemView) findViewById(R.id.ffpay_success_time_item);
        lotteryImage = (GalvalioImageView) findViewById(R.id.image_smart_lottery);
        guaGuaContainer = findViewById(R.id.gua_gua_container);
        guaGuaKaView = (GuaGuaKaView)findViewById(R.id.scratch_out_view);
        awardLookView = (TextView) findViewById(R.id.award_look);
        awardContent = (TextView) findViewById(R.id.award_content);
        activityRules = (TextView) findViewById(R.id.activity_rules);
        discountLayout = (LinearLayout) findViewById(R.id.ffpay_success_discount_layout);
    }



    /**
     * The getters return the live child instances, so callers change the screen by mutating these
     * views directly.
     */
    public TextView getAmountText() {
        return amountText;
    }

    public FfpayItemView getOrderItem() {
        return orderItem;
    }

    public FfpayItemView getChannelItem() {
        return channelItem;
    }

    public FfpayItemView getAmountItem() {
        return amountItem;
    }

    public FfpayItemView getSubAmountItem() {
        return subAmountItem;
    }


    public FfpayItemView getTimeItem() {
        return timeItem;
    }

    public GalvalioImageView getLotteryImage() {
        return lotteryImage;
    }

    public View getGuaGuaContainer() {
        return guaGuaContainer;
    }

    public GuaGuaKaView getGuaGuaKaView() {
        return guaGuaKaView;
    }

    public TextView getAwardContent() {
        return awardContent;
    }

    public TextView getAwardLookView()  {
        return awardLookView;
    }
    public TextView getActivityRules() {
        return activityRules;
    }
    public LinearLayout getDiscountLayout() {
        return discountLayout;
    }


    /**
     * Returns the view itself, since it is its own content.
     */
    @Override
    public View getView() {
        return this;
    }
}
