/*
 * Shows the user's deal orders in a pull-to-refresh list that lives in the host activity's window,
 * and lets each row start payment, a refund or the order detail screen. loadData either asks the
 * provider to refresh from the server, passing paging values as selection arguments, or reads one
 * page of cached rows using LIMIT/OFFSET in the sort order. Responses arrive through onEvent and
 * go to the base class handler. OrderAdapter binds each cursor row through a ViewHolder kept in
 * the view's tag. On every resume, fetchLatestData checks the first cached row and requests a
 * server reload if its create time is 0.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.DealOrderModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.trade.OrderDetail;
import com.mirero.app.wanhui.trade.OrderRefund;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

@SuppressWarnings("unchecked")
public class DealOrderList extends BaseListModelFragment<ListView, DealOrderModel.Response> implements
        AdapterView.OnItemClickListener {

    /**
     * The column index constants below are positions in this array, so reordering or inserting
     * columns here requires updating them to match.
     */
    private static final String[] PROJECTIONS = new String[] {
            "_id",
            "OrderId",
            "Quantity",
            "OrderInfoName",
            "SinglePrice",
            "TotalPrice",
            "OrderInfoPhoto",
            "OrderStatus",
            "ValidStartTime",
            "ValidEndTime",
            "OrderDescription",
            "IsRefundable",
            "IsRefundExpired",
            "CreateTime"
    };
    
    /**
     * Each value is the position of its column in PROJECTIONS, e.g. 1 is "OrderId" and 13 is
     * "CreateTime".
     */
    private final int mOrderIdColumnIndex = 1;
    private final int mQuantityColumnIndex = 2;
    private final int mOrderInfoNameColumnIndex = 3;
    private final int mTotalPriceColumnIndex = 5;
    private final int mOrderInfoPhotoColumnIndex = 6;
    private final int mOrderStatusColumnIndex = 7;
    private final int mOrderValidStartTimeColumnIndex = 8;
    private final int mOrderValidEndTimeColumnIndex = 9;
    private final int mIsRefundableColumnIndex = 11;
    private final int mIsRefundExpiredColumnIndex = 12;
    private final int mCreateTimeColumnIndex = 13;

    /**
     * Returns null because the list is not inflated here: it is looked up in the activity's decor
     * view, so the activity layout must contain R.id.refreshable_list. mPageSize is set here and
     * used by loadData for every page request.
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        mPullToRefreshWidget = (RefreshableListView)getActivity().getWindow().getDecorView().findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        // The adapter starts with no cursor, so the list shows nothing until query results are
        // bound.
        mAdapter = new OrderAdapter(getActivity(), null, false);
        ListView listview = mPullToRefreshWidget.getRefreshableView();
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
        return null;
    }
    
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The decor view is passed in place of fragmentRootView because this fragment returns no
        // root view of its own.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a cache row with a zero create time causes a server reload each
        // time the screen returns.
        fetchLatestData();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    /**
     * The offset is the number of rows already in the adapter when loading more, otherwise 0; e.g.
     * with 40 rows shown and a page size of 20, the next page starts at 40.
     */
    @Override
    protected void loadData(boolean update, boolean loadMore, boolean reinitial, boolean fetchOnlyFromLocal) {
        int start = 0;
        if (loadMore) {
            start = mAdapter.getCount();
        }
        if (update) {
            // A server refresh encodes its paging as selection arguments "status", "start" and
            // "num", here "0", the offset and the page size; projection and sort order are null.
            StringBuffer selection = new StringBuffer();
            selection.append("status").append(" =? AND ")
                    .append("start").append(" =? AND ")
                    .append("num").append(" =?");  
            String[] selectionArgs = new String[] {
                    Integer.toString(0),
                    Integer.toString(start),
                    Integer.toString(mPageSize)
            };
            query(update, loadMore, reinitial, DataProvider.getUri(DealOrderModel.class, loadMore), null, 
                    selection.toString(), selectionArgs, null);
        } else {
            // A local read has no selection and pages through the sort clause, e.g. "_id ASC LIMIT
            // 20 OFFSET 40".
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id")
                     .append(" ASC").append(" LIMIT ").append(Integer.toString(mPageSize))
                     .append(" OFFSET ").append(start);
            query(update, loadMore, reinitial, DataProvider.getUri(
                    DealOrderModel.class, loadMore, fetchOnlyFromLocal), PROJECTIONS, 
                    selection.toString(), selectionArgs, sortOrder.toString());
        }
    }
    
    /**
     * Forwards responses of this model type to the base class's shared response handling.
     */
    public void onEvent(DealOrderModel.Response resp) {
        handleProviderResponse(resp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The holder comes from the tag set in findAndCacheViews; rows without one are ignored.
        ViewHolder holder = (ViewHolder)view.getTag();
        if (holder != null) {
            // Uses the order id and status stored on the holder during the last bind, not the
            // cursor, which may have moved since.
            startActivity(OrderDetail.buildIntent(getActivity(), holder.mOrderId,
                    2, holder.mOrderStatus));
        }
    } 
    
    /**
     * Binds cursor rows to list_item views and handles clicks on each row's action button.
     */
    class OrderAdapter extends PageCursorAdapter implements View.OnClickListener {

        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;
        private TimeFormatUtil mTimeFormatUtil;
        /**
         * Rebuilt on every bindView call; it only ever holds the most recently bound row's price
         * text.
         */
        private SpannableString mTotalPrice;

        public OrderAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
            mTimeFormatUtil = new TimeFormatUtil(context);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // findAndCacheViews stores the new holder in the view's tag, which bindView,
            // onItemClick and onClick read back.
            View convertView = mInflater.inflate(R.layout.listitem_order, null);
            ViewHolder.findAndCacheViews(convertView);
            return convertView;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder holder = (ViewHolder)view.getTag();

            // Order values are copied into the holder so the click handlers can use them after the
            // cursor has moved to other rows.
            holder.mOrderId = cursor.getString(mOrderIdColumnIndex);
            holder.mOrderName = cursor.getString(mOrderInfoNameColumnIndex);
            holder.mOrderTotalPrice = cursor.getInt(mTotalPriceColumnIndex);
            holder.mOrderQuantity = cursor.getInt(mQuantityColumnIndex);
            holder.mOrderStatus = cursor.getInt(mOrderStatusColumnIndex);
            
            // Status codes 1 to 7 each map to a string; any other code leaves the text after the
            // label empty.
            String orderStatus = "";
            int orderStatusValue = holder.mOrderStatus;
            if (orderStatusValue == 2) {
                orderStatus = getString(R.string.order_status_paid);
            } else if(orderStatusValue == 5) {
                orderStatus = getString(R.string.order_status_used);
            } else if(orderStatusValue == 1) {
                orderStatus = getString(R.string.order_status_pending);
            } else if(orderStatusValue == 3) {
                orderStatus = getString(R.string.order_status_expired);
            } else if(orderStatusValue == 6) {
                orderStatus = getString(R.string.order_status_refund);
            } else if(orderStatusValue == 4) {
                orderStatus = getString(R.string.order_status_refunded);
            } else if(orderStatusValue == 7) {
                orderStatus = getString(R.string.order_status_timeout);
            }
            String labelText = getString(R.string.order_status2);
            String status = labelText + orderStatus;
            // Only the label part, characters 0 to labelText.length(), gets color c4; the status
            // text keeps the view's default color.
            SpannableString ss = new SpannableString(status);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c4)),
                    0, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mOrderStatusView.setText(ss);

            // The image URL is derived from the stored photo value through NetPicture.getUrl(5).
            ImageLoader.getInstance().displayImage(
                    new PictureUtils.NetPicture(cursor.getString(mOrderInfoPhotoColumnIndex)).getUrl(5),
                    holder.mOrderPhotoView, mImageDisplayOptions);
            holder.mOrderNameView.setText(cursor.getString(mOrderInfoNameColumnIndex));
            // Despite the view's name, this shows the ticket count formatted from the quantity
            // column.
            holder.mOrderPriceView.setText(getString(R.string.order_ticket_count, cursor.getInt(mQuantityColumnIndex)));
            // Visibility is reset on each bind because recycled row views may carry state from a
            // previous row.
            holder.mOrderValidTimeView.setVisibility(View.VISIBLE);
            holder.mOrderValidTimeView.setText(getString(R.string.valid_time, 
                    mTimeFormatUtil.getTimeRange(cursor.getLong(mOrderValidStartTimeColumnIndex),
                    cursor.getLong(mOrderValidEndTimeColumnIndex), TimeFormatUtil.Type.Deal)));
            labelText = getString(R.string.order_total_price_label);
            // Both spans start at the end of the label; since totalPrice is exactly label plus
            // description, they cover the same range, e.g. a 4-character label and 6-character
            // price give 4 to 10 for each.
            String priceDescription = PriceUtil.priceDescription(2,
                    cursor.getInt(mTotalPriceColumnIndex));
            String totalPrice = labelText + priceDescription;
            mTotalPrice = new SpannableString(totalPrice);
            mTotalPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)),
                    labelText.length(), mTotalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTotalPrice.setSpan(new AbsoluteSizeSpan(getResources()
                    .getDimensionPixelSize(R.dimen.h3)), labelText.length(),
                    labelText.length() + priceDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mOrderTotalPriceView.setText(mTotalPrice);
            // flag 1: pay action, flag 2: refund action
            if(orderStatusValue == 1) {
                holder.mFlag = 1;
                holder.mActionView.setTag(holder);
                holder.mActionView.setText(R.string.order_action_pay);
                holder.mActionView.setVisibility(View.VISIBLE);
                holder.mActionView.setOnClickListener(this);
            } else if((orderStatusValue == 2 && cursor.getInt(mIsRefundableColumnIndex) == 1) 
                    || (orderStatusValue == 3 && cursor.getInt(mIsRefundExpiredColumnIndex) == 1)) {
                holder.mFlag = 2;
                holder.mActionView.setTag(holder);
                holder.mActionView.setText(R.string.refund);
                holder.mActionView.setVisibility(View.VISIBLE);
                holder.mActionView.setOnClickListener(this);
            } else {
                // INVISIBLE keeps the button's space in the layout; mFlag keeps its old value, but
                // the hidden button receives no clicks.
                holder.mActionView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // The holder was attached to the button in bindView, and mFlag chooses the action.
            ViewHolder holder = (ViewHolder)v.getTag();
            
            String orderId = holder.mOrderId;
            String orderName = holder.mOrderName;
            int orderTotalPrice = holder.mOrderTotalPrice;
            int orderQuantity = holder.mOrderQuantity;
            int flag = holder.mFlag;
            int orderStatus = holder.mOrderStatus;
            
            if (1 == flag) {
                // A user whose phone is not bound is sent to the bind screen first instead of to
                // payment.
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));                    
                } else {
                    startActivity(OrderTrade.buildIntentForPay(getActivity(),
                            2, orderId, orderName,
                            orderQuantity, orderTotalPrice, 6));
                }
            } else if(2 == flag) {
                startActivity(OrderRefund.buildIntent(getActivity(), orderId,
                        orderStatus));
            }
        }

    }
    
    // Reloads from the server when the first locally cached order has no create time.
    private void fetchLatestData() {
        // A new handler is built on each call; the query runs in the background and
        // onQueryComplete reports back on the thread that created the handler.
        AsyncQueryHandler asyncQueryHandler = new AsyncQueryHandler(getActivity().getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        if (cursor.moveToFirst()) {
                            // Only the first cached row by ascending _id is checked; an empty
                            // cache makes moveToFirst false and triggers no reload. The reload is
                            // a plain server update: not load-more, not reinitial.
                            if (0 == cursor.getLong(mCreateTimeColumnIndex)) {
                                loadData(true, false, false, false);
                            }
                        }
                    }                    
                } catch (SQLException e) {} finally {
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }
                super.onQueryComplete(token, cookie, cursor);
            }
        };
        StringBuffer selection = new StringBuffer();
        String[] selectionArgs = null;
        StringBuffer sortOrder = new StringBuffer();
        // "_id ASC LIMIT 1 OFFSET 0" limits the result to at most one row, read only from the
        // local URI.
        sortOrder.append("_id")
                 .append(" ASC").append(" LIMIT ").append(Integer.toString(1))
                 .append(" OFFSET ").append(0);
        asyncQueryHandler.startQuery(0, null, DataProvider.getLocalUri(
                DealOrderModel.class, false), PROJECTIONS,
                selection.toString(), selectionArgs,
                sortOrder.toString());         
    }

    /**
     * Holds one row's child views plus the order values from its last bind, which the click
     * handlers use.
     */
    private static class ViewHolder {
        TextView mOrderStatusView;
        ImageView mOrderPhotoView;
        TextView mOrderNameView;
        TextView mOrderPriceView;
        TextView mOrderValidTimeView;
        TextView mOrderTotalPriceView;
        Button mActionView;
        String mOrderId;
        String mOrderName;
        int mOrderTotalPrice;
        int mOrderQuantity;
        int mOrderStatus;
        int mFlag;

        /**
         * Every inflated row gets exactly one holder, stored as the row view's tag; the returned
         * holder is not used by newView.
         */
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mOrderStatusView = (TextView)view.findViewById(R.id.tv_order_status);
            holder.mOrderPhotoView = (ImageView)view.findViewById(R.id.iv_photo);
            holder.mOrderNameView = (TextView)view.findViewById(R.id.tv_order_info_name);
            holder.mOrderPriceView = (TextView)view.findViewById(R.id.tv_order_info_str1);
            holder.mOrderTotalPriceView = (TextView)view.findViewById(R.id.tv_order_total_price);
            holder.mOrderValidTimeView = (TextView)view.findViewById(R.id.tv_order_info_str2);
            holder.mActionView = (Button)view.findViewById(R.id.btn_action);
            view.setTag(holder);

            return holder;
        }
    }

}
