/*
 * Builds a two-item payment chooser from a cashier list: setupPaymentMethods turns the list into
 * availability flags, inflates one item per method into the layout, records each item's extras
 * under its view id, and checks a default. getSelectedPayment maps the group's checked id back to
 * those extras. onFinishInflate must have run first, since it looks up the group and the layout.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.CustomRadioGroup;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.TradeQueryPaymentMethodsRequestModel;
import com.galvalio.o2o.business.trade.utils.PaymentMethodExtras;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.pay.wxpay.WXUtil;

import java.util.List;

public class TradeSelectPayMethodView extends LinearLayout {
    private CustomRadioGroup paymentModeGroup;
    private LinearLayout paymentMethodsLayout;
    private Context context;
    private boolean hasActivity;
    //index:0 GALVALIO, index:1: WX
    private boolean[] availableFlags = new boolean[]{false, false};
    /**
     * Keyed by the item view ids 1 and 2, the same ids the radio group reports as checked.
     */
    private SparseArray<PaymentMethodExtras> paymentsById;
    public TradeSelectPayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paymentsById = new SparseArray<PaymentMethodExtras>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paymentModeGroup = (CustomRadioGroup)findViewById(R.id.rg_pay_mode);
        paymentMethodsLayout = (LinearLayout) findViewById(R.id.ll_payment_methods);
    }

    public void setupPaymentMethods(List<TradeQueryPaymentMethodsRequestModel.CashierItem> cashierList) {
        if(!CollectionUtils.isEmpty(cashierList)){
            for(TradeQueryPaymentMethodsRequestModel.CashierItem cashier : cashierList){
                // Channel 1001 drives slot 0 and the promotion notice, 1003 drives slot 1, and
                // other codes are ignored; flags here only go from false to true, so a value set
                // by an earlier call stays set.
                if(1001 == cashier.getChnCode()){
                    if(cashier.isAvailable()){
                        availableFlags[0] = true;
                    }
                    this.hasActivity = cashier.isActivity();
                }else if(1003 == cashier.getChnCode()){
                    if(cashier.isAvailable()){
                        availableFlags[1] = true;
                    }
                }
            }
        }else{
            // An empty list defaults to slot 0 on and slot 1 off.
            availableFlags[0] = true;
            availableFlags[1] = false;
        }
        // Clear previous data
        paymentsById.clear();
        paymentMethodsLayout.removeAllViews();

        LayoutInflater myInflater = LayoutInflater.from(getContext().getApplicationContext());

        // 1. Inflate GalvaLioTong Payment view
        PaymentMethodItem galvalio = new PaymentMethodItem();
        galvalio.setEnabledIconResId(R.drawable.trade_payment_galvalio);
        galvalio.setDisabledIconResId(R.drawable.trade_payment_galvalio_unable);
        galvalio.setSubTypeId(2);
        galvalio.setTypeId(1001);
        galvalio.setTitle(context.getString(R.string.trade_payment_galvalio_tong));
        galvalio.setViewId(1);
        galvalio.setDescription(context.getString(R.string.trade_galvalio_quickpay));
        if(hasActivity){
            galvalio.setNotice(context.getString(R.string.trade_payment_hui));
        }

        galvalio.setEnabled(availableFlags[0]);
        // Default choice: item 1 when slot 0 is available; otherwise item 2 when slot 1 is
        // available and WXUtil reports it installed; otherwise NO_ID, leaving nothing checked.
        int checkId = availableFlags[0] ? 1 : View.NO_ID;
        View galvalioView = galvalio.inflate(myInflater);
        paymentMethodsLayout.addView(galvalioView);
        // The inflated view's tag must be a PaymentMethodExtras or this cast throws.
        paymentsById.put(1, (PaymentMethodExtras)galvalioView.getTag());

        // weixin Payment
        PaymentMethodItem weixin = new PaymentMethodItem();
        weixin.setEnabledIconResId(R.drawable.trade_payment_weixin);
        weixin.setDisabledIconResId(R.drawable.trade_payment_weixin_unable);
        weixin.setSubTypeId(2);
        weixin.setTypeId(104);
        weixin.setTitle(context.getString(R.string.wxpay_app));
        weixin.setViewId(2);
        weixin.setEnabled(WXUtil.isWXInstalled(context) && availableFlags[1]);
        View wecatView = weixin.inflate(myInflater);
        // Example: flags {false, true} with WXUtil reporting installed give checkId 2, while flags
        // {true, true} keep 1.
        if( availableFlags[1] && WXUtil.isWXInstalled(context) && checkId == View.NO_ID){
            checkId = 2;
        }
        paymentMethodsLayout.addView(wecatView);
        paymentsById.put(2, (PaymentMethodExtras)wecatView.getTag());

        paymentModeGroup.updateCheckedState();
        paymentModeGroup.check(checkId);
    }
    

    public PaymentMethodExtras getSelectedPayment() {
        // Returns null when nothing is checked, since NO_ID is not a key in paymentsById.
        int selectItemId = paymentModeGroup.getCheckedRadioButtonId();
        return paymentsById.get(selectItemId);
    }
    
}
