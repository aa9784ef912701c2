/*
 * Lists coupon orders page by page from a content provider. Orders still awaiting payment get a
 * pay button, and tapping a row opens the order detail. The fragment inflates no view of its own;
 * it drives a refreshable list that lives in the activity's window. On each resume it probes the
 * first cached row and requests a remote update of the first page when that row's CreateTime is 0.
 * loadData pages by the adapter's current row count. OrderAdapter binds each row into a
 * ViewHolder, and the values saved in the holder feed both the row tap and the pay button.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
import com.mirero.app.wanhui.model.list.CouponOrderModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.trade.OrderDetail;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class CouponOrderList extends BaseListModelFragment<ListView, CouponOrderModel.Response>
        implements AdapterView.OnItemClickListener {

    /**
     * Positions here must match the index constants below. SinglePrice at 4 is selected but never
     * read by index.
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
            "OrderDescription",
            "CreateTime"
        };

    /**
     * Each constant is its column's position in PROJECTIONS: OrderId is second, hence 1.
     */
    private final int mOrderIdColumnIndex = 1;
    private final int mQuantityColumnIndex = 2;
    private final int mOrderInfoNameColumnIndex = 3;
    private final int mTotalPriceColumnIndex = 5;
    private final int mOrderInfoPhotoColumnIndex = 6;
    private final int mOrderStatusColumnIndex = 7;
    private final int mOrderInfoDescriptionColumnIndex = 8;
    /**
     * Handed to the base class through getCreateTimeColumnIndex and also read by the cache probe.
     */
    private final int mCreateTimeColumnIndex = 9;

    @Override
    protected View onCreateFragmentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Twenty rows per page, used both as the remote num and as the local LIMIT. BOTH lets the
        // user pull at either end of the list.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        // The list is looked up in the activity's decor view, so the hosting activity's layout
        // must contain refreshable_list or setMode throws.
        mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow().getDecorView()
                .findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        mAdapter = new OrderAdapter(getActivity(), null, false);

        ListView list = mPullToRefreshWidget.getRefreshableView();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);

        // Returning null leaves the fragment without a view of its own; everything it shows
        // belongs to the activity's layout.
        return null;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The decor view is passed instead of the null fragment root, so the empty view is set up
        // from the activity window.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Probes the cache on every resume, including the return from a payment started from a
        // row.
        fetchLatestData();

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
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    protected void loadData(boolean update, boolean loadMore, boolean reinitial, boolean fetchOnlyFromLocal) {

        // When loading more, the offset is the number of rows already in the adapter; otherwise it
        // is 0. With 40 rows shown, the next page asks for start 40 and num 20 remotely, or LIMIT
        // 20 OFFSET 40 locally.
        int offset = 0;
        if (loadMore) {
            offset = mAdapter.getCount();
        }

        // The update branch sends all paging as selection arguments: status 0, start and num. It
        // uses no projection and no sort.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("status");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");
            String[] selectionArgs = new String[] {
                    Integer.toString(0),
                    Integer.toString(offset),
                    Integer.toString(mPageSize),
            };

            query(update,
                    loadMore,
                    reinitial,
                    DataProvider.getUri(CouponOrderModel.class, loadMore),
                    null,
                    selection.toString(),
                    selectionArgs,
                    null);
        } else {
            // The local branch has an empty selection and null arguments, so every cached row
            // qualifies. Paging is carried by the sort order string after _id ASC.
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(offset);

            query(update,
                    loadMore,
                    reinitial,
                    DataProvider.getUri(CouponOrderModel.class, loadMore, fetchOnlyFromLocal),
                    PROJECTIONS,
                    selection.toString(),
                    selectionArgs,
                    sortOrder.toString());
        }
    }

    public void onEvent(CouponOrderModel.Response event) {
        handleProviderResponse(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without a ViewHolder tag are ignored. The holder's saved id and status are used
        // because the cursor may have moved since binding.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            startActivity(OrderDetail.buildIntent(getActivity(),
                    holder.mOrderId,
                    1,
                    holder.mOrderStatus));
        }
    }

    /**
     * Reads only the first cached row (LIMIT 1 OFFSET 0). If that row exists with CreateTime 0,
     * the first page is requested with update true and with load-more and reinitial both off.
     */
    private void fetchLatestData() {
        AsyncQueryHandler asyncQueryHandler =
                new AsyncQueryHandler(getActivity().getContentResolver()) {
                    @Override
                    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

                        try {
                            // An empty cache fails moveToFirst, so no update is triggered.
                            if(cursor != null && !cursor.isClosed()
                                    && cursor.moveToFirst()
                                    && (0L == cursor.getLong(mCreateTimeColumnIndex))) {
                                loadData(true, false, false, false);
                            }
                        } catch (SQLException e) {
                        } finally {
                            // The cursor is closed on every path. An SQLException skips the reload
                            // but still reaches this close.
                            if(cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                        super.onQueryComplete(token, cookie, cursor);
                    }
            };

        StringBuffer selection = new StringBuffer();
        String[] selectionArgs = null;
        StringBuffer sortOrder = new StringBuffer();
        sortOrder.append("_id");
        sortOrder.append(" ASC");
        sortOrder.append(" LIMIT ");
        sortOrder.append(1);
        sortOrder.append(" OFFSET ");
        sortOrder.append(0);

        asyncQueryHandler.startQuery(0,
                null,
                DataProvider.getLocalUri(CouponOrderModel.class, false),
                PROJECTIONS,
                selection.toString(),
                selectionArgs,
                sortOrder.toString());
    }

    /**
     * Holds a row's child views plus the values bound into them, so click handlers can act without
     * the cursor.
     */
    private static class ViewHolder {

        TextView mOrderStatusView;
        ImageView mOrderPhotoView;
        TextView mOrderNameView;
        TextView mOrderDescriptionView;
        TextView mOrderPriceView;
        TextView mOrderTotalPriceView;
        Button mActionView;

        /**
         * Copied from the cursor on every bind, so they describe whichever row the recycled view
         * currently shows.
         */
        String mOrderId;
        String mOrderName;
        int mOrderTotalPrice;
        int mOrderQuantity;
        int mOrderStatus;

        // Looks up the item's child views once and stores them in the view's tag
        public static ViewHolder findAndCacheViews(View view) {

            ViewHolder holder = new ViewHolder();
            holder.mOrderStatusView = (TextView) view.findViewById(R.id.tv_order_status);
            holder.mOrderPhotoView = (ImageView) view.findViewById(R.id.iv_photo);
            holder.mOrderNameView = (TextView) view.findViewById(R.id.tv_order_info_name);
            holder.mOrderDescriptionView = (TextView) view.findViewById(R.id.tv_order_info_str1);
            holder.mOrderPriceView = (TextView) view.findViewById(R.id.tv_order_info_str2);
            holder.mOrderTotalPriceView = (TextView) view.findViewById(R.id.tv_order_total_price);
            holder.mActionView = (Button) view.findViewById(R.id.btn_action);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Binds cursor rows into listitem_order views and serves as the click listener for every row's
     * pay button.
     */
    class OrderAdapter extends PageCursorAdapter implements View.OnClickListener {
        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;
        /**
         * Rebuilt on every bindView call, so it only ever holds the price text of the row bound
         * last.
         */
        private SpannableString mTotalPrice;

        public OrderAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // Inflated with a null parent, so the root layout parameters in listitem_order are not
            // applied.
            View convertView = mInflater.inflate(
                    R.layout.listitem_order,
                    null);

            // The holder is stored as the view's tag, where bindView and onItemClick read it back.
            ViewHolder.findAndCacheViews(convertView);
            return convertView;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {

            ViewHolder holder = (ViewHolder) view.getTag();

            holder.mOrderId = cursor.getString(mOrderIdColumnIndex);
            holder.mOrderName = cursor.getString(mOrderInfoNameColumnIndex);
            holder.mOrderTotalPrice = cursor.getInt(mTotalPriceColumnIndex);
            holder.mOrderQuantity = cursor.getInt(mQuantityColumnIndex);
            holder.mOrderStatus = cursor.getInt(mOrderStatusColumnIndex);

            // Maps the status code to a label. A code outside 1 to 7 leaves the text empty after
            // the prefix.
            int status = holder.mOrderStatus;
            String statusStr = "";
            if (status == 2) {
                statusStr = getString(R.string.order_status_paid);
            } else if (status == 5) {
                statusStr = getString(R.string.order_status_used);
            } else if (status == 1) {
                statusStr = getString(R.string.order_status_pending);
            } else if (status == 3) {
                statusStr = getString(R.string.order_status_expired);
            } else if (status == 6) {
                statusStr = getString(R.string.order_status_refund);
            } else if (status == 4) {
                statusStr = getString(R.string.order_status_refunded);
            } else if (status == 7) {
                statusStr = getString(R.string.order_status_timeout);
            }
            String statusLabel = getString(R.string.order_status2);
            String statusNumber = statusLabel + statusStr;
            // Only the prefix, from 0 to its length, is coloured; the status word keeps the view's
            // own colour.
            SpannableString styledStatus = new SpannableString(statusNumber);
            styledStatus.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c4)),
                    0,
                    statusLabel.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mOrderStatusView.setText(styledStatus);

            ImageLoader.getInstance().displayImage(
                    new PictureUtils.NetPicture(cursor.getString(mOrderInfoPhotoColumnIndex))
                            .getUrl(5),
                    holder.mOrderPhotoView,
                    mImageDisplayOptions);

            holder.mOrderNameView.setText(cursor.getString(mOrderInfoNameColumnIndex));

            holder.mOrderDescriptionView.setText(cursor.getString(mOrderInfoDescriptionColumnIndex));

            holder.mOrderPriceView.setText(
                    getString(R.string.order_ticket_count,
                            cursor.getInt(mQuantityColumnIndex)));

            String totalPriceLabel = getString(R.string.order_total_price_label);
            String priceDescription = PriceUtil.priceDescription(
                    2,
                    cursor.getInt(mTotalPriceColumnIndex));
            // Both spans start where the label ends. The combined string is exactly label plus
            // price, so with a 4-character label and a 6-character price both spans cover 4 to 10.
            String totalPriceNumber = totalPriceLabel + priceDescription;
            mTotalPrice = new SpannableString(totalPriceNumber);
            mTotalPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)),
                    totalPriceLabel.length(),
                    mTotalPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTotalPrice.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.h3)),
                    totalPriceLabel.length(),
                    totalPriceLabel.length() + priceDescription.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mOrderTotalPriceView.setText(mTotalPrice);

            // status 1: order still awaiting payment, show the pay button
            if (status == 1) {
                // The holder is attached to the button so onClick can read this row's values. The
                // tag is reset on each bind, so a recycled button points at its current row.
                holder.mActionView.setTag(holder);
                holder.mActionView.setVisibility(View.VISIBLE);
                holder.mOrderTotalPriceView.setGravity(Gravity.BOTTOM);
                holder.mActionView.setOnClickListener(this);
            } else {
                // INVISIBLE keeps the button's space instead of collapsing it. An invisible view
                // receives no clicks, so a listener left from an earlier bind does nothing.
                holder.mOrderTotalPriceView.setGravity(Gravity.CENTER_VERTICAL);
                holder.mActionView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Same phone-binding gate as the detail screen: no payment starts for a user without a
            // bound phone.
            if (!Global.getInst().mUserModel.isWXBindPhone()) {
                startActivity(WXBindPhone.buildIntent(getActivity()));
            } else {
                String orderId = ((ViewHolder) v.getTag()).mOrderId;
                String orderName = ((ViewHolder) v.getTag()).mOrderName;
                // The total sent to payment is the bound TotalPrice value, not quantity times unit
                // price.
                int totalPrice = ((ViewHolder) v.getTag()).mOrderTotalPrice;
                int orderCount = ((ViewHolder) v.getTag()).mOrderQuantity;
                // Started without a request code, so no result comes back here. The list picks up
                // changes only through the cache probe on its next resume.
                startActivity(OrderTrade.buildIntentForPay(getActivity(),
                        1,
                        orderId,
                        orderName,
                        orderCount,
                        totalPrice,
                        3));
            }
        }
        
    }

}
