/*
 * Shows the available payment methods as a radio list and reports which one is chosen.
 * onFinishInflate finds the radio group and the row container and must run before bindPayments.
 * bindPayments rebuilds the rows for pay sorts 1103, 1105 and 1104 and skips all others. It gives
 * each added row the next view id starting at 1, records the matching Data in paymentsById, and
 * checks a default row. Checked-state changes come back through onCheckedChanged, which looks up
 * the Data and forwards it to the PaymentChangeListener. getSelectedPayment resolves the currently
 * checked id the same way.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.CustomRadioGroup;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.GalvalioPaymentRequestModel;
import com.mirero.base.utils.ResourceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GalvalioPaymentHolder extends LinearLayout implements CustomRadioGroup.CheckedChangeCallback {

    public interface PaymentChangeListener {

        void onPaymentSelected(GalvalioPaymentRequestModel.Data data);
    }

    private CustomRadioGroup radioGroup;
    private LinearLayout methodsContainer;
    /**
     * Maps row view ids to their payment data. The keys match the radio ids, so a checked id
     * resolves directly to its Data.
     */
    private SparseArray<GalvalioPaymentRequestModel.Data> paymentsById = new SparseArray<>();
    private PaymentChangeListener changeListener;


    public GalvalioPaymentHolder(Context context) {
        super(context);
    }

    public GalvalioPaymentHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        radioGroup = (CustomRadioGroup) findViewById(R.id.rg_pay_mode);
        methodsContainer = (LinearLayout) findViewById(R.id.ll_payment_methods);
        // The holder registers itself so that each selection change reaches onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
    }

    public void setPaymentChangeListener(PaymentChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 这里的money 为原始的价格而不是最后的价格
     */
    public void bindPayments(ArrayList<GalvalioPaymentRequestModel.Data> payments, double money, boolean showPromotion) {
        // Clearing the map and the rows first means repeated binds never mix entries from an
        // earlier call.
        paymentsById.clear();
        methodsContainer.removeAllViewsInLayout();
        // A null list is treated as empty, which leads to the fallback row below.
        final int count = payments == null ? 0 : payments.size();
        // Ids start at 1 and advance only when a row is actually added, so the added rows get
        // contiguous ids 1..n.
        int idIndex = 1;
        // A value of -1 means there is no enabled row of that kind to check by default.
        int quickId = -1;
        int balanceId = -1;
        for (int i = 0; i < count; i++) {
            GalvalioPaymentRequestModel.Data data = payments.get(i);
            PaymentItemBuilder itemBuilder = new PaymentItemBuilder();
            View itemView = null;
            if (1103 == data.getPaySort()) {
                quickId = idIndex;
                itemBuilder.setIconResId(R.drawable.ffpay_quickpay_selector);
                if (showPromotion) {
                    itemBuilder.setNotice(data.getDesc());
                }
                itemBuilder.setTitle(data.getChnDes());
                itemBuilder.setViewId(idIndex);
                // An unavailable 1103 row is still shown, but disabled, and it is no longer a
                // candidate for the default selection.
                if (!isAvailable(data.getIsAvailablea())) {
                    quickId = -1;
                    itemBuilder.setEnabled(false);
                }

                itemView = itemBuilder.createView(methodsContainer);
            } else if (1105 == data.getPaySort()) {
                itemBuilder.setTitle(data.getChnDes());
                itemBuilder.setViewId(idIndex);
                itemBuilder.setIconResId(R.drawable.ffpay_kyh_selector);
                if (!isAvailable(data.getIsAvailablea())) {
                    itemBuilder.setEnabled(false);
                }
                itemView = itemBuilder.createView(methodsContainer);
            } else if (1104 == data.getPaySort()) {
                itemBuilder.setIconResId(R.drawable.ffpay_balance_selector);
                if (showPromotion) {
                    itemBuilder.setNotice(data.getDesc());
                }
                itemBuilder.setTitle(data.getChnDes());
                itemBuilder.setViewId(idIndex);
                // balanceAmt and reward are divided by 100 to bring them to the same unit as
                // money.
                double balance = ((double) data.getBalanceAmt()) / 100;
                // power is the amount the balance must cover. For example, money 20.00 with reward
                // 500 gives 5.00 off, so power is 15.00.
                double power = money - ((double) data.getReward()) / 100;
                boolean reach = isReached(data.getGot());
                // The balance prompt is shown only when got is "reach".
                if (reach) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    itemBuilder.setPrompt(ResourceUtils.getString(R.string.ffpay_balance, decimalFormat.format(balance)));
                }
                // The balance row is disabled when it is unavailable. When got is "reach", it is
                // also disabled if the balance is zero or below power. For example, balanceAmt
                // 1200 gives 12.00, which is below 15.00, so the row is disabled. When got is not
                // "reach", only availability decides.
                if (!isAvailable(data.getIsAvailablea()) || ((balance <= 0 || balance < power) && reach)) {
                    balanceId = -1;
                    itemBuilder.setEnabled(false);
                } else {
                    balanceId = idIndex;
                }
                itemView = itemBuilder.createView(methodsContainer);
            }
            if (itemView != null) {
                methodsContainer.addView(itemView);
                // The post-increment stores this row's data under its own id and then advances the
                // counter for the next row.
                paymentsById.put(idIndex++, data);
            }
        }
        int selected;
        // When no row was added, a single 1103 row is created with a new Data object, given the
        // next id (1 when the list was empty), and selected.
        if (methodsContainer.getChildCount() == 0) {
            PaymentItemBuilder builder = new PaymentItemBuilder();
            builder.setIconResId(R.drawable.ffpay_quickpay_selector);
            builder.setTitleResId(R.string.galvalio_metrocard_app);
            builder.setViewId(idIndex);
            View unionPay = builder.createView(methodsContainer);
            GalvalioPaymentRequestModel.Data dat = new GalvalioPaymentRequestModel.Data();
            dat.setPaySort(1103);
            methodsContainer.addView(unionPay);
            paymentsById.put(idIndex, dat);
            selected = idIndex;
        } else {
            // An enabled balance row is preferred; otherwise the quick-pay id is used, which may
            // be -1.
            selected = (balanceId > 0) ?
                    balanceId : quickId;
        }
        radioGroup.updateCheckedState();
        radioGroup.check(selected);
    }


    public boolean isReached(String rec) {
        return "reach".equals(rec);
    }

    public boolean isAvailable(String avi) {
        return "1".equals(avi);
    }


    public GalvalioPaymentRequestModel.Data getSelectedPayment() {
        // Returns null when the checked id has no mapped data.
        final int checkedId = radioGroup.getCheckedRadioButtonId();
        return paymentsById.get(checkedId);
    }


    /**
     * Ids with no mapped data are ignored, so the listener only ever receives a real payment
     * entry.
     */
    @Override
    public void onCheckedChanged(CustomRadioGroup group, int currentId, int checkedId) {
        if (changeListener != null) {
            GalvalioPaymentRequestModel.Data data = paymentsById.get(checkedId);
            if (data != null) {
                changeListener.onPaymentSelected(data);
            }
        }
    }
}
