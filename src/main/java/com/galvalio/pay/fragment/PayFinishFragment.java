/*
 * Shows the receipt for a completed payment, plus two optional lottery features: a banner and a
 * scratch card. onStartLoading starts the banner request and reads the PayResultModel and extra
 * string from the arguments. It then asks whether the scratch-card activity is on for the order's
 * store, and binds the amounts and order details. The two network replies arrive later and each
 * changes only its own views. Scratching past the set ratio sends a draw request, whose reply
 * fills the award text and may wire a button to coupons or pocket money. sendPayResult broadcasts
 * the outcome locally.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.business.sales.view.GuaGuaKaView;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5UrlHandler;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.request.LotteryDrawRequest;
import com.galvalio.pay.request.LotteryInfoRequest;
import com.galvalio.pay.request.PaySuccessLotteryRequest;
import com.galvalio.pay.model.LotteryDrawModel;
import com.galvalio.pay.model.LotteryGetInfoModel;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.model.PaySuccessLotteryInfoDataModel;
import com.galvalio.pay.model.PaySuccessLotteryInfoRemoteModel;
import com.galvalio.pay.util.AmountFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.config.GlobalConfig;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.pay.WandaPayResp;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PayFinishFragment extends AsyncLoadFragment {
    private LinearLayout payFinishView;// 付款完成界面
    private TextView payMoneyText;// 消费金额
    private TextView discountMoneyText;// 优惠金额
    private TextView realPayMoneyText;// 实际支付金额
    private View discountContainer;
    private View realPayContainer;
    private TextView orderIdText;// 订单号
    private TextView payInstructIdText;// 支付流水号
    private TextView payTimeText;// 支付成功时间
    private TextView payTypeText;// 支付方式
    private RelativeLayout payMoneyLayout;
    /**
     * Set by readArguments and null before it runs. Each getter below returns null while this
     * field or its data is missing.
     */
    private PayResultModel payResult;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Passed unchanged into the broadcast response in sendPayResult.
     */
    private String extraString;
    /**
     * Banner whose tag holds the link string that handleLink opens on click.
     */
    private GalvalioImageView lotteryImageView;
    //刮刮卡
    private View guaGuaContainer;
    private GuaGuaKaView scratchOutView;
    private View awardLookView;
    private TextView awardContentText;
    
    private View findContentView(int resId) {
        return mContentView.findViewById(resId);
    }

    /** Lifecycle method Start **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained here so that sendPayResult has a manager to broadcast through, using the
        // application context.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_finish_fragment;
    }

    @Override
    protected void onStartLoading() {
        // The banner request needs no arguments, so it can start before readArguments.
        // requestActivityStatus must come after readArguments because it takes the store id from
        // payResult.
        requestSuccessLotteryInfo();
        readArguments();
        requestActivityStatus();
        // Runs last, so that payResult is already read when the receipt is bound.
        refreshView();
    }

    /**
     * The scratch-card area is shown only when the server returns success with activity_status 1;
     * any other status hides it. A failed status shows the server message as a toast. A null reply
     * changes nothing. If the arguments held no data, the store id sent is null.
     */
    private void requestActivityStatus() {
        LotteryInfoRequest getInfoRequest = new LotteryInfoRequest();
        getInfoRequest.setStoreId(getStoreId2());
        getInfoRequest.setBizSource("920pay");
        getInfoRequest.setResponseListener(new ResponseListener<LotteryGetInfoModel>() {
            @Override
            public void onResponse(LotteryGetInfoModel result) {
                if (result != null) {
                    if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                        if (result.getData().getActivity_status() == 1) {
                            guaGuaContainer.setVisibility(View.VISIBLE);
                        } else {
                            guaGuaContainer.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils2.show(result.getMessage());
                    }
                }
            }
        });
        getInfoRequest.build().start();
    }

    /**
     * A null or failed reply leaves the banner hidden, as initViews set it.
     */
    private void requestSuccessLotteryInfo() {
        PaySuccessLotteryRequest lotteryRequest = new PaySuccessLotteryRequest();
        lotteryRequest.setCallback(new ResponseListener<PaySuccessLotteryInfoRemoteModel>() {
            @Override
            public void onResponse(PaySuccessLotteryInfoRemoteModel result) {
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    showSuccessLottery(result.getData());
                }
            }
        });
        lotteryRequest.build().start();
    }

    /**
     * A null model or flag "0" hides the banner. For any other flag the banner is shown only when
     * a link is present, and the link goes into the tag for the click handler. With an empty link,
     * visibility stays as it was. The image loads only when pics exist, passing the default
     * drawable resource alongside the xhdpi URL.
     */
    private void showSuccessLottery(PaySuccessLotteryInfoDataModel model) {
        if(model == null || TextUtils.equals(model.getFlag(), "0")){
            lotteryImageView.setVisibility(View.GONE);
            return;
        }
        if(!TextUtils.isEmpty(model.getLink())){
            lotteryImageView.setVisibility(View.VISIBLE);
            lotteryImageView.setTag(model.getLink());
            PaySuccessLotteryInfoDataModel.Pics pics = model.getPics();
            if(pics != null){
                lotteryImageView.loadImage(pics.getXhdpi(), R.drawable.pay_success_draw_lottery_default);
            }
        }
        
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        payFinishView = (LinearLayout) findContentView(R.id.pay_finish_view);
        payMoneyLayout = (RelativeLayout) findContentView(R.id.rl_pay_money);
        payMoneyText = (TextView) findContentView(R.id.tv_pay_money);
        discountMoneyText = (TextView) findContentView(R.id.tv_discount_money);
        discountContainer = findContentView(R.id.discount_container);
        realPayMoneyText = (TextView) findContentView(R.id.tv_real_pay_money);
        realPayContainer = findContentView(R.id.real_pay_container);
        orderIdText = (TextView) findContentView(R.id.pay_order_id);
        payInstructIdText = (TextView) findContentView(R.id.pay_instruct_id);
        payTimeText = (TextView) findContentView(R.id.pay_success_time);
        payTypeText = (TextView) findContentView(R.id.pay_type);
        lotteryImageView = (GalvalioImageView) findContentView(R.id.image_smart_lottery);
        //刮刮卡
        guaGuaContainer = findContentView(R.id.gua_gua_container);
        scratchOutView = (GuaGuaKaView) findContentView(R.id.scratch_out_view);
        // Completing the scratch is what triggers drawLottery through the listener set in
        // setScratchCallback.
        scratchOutView.setScrachRatio(30);// 刮开比例30%
        awardLookView = findContentView(R.id.award_look);
        awardContentText = (TextView) findContentView(R.id.award_content);
        setActivityRulesClick();
        // Must run after scratchOutView is found, because the listener is attached to that view.
        setScratchCallback();
        
        // Kept hidden until showSuccessLottery decides. The click handler acts only when the tag
        // holds a String, so a click before a link is stored does nothing.
        lotteryImageView.setVisibility(View.GONE);
        lotteryImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if(v.getTag() instanceof String){
                    StatManager.onEvent("CARD_PAYONLINE_LETTERY");
                    handleLink((String) v.getTag());
                }
            }
        });
    }

    /**
     * onScratchComplete is the only entry point to drawLottery in this class.
     */
    private void setScratchCallback() {
        scratchOutView.setOnTouchCallBackListener(new GuaGuaKaView.ScratchListener() {
            @Override
            public void onScratchComplete() {
                drawLottery();
            }

            @Override
            public void onScratchStart() {
                
            }
        });
    }

    /**
     * The rules page URL is built from the order's store id, which may be null when there is no
     * result data.
     */
    private void setActivityRulesClick() {
        findContentView(R.id.activity_rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                H5Activity.launch(getContext(),
                        H5Pages.ACTIVITY_RULES
                                .getUrl(getStoreId2()));
            }
        });
    }

    /**
     * Only a successful reply with data reaches showAward. A null reply, a failed status or a null
     * data field all show the no-award text. Caching is turned off, so each completed scratch
     * sends a fresh draw request carrying the current order id.
     */
    private void drawLottery() {
        LotteryDrawRequest drawRequest = new LotteryDrawRequest();
        drawRequest.setShouldCache(false);
        drawRequest.setStoreId(getStoreId2());
        drawRequest.setBizSource("920pay");
        drawRequest.setOrderId(getOrderId2());
        drawRequest.setResponseListener(new ResponseListener<LotteryDrawModel>() {
            @Override
            public void onResponse(LotteryDrawModel result) {
                if (result != null) {
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        if (result.getData() == null) {
                            awardContentText.setText(ResourceUtils.getString(R.string.trade_success_no_award));
                        } else {
                            showAward(result.getData());
                        }
                    } else {
                        awardContentText.setText(ResourceUtils.getString(R.string.trade_success_no_award));
                    }
                }else{
                    awardContentText.setText(ResourceUtils.getString(R.string.trade_success_no_award));
                }
            }
        });
        RpcRequest<LotteryDrawModel> request = drawRequest.build();
        // Replaces the built request's retry policy before it starts, so the setting must follow
        // build() and precede start().
        request.setRetryPolicy(new TimeoutRetryPolicy(10*1000, 30*1000, 0, 1.0F));
        request.start();
    }

    /**
     * Sets the reward name, then configures the look button by type: "NOT" hides it, "COU" opens
     * the coupon list and "MNY" opens pocket money. Any other type leaves the button's visibility
     * and listener as they were.
     */
    private void showAward(LotteryDrawModel.LotteryData lotteryData) {
        if(lotteryData != null){
            awardContentText.setText(lotteryData.getReward_name());
            String type = lotteryData.getType();
            if("NOT".equals(type)){
                awardLookView.setVisibility(View.GONE);
            }else if("COU".equals(type)){
                awardLookView.setVisibility(View.VISIBLE);
                awardLookView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        CouponService.getInstance().getCouponProvider().openCouponList(getContext());
                    }
                });
            }else if("MNY".equals(type)){
                awardLookView.setVisibility(View.VISIBLE);
                awardLookView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        PocketMoneyActivity.launch(getContext());
                    }
                });
            }
        }
    }

    /**
     * Returns null when there is no result data. In that case the draw request carries a null
     * order id.
     */
    private String getOrderId2() {
        return payResult != null && payResult.getData() != null ? payResult.getData().getOrderId() : null;
    }

    /**
     * Only http links that begin with the lowercase or all-uppercase prefix open in H5Activity.
     * Other links must carry a scheme that GalvalioScheme accepts and that the handler reports as
     * handled; anything else is logged. A link with no scheme returns without a log.
     */
    private void handleLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            if ((link.startsWith("http://") || link.startsWith("HTTP://"))) {
                H5Activity.launch(GlobalConfig.getContext(), link);
            } else {
                Uri linkUri = Uri.parse(link);
                String scheme = linkUri.getScheme();
                if (!TextUtils.isEmpty(scheme)) {
                    GalvalioScheme galvaLioScheme = GalvalioScheme.parse(scheme);
                    if (galvaLioScheme != null){
                        // A new WebView on the activity is passed to the handler. When the handler
                        // returns false, control falls through to the log below.
                        boolean linkValid = H5UrlHandler.getInstance().handleWebUrl(new WebView(getActivity()), 
                                scheme, linkUri);
                        if(linkValid){
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
            Log.e(getClass().getSimpleName(), "Invalid Link: " + link);
        }
    }
    
    /**
     * Expects the arguments bundle to be set. A missing "extra_data" leaves payResult null, and
     * refreshView then hides the receipt.
     */
    private void readArguments() {
        payResult = (PayResultModel) getArguments().getSerializable("extra_data");
        extraString = getArguments().getString("extra_string_data");
    }

    /**
     * The whole receipt is hidden when data is missing, so bindAmounts and bindOrderInfo only ever
     * see non-null data.
     */
    private void refreshView() {
        if (payResult == null || payResult.getData() == null) {
            payFinishView.setVisibility(View.GONE);
        } else {
            payFinishView.setVisibility(View.VISIBLE);
            bindAmounts();
            bindOrderInfo();
        }
    }
    
    public String getStoreId2(){
        return payResult != null && payResult.getData() != null ? payResult.getData().getStoreId() : null;
    }
    
    /**
     * Each amount is parsed as an int, and an unparsable or null string becomes 0. With deduction
     * 0, one red line shows the raw real-pay string, with a 50-pixel bottom margin. With a
     * positive deduction, for example real "1800" and deduction "200", three lines show 2000, 200
     * and 1800, with a 10-pixel margin. A negative deduction matches neither branch and leaves the
     * layout defaults.
     */
    private void bindAmounts() {
        int realPayAmount = 0;
        try {
        	realPayAmount = Integer.valueOf(payResult.getData().getRealPayAmount());
        } catch (NumberFormatException e) {
        	e.printStackTrace();
        }
        
        int deductionAmount = 0;
        try {
        	deductionAmount = Integer.valueOf(payResult.getData().getDeductionAmount());
        } catch (NumberFormatException e) {
        	e.printStackTrace();
        }
        
        if (deductionAmount == 0) {
            realPayContainer.setVisibility(View.GONE);
            discountContainer.setVisibility(View.GONE);
            payMoneyText.setText(
                    String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount(payResult.getData().getRealPayAmount())));
            payMoneyText.setTextColor(getResources().getColor(R.color.color_red_price));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) payMoneyLayout.getLayoutParams();
            layoutParams.bottomMargin = 50;
            payMoneyLayout.setLayoutParams(layoutParams);
        } else if (deductionAmount > 0) {
            realPayContainer.setVisibility(View.VISIBLE);
            discountContainer.setVisibility(View.VISIBLE);
            payMoneyText.setText(
                    String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount("" + (realPayAmount + deductionAmount))));
            payMoneyText.setTextColor(getResources().getColor(R.color.c2));
            
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) payMoneyLayout.getLayoutParams();
            layoutParams.bottomMargin = 10;
            payMoneyLayout.setLayoutParams(layoutParams);

            discountMoneyText.setText(
                    String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount("" + deductionAmount)));
            realPayMoneyText
                    .setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount("" + realPayAmount)));
        }
    }

    /**
     * An empty channel shows the balance text and "1001" shows the app text. Any other channel
     * leaves the layout's own text.
     */
    private void bindOrderInfo() {
        orderIdText.setText(payResult.getData().getOrderId());// 订单号
        payInstructIdText.setText(payResult.getData().getPayInstructId());// 支付流水号
        payTimeText.setText(formatPayTime(payResult.getData().getPayTime()));// 支付成功时间
        if (TextUtils.isEmpty(payResult.getData().getPayChannel())) {
            payTypeText.setText(getResources().getString(R.string.galvalio_metrocard_balance_pay));// 支付方式显示
        } else if ("1001".equals(payResult.getData().getPayChannel())) {
            payTypeText.setText(getResources().getString(R.string.galvalio_metrocard_app));// 支付方式显示
        }
    }

    /**
     * Reparses the time from the source pattern into the destination pattern, both read from
     * string resources with Locale.CHINA. A string that does not parse is returned unchanged, and
     * null returns null.
     */
    private String formatPayTime(String time){
        if (time == null) {
            return null;
        }
        SimpleDateFormat formatSrc = new SimpleDateFormat(getString(R.string.data_format_yyyymmdd_hhmmss3), Locale.CHINA);
        SimpleDateFormat formatDest = new SimpleDateFormat(getString(R.string.data_format_yyyymmdd_hhmmss4), Locale.CHINA);
        if (time == null) {
            return null;
        }
        try {
            Date date = formatSrc.parse(time);
            time = formatDest.format(date);
        } catch (ParseException e) {
        }
        return time;
    }
    
    /**
     * Broadcasts the result locally as "com.mirero.pay.RESPONSE". An unparsable activitiesShow
     * becomes 0. Nothing is sent when there is no result data.
     */
    public void sendPayResult() {
        if (payResult != null && payResult.getData() != null) {
            // The long is narrowed to int, so a value outside the int range wraps.
            int activitiesShow = (int) ModelUtils.stringToLong(payResult.getData().getActivitiesShow(), 0);
            WandaPayResp payChannelResp = new WandaPayResp(payResult.getData().getOrderId(),
                    7,
                    9999,
                    0,
                    extraString,activitiesShow);
            Intent intent = new Intent("com.mirero.pay.RESPONSE");
            intent.putExtra("payResult", payChannelResp);
            localBroadcastManager.sendBroadcast(intent);
        }
    }


}
