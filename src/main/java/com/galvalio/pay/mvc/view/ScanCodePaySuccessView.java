/*
 * Scrollable screen for a finished scan-code payment. It holds no payment data itself. Once its
 * XML layout is inflated, onFinishInflate looks up each child by id and keeps it in a field. The
 * getters then hand those same widgets to outside code, which writes the amounts, order numbers,
 * times, lottery entry and scratch-card parts into them. Every getter returns null until inflation
 * finishes, and stays null if the view is built in code without a layout, because only
 * onFinishInflate assigns the fields.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.sales.view.GuaGuaKaView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 扫码支付成功界面
 * 
 */
public class ScanCodePaySuccessView extends ScrollView implements ViewProvider {

    /**
     * Each widget field is assigned once, in initViews, and nothing in this class reassigns it, so
     * repeated getter calls return the same widget.
     */
    private TextView payMoney;
    private TextView discountMoney;
    private TextView realPayMoney;
    private TextView productName;
    private TextView tradeOrderNum;
    private TextView tradeNum;
    private TextView createTime;
    private TextView paySuccessTime;

    private PayInfoView payInfoView;
    private GalvalioImageView smartLotteryButton;
    private LinearLayout smartLotteryLayout;
    //金额
    private View discountContainer;
    private View realPayContainer;
    //添加刮刮卡
    private View guaGuaContainer;
    private GuaGuaKaView guaGuaKaView;
    private TextView awardContent;
    private TextView awardLookView;
    private TextView activityRules;

    public ScanCodePaySuccessView(Context context) {
        super(context);
    }

    public ScanCodePaySuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanCodePaySuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * Android calls this only after the XML children have been attached, so findViewById can find
     * them here; the constructors run too early for these lookups.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * A missing id leaves its field null without an error. An id that resolves to a widget of
     * another type makes the cast throw ClassCastException while the screen is being inflated.
     */
    private void initViews() {
        tradeNum = (TextView) findViewById(R.id.pay_trade_num);
        tradeOrderNum = (TextView) findViewById(R.id.pay_product_order_num);
        productName = (TextView) findViewById(R.id.pay_result_product_name);
        payMoney = (TextView) findViewById(R.id.tv_pay_money);

        discountMoney = (TextView) findViewById(R.id.tv_discount_money);
        discountContainer = findViewById(R.id.discount_container);
        realPayMoney = (TextView) findViewById(R.id.tv_real_pay_money);
        realPayContainer = findViewById(R.id.real_pay_container);
        createTime = (TextView) findViewById(R.id.pay_create_time);
        paySuccessTime = (TextView) findViewById(R.id.pay_success_time);
        payInfoView = (PayInfoView) findViewById(R.id.pay_info_view);
        smartLotteryButton = (GalvalioImageView) findViewById(R.id.btn_smart_lottery);
        smartLotteryLayout = (LinearLayout) findViewById(R.id.ly_smart_lottery);

        // The scratch-card group is looked up the same way as the payment rows, so it must exist
        // in the same layout for its getters to return anything.
        guaGuaContainer = findViewById(R.id.gua_gua_container);
        guaGuaKaView = (GuaGuaKaView) findViewById(R.id.scratch_out_view);
        awardLookView = (TextView) findViewById(R.id.award_look);
        awardContent = (TextView) findViewById(R.id.award_content);
        activityRules= (TextView) findViewById(R.id.activity_rules);
    }

    public TextView getPayMoney() {
        return payMoney;
    }

    public TextView getDiscountMoney() {
        return discountMoney;
    }

    public TextView getRealPayMoney() { return realPayMoney; }
    
    public TextView getProductName() {
        return productName;
    }

    public TextView getTradeOrderNum() {
        return tradeOrderNum;
    }

    public TextView getTradeNum() {
        return tradeNum;
    }

    public TextView getCreatTime() {
        return createTime;
    }
    
    public TextView getPaySuccessTime() {
        return paySuccessTime;
    }

    public PayInfoView getPayInfoView() {
        return payInfoView;
    }

    public TextView getmAwardLookView() {
        return awardLookView;
    }

    public TextView getmAwardContent() {
        return awardContent;
    }

    public GuaGuaKaView getmGuaGuaKaView() {
        return guaGuaKaView;
    }

    public TextView getmActivityRules() {
        return activityRules;
    }

    public View getmGuaGuaContainer() {
        return guaGuaContainer;
    }

    /**
     * Returns this object itself, so the ViewProvider contract is met by the same instance that
     * owns the looked-up widgets.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * The two containers are held as plain View, without a cast, so their lookups succeed whatever
     * layout type wraps them; callers get only View-level methods on them.
     */
    public View getRealPayContainer() {
        return realPayContainer;
    }

    public View getDiscountContainer() {
        return discountContainer;
    }

    /**
     * Returns the same instance found under btn_smart_lottery, typed as the library's
     * GalvalioImageView instead of a plain ImageView.
     */
    public GalvalioImageView getSmartLottery(){
        return smartLotteryButton;
    }
    
    public LinearLayout getmSmartLotteryLayout() {
        return smartLotteryLayout;
    }
}
