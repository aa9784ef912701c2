/*
 * Shows the quantity step of an order, priced either in money (order type 1) or in points (order
 * type 2), and passes the chosen count to the hosting OrderTrade activity through createOrder.
 * initView reads the product name, unit price and buyable limit from that activity. A TextWatcher
 * on the count field clamps each edit and refreshes the total. The plus, minus and confirm
 * handlers in onClick only rewrite the field text, so every limit check runs through the watcher.
 * For point orders the fragment also shows the balance and registers a local broadcast receiver
 * that refreshes it, and onDestroyView unregisters it.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.UserExtend;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;

public class OrderCreate extends Fragment implements View.OnClickListener {
    private TextView mTvSubtract;
    private TextView mTvConfirm;
    private TextView mTvTotalPrice;
    private TextView mTvBalance;
    private EditText mEtCount;
    private LocalBroadcastManager mBroadcastManager;
    private UserInfoChangeReceiver mUserInfoChangeReceiver;
    private UserExtend mExtend;
    /**
     * Unit price from the activity, shown as money or as points depending on the order type; for
     * point orders it is also the divisor that gives how many units the balance covers.
     */
    private int mUintPrice;
    /**
     * Most items one order may contain, taken from the activity; the watcher clamps larger counts
     * down to it.
     */
    private int mBuyableCount;
    private int mOrderType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Only the title choice in initView uses this argument; every other branch reads the order
        // type from the activity instead.
        mOrderType = getArguments().getInt("orderType");
        mBroadcastManager = LocalBroadcastManager.getInstance(MainApp
                .getInst().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_trade_create_order,
                null);
        initView(view);
        return view;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver exists only when initPoint ran, which happens only for point orders, so
        // money orders skip the unregister.
        if (mUserInfoChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mUserInfoChangeReceiver);
        }
    }

    private void initView(View view) {
        ImageButton btnLeft = (ImageButton) view
                .findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        TextView titleView = (TextView) view.findViewById(R.id.title_bar_title);
        if (mOrderType == 1) {
            titleView.setText(R.string.order_confirm);
        } else if (mOrderType == 2) {
            titleView.setText(R.string.point_exchange_coupon);
        }

        TextView tvName = (TextView) view.findViewById(R.id.tv_order_name);
        TextView tvSummary = (TextView) view.findViewById(R.id.tv_order_summary);
        TextView tvUnitPrice = (TextView) view
                .findViewById(R.id.tv_order_unit_price);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_order_add);
        mTvSubtract = (TextView) view.findViewById(R.id.tv_order_subtract);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mEtCount = (EditText) view.findViewById(R.id.et_order_buy_count);
        // Puts the cursor after whatever count text the layout starts with.
        mEtCount.setSelection(mEtCount.getText().length());

        mTvTotalPrice = (TextView) view.findViewById(R.id.tv_order_total_price);
        mTvBalance = (TextView) view.findViewById(R.id.tv_points_balance);

        tvAdd.setOnClickListener(this);
        mTvSubtract.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        mExtend = Global.getInst().mUserExtendModel.getUserExtend();
        OrderTrade activity = (OrderTrade)getActivity();
        // Held as a final local so the watcher below branches on the activity's order type as it
        // was when the view was built.
        final int orderType = ((OrderTrade)getActivity()).getOrderType();
        mUintPrice = activity.getProductUnitPrice();
        mBuyableCount = activity.getBuyableCount();
        tvName.setText(activity.getProductName());
        tvSummary.setText(activity.getProductSummary());
        // Money orders hide the balance; point orders show it and start listening for balance
        // changes.
        if (orderType == 1) {
            tvUnitPrice.setText(PriceUtil.moneyDescription(mUintPrice));
            mTvTotalPrice.setText(PriceUtil.moneyDescription(mUintPrice));
            mTvConfirm.setText(getString(R.string.submit_order));
            mTvBalance.setVisibility(View.GONE);

        } else if (orderType == 2) {
            tvUnitPrice.setText(PriceUtil.pointDescription(mUintPrice));
            mTvTotalPrice.setText(PriceUtil.pointDescription(mUintPrice));
            mTvConfirm.setText(getString(R.string.cofirm_exchange));
            mTvBalance.setVisibility(View.VISIBLE);
            // updatePoint runs before the watcher is attached, so if it writes the zero-count text
            // here, that text is neither clamped nor totalled.
            updatePoint();
            initPoint();
        }

        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int buyCount;
                // An empty field blanks the total instead of treating it as zero, so the user can
                // clear the field and retype.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mTvTotalPrice.setText("");

                } else {
                    // Text that fails to parse falls back to a count of 1 for the total.
                    buyCount = 1;
                    try {
                        buyCount = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                    }
                    if (orderType == 2) {
                        // The stock limit applies only when the balance would afford more than
                        // that limit; otherwise the balance is the tighter bound and the next
                        // branch applies. Example: unit price 100, balance 1000, limit 5, typed 7:
                        // 1000/100 = 10 > 5, so the count becomes 5. With a balance of 250
                        // instead, 250/100 = 2 is not above 5, and 700 > 250 clamps the count to 2
                        // with a total of 200.
                        if (buyCount > mBuyableCount
                            && mExtend.getPoint() / mUintPrice > mBuyableCount) {
                            Toast.makeText(getActivity().getApplicationContext(),
                                getString(R.string.point_max_count_can_buy,
                                    mBuyableCount),
                                Toast.LENGTH_SHORT).show();
                            buyCount = mBuyableCount;
                            // setText re-enters this watcher with the clamped value, which passes
                            // both checks, so the recursion stops after one extra pass;
                            // setSelection then keeps the cursor at the end.
                            mEtCount.setText(Integer.toString(buyCount));
                            mEtCount.setSelection(mEtCount.getText().length());

                        } else if (mUintPrice * buyCount > mExtend.getPoint()) {
                            Toast.makeText(getActivity(),
                                getString(R.string.point_max_can_pay,
                                    mExtend.getPoint() / mUintPrice),
                                Toast.LENGTH_SHORT).show();
                            buyCount = mExtend.getPoint() / mUintPrice;
                            mEtCount.setText(Integer.toString(buyCount));
                            mEtCount.setSelection(mEtCount.getText().length());
                        }
                        mTvTotalPrice.setText(PriceUtil.pointDescription(mUintPrice
                            * buyCount));

                    } else if (orderType == 1) {
                        // Money orders are limited only by the buyable count, not by any balance.
                        if (buyCount > mBuyableCount) {
                            Toast.makeText(getActivity().getApplicationContext(),
                                getString(R.string.pay_count_too_large,
                                    mBuyableCount),
                                Toast.LENGTH_SHORT).show();
                            buyCount = mBuyableCount;
                            mEtCount.setText(Integer.toString(buyCount));
                            mEtCount.setSelection(mEtCount.getText().length());
                        }
                        mTvTotalPrice.setText(PriceUtil.moneyDescription(mUintPrice
                            * buyCount));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (R.id.title_bar_left_btn == v.getId()) {
            ((OrderTrade)getActivity()).goBack();

        } else {
            // This check comes before any button-specific branch, so plus, minus and confirm all
            // refuse to act on an empty field.
            if (TextUtils.isEmpty(mEtCount.getText().toString().trim())) {
                mEtCount.requestFocus();
                mEtCount.setError(getString(R.string.order_no_count));
                return;
            }

            // The field can hold text that does not parse; unlike the watcher, this parse has no
            // fallback and shows the missing-count error instead.
            int buyCount;
            try {
                buyCount = Integer.parseInt(mEtCount.getText().toString());
            } catch (NumberFormatException e) {
                mEtCount.requestFocus();
                mEtCount.setError(getString(R.string.order_no_count));
                return;
            }

            if (v.getId() == R.id.tv_order_add) {
                // Hides the soft keyboard because these buttons replace the field's text directly.
                hideIME();

                // A balance below one unit price cannot cover any item, so point orders refuse to
                // increment.
                if (((OrderTrade)getActivity()).getOrderType() == 2
                    && mExtend.getPoint() < mUintPrice) {
                    Toast.makeText(getActivity(),
                        getString(R.string.point_too_less_cannot_pay),
                        Toast.LENGTH_SHORT).show();
                } else {
                    // The incremented text goes through the watcher, which clamps it to the stock
                    // or balance limit and refreshes the total.
                    buyCount += 1;
                    mEtCount.setError(null);
                    mEtCount.setText(Integer.toString(buyCount));
                    mEtCount.setSelection(mEtCount.getText().length());
                }

            } else if (v.getId() == R.id.tv_order_subtract) {
                hideIME();

                buyCount -= 1;
                // Keeps the count at 1 or above; at 1 the minus button does nothing.
                if (buyCount >= 1) {
                    mEtCount.setText(Integer.toString(buyCount));
                    mEtCount.setSelection(mEtCount.getText().length());
                }

            } else if (v.getId() == R.id.tv_confirm) {
                int orderType = ((OrderTrade)getActivity()).getOrderType();
                // Confirm repeats the balance check, then rejects a zero or negative count by
                // resetting the field to 1, so only counts of at least 1 reach createOrder. The
                // watcher has already clamped the count on every edit.
                if (orderType == 2
                    && mExtend.getPoint() < mUintPrice) {
                    Toast.makeText(getActivity(),
                        getString(R.string.point_too_less_cannot_pay),
                        Toast.LENGTH_SHORT).show();
                } else if (buyCount <= 0) {
                    buyCount = 1;
                    mEtCount.requestFocus();
                    mEtCount.setText(Integer.toString(buyCount));
                    mEtCount.setSelection(mEtCount.getText().length());
                    Toast.makeText(getActivity(),
                        getString(R.string.point_least_buy_count),
                        Toast.LENGTH_SHORT).show();
                } else {
                    OrderTrade activity = (OrderTrade)getActivity();
                    activity.createOrder(buyCount);
                }
            }
        }
    }

    /**
     * Uses the count field's window token to close the soft keyboard, so it relies on that field
     * being attached to a window.
     */
    private void hideIME() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEtCount.getWindowToken(),
            0);
    }

    /**
     * Listens for user, extension, login and logout actions on the app-local broadcast manager,
     * then asks the user extension model to refresh from the network so a new balance can arrive
     * through USEREXTENDCHANGED.
     */
    private void initPoint() {
        mUserInfoChangeReceiver = new UserInfoChangeReceiver();
        IntentFilter filterUser = new IntentFilter();
        filterUser.addAction("com.mirero.app.wanhui.USEREXTENDCHANGED");
        filterUser.addAction("com.mirero.app.wanhui.USERCHANGED");
        filterUser.addAction("com.mirero.app.wanhui.LOGIN");
        filterUser.addAction("com.mirero.app.wanhui.LOGOUT");

        mBroadcastManager.registerReceiver(mUserInfoChangeReceiver, filterUser);
        if (null != Global.getInst().mUserExtendModel) {
            Global.getInst().mUserExtendModel.forceSyncFromNetwork();
        }
    }

    private void updatePoint() {
        // Integer division drops the last digit of the point value before scaling by 100: a
        // balance of 1234 becomes 1230, then 12.3, which PriceUtil.removeZero formats for the
        // balance line.
        int point = mExtend.getPoint();
        String pointResult = PriceUtil.removeZero(Double
            .toString((point / 10 * 10) / 100d));
        mTvBalance.setText(getString(R.string.point_balance_float, pointResult));
        // With less than one unit price of points, the minus button is detached and the count
        // field is locked on the zero-count text. A later call from the receiver reattaches the
        // button and re-enables the field once the balance covers one unit.
        if (mExtend.getPoint() < mUintPrice) {
            mTvSubtract.setOnClickListener(null);
            mEtCount.setText(R.string.point_zero);
            mEtCount.setEnabled(false);
        } else {
            mTvSubtract.setOnClickListener(this);
            mEtCount.setEnabled(true);
        }
    }

    class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive after the fragment is detached or while its activity is
            // finishing; those are dropped.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Only USEREXTENDCHANGED redraws the balance; the other registered actions leave the
            // view as it is.
            if (intent.getAction().equals("com.mirero.app.wanhui.USERCHANGED")) {
            } else if (intent.getAction().equals(
                "com.mirero.app.wanhui.USEREXTENDCHANGED")) {
                updatePoint();
            }
        }
    }
}
