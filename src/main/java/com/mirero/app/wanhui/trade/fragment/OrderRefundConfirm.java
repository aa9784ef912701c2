/*
 * Shows the refund confirmation screen inside an OrderRefund activity, which owns the order list,
 * the selection array and the refund call. onCreateView binds the views and then asks the activity
 * to load refund info. updateUi reads the activity's data, so it must run after that data exists.
 * It adds one checkable row per ticket whose mRefundFlag is 0, and each toggle updates the
 * activity's shared checkIndexs array and recomputes the shown total. The confirm button hands off
 * to the activity's refund method.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.trade.OrderRefund;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;

import java.util.List;

public class OrderRefundConfirm extends Fragment implements OnClickListener {

    private OrderRefund mActivity;

    private TextView mTvName;

    private TextView mTvTotalPrice;

    private TextView mTvConfirm;

    private LinearLayout mLlChildOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The host must be an OrderRefund; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (OrderRefund) getActivity();
        View fragment_root_view = inflater.inflate(R.layout.fragment_order_refund, null);
        initView(fragment_root_view);
        return fragment_root_view;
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

    private void initView(View inflater) {
        ((TextView) inflater.findViewById(R.id.title_bar_title)).setText(R.string.refund);
        ImageButton btnLeft = (ImageButton) inflater.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        mTvName = (TextView) inflater.findViewById(R.id.tv_order_name);
        mTvTotalPrice = (TextView) inflater.findViewById(R.id.tv_order_total_price);
        mTvConfirm = (TextView) inflater.findViewById(R.id.tv_confirm);
        mLlChildOrder = (LinearLayout) inflater.findViewById(R.id.ll_order_child_list);
        mTvConfirm.setOnClickListener(this);
        // This runs only after every view field is assigned, so a later updateUi call finds the
        // views ready.
        mActivity.loadRefundInfo();
    }

    public void updateUi() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        List<TradeTicketInfoUtil.TradeTicket> orderList = mActivity.getOrderList();
        final int[] checkIndexs = mActivity.getCheckIndexs();
        // The starting total counts every refundable row at the single price, not the state of
        // checkIndexs; for example, 3 rows at 1000 show 3000.
        int totalPrice = 0;
        boolean hasChild = false;
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).mRefundFlag == 0) {
                View childView = inflater.inflate(R.layout.listitem_deal_order_refund, null);
                final CheckBox cb = (CheckBox) childView.findViewById(R.id.cb_trade);
                // Hides the divider for the row at the last index of the full order list.
                if (i == orderList.size() - 1) {
                    childView.findViewById(R.id.view_line).setVisibility(View.GONE);
                }
                // Rows write to checkIndexs by their order-list index, not their row position, so
                // the array must be at least as long as orderList.
                final int position = i;
                String tradeNoLabel = getString(R.string.deal_order_trade_no);
                String singleTradeNo = orderList.get(i).mTradeNo;
                String tradeNo = tradeNoLabel + singleTradeNo;
                SpannableString strTradeNo = new SpannableString(tradeNo);
                // Colors only the trade number that follows the label, from the end of the label
                // to the end of the string.
                strTradeNo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)),
                        tradeNoLabel.length(),
                        tradeNo.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) childView.findViewById(R.id.tv_trade_no)).setText(strTradeNo);
                // Tapping anywhere on the row toggles the checkbox, which fires the checked
                // listener below.
                childView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        cb.setChecked(!cb.isChecked());
                    }
                });
                cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Recounts the whole array rather than adjusting a running sum; with two
                        // entries at 1 and a single price of 500, the total shows 1000.
                        checkIndexs[position] = isChecked ? 1 : 0;
                        int selectNum = 0;
                        for (int i = 0; i < checkIndexs.length; i++) {
                            if (checkIndexs[i] == 1) {
                                selectNum++;
                            }
                        }
                        int singlePrice = mActivity.getSinglePrice();
                        int totalPriceTemp = singlePrice * selectNum;
                        mTvTotalPrice.setText(PriceUtil.moneyDescription(totalPriceTemp));
                    }
                });
                hasChild = true;
                mLlChildOrder.addView(childView);
                totalPrice += mActivity.getSinglePrice();
            }
        }
        // With no refundable tickets, the empty container is hidden.
        if (hasChild) {
            mLlChildOrder.setVisibility(View.VISIBLE);
        } else {
            mLlChildOrder.setVisibility(View.GONE);
        }
        mTvName.setText(mActivity.getOrderName());
        mTvTotalPrice.setText(PriceUtil.moneyDescription(totalPrice));
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((OrderRefund) getActivity()).goBack();
        } else if (R.id.tv_confirm == id) {
            mActivity.refund();
        }
    }
}
