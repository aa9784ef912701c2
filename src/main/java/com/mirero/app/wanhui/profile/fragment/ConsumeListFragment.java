/*
 * Lists consumption records from ConsumeListModel in a pull-to-refresh list that loads 20 rows per
 * page, either from the provider's cached rows or through a forced remote fetch. loadData builds
 * the query that the base class's query helper runs, responses arrive through onEvent into
 * handleProviderResponse, and ConsumeAdapter binds each cursor row through a cached ViewHolder.
 * The holder also keeps the row's consume id, which the item click handler reads to open the
 * detail screen for the current plaza. The title bar's back button closes the host activity, and
 * resume and pause report page views to analytics.
 */
package com.mirero.app.wanhui.profile.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.ConsumeListModel;
import com.mirero.app.wanhui.profile.ConsumeDetail;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @see ConsumeListModel
 */
public class ConsumeListFragment
        extends BaseListModelFragment<ListView, ConsumeListModel.Response>
        implements View.OnClickListener {
    /**
     * Columns read from the cached rows; each position must match the column index constants
     * below, so reordering this array means renumbering them.
     */
    private static final String[] PROJECTIONS;
    static {
        PROJECTIONS = new String[] { "_id",
                                     "ConsumeId",
                                     "StoreName",
                                     "ServerCreateTime",
                                     "Price",
                                     "DiscountPrice",
                                     "GetPoint",
                                     "CreateTime" };
    }
    
    /**
     * Fixed positions into PROJECTIONS (index 0 is _id), read by bindView; mCreateTimeColumnIndex
     * is also handed to the base class.
     */
    public final int mConsumeIdColumnIndex = 1;
    public final int mStoreNameColumnIndex = 2;
    public final int mServerCreateTimeColumnIndex = 3;
    public final int mPriceColumnIndex = 4;
    public final int mDisPriceColumnIndex = 5;
    public final int mGetPointColumnIndex = 6;
    public final int mCreateTimeColumnIndex = 7;

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    protected View onCreateFragmentView(final LayoutInflater inflater,
                                              final ViewGroup container,
                                              final Bundle savedInstanceState) {
        // Page size and refresh mode are set before the widget is configured because both are used
        // right below and by loadData; BOTH allows pull-down refresh as well as pull-up load-more.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        final View view = inflater.inflate(R.layout.fragment_consume_list, null);
        
        view.findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
        view.findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.my_profile_consume_list);
        
        mPullToRefreshWidget = (PullToRefreshBase<ListView>) view.findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        
        // The adapter starts with no cursor, so the list is empty until a query result is handed
        // to it.
        mAdapter = new ConsumeAdapter(getActivity(), null, false);
        final ListView listView = mPullToRefreshWidget.getRefreshableView();
        final View headerView = inflater.inflate(R.layout.list_empty_view, null);
        // The header is added before setAdapter, which older ListView versions require, so list
        // positions include this extra header row.
        listView.addHeaderView(headerView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are identified by their ViewHolder tag instead of by position, so the
                // header offset does not matter; a view without a holder, such as the header
                // inflated above which gets no tag here, is ignored.
                ViewHolder holder = (ViewHolder) view.getTag();
                if (holder != null) {
                    startActivity(ConsumeDetail.buildIntent(getActivity(),
                            Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                            holder.mConsumeId));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause are paired through the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    public void onEvent(final ConsumeListModel.Response response) {
        // Every ConsumeListModel response is passed unchanged to the base class handler.
        handleProviderResponse(response);
    }
    
    @Override
    protected void loadData(boolean forceLoading,
            boolean loadMoreRequested,
            boolean fetchRemaining,
            boolean fetchOnlyFromLocal) {
        // start is the offset of the first requested row: 0 for a refresh, or the number of rows
        // already in the adapter for load-more, so 40 loaded rows give start 40.
        int start = 0;
        if (loadMoreRequested) {
            start = mAdapter.getCount();
        }
        // A forced load sends the paging as selection arguments, for example "start =? AND num =?"
        // with ["40", "20"], together with a null projection, to the URI chosen by
        // loadMoreRequested.
        if (forceLoading) {
            StringBuffer selection = new StringBuffer();
            selection.append("start").append(" =? AND ").append("num").append(" =?");
            String[] selectionArgs = new String[2];
            selectionArgs[0] = Integer.toString(start);
            selectionArgs[1] = Integer.toString(mPageSize);
            query(forceLoading, loadMoreRequested, fetchRemaining,
                    DataProvider.getUri(ConsumeListModel.class, loadMoreRequested),
                    null,
                    selection.toString(),
                    selectionArgs,
                    null);
        } else {
            // Otherwise the cached rows are read with an empty selection, and the paging is folded
            // into the sort order, for example "_id ASC LIMIT 20 OFFSET 40"; the ascending _id
            // order decides which rows fall into each page.
            StringBuffer selection = new StringBuffer();
            final String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id").append(" ASC");
            sortOrder.append(" LIMIT ").append(Integer.toString(mPageSize)).append(" OFFSET ").append(start);
    
            query(forceLoading,
                    loadMoreRequested,
                    fetchRemaining,
                    DataProvider.getUri(ConsumeListModel.class, loadMoreRequested, fetchOnlyFromLocal),
                    PROJECTIONS,
                    selection.toString(),
                    selectionArgs,
                    sortOrder.toString());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            // Finishing only when attached and not already finishing avoids a null activity and a
            // second finish call.
            if (null != getActivity() && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } 
    }
    
    /**
     * Binds cursor rows to listitem_consume views; it is an inner class because bindView uses the
     * fragment's getString and getResources.
     */
    class ConsumeAdapter extends PageCursorAdapter {
        private final LayoutInflater mLayoutInflater;
        
        public ConsumeAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mLayoutInflater = LayoutInflater.from(context);
        }
        
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // Each new row gets its ViewHolder stored as the view tag, which bindView and the
            // click handler both read back.
            final View view = mLayoutInflater.inflate(R.layout.listitem_consume, null);
            ViewHolder.findAndCacheViews(view);
            return view;
        }

        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // A new formatter is built on every bind and turns the ServerCreateTime value into the
            // row's time text.
            TimeFormatUtil time = new TimeFormatUtil(mContext);
            String sTime = time.getDateYYMMDDHHMM2(cursor.getLong(mServerCreateTimeColumnIndex));
            holder.mTimeView.setText(sTime);
            int price = cursor.getInt(mPriceColumnIndex);
            int disPrice = cursor.getInt(mDisPriceColumnIndex);
            // valPrice is price minus discount price, floored at zero: 5000 and 1200 give 3800,
            // while 100 and 300 give -200, which is shown as 0.
            int valPrice = price - disPrice;
            if (valPrice < 0) {
                valPrice = 0;
            }
            // The consume_price text is filled with disPrice and the consume_disprice text with
            // valPrice.
            holder.mPriceView.setText(getString(R.string.consume_price, PriceUtil.moneyDescription(disPrice)));
            holder.mDisPriceView.setText(getString(R.string.consume_disprice, PriceUtil.moneyDescription(valPrice)));
            holder.mStoreNameView.setText(cursor.getString(mStoreNameColumnIndex));
            final String getPoint = getString(R.string.consume_get_point);
            final String point = PriceUtil.pointDescriptionNoSuffix(cursor.getInt(mGetPointColumnIndex));
            // Only the point value is coloured: with a four-character label and point text "120",
            // the span covers characters 4 to 7, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge uncoloured.
            SpannableString getPointSpan = new SpannableString(getPoint + point);
            int pointColor = getResources().getColor(R.color.c5);
            getPointSpan.setSpan(new ForegroundColorSpan(pointColor), getPoint.length(), getPoint.length() + point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mPointView.setText(getPointSpan);
            // Recycled views get this id overwritten on every bind, so a click opens the record
            // last bound to that row.
            holder.mConsumeId = cursor.getString(mConsumeIdColumnIndex);
        }

    }
    
    /**
     * Caches a row's text views so binding skips repeated findViewById lookups.
     */
    private static class ViewHolder {
        public TextView mTimeView;
        public TextView mPointView;
        public TextView mStoreNameView;
        public TextView mPriceView;
        public TextView mDisPriceView;
        
        public String mConsumeId;
        
        /**
         * Must run once per inflated row before bindView, which casts the tag without a null
         * check.
         */
        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mTimeView = (TextView) view.findViewById(R.id.tv_create_time);
            holder.mPointView = (TextView) view.findViewById(R.id.tv_point);
            holder.mStoreNameView = (TextView) view.findViewById(R.id.tv_store_name);
            holder.mPriceView = (TextView) view.findViewById(R.id.tv_price);
            holder.mDisPriceView = (TextView) view.findViewById(R.id.tv_dis_price);
            view.setTag(holder);
            return holder;
        }
    }
    
}
