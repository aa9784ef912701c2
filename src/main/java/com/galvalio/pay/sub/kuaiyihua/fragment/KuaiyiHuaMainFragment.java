/*
 * Shows an installment-credit account summary: total and remaining consumer limit, unpaid amounts,
 * and an optional cash credit entry with its own amounts. Account data arrives either as a
 * serializable fragment argument or from KuaiyiHuaApi.requestBaseData. It is held in the data
 * field and then pushed into the views by bindData, followed by handleFrozenState. Reloads happen
 * on a local refresh broadcast and when the cash credit activity returns. Item clicks record a
 * stat event and route through the pay navigator or an H5 page, and a frozen account is sent to an
 * info page or shown a tip dialog.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.KuaiyihuaCashCreditActivity;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.view.KuaiyiHuaMainItemView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;

/**
 * The fragment is the click listener for every item it wires up; views are looked up once in
 * onInflated and reused by the binding methods.
 */
@NBSInstrumented
public class KuaiyiHuaMainFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Loaded account data, null until arguments or a successful request supply it; bindData and
     * handleFrozenState read it without a null check, so they run only right after it is set.
     */
    private KuaiyiHuaBaseDataModel.Data data;

    private TextView totalLimitView;
    private TextView consumeRemainView;
    private KuaiyiHuaMainItemView unpaid7DaysView;
    private KuaiyiHuaMainItemView allUnpaidView;
    private KuaiyiHuaMainItemView allOrderView;
    private KuaiyiHuaMainItemView repayHistoryView;
    private RelativeLayout cashCreditItem;

    private RelativeLayout consumeCreditItem;
    private LinearLayout cashSumLayout;
    private TextView cashSumView;
    private TextView cashRemainView;
    private NoticeRefreshReceiver noticeReceiver;
    /**
     * Optional title taken from the arguments; when it is empty, setTitleText falls back to the
     * default string resource.
     */
    private String title;
    /**
     * Declared as constant variables so they can act as switch case labels, as statusThree does in
     * isCashCreditEnabled.
     */
    private final int statusNone = 0;
    private final int statusOne = 1;
    private final int statusTwo = 2;
    private final int statusThree = 3;
    private final int statusFour = 4;
    /**
     * Matched case-sensitively against the show-cash-installment flag, so "True" matches neither
     * value.
     */
    private final String trueText = "true";
    private final String falseText = "false";
    /**
     * Fixed web page opened by the consume credit item through H5Service, independent of the
     * loaded data.
     */
    private final String consumeUrl = "https://www.99bill.com/seashell/webapp/2017-kyh-ffan-consume/default.html";

    /**
     * Loading starts from onInflated through loadArguments instead of here.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        StatHelper.trackEvent("CARD_KYH_APPLY_SW");

        // 初始化消费分期
        totalLimitView = (TextView) mainContentView.findViewById(R.id.kyh_total_limit);
        unpaid7DaysView = (KuaiyiHuaMainItemView) mainContentView.findViewById(R.id.kyh_7_unpay);
        allUnpaidView = (KuaiyiHuaMainItemView) mainContentView.findViewById(R.id.kyh_all_unpay);
        allOrderView = (KuaiyiHuaMainItemView) mainContentView.findViewById(R.id.kyh_all_order);
        repayHistoryView = (KuaiyiHuaMainItemView) mainContentView.findViewById(R.id.kyh_repay_history);
        cashCreditItem = (RelativeLayout) mainContentView.findViewById(R.id.kyh_cash_credit_item);

        //初始化现金分期
        consumeCreditItem = (RelativeLayout) mainContentView.findViewById(R.id.kyh_consume_credit_item);
        // Both remaining-amount labels share one id, so each is looked up inside its own item
        // container rather than in the whole layout.
        cashRemainView = (TextView) cashCreditItem.findViewById(R.id.kyh_cd_remian_amount);
        consumeRemainView = (TextView) consumeCreditItem.findViewById(R.id.kyh_cd_remian_amount);

        cashSumLayout = (LinearLayout) mainContentView.findViewById(R.id.kyh_cash_sum_amout_layout);
        cashSumView = (TextView) mainContentView.findViewById(R.id.kyh_cash_sum_amout);

        // Order matters: views must be found before setupItemViews and loadArguments, since
        // loadArguments may bind data synchronously; setTitleText comes last because the title is
        // read from the arguments.
        setupItemViews();
        loadArguments();
        setTitleText();
    }

    @Override
    public void onCreateMenu() {
        if (getSupportActionBar() != null && getSupportActionBar().getCustomView() != null) {
            View backButton = getSupportActionBar().getCustomView().findViewById(R.id.common_title_view_layout_left_container);
            // Without the custom back container this returns early, so setupRightMenuButton is
            // skipped as well.
            if (backButton == null) {
                return;
            }
            backButton.setOnClickListener(new KuaiyiHuaMainFragment$1(this));
        }

        setupRightMenuButton();
    }

    private void setupRightMenuButton() {
        View button = TitleBarUtil.getRightMoreImageView(getContext());
        button.setOnClickListener(new KuaiyiHuaMainFragment$2(this));

        setRightTitleView(button);
    }

    /**
     * Passes a null URL to openStages when data has not loaded yet; nothing is opened if the
     * fragment has no activity.
     */
    final void openStagesPage() {
        String url = null;
        if (data != null) {
            url = data.getDefaultStagesUrl();
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            PayServiceImpl.getInstance().getNavigator().openStages(activity, url);
        }
    }

    /**
     * Arguments take priority: with the kuaiyihua_base_data entry present the data binds
     * immediately with no request; otherwise requestData fetches it and binds in its callback.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            data = (KuaiyiHuaBaseDataModel.Data) getArguments().getSerializable("kuaiyihua_base_data");
            title = getArguments().getString("kyh_main_title");
        }

        if (data == null) {
            requestData();
        } else {
            bindData();
            handleFrozenState();
        }
    }

    private void requestData() {
        showLoadingView();
        // The callback may arrive after the fragment is detached; the isAdded check stops it from
        // touching views or resources then.
        KuaiyiHuaApi.requestBaseData(new DataCallback<KuaiyiHuaBaseDataModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaBaseDataModel kuaiyiHuaBaseDataModel) {
                if (!isAdded()) {
                    return;
                }

                dismissLoadingView();
                // A null model leaves the screen unbound with the loading view dismissed and no
                // message; a non-success status or missing data shows the server message as a
                // toast.
                if (kuaiyiHuaBaseDataModel != null) {
                    if (ResponseUtils.isSuccess(kuaiyiHuaBaseDataModel.getStatus())
                            && kuaiyiHuaBaseDataModel.getData() != null) {
                        data = kuaiyiHuaBaseDataModel.getData();
                        bindData();
                        handleFrozenState();
                    } else {
                        ToastUtils2.show(kuaiyiHuaBaseDataModel.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only a frozen state equal to "2" is acted on: the frozen info URL opens in H5 if present,
     * else a tip dialog appears. Returns whether that branch ran.
     */
    private boolean handleFrozenState() {
        if (!"2".equals(data.getFrozenState())) {
            return false;
        }

        if (!TextUtils.isEmpty(data.getFrozenInfoUrl())) {
            PayServiceImpl.getInstance().getH5Navigator(getActivity()).setUrl(data.getFrozenInfoUrl()).start();
        } else {
            showFrozenTipDialog();
        }

        return true;
    }

    private void showFrozenTipDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.kyh_frozen_tip)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    private void setupItemViews() {
        unpaid7DaysView.setTitleAndIcon(R.string.apply_7_unpay, R.drawable.kyh_7_unpay);
        allUnpaidView.setTitleAndIcon(R.string.apply_all_unpay, R.drawable.kyh_all_unpay);
        allOrderView.setTitleAndIcon(R.string.apply_all_order, R.drawable.kyh_all_order);
        repayHistoryView.setTitleAndIcon(R.string.apply_pay_history, R.drawable.kyh_pay_history);

        unpaid7DaysView.setOnClickListener(this);
        allUnpaidView.setOnClickListener(this);
        allOrderView.setOnClickListener(this);
        repayHistoryView.setOnClickListener(this);
        cashCreditItem.setOnClickListener(this);
        consumeCreditItem.setOnClickListener(this);

        allUnpaidView.setDividerVisibility(View.GONE);
        repayHistoryView.setDividerVisibility(View.GONE);
    }

    /**
     * 绑定消费分期数据
     */
    private void bindData() {
        // Amounts arrive as strings and go through formatAmount, which divides by 100 and keeps
        // two decimals.
        bindAmountText(data.getLimit(), totalLimitView);
        consumeRemainView.setText(getString(R.string.apply_left_limit_tip, formatAmount(data.getLimitLeft())));
        bindItemAmount(data.getLaterRepayAmt(), unpaid7DaysView);
        bindItemAmount(data.getTotalRepayAmt(), allUnpaidView);
        // Visibility of the cash item is decided before its amounts are bound;
        // bindCashCreditAmount then fills or hides them.
        updateCashInstallmentVisibility();
        bindCashCreditAmount();
    }

    private void setTitleText() {
        // Sets the host activity's title rather than a view inside the fragment.
        getActivity().setTitle(TextUtils.isEmpty(title) ? getString(R.string.my_kyh) : title);
    }

    /**
     * 绑定现金分期返回数据
     */
    private void bindCashCreditAmount() {
        // When disabled, the sum layout is removed but the remaining label is only made invisible,
        // so it keeps its space in the item row. Empty amount strings in the enabled branch leave
        // the previous text in place.
        if (!isCashCreditEnabled()) {
            cashSumLayout.setVisibility(View.GONE);
            cashRemainView.setVisibility(View.INVISIBLE);
        } else {
            String leftCashCreditAmt = data.getLeftCashCreditAmt();
            String cashCreditAmt = data.getCashCreditAmt();
            if (!TextUtils.isEmpty(leftCashCreditAmt)) {
                // Example: leftCashCreditAmt "50000" formats to "500.00", which is inserted into
                // the remaining-amount template.
                String text = String.format(getString(R.string.kuaiyihua_remain_amount), formatAmount(leftCashCreditAmt));
                cashRemainView.setText(text);
            }

            if (!TextUtils.isEmpty(cashCreditAmt)) {
                cashSumView.setText(formatAmount(cashCreditAmt));
            }
        }
    }

    /**
     * 更新现金分期入口
     */
    private void updateCashInstallmentVisibility() {
        //现金分期标识字段为空时，默认不展示现金分期
        if (TextUtils.isEmpty(data.getIsShowCashInstallment())) {
            cashCreditItem.setVisibility(View.GONE);
        }

        // Any flag value other than empty, "true" or "false" leaves the item's current visibility
        // unchanged.
        if (trueText.equals(data.getIsShowCashInstallment())) {
            cashCreditItem.setVisibility(View.VISIBLE);
        }

        if (falseText.equals(data.getIsShowCashInstallment())) {
            cashCreditItem.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有开通现金分期
     */
    private boolean isCashCreditEnabled() {
        //没有开通资格
        if (data == null || TextUtils.isEmpty(data.getIsShowCashInstallment()) || !trueText.equals(data.getIsShowCashInstallment())) {
            return false;
        }

        // A null or non-numeric status leaves cash credit disabled. Of the status values, only 3
        // enables cash credit.
        int cashAmountStatus;
        // Example: "3" and "03" both parse to 3 and enable cash credit, while " 3" with a space
        // throws and disables it.
        try {
            cashAmountStatus = Integer.parseInt(data.getCashCreditAmtStatus());
        } catch (NumberFormatException e) {
            return false;
        }
        switch (cashAmountStatus) {
            case statusThree:
                return true;
        }

        return false;
    }


    private void registerRefreshReceiver() {
        // The null check keeps one registration per attach; onDetach unregisters and clears the
        // field so the next attach registers again.
        if (noticeReceiver == null) {
            noticeReceiver = new NoticeRefreshReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_notice_refresh");
            getActivity().registerReceiver(noticeReceiver, intentFilter);
        }
    }

    private void bindItemAmount(String amount, KuaiyiHuaMainItemView view) {
        // Example: "1500" shows "15.00" plus the yuan suffix in the button color; "" or "0" shows
        // the no-unpaid text in the muted color, but "0.00" still takes the amount branch.
        if (!TextUtils.isEmpty(amount) && !"0".equals(amount)) {
            view.setValue(formatAmount(amount) + getString(R.string.apply_yuan), getResources().getColor(R.color.kyh_apply_btn_color));
        } else {
            view.setValue(getString(R.string.apply_no_unpay), getResources().getColor(R.color.kyh_face_detect_intro_color));
        }
    }

    private String formatAmount(String amount) {
        // Example: "12345" becomes 123.45 and returns "123.45"; "abc" throws and the "0.00"
        // default is returned.
        String strAmount = "0.00";
        if (!TextUtils.isEmpty(amount)) {
            try {
                strAmount = String.format("%.2f", Float.valueOf(amount) / 100);
            } catch (NumberFormatException e) {
                // keeps the "0.00" default
            }
        }
        return strAmount;
    }

    private void bindAmountText(String amount, TextView textView) {
        textView.setText(formatAmount(amount));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_main;
    }

    /**
     * The refresh action re-runs requestData only while the fragment is attached and the network
     * is available; requestData shows loading and rebinds all views.
     */
    private class NoticeRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_notice_refresh".equals(intent.getAction())
                    && isAdded()) {
                if (NetworkUtils.isNetworkAvailable()) {
                    requestData();
                }
            }
        }
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void onItemClicked(KuaiyiHuaMainFragment fragment, View view, JoinPoint joinPoint) {
        // The join point argument is not read; the view is passed straight to the instance's
        // onClick.
        fragment.onClick(view);
    }

    @Override
    public void onClick(View v) {
        // The stat event is recorded before navigation; the two unpaid entries need data for the
        // contact name and do nothing without it, while orders and history open regardless.
        int viewId = v.getId();
        if (viewId == R.id.kyh_7_unpay) {
            StatHelper.trackEvent("CARD_KYH_SEVENREFUND");
            if (data != null) {
                PayServiceImpl.getInstance().getNavigator().openSevenDayUnpaid(getContext(),data.getContactName());
            }
        } else if (viewId == R.id.kyh_all_unpay) {
            StatHelper.trackEvent("CARD_KYH_ALLREFUND");
            if (data != null) {
                PayServiceImpl.getInstance().getNavigator().openAllUnpaid(getContext(),data.getContactName());
            }
        } else if (viewId == R.id.kyh_all_order) {
            StatHelper.trackEvent("CARD_KYH_ALL");
            PayServiceImpl.getInstance().getNavigator().openAllOrders(getContext());
        } else if (viewId == R.id.kyh_repay_history) {
            StatHelper.trackEvent("CARD_KYH_REFUNDHISTORY");
            PayServiceImpl.getInstance().getNavigator().openRepayHistory(getContext());
        } else if (viewId == R.id.kyh_cash_credit_item) {
            // Request code 2000 ties this launch to onActivityResult, which reloads the data when
            // the activity returns.
            KuaiyihuaCashCreditActivity.startForResult(this, data.getOtherInfo(),
                    data.getCashCreditUrl(), getString(R.string.kuaiyihua_cash_credit), 2000);
        } else if (viewId == R.id.kyh_consume_credit_item) {
            H5Service.getH5Service().with(getContext()).setUrl(consumeUrl).start();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Registration happens before super.onAttach and pairs with the unregister in onDetach.
        registerRefreshReceiver();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if (noticeReceiver != null) {
            getActivity().unregisterReceiver(noticeReceiver);
            noticeReceiver = null;
        }

        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result code, including a cancelled result.
        if (requestCode == 2000) {
            requestData();
        }
    }
}
