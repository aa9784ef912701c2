/*
 * Shows the details of one deal order, read as a single content-provider row keyed by order id and
 * order status, and offers a pay or refund action depending on that status. onCreateFragmentView
 * reads the id and status from the arguments and binds the views. On each resume, fetchLatestData
 * checks the local row, and when its CreateTime is 0 it calls loadData(true, false) to request
 * fresh data. OnDataReady fills every view from the row using fixed column positions and sets
 * mFlag. onClick then uses mFlag to choose payment or refund. onActivityResult changes
 * mOrderStatus after a successful payment, so the next lookup targets the paid row.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.DealOrderDetailModel;
import com.mirero.app.wanhui.trade.OrderRefund;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;

import java.util.ArrayList;

public class DealOrderDetailFragment extends BaseDetailModelFragment<DealOrderDetailModel.Response> implements OnClickListener{

    /**
     * Request codes that let onActivityResult tell a payment result from a refund result.
     */
    private static final int REQUEST_CODE_PAY = 1000;
    private static final int REQUEST_CODE_REFUND = 1001;

    /**
     * Column order here is a contract: each m...ColumnIndex field below is a position in this
     * array, so inserting or reordering a column means shifting those indexes too.
     */
    private static final String[] PROJECTIONS = new String[] {
        BaseColumns._ID, "OrderId", "ProductId", "TradeTicketList", "Quantity",
        "OrderInfoName", "OrderDescription", "SinglePrice", "TotalPrice",
        "OrderInfoPhoto", "OrderStatus", "OrderCreateTime", "ValidStartTime",
        "ValidEndTime", "IsRefundable", "IsRefundExpired", "IsAppointment",
        "HitCount", "CreateTime"
    };

    /**
     * Positions 9 (OrderInfoPhoto) and 17 (HitCount) are fetched but have no index field.
     */
    private final int mOrderIdColumnIndex = 1;
    private final int mProductIdColumnIndex = 2;
    private final int mTradeTicketListColumnIndex = 3;
    private final int mQuantityColumnIndex = 4;
    private final int mOrderInfoNameColumnIndex = 5;
    private final int mOrderDescriptionColumnIndex = 6;
    private final int mSinglePriceColumnIndex = 7;
    private final int mTotalPriceColumnIndex = 8;
    private final int mOrderStatusColumnIndex = 10;
    private final int mOrderCreateTimeColumnIndex = 11;
    private final int mValidStartTimeColumnIndex = 12;
    private final int mValidEndTimeColumnIndex = 13;
    /**
     * Position 14 is the "IsRefundable" column.
     */
    private final int mIsRefundAnytimeColumnIndex = 14;
    private final int mIsRefundExpriedColumnIndex = 15;
    private final int mIsAppointmentColumnIndex = 16;
    /**
     * Position 18 is CreateTime, which fetchLatestData reads to decide whether the local row needs
     * reloading.
     */
    private final int mCreateTimeColumnIndex = 18;

    private LayoutInflater mInflater;

    private LinearLayout mOrderDealTicketInfoView;
    private LinearLayout mOrderTradeListStubView;
    private TextView mNameView;
    private TextView mDescriptionView;
    private TextView mRefundAnytimeView;
    private TextView mRefundExpiredView;
    private TextView mAppointmentView;
    private TextView mValidTimeView;
    private TextView mOrderTicketNoView;
    private TextView mOrderTicketCreateTimeView;
    private TextView mOrderTicketQuantityView;
    private TextView mOrderTicketTotalPriceView;
    private Button mActionView;
    private RelativeLayout mActionRlView;

    private View mItemTrade;
    private TimeFormatUtil mTimeFormatUtil;

    private String mOrderId;
    private String mDealId;
    private String mOrderName;
    private int mOrderTotalPrice;
    private int mOrderQuantity;
    /**
     * Starts from the "orderStatus" argument (0 if absent) and is half of every query key, so
     * changing it changes which row is found.
     */
    private int mOrderStatus; //用参数传值

    private SpannableString mTradeNo; //消费券序号SpannableString
    /**
     * 1 means the button pays, 2 means it opens refund; it is set only in OnDataReady.
     */
    private int mFlag; //判断按钮的标志

    /**
     * Parsed from the TradeTicketList column; null hides the whole ticket section.
     */
    private ArrayList<TradeTicketInfoUtil.TradeTicket> mTradeTicketList;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mInflater = inflater;

        View view = inflater.inflate(R.layout.detail_deal_order, null);

        mTimeFormatUtil = new TimeFormatUtil(getActivity());

        // Assumes arguments were supplied; the "orderId" value becomes the first selection
        // argument of every query.
        Bundle bundle = getArguments();
        mOrderId = bundle.getString("orderId");
        mOrderStatus = bundle.getInt("orderStatus", 0);

        ((TextView) view.findViewById(R.id.title_bar_title))
                .setText(R.string.deal_order_detail_title);

        ImageButton btnLeftBtn = (ImageButton)view.findViewById(R.id.title_bar_left_btn);
        btnLeftBtn.setVisibility(View.VISIBLE);
        btnLeftBtn.setOnClickListener(this);

        mNameView = (TextView) view.findViewById(R.id.tv_name);
        mNameView.setOnClickListener(this);

        mDescriptionView = (TextView) view.findViewById(R.id.tv_description);
        mRefundAnytimeView = (TextView) view.findViewById(R.id.tv_ticket_refund_anytime);
        mRefundExpiredView = (TextView) view.findViewById(R.id.tv_ticket_refund_expired);
        mAppointmentView = (TextView) view.findViewById(R.id.tv_ticket_appointment);
        mOrderDealTicketInfoView = (LinearLayout) view.findViewById(R.id.ll_order_deal_ticket_info);
        mOrderTradeListStubView = (LinearLayout)view.findViewById(R.id.order_deal_ticket_list_stub);
        mValidTimeView = (TextView) view.findViewById(R.id.tv_ticket_valid_time);
        mOrderTicketNoView =(TextView) view.findViewById(R.id.tv_order_ticket_no);
        mOrderTicketCreateTimeView = (TextView) view.findViewById(R.id.tv_order_ticket_create_time);
        mOrderTicketQuantityView = (TextView) view.findViewById(R.id.tv_order_ticket_quantity);
        mOrderTicketTotalPriceView =(TextView) view.findViewById(R.id.tv_order_ticket_total_price);
        mActionView = (Button) view.findViewById(R.id.btn_action);
        mActionRlView = (RelativeLayout) view.findViewById(R.id.rl_action);

        mActionView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from the payment or refund screen, so the shown
        // row is rechecked each time.
        fetchLatestData();
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(getActivity()); // 统计时长

    }

    @Override
    public void onPause() {

        super.onPause();

        MobclickAgent.onPageEnd(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onPause(getActivity());

    }

    @Override
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        // The update branch filters on the "oid"/"status" columns with no projection or sort
        // order; the local branch uses the "OrderId"/"OrderStatus" columns plus PROJECTIONS, which
        // OnDataReady's fixed indexes rely on.
        if (update) {
            // 根据oid、status筛选确定哪一条数据
            StringBuffer selection = new StringBuffer();
            selection.append("oid");
            selection.append(" =? AND ");
            selection.append("status");
            selection.append(" =?");

            String[] selectionArgs = {
                mOrderId, Integer.toString(mOrderStatus)
            };
            // This URI call omits fetchOnlyFromLocal, unlike the one in the local branch below.
            query(update, false,
                    DataProvider.getUri(DealOrderDetailModel.class, false),
                    null, selection.toString(), selectionArgs, null);
        } else {
            // 根据OrderId、OrderStatus筛选确定哪一条数据
            StringBuffer selection1 = new StringBuffer();
            selection1.append("OrderId");
            selection1.append(" =? AND ");
            selection1.append("OrderStatus");
            selection1.append(" =?");

            String[] selectionArgs1 = {
                mOrderId, Integer.toString(mOrderStatus)
            };

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            // The LIMIT rides inside the sort-order string, so the earliest matching row by _ID is
            // chosen only when the provider puts that string last in its SQL.
            sortOrder.append(" LIMIT 1");
            query(update, false,
                DataProvider.getUri(DealOrderDetailModel.class, false, fetchOnlyFromLocal),
                PROJECTIONS, selection1.toString(), selectionArgs1, sortOrder.toString());
        }
    }

    @Override
    protected void OnDataReady(Cursor cursor) {

        // The cursor must be positioned on a row laid out as in PROJECTIONS. The order id is taken
        // from the row, overwriting the argument value.
        mOrderId = cursor.getString(mOrderIdColumnIndex);
        mDealId = cursor.getString(mProductIdColumnIndex);

        mOrderName = cursor.getString( mOrderInfoNameColumnIndex);
        mNameView.setText(mOrderName);

        mDescriptionView.setText(cursor.getString(mOrderDescriptionColumnIndex));

        // A value of exactly 1 shows the check icon; 0 or any other value shows the cross.
        mRefundAnytimeView.setCompoundDrawablesWithIntrinsicBounds(
                getDrawableCheckOrCross(cursor.getInt(mIsRefundAnytimeColumnIndex) == 1),0, 0, 0);

        mRefundExpiredView.setCompoundDrawablesWithIntrinsicBounds(
                getDrawableCheckOrCross(cursor.getInt(mIsRefundExpriedColumnIndex) == 1),0, 0, 0);

        mAppointmentView.setCompoundDrawablesWithIntrinsicBounds(
                getDrawableCheckOrCross(cursor.getInt(mIsAppointmentColumnIndex) == 1),0, 0, 0);

        // Start and end times are read as longs and formatted together as one range of the Deal
        // type.
        mValidTimeView.setText(mTimeFormatUtil.
                getTimeRange(cursor.getLong(mValidStartTimeColumnIndex),
                cursor.getLong(mValidEndTimeColumnIndex), TimeFormatUtil.Type.Deal));

        //ticket部分
        mTradeTicketList = (ArrayList) TradeTicketInfoUtil.unBoxingTradeTicketList(
                    cursor.getString(mTradeTicketListColumnIndex));

        // Total price and quantity are kept in fields because the pay action in onClick sends them
        // along.
        mOrderTotalPrice = cursor.getInt(mTotalPriceColumnIndex);
        mOrderQuantity = cursor.getInt(mQuantityColumnIndex);
        int orderStatus = cursor.getInt(mOrderStatusColumnIndex);
        int singlePrice = cursor.getInt(mSinglePriceColumnIndex);

        // 以下订单状态不显示ticket列表
        if ((mTradeTicketList == null)
                || (orderStatus == 1)
                || (orderStatus == 6)
                || (orderStatus == 4)
                || (orderStatus == 7)){
            // Statuses 1, 4, 6 and 7, or a ticket list that did not parse, hide the ticket
            // section.
            mOrderDealTicketInfoView.setVisibility(View.GONE);
        } else {
            mOrderDealTicketInfoView.setVisibility(View.VISIBLE);
            // OnDataReady can run again for the same view, so old rows are removed first; without
            // this, tickets would be listed twice.
            mOrderTradeListStubView.removeAllViews();

            // Adds one row per ticket, numbered from 1 in list order.
            int mDataSize = mTradeTicketList.size();
            for (int pos = 0; pos < mDataSize; pos++) {
                final TradeTicketInfoUtil.TradeTicket info = mTradeTicketList.get(pos);
                refundInfo(pos, singlePrice, info);
            }
        }

        mOrderTicketNoView.setText(getString(R.string.order_number_label, mOrderId));
        mOrderTicketCreateTimeView.setText(getString(R.string.order_time_label,
                mTimeFormatUtil.getDateYYMMDDHHMM2(cursor.getLong(mOrderCreateTimeColumnIndex))));
        mOrderTicketQuantityView.setText(getString(R.string.order_ticket_count,
                cursor.getInt(mQuantityColumnIndex)));
        // The label is joined with PriceUtil's text for the integer total price.
        mOrderTicketTotalPriceView.setText(getString(R.string.order_total_price_label)
                + PriceUtil.moneyDescription(cursor.getInt(mTotalPriceColumnIndex)));

        //操作
        if (orderStatus == 6){
            // 不显示操作按钮区域
            mActionRlView.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            // Status 1 turns the button into a pay button.
            mFlag = 1;
            mActionView.setText(R.string.order_action_pay);
            mActionView.setOnClickListener(this);
            mActionRlView.setVisibility(View.VISIBLE);
        } else if ((orderStatus == 2
                && cursor.getInt(mIsRefundAnytimeColumnIndex) == 1)
                || (orderStatus == 3
                && cursor.getInt(mIsRefundAnytimeColumnIndex) == 1)){
            // Statuses 2 and 3 offer refund only when IsRefundable is 1; for example, status 3
            // with IsRefundable 0 falls to the else branch.
            mFlag = 2;
            mActionView.setText(R.string.deal_apply_refund);
            mActionView.setOnClickListener(this);
            mActionRlView.setVisibility(View.VISIBLE);
        } else {
            // mFlag keeps whatever value it had before; only the hidden area keeps the button from
            // being pressed.
            mActionRlView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one ticket row and appends it to the ticket container; callers must clear the
     * container before the first call of a pass.
     */
    private void refundInfo(int pos, int singlePrice, final TradeTicketInfoUtil.TradeTicket info) {
        mItemTrade= mInflater.inflate(R.layout.listitem_deal_order_ticket, null);
        // The label for position pos is formatted with pos + 1, and the ticket number is appended
        // after it.
        String trade_no = getString(R.string.deal_order_trade_no, pos + 1) + info.mTicketNo;
        TextView tradeNo = (TextView) mItemTrade.findViewById(R.id.tv_trade_no);
        // A ticket with status 5 keeps plain text; any other status colors only the ticket number.
        if (info.mStatus == 5) {
            tradeNo.setText(trade_no);
        } else {
            mTradeNo = new SpannableString(trade_no);
            // The span starts at the length of the label alone; for a 4-character label and ticket
            // number "8812", it covers characters 4 to 8.
            mTradeNo.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(R.color.c5)), getString(R.string.deal_order_trade_no,
                    pos + 1).length(), trade_no.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tradeNo.setText(mTradeNo);
        }

        // Statuses 1, 2 and 3 map to used, unused and expired; any other status, 5 included, keeps
        // the paid label.
        int stringResId = R.string.order_status_paid;
        if (info.mStatus == 1){
            stringResId = R.string.ticket_status_used;
        } else if (info.mStatus == 2){
            stringResId = R.string.ticket_status_unused;
        } else if (info.mStatus == 3){
            stringResId = R.string.ticket_status_expired;
        }
        TextView tradeStatus = (TextView) mItemTrade.findViewById(
                R.id.tv_trade_status);
        tradeStatus.setText(stringResId);
        mOrderTradeListStubView.addView(mItemTrade);
    }

    private int getDrawableCheckOrCross(boolean isCheck){
        return isCheck ? R.drawable.icon_check : R.drawable.icon_cross;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: back finishes the activity, the action button follows mFlag, and
        // the name opens the deal.
        int id = v.getId();

        if (R.id.title_bar_left_btn == id) {
            getActivity().finish();
        } else if (R.id.btn_action == id) {
            if (1 == mFlag){ //支付
                //1 判断是否为已绑定手机用户；
                if (!Global.getInst().mUserModel.isWXBindPhone()){
                    // A user without a bound phone is sent to bind one first; no result is
                    // awaited, so the order stays unpaid until the button is pressed again.
                    startActivity(WXBindPhone.buildIntent(getActivity()));//绑定手机
                } else{
                    // Sends the order id, name, quantity and total price from the last
                    // OnDataReady; the literals 2 and 5 are passed as they stand.
                    startActivityForResult(OrderTrade.buildIntentForPay(getActivity(),
                            2, mOrderId, mOrderName, mOrderQuantity,
                            mOrderTotalPrice, 5), REQUEST_CODE_PAY);
                }
            } else if (2 == mFlag){
                // Passes the current mOrderStatus, which may still be the argument value if no
                // payment happened here.
                startActivityForResult(OrderRefund.buildIntent(getActivity(), mOrderId,
                        mOrderStatus) , REQUEST_CODE_REFUND);
            }
        } else if (R.id.tv_name == id){
            // mDealId comes from the ProductId column, so it is unset until data has been shown.
            startActivity(DealDetail.buildIntent(getActivity(), mDealId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is acted on; a cancelled or failed result leaves state unchanged.
        switch (requestCode){
            case REQUEST_CODE_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    // Status 2 becomes the query key, so the next fetch looks up the paid version
                    // of this order.
                    mOrderStatus = 2;
                }
                break;
            case REQUEST_CODE_REFUND:
                if (resultCode == Activity.RESULT_OK){
                    // A successful refund closes the screen.
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards a provider response to the base class's handleProviderResponse.
     */
    public void onEvent(DealOrderDetailModel.Response response) {
        handleProviderResponse(response);
    }

    private void fetchLatestData() {
        // AsyncQueryHandler runs the query off the calling thread and delivers onQueryComplete
        // back on the thread that created it.
        AsyncQueryHandler asyncDetailQuery = new AsyncQueryHandler(getActivity().getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                // Stays false for a missing, closed or empty cursor, so no reload happens in those
                // cases.
                boolean needFetchLatestData = false;
                try {
                    if (null != cursor && !cursor.isClosed() && cursor.moveToFirst()) {
                        //第一，判断数据库数据是否离线
                        long createTime = cursor.getLong(mCreateTimeColumnIndex);
                        // A CreateTime of 0 is taken to mean the local row is offline data that
                        // needs refreshing.
                        if (0 == createTime) {
                            needFetchLatestData = true;
                        }
                    }
                } catch (SQLException e) {
                    //ignore;
                } finally {
                    // The cursor is closed here in every path, because it is only inspected and
                    // never shown.
                    if (null != cursor && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // The reload runs after the cursor is closed, so the remote request does not keep
                // it open.
                if (needFetchLatestData) {
                    //第二：如果是离线数据，重新加载数据
                    loadData(true, false);
                }
                super.onQueryComplete(token, cookie, cursor);
            }
        };

        //第一，判断数据库数据是否离线
        StringBuffer selection = new StringBuffer();
        selection.append("OrderId");
        selection.append(" =? AND ");
        selection.append("OrderStatus");
        selection.append(" =?");
        String[] selectionArgs = {
            mOrderId, Integer.toString(mOrderStatus)
        };
        StringBuffer sortOrder = new StringBuffer();
        sortOrder.append(BaseColumns._ID);
        sortOrder.append(" ASC");
        sortOrder.append(" LIMIT 1");

        // getLocalUri restricts this check to stored data; token 0 and a null cookie are passed
        // because onQueryComplete uses neither.
        asyncDetailQuery.startQuery(0, null,
                DataProvider.getLocalUri(DealOrderDetailModel.class, false), PROJECTIONS,
                selection.toString(), selectionArgs, sortOrder.toString());
    }
}
