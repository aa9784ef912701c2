/*
 * Main screen of the credit product: shows total and remaining limits, amounts due, a cash
 * instalment entry and links to orders and repayment records. Base data comes from the
 * "kuaiyihua_base_data" argument or, failing that, from a request. Either way, fillData redraws
 * the screen and handleFrozenState then checks the frozen state. A broadcast receiver registered
 * in onAttach and removed in onDetach reloads the base data on "action_notice_refresh". Amounts
 * arrive as strings in fen and are shown as yuan with two decimals.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyiHuaMoreActivity;
import com.galvalio.pay.activity.KuaiyihuaAllOrdersActivity;
import com.galvalio.pay.activity.KuaiyihuaCashCreditActivity;
import com.galvalio.pay.activity.KuaiyihuaRepaymentRecordActivity;
import com.galvalio.pay.activity.PendingRepaymentActivity;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.view.KuaiyiHuaMainItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 快易花主页
 */
public class KuaiyiHuaMainFragment extends AsyncLoadFragment implements View.OnClickListener {
    private final int valueZero = 0;
    private final int valueOne = 1;
    private final int valueTwo = 2;
    private final int valueThree = 3;
    private final int valueFour = 4;
    /**
     * These strings are matched exactly against the show-cash-instalment flag, so "True" or "1"
     * match neither.
     */
    private final String trueText = "true";
    private final String falseText = "false";

    private TextView totalLimitView;
    private TextView leftLimitView;
    private KuaiyiHuaMainItemView unpay7View;
    private KuaiyiHuaMainItemView allUnpayView;
    private KuaiyiHuaMainItemView allOrderView;
    private KuaiyiHuaMainItemView repayHistoryView;
    private RelativeLayout cashCreditItem;
    private RelativeLayout cashSumLayout;
    private TextView cashSumAmountView;
    private TextView remainAmountView;

    private NoticeRefreshReceiver refreshReceiver;
    /**
     * Null until the argument or the network response provides it, and each click and drawing
     * method reads it.
     */
    private KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData baseData;

    @Override
    protected void onInflated(View mainView, Bundle savedInstanceState) {
        // The show event is sent on every inflation, including after a view is recreated.
        StatManager.onEvent("CARD_KYH_APPLY_SW");
        totalLimitView = (TextView) mainView.findViewById(R.id.kyh_total_limit);
        leftLimitView = (TextView) mainView.findViewById(R.id.kyh_left_limit);
        unpay7View = (KuaiyiHuaMainItemView) mainView.findViewById(R.id.kyh_7_unpay);
        allUnpayView = (KuaiyiHuaMainItemView) mainView.findViewById(R.id.kyh_all_unpay);
        allOrderView = (KuaiyiHuaMainItemView) mainView.findViewById(R.id.kyh_all_order);
        repayHistoryView = (KuaiyiHuaMainItemView) mainView.findViewById(R.id.kyh_repay_history);

        cashCreditItem = (RelativeLayout) mainView.findViewById(R.id.kyh_cash_credit_item);
        remainAmountView = (TextView) mainView.findViewById(R.id.kyh_cd_remian_amount);

        cashSumLayout = (RelativeLayout)mainView.findViewById(R.id.kyh_cash_sum_amout_layout);
        cashSumAmountView = (TextView)mainView.findViewById(R.id.kyh_cash_sum_amout);

        bindItems();

        addMoreMenuItem();

        // Data is loaded here rather than in onStartLoading, which does nothing.
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_kuaiyihua_main;
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.kyh_7_unpay) {
            StatManager.onEvent("CARD_KYH_SEVENREFUND");
            // The two repayment screens need the contact name, so before base data arrives a tap
            // only records the stat event.
            if (baseData != null)
                PendingRepaymentActivity.launchWeekRepayment(getActivity(), baseData.getContactName());
        } else if (id == R.id.kyh_all_unpay) {
            StatManager.onEvent("CARD_KYH_ALLREFUND");
            if (baseData != null)
                PendingRepaymentActivity.launchAllRepayment(getActivity(), baseData.getContactName());
        } else if (id == R.id.kyh_all_order) {
            StatManager.onEvent("CARD_KYH_ALL");
            KuaiyihuaAllOrdersActivity.start(getActivity());
        } else if (id == R.id.kyh_repay_history) {
            StatManager.onEvent("CARD_KYH_REFUNDHISTORY");
            KuaiyihuaRepaymentRecordActivity.start(getActivity());
        } else if (id == R.id.kyh_cash_credit_item) {
            // baseData is passed as is and can still be null if loading has not finished.
            KuaiyihuaCashCreditActivity.start(getActivity(), baseData);
        }
    }

    private void addMoreMenuItem() {
        LayoutInflater inflater = getLayoutInflater(null);
        // The more button is an icon-only title view with its drawable on the left.
        TextView view = (TextView) inflater.inflate(R.layout.title_text_view, null);
        view.setText("");
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.kyh_main_more, 0, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                KuaiyiHuaMoreActivity.start(getActivity());
            }
        });
        // Only BaseAsyncActivity hosts can take a right title view, so with other hosts the more
        // button is never shown.
        if (getActivity() instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) getActivity()).setRightTitleView(view);
        }
    }

    private void loadData() {
        if (getArguments() != null) {
            baseData = (KuaiyiHuaBaseDataModel.KuaiyiHuaBaseData) getArguments().getSerializable("kuaiyihua_base_data");
        }

        // Data from the arguments skips the network request and loading view entirely.
        if (baseData == null) {
            loadBaseData();
        } else {
            fillData();
            handleFrozenState();
        }
    }

    private void loadBaseData() {
        showLoadingView();
        CreditStageTryApi.requestBaseData(new ResponseListener<KuaiyiHuaBaseDataModel>() {
            @Override
            public void onDataArrived(KuaiyiHuaBaseDataModel baseData) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (baseData == null) {
                    ToastUtils2.show(R.string.network_error);
                } else if (ResponseUtils.isSuccess(baseData.getStatus()) && baseData.getData() != null) {
                    // The qualified name is needed because the parameter hides the field, and it
                    // is replaced on every successful refresh.
                    KuaiyiHuaMainFragment.this.baseData = baseData.getData();
                    fillData();
                    handleFrozenState();
                } else {
                    ToastUtils2.show(baseData.getMessage());
                }
            }
        });
    }

    // 冻结状态为"2"时展示冻结说明，返回是否已冻结
    private boolean handleFrozenState() {
        // Only a frozen state of exactly "2" counts as frozen. Callers run this after baseData is
        // set, since it is dereferenced here.
        if (!"2".equals(baseData.getFrozenState())) {
            return false;
        }

        // A frozen-info URL is shown as an H5 page, and without one a plain dialog explains the
        // freeze.
        if (!TextUtils.isEmpty(baseData.getFrozenInfoUrl())) {
            H5Activity.launch(getActivity(), baseData.getFrozenInfoUrl());
        } else {
            showFrozenDialog();
        }

        return true;
    }

    private void showFrozenDialog() {
        // The OK button only dismisses the dialog, and the screen stays usable.
        new AlertDialog.Builder(getActivity()).setMessage(R.string.kyh_frozen_tip).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void bindItems() {
        unpay7View.setName(R.string.apply_7_unpay, R.drawable.kyh_7_unpay);
        allUnpayView.setName(R.string.apply_all_unpay, R.drawable.kyh_all_unpay);
        allOrderView.setName(R.string.apply_all_order, R.drawable.kyh_all_order);
        repayHistoryView.setName(R.string.apply_pay_history, R.drawable.kyh_pay_history);

        unpay7View.setOnClickListener(this);
        allUnpayView.setOnClickListener(this);
        allOrderView.setOnClickListener(this);
        repayHistoryView.setOnClickListener(this);
        // All five entries share this fragment's onClick, which dispatches on view id.
        cashCreditItem.setOnClickListener(this);

        // These two items sit last in their groups, so their dividers are hidden.
        allUnpayView.setDividerVisibility(View.GONE);
        repayHistoryView.setDividerVisibility(View.GONE);
    }

    /**
     * Always called with baseData set; redraws every amount and then both cash instalment views.
     */
    private void fillData() {
        setAmountText(baseData.getLimit(), totalLimitView);
        setAmountText(baseData.getLimitLeft(), leftLimitView);

        setItemAmount(baseData.getLaterRepayAmt(), unpay7View);
        setItemAmount(baseData.getTotalRepayAmt(), allUnpayView);
        updateCashInstallmentVisibility();
        updateCashCreditView();
    }

    private void updateCashCreditView() {
        if (!isCashCreditEnabled()) {
            cashSumLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the remaining-amount text's space in the layout, while the sum
            // layout is removed entirely.
            remainAmountView.setVisibility(View.INVISIBLE);
            return;
        }

        String remainCashAmount = baseData.getLeftCashCreditAmt();
        String sumCashAmount = baseData.getCashCreditAmt();

        // Empty amounts leave the previous text in place. For example, a remaining amount of
        // "150000" fen is shown as "1500.00" inside the template.
        if (!TextUtils.isEmpty(remainCashAmount)) {
            String remainText = String.format(getString(R.string.kuaiyihua_remain_amount), formatAmount(remainCashAmount));
            remainAmountView.setText(remainText);
        }

        if (!TextUtils.isEmpty(sumCashAmount)) {
            cashSumAmountView.setText(formatAmount(sumCashAmount));
        }
    }

    private void updateCashInstallmentVisibility() {
        // Empty or "false" hides the entry and "true" shows it, while any other value leaves its
        // visibility unchanged.
        if (TextUtils.isEmpty(baseData.getIsShowCashInstallment())){
            cashCreditItem.setVisibility(View.GONE);
        }
        if (trueText.equals(baseData.getIsShowCashInstallment())){
            cashCreditItem.setVisibility(View.VISIBLE);
        }
        if (falseText.equals(baseData.getIsShowCashInstallment())){
            cashCreditItem.setVisibility(View.GONE);
        }
    }

    private boolean isCashCreditEnabled() {

        boolean enabled = false;

        // Both the show flag and the status must pass: a flag of "true" with status "3" enables
        // cash credit, while "true" with "2" or a flag of "false" does not.
        if (baseData != null && !TextUtils.isEmpty(baseData.getIsShowCashInstallment()) && trueText.equals(baseData.getIsShowCashInstallment())) {
            // A null or non-numeric status leaves cash credit disabled, so only a status of exactly
            // 3 enables cash credit.
            try {
                switch (Integer.parseInt(baseData.getCashCreditAmtStatus())) {
                    case 3:
                        enabled = true;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {}
        }

        return enabled;
    }


    private void registerRefreshReceiver() {
        // The null check keeps a second attach from registering a second receiver.
        if (refreshReceiver == null) {
            refreshReceiver = new NoticeRefreshReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_notice_refresh");
            getActivity().registerReceiver(refreshReceiver, filter);
        }
    }

    private void setItemAmount(String amount, KuaiyiHuaMainItemView itemView) {
        // Empty or "0" shows the no-unpaid text in the muted color. Other values are formatted, so
        // "12345" becomes "123.45" plus the yuan suffix, in the highlight color.
        if (TextUtils.isEmpty(amount) || "0".equals(amount)) {
            itemView.setValue(getString(R.string.apply_no_unpay), KuaiyiHuaMainFragment.this.getResources().getColor(R.color.kyh_face_detect_intro_color));
        } else {
            itemView.setValue(formatAmount(amount) + getString(R.string.apply_yuan), KuaiyiHuaMainFragment.this.getResources().getColor(R.color.kyh_apply_btn_color));
        }
    }

    // 金额单位为分，转换为保留两位小数的元
    private String formatAmount(String amount) {
        String result = "0.00";
        // Empty or non-numeric input yields "0.00". "12345" parses to 12345.0, which divided by
        // 100 gives "123.45".
        if (!TextUtils.isEmpty(amount)) {
            try {
                result = String.format("%.2f", Float.valueOf(amount)/100.0f);
            } catch (NumberFormatException e) {}
        }

        return result;
    }

    private void setAmountText(String amount, TextView view) {
        view.setText(formatAmount(amount));
    }

    @Override
    public void onAttach(Activity activity) {
        // Registration runs before the super call and uses getActivity(), so this depends on the
        // host being set when onAttach is called.
        registerRefreshReceiver();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            // Clearing the field lets the next attach register a fresh receiver.
            refreshReceiver = null;
        }
        super.onDetach();
    }

    private class NoticeRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only while the fragment is added, so broadcasts arriving after removal are
            // ignored.
            if ("action_notice_refresh".equals(intent.getAction()) && isAdded()) {
                loadBaseData();
            }
        }
    }
}
