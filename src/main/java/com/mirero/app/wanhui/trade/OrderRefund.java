/*
 * Drives an order refund through two fragments, a confirm screen and then a success screen.
 * loadRefundInfo fetches the order's tickets and stores the list, name, unit price and a choice
 * array with one entry per ticket, which the fragments read through the getters. refund() joins
 * the chosen ticket numbers and posts the refund request, then switches to the success screen when
 * the server accepts it. Callers must keep this order because refund() reads the list and array
 * that only a successful load fills. One progress dialog covers both requests, and pressing back
 * while it shows cancels the pending request.
 */
package com.mirero.app.wanhui.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.net.TradeAPIApplyRefund;
import com.mirero.app.wanhui.net.TradeAPIDealOrderDetail;
import com.mirero.app.wanhui.net.TradeAPIDealOrderDetail.TradeAPIDealOrderDetailResponse;
import com.mirero.app.wanhui.trade.fragment.OrderRefundConfirm;
import com.mirero.app.wanhui.trade.fragment.OrderRefundSuccess;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil.TradeTicket;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

import java.util.HashMap;
import java.util.List;

public class OrderRefund extends FragmentGroupActivity {

    public static final int ORDER_REFUND_CONFIRM = 0;
    public static final int ORDER_REFUND_SUCCESS = 1;

    /**
     * These are the two values stored in mCheckIndexs for each ticket.
     */
    public static final int ORDER_REFUND_ITEM_NOCHOSEN = 0;
    public static final int ORDER_REFUND_ITEM_CHOSEN = 1;

    public static final String INTENT_ORDER_ID = "orderId";
    public static final String INTENT_ORDER_STATUS = "orderStatus";

    private String mOrderId;
    private int mOrderStatus;

    private ProgressiveDialog mProgressiveDialog;

    /**
     * The list, name, price and choice array stay null or 0 until loadRefundInfo succeeds with a
     * non-empty list.
     */
    private List<TradeTicket> mOrderList;
    // 订单名称
    private String mOrderName;
    // 订单单价
    private int mSinglePrice;
    // 当前订单券号选择数组 0 :未选择 1:已选择
    private int[] mCheckIndexs;
    
    /**
     * This holds the request most recently started by loadRefundInfo or refund(), so onBackPressed
     * can cancel it.
     */
    private RequestHandle mRequestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        mProgressiveDialog = new ProgressiveDialog(this);
        initIntentData();
    }

    private void initIntentData() {

        Intent intent = getIntent();
        mOrderId = intent.getStringExtra(INTENT_ORDER_ID);
        // If no status was passed, 2 is used.
        mOrderStatus = intent.getIntExtra(INTENT_ORDER_STATUS, 2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
            mProgressiveDialog = null;
        }
    }
    
    @Override
    public void onBackPressed() {
        // While the dialog is showing, back only hides it and cancels the request; a second back
        // press then reaches goBack().
        if(mProgressiveDialog.isShowing()){
            hideProgressDialog();
            // Only a request that is still running gets cancelled.
            if(mRequestHandle != null && !mRequestHandle.isCancelled() && !mRequestHandle.isFinished()){
                mRequestHandle.cancel(true);
            }
        }else{
            goBack();
        }
    }

    @Override
    protected void initPrimaryFragment() {
        // The flow always opens on the confirm screen.
        switchPrimaryFragment(ORDER_REFUND_CONFIRM);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        Class<? extends Fragment> clazz;
        switch (fragmentId) {
        case ORDER_REFUND_CONFIRM:
            clazz = OrderRefundConfirm.class;
            break;
        case ORDER_REFUND_SUCCESS:
            clazz = OrderRefundSuccess.class;
            break;
        default:
            throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // No arguments are passed; the fragments get their data from this activity's getters.
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    /**
     * Leaving from confirm finishes without setting a result, while leaving from success sets
     * RESULT_OK so the caller can tell a refund went through. Any other fragment leaves the
     * activity open.
     */
    public void goBack() {
        if (mCurrentPrimaryFragment instanceof OrderRefundConfirm) {
            finish();
        } else if (mCurrentPrimaryFragment instanceof OrderRefundSuccess) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void showProgressDialog() {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.show();
        }
    }

    public void setProgressDialogMessage(int messageResid) {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.setMessage(messageResid);
        }
    }

    public void hideProgressDialog() {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
        }
    }

    public String getOrderName() {
        return mOrderName;
    }

    public int getSinglePrice() {
        return mSinglePrice;
    }

    public List<TradeTicket> getOrderList() {
        return mOrderList;
    }

    /**
     * This returns the array itself, not a copy, so selections a caller writes into it are what
     * refund() later reads.
     */
    public int[] getCheckIndexs() {
        return mCheckIndexs;
    }

    /**
     * Sends the current order id and status to the order-detail API. On success it fills the
     * refund state and refreshes the confirm screen. A list that is empty or has no refundable
     * ticket ends the activity with an error toast. A server error only shows the server's
     * message.
     */
    public void loadRefundInfo() {
        showProgressDialog();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("oid", mOrderId);
        params.put("status", mOrderStatus);
        TradeAPIDealOrderDetail api = new TradeAPIDealOrderDetail(params);
        new WandaHttpResponseHandler(api, 
                new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        if (response.status == 0) {
                            TradeAPIDealOrderDetailResponse orderDetail = (TradeAPIDealOrderDetailResponse) response;
                            // Status 0 means success; the ticket list inside the detail is
                            // unpacked into TradeTicket objects.
                            mOrderList = TradeTicketInfoUtil.unBoxingTradeTicketList(orderDetail.mDetail
                                    .getTradeTicketList());
                            if (mOrderList != null && mOrderList.size() != 0) {
                                mOrderName = orderDetail.mDetail.getOrderInfoName();
                                mSinglePrice = orderDetail.mDetail.getSinglePrice();
                                mCheckIndexs = new int[mOrderList.size()];
                                boolean hasNormal = false;
                                // Tickets with refund flag 0 are pre-selected and all others are
                                // not. For example, flags [0, 1, 0] give [1, 0, 1] and hasNormal
                                // becomes true; flags [1, 1] leave hasNormal false.
                                for (int i = 0; i < mOrderList.size(); i++) {
                                    if (mOrderList.get(i).mRefundFlag == 0) {
                                        mCheckIndexs[i] = ORDER_REFUND_ITEM_CHOSEN;
                                        hasNormal = true;
                                    } else {
                                        mCheckIndexs[i] = ORDER_REFUND_ITEM_NOCHOSEN;
                                    }
                                }
                                if (!hasNormal) {
                                    hideProgressDialog();
                                    Toast.makeText(
                                            MainApp.getInst().getApplicationContext(),
                                            MainApp.getInst().getApplicationContext().getResources()
                                                    .getString(R.string.deal_trade_ticket_error), Toast.LENGTH_SHORT)
                                            .show();
                                    finish();
                                } else {
                                    // The UI is refreshed only when the confirm fragment is the
                                    // one showing.
                                    if(mCurrentPrimaryFragment instanceof OrderRefundConfirm){
                                        ((OrderRefundConfirm)mCurrentPrimaryFragment).updateUi();
                                    }
                                    hideProgressDialog();
                                }
                            } else {
                                hideProgressDialog();
                                Toast.makeText(
                                        MainApp.getInst().getApplicationContext(),
                                        MainApp.getInst().getApplicationContext().getResources()
                                                .getString(R.string.deal_trade_ticket_error), Toast.LENGTH_SHORT)
                                        .show();
                                finish();
                            }
                        } else {
                            hideProgressDialog();
                            // On a non-zero status the server's message is shown and the activity
                            // stays open, so the user can retry.
                            Toast.makeText(getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // The handle is kept so that a back press during loading can cancel this request.
        mRequestHandle = WandaRestClient.execute(api);
    }

    /**
     * Needs mOrderList and mCheckIndexs from a successful loadRefundInfo. The trade numbers of
     * chosen tickets are joined with commas, so choices [1, 0, 1] with numbers T1, T2, T3 send
     * "T1,T3".
     */
    public void refund() {
        showProgressDialog();
        StringBuilder tradeNos = new StringBuilder();
        boolean isChosen = false;
        for (int i = 0; i < mOrderList.size(); i++) {
            if (mCheckIndexs[i] == ORDER_REFUND_ITEM_CHOSEN) {
                isChosen = true;
                if (tradeNos.length() > 0) {
                    tradeNos.append(",");
                }
                tradeNos.append(mOrderList.get(i).mTradeNo);
            }
        }
        // If nothing is chosen, no request is sent; the user sees a toast and the dialog is hidden
        // again.
        if (!isChosen) {
            Toast.makeText(this, getString(R.string.need_chosen_ticket), Toast.LENGTH_SHORT).show();
            hideProgressDialog();
        } else {
            TradeAPIApplyRefund api = new TradeAPIApplyRefund(tradeNos.toString());
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    // The dialog is hidden before either outcome is handled.
                    hideProgressDialog();
                    if (response.status == 0) {
                        // Once on the success fragment, goBack() returns RESULT_OK to the caller.
                        switchPrimaryFragment(ORDER_REFUND_SUCCESS);
                    } else {
                        Toast.makeText(getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            mRequestHandle = WandaRestClient.execute(api);
        }
    }

    /**
     * A null or empty order id shows a toast and returns a bare Intent with no target class or
     * extras instead of one that opens OrderRefund.
     */
    public static Intent buildIntent(Context context, String OrderId, int orderStatus) {

        Intent intent = new Intent(context, OrderRefund.class);

        if (TextUtils.isEmpty(OrderId)) {
            Toast.makeText(
                    MainApp.getInst().getApplicationContext(),
                    MainApp.getInst().getApplicationContext().getResources().getString(R.string.deal_order_id_error),
                    Toast.LENGTH_SHORT).show();
            intent = new Intent();
        } else {
            intent.putExtra(INTENT_ORDER_ID, OrderId);
            intent.putExtra(INTENT_ORDER_STATUS, orderStatus);
        }

        return intent;
    }
}
