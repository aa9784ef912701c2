/*
 * Lets the user pick a payment method for an order the hosting OrderTrade activity has already
 * priced, and on confirm passes the chosen radio button id to payModeChoose. The four radio
 * buttons report into onCheckedChanged, which keeps mCheckedId and the radio group in step. A
 * receiver is registered on the app-local broadcast manager in onCreateView and unregistered in
 * onDestroyView. It reacts to the WXPAY_SUCCESS action by asking the activity to show the success
 * screen.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;

public class OrderPayMode extends Fragment implements
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private RadioGroup mRgPayMode;
    private RadioButton mRbAliApp;
    private RadioButton mRbAliWap;
    private RadioButton mRbTenWap;
    private RadioButton mRbWxApp;
    private TextView mTvConfirm;
    private LocalBroadcastManager mBroadcastManager;
    private WXPayReceiver mWXPayReceiver;
    /**
     * Id of the selected radio button; payModeChoose receives this raw view id rather than any
     * separate code.
     */
    private int mCheckedId;
    private int mOrderSourceType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Defaults to 1 when the argument is absent; source 3 leaves the count line unset below.
        mOrderSourceType = getArguments().getInt("orderSource", 1);
        View view = inflater.inflate(R.layout.fragment_trade_pay_method, null);
        initView(view);
        mBroadcastManager = LocalBroadcastManager
                .getInstance(MainApp.getInst().getApplicationContext());
        mWXPayReceiver = new WXPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mirero.app.wanhui.WXPAY_SUCCESS");
        // Registered on each view creation and paired with the unregister in onDestroyView, so a
        // recreated view does not leave the old receiver registered.
        mBroadcastManager.registerReceiver(mWXPayReceiver, filter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWXPayReceiver != null) {
            mBroadcastManager.unregisterReceiver(mWXPayReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    private void initView(View view) {
        mRgPayMode = (RadioGroup) view.findViewById(R.id.rg_pay_mode);
        mRbAliApp = (RadioButton) view.findViewById(R.id.rb_alipay_app);
        mRbAliWap = (RadioButton) view.findViewById(R.id.rb_alipay_wap);
        mRbTenWap = (RadioButton) view.findViewById(R.id.rb_tenpay_wap);
        mRbWxApp = (RadioButton) view.findViewById(R.id.rb_wxpay_app);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        // The default selection is set before any listener is attached, so no callback fires and
        // mCheckedId has to be set by hand to match.
        mRgPayMode.check(R.id.rb_wxpay_app);
        mCheckedId = R.id.rb_wxpay_app;

        mRbAliApp.setOnCheckedChangeListener(this);
        mRbAliWap.setOnCheckedChangeListener(this);
        mRbTenWap.setOnCheckedChangeListener(this);
        mRbWxApp.setOnCheckedChangeListener(this);
        mTvConfirm.setOnClickListener(this);

        ImageButton btnLeft = (ImageButton) view
                .findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        TextView tvName = (TextView) view.findViewById(R.id.tv_order_name);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_order_count);
        TextView tvTotalPrice = (TextView) view
                .findViewById(R.id.tv_order_total_price);
        OrderTrade activity = (OrderTrade) getActivity();

        tvName.setText(activity.getProductName());
        // Source type 3 leaves the count text as the layout has it.
        if (mOrderSourceType != 3) {
            tvCount.setText(getString(R.string.number_of_sheets,
                    activity.getProductCount()));
        }
        tvTotalPrice.setText(PriceUtil.moneyDescription(activity
                .getProductTotalPrice()));
        ((TextView) view.findViewById(R.id.title_bar_title))
                .setText(R.string.order_choose_pay_mode);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts, and the uncheck event of the previous one is
        // ignored. Calling check on the group makes the group's own selection follow the button
        // that was tapped.
        if (isChecked) {
            mCheckedId = buttonView.getId();
            mRgPayMode.check(mCheckedId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((OrderTrade) getActivity()).goBack();
        } else if (R.id.tv_confirm == id) {
            OrderTrade activity = (OrderTrade) getActivity();
            // The activity receives the raw view id and decides the payment method from it.
            activity.payModeChoose(mCheckedId);
        }
    }

    class WXPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive after detachment or while the activity is finishing,
            // because showPaySuccess needs a live OrderTrade.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (intent.getAction().equals("com.mirero.app.wanhui.WXPAY_SUCCESS")) {
                if (getActivity() != null) {
                    ((OrderTrade) getActivity()).showPaySuccess();
                }
            }
        }
    }
}
