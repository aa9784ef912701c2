/*
 * Lists the user's product orders in a pull-to-refresh list, paged 20 at a time with refresh in
 * both directions, using the paging and query helpers of BaseListModelFragment. loadData takes one
 * of two paths. It either requests a page from the provider, passing status, start and num as
 * selection arguments, or it reads stored rows, with paging written into the sort clause.
 * Responses reach onEvent and go to the base class's handleProviderResponse. OrderAdapter binds
 * each cursor row through a cached ViewHolder. Only orders with status 1 show an action button,
 * which opens payment, or the WXBindPhone screen when isWXBindPhone is false.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.mirero.app.wanhui.model.list.ProductOrderListModel;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class ProductOrderList extends BaseListModelFragment<ListView, ProductOrderListModel.Response> 
                             implements OnItemClickListener {
    
    
    /**
     * The column order here fixes the index constants below; for example, DiscountPrice sits at
     * index 6. Reordering this array means updating those constants.
     */
    private static final String[] PROJECTIONS = { "_id",
        "OrderId", 
        "OrderStatus", 
        "BizName", 
        "PlazaName", 
        "Price", 
        "DiscountPrice",
        "GetPoint", 
        "UsePoint", 
        "ProductList", 
        "UseCouponList", 
        "GetCouponList", 
        "OrderCreateTime", 
        "CreateTime"
    };
    
    /**
     * These indexes must match the positions in PROJECTIONS, since bindView reads the cursor by
     * index only.
     */
    private final int mOrderIdColumnIndex = 1;
 
    private final int mOrderStatusColumnIndex = 2;
    
    private final int mBizNameColumnIndex = 3;

    private final int mDiscountPriceColumnIndex = 6;

    private final int mCreateTimeColumnIndex = 13;
   

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        // The list widget is taken from the activity's decor view, and this method returns null,
        // so the activity's layout must contain refreshable_list.
        mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow().getDecorView().findViewById(R.id.refreshable_list);
        mAdapter = new OrderAdapter(getActivity(), null, false);
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        return null;
    }
 
    @Override
    protected void onCreateEmptyView(final LayoutInflater inflater, View fragmentRootView) {
        // The empty view is attached to the activity's decor view too, because this fragment
        // returns no view of its own.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }
    
    /**
     * Row taps do nothing; only the action button on pending orders reacts.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 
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
    
    protected void loadData(boolean update, boolean loadMore, boolean initial, boolean localOnly) {
        // Loading more starts after the rows already held; with 40 rows loaded, start is 40.
        int start = 0;
        if (loadMore) {
            start = mAdapter.getCount();
        }
 
        if (update) {
            // Remote request: the selection carries the request parameters status=0, start and
            // num, and no projection is passed.
            StringBuffer selection = new StringBuffer();
            selection.append("status");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");
 
            String[] selectionArgs = { Integer.toString(0), Integer.toString(start), Integer.toString(mPageSize) };
 
            query(update, loadMore, initial, DataProvider.getUri(ProductOrderListModel.class, loadMore),
                 null, selection.toString(), selectionArgs, null);
        } else {
            // Stored-data read: the selection is empty and paging goes into the sort clause, for
            // example "_id ASC LIMIT 20 OFFSET 40".
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(start);  
          
            query(update, loadMore, initial, DataProvider.getUri(ProductOrderListModel.class, loadMore, localOnly),
                 PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    /**
     * Passes each provider response to the base class's handling.
     */
    public void onEvent(ProductOrderListModel.Response data) {
        handleProviderResponse(data);
    }
    
    class OrderAdapter extends PageCursorAdapter implements OnClickListener {

        private final LayoutInflater mInflater;

        private final DisplayImageOptions mImageDisplayOptions;
        
        /**
         * Rebuilt on every bindView call and used only within it, so it holds the text of the last
         * row bound.
         */
        private SpannableString mTotalPrice;
        
        public OrderAdapter(Context context, Cursor c, boolean autorequery) {
            super(context, c, autorequery);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = Global.getInst().mDefaultSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor cursor,
                ViewGroup parent) {
            View convertView = mInflater.inflate(R.layout.listitem_order, null);      
            ViewHolder.findAndCacheViews(convertView);
            return convertView;
        }

        @Override
        public void bindView(View view, Context context, final PageCursor cursor) {
            // The tag was set by findAndCacheViews in newView.
            final ViewHolder holder = (ViewHolder) view.getTag();

            // Order data is kept on the holder so that the action button's onClick can read it
            // later.
            holder.mOrderId = cursor.getString(mOrderIdColumnIndex);
            holder.mBizName = cursor.getString(mBizNameColumnIndex);
            holder.mOrderDiscountPrice = cursor.getInt(mDiscountPriceColumnIndex);
            holder.mOrderStatus = cursor.getInt(mOrderStatusColumnIndex);
           
            int nStatus = holder.mOrderStatus;
            // Status codes not listed below leave the status text empty.
            String strOrderStatus = "";
            if (nStatus == 2) {
                strOrderStatus = getString(R.string.order_status_paid);
            } else if (nStatus == 5) {
                strOrderStatus = getString(R.string.order_status_used);
            } else if (nStatus == 1) {
                strOrderStatus = getString(R.string.order_status_pending);
            } else if (nStatus == 3) {
                strOrderStatus = getString(R.string.order_status_expired);
            } else if (nStatus == 6) {
                strOrderStatus = getString(R.string.order_status_refund);
            } else if (nStatus == 4) {
                strOrderStatus = getString(R.string.order_status_refunded);
            } else if(nStatus == 7) {
                strOrderStatus = getString(R.string.order_status_timeout);
            }
            
            holder.mOrderStatusView.setText(getString(R.string.order_status, strOrderStatus));
            
            holder.mOrderNameView.setText(cursor.getString(mBizNameColumnIndex));
            holder.mOrderPriceView.setTextColor(getResources().getColor(R.color.c5));
            holder.mOrderPriceView.setText(PriceUtil.priceDescription(2, cursor.getInt(mDiscountPriceColumnIndex)));
            
            // Builds the label followed by the formatted price. The color span covers the rest of
            // the string, and the size span covers the price's length, which is the same range
            // because the string ends with the price.
            String strPrice = getString(R.string.order_total_price_label) + PriceUtil.priceDescription(2, cursor.getInt(mDiscountPriceColumnIndex)) ;
            mTotalPrice = new SpannableString(strPrice);
            mTotalPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)), 
                    getString(R.string.order_total_price_label).length(),  
                    mTotalPrice.length(),  
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            mTotalPrice.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.h3)), 
                    getString(R.string.order_total_price_label).length(), 
                    getString(R.string.order_total_price_label).length() + PriceUtil.priceDescription(2, cursor.getInt(mDiscountPriceColumnIndex)).length(), 
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            holder.mOrderTotalPriceView.setText(mTotalPrice);
            
            // Only status 1 (pending) shows the action button. The holder goes on the button's tag
            // so that onClick can find the order; other statuses use INVISIBLE, which keeps the
            // button's layout space.
            if (nStatus == 1) {
                holder.mActionView.setTag(holder);
                holder.mActionView.setVisibility(View.VISIBLE);
                holder.mOrderTotalPriceView.setGravity(Gravity.BOTTOM);
                holder.mActionView.setOnClickListener(this);
            } else {
                holder.mOrderTotalPriceView.setGravity(Gravity.CENTER_VERTICAL);
                holder.mActionView.setVisibility(View.INVISIBLE);
            }
            
            ImageLoader.getInstance().displayImage("", holder.mOrderPhotoView,
                    mImageDisplayOptions);                      
        }

        @Override
        public void onClick(View v) {
            // Payment starts only when isWXBindPhone is true; otherwise the WXBindPhone screen
            // opens instead.
            if (!Global.getInst().mUserModel.isWXBindPhone()) {
                startActivity(WXBindPhone.buildIntent(getActivity()));
            } else {
                String strBizId = ((ViewHolder)v.getTag()).mOrderId;
                String strBizName = ((ViewHolder)v.getTag()).mBizName;
                int nPrice = ((ViewHolder)v.getTag()).mOrderDiscountPrice;
                // The quantity is fixed at one order, paid at its discount price.
                int nNum = 1;
                startActivity(OrderTrade.buildIntentForPay(getActivity(), 3, strBizId, strBizName,
                        nNum, nPrice, 7));
            }
        }
        
    }

    /**
     * Caches the row's child views together with the order data that the action button needs.
     */
    private static class ViewHolder {    

        public TextView mOrderStatusView;
        public ImageView mOrderPhotoView;
        public TextView mOrderNameView;
        public TextView mOrderPriceView;
        public TextView mOrderTotalPriceView;
        public Button mActionView;

        public String mOrderId;      
        public String mBizName;
        public int mOrderDiscountPrice;
        public int mOrderStatus;
        
        /**
         * Looks up every child view once and stores the holder as the row's tag, which bindView
         * depends on.
         */
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mOrderStatusView = (TextView) view.findViewById(R.id.tv_order_status);
            holder.mOrderPhotoView = (ImageView) view.findViewById(R.id.iv_photo);
            holder.mOrderNameView = (TextView) view.findViewById(R.id.tv_order_info_name);
            holder.mOrderPriceView = (TextView) view.findViewById(R.id.tv_order_info_str2);
            holder.mOrderTotalPriceView = (TextView) view.findViewById(R.id.tv_order_total_price);
            holder.mActionView = (Button) view.findViewById(R.id.btn_action);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Tells the base class that CreateTime sits at column 13 of PROJECTIONS.
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }    
    
}
