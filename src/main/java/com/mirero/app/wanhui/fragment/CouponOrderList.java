/*
 * Shows the user's coupon orders in a paged list with pull-to-refresh at both ends. Rows are read
 * from the DataProvider URI for CouponOrderModel. loadData sends a filtered server-style query on
 * the first load and a LIMIT/OFFSET local query afterwards, and model responses reach the base
 * class through onEvent. OrderAdapter binds each cursor row by fixed column positions that must
 * match PROJECTIONS. It stores the row's order data in a ViewHolder tag, so the pay button and
 * item clicks can read it without the cursor. Pending orders offer a pay button that opens
 * OrderTrade, and tapping any row opens OrderDetail.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.mirero.uicomp.fragment.ListModelFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class CouponOrderList extends ListModelFragment<ListView, CouponOrderModel.Response>
        implements AdapterView.OnItemClickListener {
    
    /**
     * Column order here defines the positions used by the index fields below, with _ID at position
     * 0.
     */
    private static final String[] PROJECTIONS = new String[] { BaseColumns._ID,
            "OrderId", "Quantity",
            "OrderInfoName",
            "SinglePrice", "TotalPrice",
            "OrderInfoPhoto",
            "OrderStatus",
            "OrderDescription",
            "CreateTime" };
    
    /**
     * Each index must equal the column's position in PROJECTIONS; reordering that array without
     * updating these reads the wrong columns.
     */
    private final int mOrderIdColumnIndex = 1;
    private final int mQuantityColumnIndex = 2;
    private final int mOrderInfoNameColumnIndex = 3;
    private final int mSinglePriceColumnIndex = 4;
    private final int mTotalPriceColumnIndex = 5;
    private final int mOrderInfoPhotoColumnIndex = 6;
    private final int mOrderStatusColumnIndex = 7;
    private final int mOrderInfoDescriptionColumnIndex = 8;
    private final int mCreateTimeColumnIndex = 9;
    
    @Override
    protected int getCreateTimeColumnIndex() {
        // Gives the base class the position of the creation time column.
        return mCreateTimeColumnIndex;
    }
    
    /**
     * Carries the order's id, name, total, quantity and status alongside the views, copied at bind
     * time, so click handlers read them from the tag.
     */
    private static class ViewHolder {
        String mOrderId;
        String mOrderName;
        int mOrderTotalPrice;
        int mOrderQuantity;
        int mOrderStatus;
        TextView mOrderStatusView;
        ImageView mOrderPhotoView;
        TextView mOrderNameView;
        TextView mOrderDescriptionView;
        TextView mOrderPriceView;
        TextView mOrderTotalPriceView;
        Button mActionView;
        
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();
            
            holder.mOrderStatusView = (TextView) view
                    .findViewById(R.id.tv_order_status);
            holder.mOrderPhotoView = (ImageView) view
                    .findViewById(R.id.iv_photo);
            holder.mOrderNameView = (TextView) view
                    .findViewById(R.id.tv_order_info_name);
            holder.mOrderDescriptionView = (TextView) view
                    .findViewById(R.id.tv_order_info_str1);
            holder.mOrderPriceView = (TextView) view
                    .findViewById(R.id.tv_order_info_str2);
            holder.mOrderTotalPriceView = (TextView) view
                    .findViewById(R.id.tv_order_total_price);
            holder.mActionView = (Button) view.findViewById(R.id.btn_action);
            
            // The tag is what bindView, onClick and onItemClick read back.
            view.setTag(holder);
            
            return holder;
        }
    }
    
    class OrderAdapter extends PageCursorAdapter implements View.OnClickListener {
        
        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;
        /**
         * Rebuilt on every bindView call and used only within it.
         */
        private SpannableString mTotalPrice;

        public OrderAdapter(Context context, Cursor c, boolean flags) {
            super(context, c, flags);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = Global.getInst().mDefaultSmallDisplayOptions;
        }
        
        @Override
        public View newView(Context context, PageCursor cursor,
                ViewGroup parent) {
            View view = mInflater.inflate(R.layout.listitem_order,
                    null);
            ViewHolder.findAndCacheViews(view);
            return view;
        }
        
        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.mOrderId = cursor.getString(mOrderIdColumnIndex);
            holder.mOrderName = cursor.getString(mOrderInfoNameColumnIndex);
            holder.mOrderTotalPrice = cursor.getInt(mTotalPriceColumnIndex);
            holder.mOrderQuantity = cursor.getInt(mQuantityColumnIndex);
            
            String statusString = "";
            int orderStatus = cursor.getInt(mOrderStatusColumnIndex);
            holder.mOrderStatus = orderStatus;
            // Codes 1 to 7 map to pending, paid, expired, refunded, used, refund and timeout
            // texts; any other code leaves an empty status.
            if (orderStatus == 2) {
                statusString = getString(R.string.order_status_paid);
            } else if (orderStatus == 5) {
                statusString = getString(R.string.order_status_used);
            } else if (orderStatus == 1) {
                statusString = getString(R.string.order_status_pending);
            } else if (orderStatus == 3) {
                statusString = getString(R.string.order_status_expired);
            } else if (orderStatus == 6) {
                statusString = getString(R.string.order_status_refund);
            } else if (orderStatus == 4) {
                statusString = getString(R.string.order_status_refunded);
            } else if (orderStatus == 7) {
                statusString = getString(R.string.order_status_timeout);
            }
            holder.mOrderStatusView.setText(getString(R.string.order_status,
                    statusString));
            
            // The photo column value is wrapped in NetPicture to build the image URL that the
            // loader fetches into the row.
            ImageLoader
            .getInstance()
            .displayImage(
                    new PictureUtils.NetPicture(cursor
                            .getString(mOrderInfoPhotoColumnIndex)).getUrl(5), holder.mOrderPhotoView,
                            mImageDisplayOptions);
            
            holder.mOrderNameView.setText(cursor
                    .getString(mOrderInfoNameColumnIndex));
            
            holder.mOrderDescriptionView.setText(cursor
                    .getString(mOrderInfoDescriptionColumnIndex));
            
            holder.mOrderPriceView.setTextColor(getResources().getColor(
                    R.color.hightlight_text_color));
            
            // Formats the unit price with priceDescription and puts it together with the quantity
            // in one string.
            String priceCountString = getString(
                    R.string.order_price_count,
                    PriceUtil.priceDescription(2, cursor
                            .getInt(mSinglePriceColumnIndex)),
                    cursor.getInt(mQuantityColumnIndex));
            holder.mOrderPriceView.setText(priceCountString);
            
            final String totalPriceLabelString = getString(R.string.order_total_price_label);
            final String totalPriceString = PriceUtil.priceDescription(2, cursor.getInt(mTotalPriceColumnIndex));
            final String priceString = totalPriceLabelString + totalPriceString;
            // Only the amount part is coloured: with a 3-character label and a 5-character amount,
            // the span covers positions 3 to 8.
            mTotalPrice = new SpannableString(priceString);
            mTotalPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hightlight_text_color)),
                    totalPriceLabelString.length(), mTotalPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            holder.mOrderTotalPriceView.setText(mTotalPrice);
            
            // The pay button appears only for pending orders; its tag is the holder so onClick can
            // read the order.
            if (orderStatus == 1) {
                holder.mActionView.setTag(holder);
                holder.mActionView.setVisibility(View.VISIBLE);
                holder.mOrderTotalPriceView.setGravity(Gravity.BOTTOM);
                holder.mActionView.setOnClickListener(this);
            } else {
                // Rows are recycled, so this branch has to reset the gravity and hide the button;
                // INVISIBLE keeps its layout space.
                holder.mOrderTotalPriceView.setGravity(Gravity.CENTER_VERTICAL);
                holder.mActionView.setVisibility(View.INVISIBLE);
            }
        }
        
        @Override
        public void onClick(View v) {
            // Every value comes from the holder set on the button in bindView and is passed to
            // OrderTrade.buildIntentForPay along with this list's source type.
            String orderId = ((ViewHolder) v.getTag()).mOrderId;
            String itemName = ((ViewHolder) v.getTag()).mOrderName;
            int totalPrice = ((ViewHolder) v.getTag()).mOrderTotalPrice;
            int quantity = ((ViewHolder) v.getTag()).mOrderQuantity;
            
            // 付款
            startActivity(OrderTrade.buildIntentForPay(getActivity(),
                    1, orderId, itemName, quantity,
                    totalPrice, OrderTrade.INTENT_EXTRA_SOURCE_TYPE_FROM_COUPON_ORDER_LIST));
            
        }
        
    }
    
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Pages hold 20 rows, and both pulling down and pulling up trigger loads.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        
        // The list widget is looked up in the activity's window, not in a fragment layout; this
        // method returns null.
        mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow()
                .getDecorView().findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        
        // Starts with no cursor; rows appear once query results reach the adapter.
        mAdapter = new OrderAdapter(getActivity(), null, false);
        final ListView listView = mPullToRefreshWidget.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        
        return null;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // The page name is the simple class name, and onPause sends the matching end event.
        String pageName = getClass().getSimpleName();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(getActivity());
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        String pageName = getClass().getSimpleName();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(getActivity());
    }
    
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater,
            View fragmentRootView) {
        // do nothing here
    }
    
    @Override
    protected void loadData(boolean firstLoad, boolean loadMore, boolean forceRefresh,
            boolean fetchOnlyFromLocal) {
        // Forwards to the three-argument form, which builds the query.
        loadData(firstLoad, loadMore, forceRefresh);
    }

    protected void loadData(boolean firstLoad, boolean loadMore, boolean forceRefresh) {
        // Offset of the page to request: 0 for a fresh load, or the current row count when loading
        // more, so 40 loaded rows give 40.
        int start = 0;
        
        if(loadMore) {
            start = mAdapter.getCount();
        }
        
        if (firstLoad) {
            // The first load sends status, start and num as selection arguments, for example "0",
            // "0" and "20", with a null projection.
            StringBuffer selection = new StringBuffer();
            selection.append("status");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");
            
            final String[] selectionArgs = new String[] { Integer.toString(0),
                    Integer.toString(start), Integer.toString(mPageSize) };
            
            query(firstLoad, loadMore, forceRefresh, DataProvider.getUri(
                    CouponOrderModel.class, loadMore),
                    null, selection.toString(), selectionArgs, null);
            
        } else {
            // Later loads use no selection and page by the sort clause, for example "_id ASC LIMIT
            // 20 OFFSET 40".
            StringBuffer selection = new StringBuffer();
            final String[] selectionArgs = null;
            
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(start);
            
            query(firstLoad, loadMore, forceRefresh, DataProvider.getUri(
                    CouponOrderModel.class, loadMore),
                    PROJECTIONS, selection.toString(), selectionArgs,
                    sortOrder.toString());
        }
        
    }
    
    // Model Callback
    public void onEvent(CouponOrderModel.Response event) {
        // Model results are handed to the base class, which updates the list.
        handleProviderResponse(event);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The holder comes from the view tag set in newView; the detail screen gets the order id,
        // the value 1 and the order status.
        final ViewHolder holder = (ViewHolder) view.getTag();
        
        startActivity(OrderDetail.buildIntent(getActivity(), holder.mOrderId,
                1, holder.mOrderStatus));
    }
}
