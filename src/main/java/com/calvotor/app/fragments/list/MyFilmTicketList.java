/*
 * Shows a paged, pull-to-refresh list of the user's film ticket orders, loaded by a provider query
 * whose selection carries the paging offset, the page size and a type of 0. Each row's order state
 * string picks a label and colour, and unpaid rows with a positive lock time get a countdown. All
 * rows share one start time, mLastTime, so later unpaid rows count down from the moment the first
 * one was bound. When a countdown expires, mLastTime resets and a dialog offers a reload, and a
 * local broadcast with the refund action also reloads. Tapping a row opens payment for unpaid
 * orders and the detail screen otherwise.
 */
package com.calvotor.app.fragments.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.list.OrderModel;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.assist.FilmTicketDetailActivity;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.CountDownTextView;
import com.calvotor.app.widget.TipDialog;

public class MyFilmTicketList extends BaseListModelFragment<ListView, OrderModel.Response>
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    private ListView mListView;
    
    private TextView mTitleTV;

    /**
     * Column indexes into PROJECTIONS; index 0 is "_id", so these start at 1 and must stay in step
     * with the array order.
     */
    private final int mOrderIdColumnIndex = 1;
    
    private final int mFilmNameColumnIndex = 2;
    
    private final int mStartTimeColumnIndex = 3;
    
    private final int mLockTimeColumnIndex = 4;
    
    private final int mOrderStateStringColumnIndex = 5;

    private final int mCreateTimeColumnIndex = 6;
    
    /**
     * Registered in onCreateFragmentView through initBroadcastReciver and unregistered in
     * onDestroyView.
     */
    private NotifyBroadcastReciver mNotifyBroadcastReciver;

    /**
     * Uptime in milliseconds at which the first unpaid row's countdown started; 0 means no shared
     * countdown has started. It is reset to 0 when any countdown expires.
     */
    private long mLastTime = 0;

    /**
     * Order must match the column index fields above; CreateTime at index 6 is what
     * getCreateTimeColumnIndex reports to the base class.
     */
    private static final String[] PROJECTIONS = {
            "_id",
            "OrderId",
            "FilmName",
            "FilmStartTime",
            "LockTime",
            "OrderStateString",
            "CreateTime",
        };
    
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_film_ticket_list, null); 
        ImageButton leftBtn = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        mTitleTV = (TextView) view.findViewById(R.id.title_bar_title);
        leftBtn.setVisibility(View.VISIBLE);
        mTitleTV.setText(R.string.cinema_member_film_ticket);
        leftBtn.setOnClickListener(this);
        // Twenty rows per page; loadData sends this as the "num" argument.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        mPullToRefreshWidget = (RefreshableListView) view.findViewById(R.id.refreshable_list);
        mListView = mPullToRefreshWidget.getRefreshableView(); 
        View headerView = inflater.inflate(R.layout.list_empty_view, null);
        // The header is added before setAdapter, which older ListView versions require.
        mListView.addHeaderView(headerView);
        mPullToRefreshWidget.setMode(mRefreshMode);
        // The adapter starts with no cursor; rows appear once the base class hands it query
        // results.
        mAdapter = new MyFilmTicketAdapter(getActivity(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // The receiver is registered on the application context's LocalBroadcastManager, so it
        // outlives the view unless onDestroyView unregisters it.
        initBroadcastReciver();
        
        return view;
    }
    
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        super.onCreateEmptyView(inflater, fragmentRootView);
        // Tapping the empty view reloads from offset 0; loadData here passes false as query's
        // first argument whatever invalidate is.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true, false, false, false);
            }
        });
    }
    
    @Override
    public void onResume() {
        // Analytics page tracking keys on the class's simple name and is paired with the end call
        // in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }
    
    @Override
    public int getNoDataImageResource() {
        return R.drawable.cinema_no_ticket_bg;
    }
    
    @Override
    public int getNoDataStringResource() {
        return 0;
    }
    
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }
    
    /**
     * Responses of OrderModel type are handed to the base class's handleProviderResponse.
     */
    public void onEvent(OrderModel.Response resp) {
        handleProviderResponse(resp);
    }
    
    @Override
    protected void OnDataReady(Cursor cursor) {
        super.OnDataReady(cursor);
        if (isLoading()) {
            loadingFinish();
        }
    }
    
    @Override
    protected void loadData(boolean invalidate, boolean loadmore, boolean reinitial,
            boolean fetchOnlyFromLocal) {
        // A refresh starts at 0; load-more starts after the rows already held, e.g. 40 rows loaded
        // gives start=40, num=20. The header view is not counted, since this is the adapter's own
        // count.
        int offset = 0;
        if (loadmore) {
            offset = mAdapter.getCount();
        }
        // The loading indicator is shown only while the list has no rows.
        if (mAdapter.getCount()==0) {
            loadingRefreshStart();
        }
        // Builds "start =? AND num =? AND type =? ", filled in order by offset, page size and "0".
        StringBuffer selection = new StringBuffer();
        selection.append("start");
        selection.append(" =? AND ");
        selection.append("num");
        selection.append(" =? AND ");
        selection.append("type");
        selection.append(" =? ");
        String[] selectionArgs = new String[] {
                Integer.toString(offset),
                Integer.toString(mPageSize),
                Integer.toString(0)
                };
        // The remote URI differs for load-more, and no sort order is passed.
        query(false, loadmore, reinitial,
                WanhuiCinemaProvider.getRemoteUri(OrderModel.class, loadmore),
                PROJECTIONS, selection.toString(),  selectionArgs, null);
    }
    
    private void promptOrderExpired() {
        // The expiry callback comes from a countdown, so the host activity is checked to still
        // exist and not be finishing before a dialog is built.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        TipDialog.Builder builder = new TipDialog.Builder(getActivity())
        .setContent(R.string.cinema_ticket_order_expired_alert)
        .setTitle(R.string.cinema_ticket_send_message_title)
        .setPositiveBtn(R.string.cinema_ticket_order_i_see,
                new BaseDialog.BaseDialogClickListener.OnActiconListener() {
                    @Override
                    public void onClick(String string, String editText) {
                        // Confirming reloads the first page, which rebinds rows; mLastTime is
                        // already 0, so the first unpaid row bound starts a fresh shared
                        // countdown.
                        loadingRefreshStart();
                        loadData(false, false, false, false);
                    }
                });
        builder.build().show();
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_bar_left_btn) {
            getActivity().finish();
        }
    }
    
    /**
     * One listener shared by every countdown row; it clears mLastTime before prompting so the
     * reload can start timing again.
     */
    private final CountDownTextView.OnExpiredChangeListener OnExpiredChangeListener = new CountDownTextView.OnExpiredChangeListener() {
        
        @Override
        public void orderExpired() {
            mLastTime = 0;
            promptOrderExpired();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header view was not made by newView and has no ViewHolder tag, so tapping it does
        // nothing.
        if (view.getTag() != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // The stored state string is compared with the localized unpaid label, so it must
            // match that resource text exactly.
            if (viewHolder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_unpay))) {
                getActivity().startActivity(TicketStub.buildIntentByOrderId(getActivity(), viewHolder.mOrderId));
            } else {
                getActivity().startActivity(FilmTicketDetailActivity.buildIntent(getActivity(), viewHolder.mOrderId));
            }
        }
    }
    
    class MyFilmTicketAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;
        /**
         * Resources of the enclosing fragment, used to look up state colours.
         */
        private final Resources mResource;

        public MyFilmTicketAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            mResource = getResources();
        }
        
        @Override
        public View newView(Context context, PageCursor c, ViewGroup parent) {
            View convertView = mInflater.inflate(R.layout.cinema_listitem_film_ticket, null);
            // The ViewHolder is stored as the row's tag; bindView and onItemClick both read it
            // back.
            ViewHolder.findAndCacheView(convertView);
            return convertView;
        }
        
        @Override
        public void bindView(View view, Context context, PageCursor c) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.mOrderId = c.getString(mOrderIdColumnIndex);
            viewHolder.mFilmName.setText(c.getString(mFilmNameColumnIndex));
            viewHolder.mFilmStartTime = c.getLong(mStartTimeColumnIndex);
            viewHolder.mStartTime.setText(context.getString(R.string.cinema_my_ticket_start_time,
                    TimeUtil.getFormatTime(viewHolder.mFilmStartTime, "yyyy-MM-dd HH:mm")));
            viewHolder.mLockTime = c.getLong(mLockTimeColumnIndex);
            viewHolder.mFilmOrderStateString = c.getString(mOrderStateStringColumnIndex);
            bindOrderState(viewHolder);
        }
        
        private void bindOrderState(ViewHolder viewholder) {
            // Hidden first because a recycled row may still show the countdown of an earlier
            // unpaid order.
            viewholder.mOrderAlert.setVisibility(View.GONE);
            // Unpaid needs a positive lock time too; an unpaid order with lock time 0 matches none
            // of the later labels and ends in the final branch.
            if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_unpay)) && viewholder.mLockTime > 0) {
                viewholder.mPayState.setText(R.string.cinema_order_state_unpay);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_unpay_bg_color));
                viewholder.mOrderAlert.setVisibility(View.VISIBLE);
                initCountDownTime(viewholder);
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_paying))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_paying);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_paying_bg_color));
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_refunding))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_refunding);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_refunding_bg_color));
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_refund_failed))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_refund_failed);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_refund_failed_bg_color));
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_unused))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_unused);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_unused_bg_color));
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_used))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_used);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_used_bg_color));
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_refunded))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_refunded);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_refunded_bg_color));
            } else if (viewholder.mFilmOrderStateString.equals(getString(R.string.cinema_order_state_screen))) {
                viewholder.mPayState.setText(R.string.cinema_order_state_screen);
                viewholder.mPayState.setBackgroundColor(mResource.getColor(R.color.cinema_order_state_screen_bg_color));
            } else {
                // Any other state string clears the background to colour 0.
                viewholder.mPayState.setBackgroundColor(0);
            }
        }
        
    }
    
    // The lock time counts down from the moment the first unpaid order was bound.
    private void initCountDownTime(ViewHolder viewHolder) {
        // Milliseconds since the shared countdown began; only meaningful when mLastTime is
        // non-zero.
        long _tmpSubTime = SystemClock.uptimeMillis() - mLastTime;
        
        // Example: lock time 900 s, first unpaid row bound at uptime 100000 ms, this row bound at
        // 160000 ms: elapsed 60000 < 900000, so it counts down (900000 - 60000) / 1000 = 840 s,
        // with integer division dropping partial seconds.
        if (mLastTime != 0 && _tmpSubTime < viewHolder.mLockTime * 1000 ) {
            long _tmpTime = (viewHolder.mLockTime * 1000 - _tmpSubTime) / 1000;
            viewHolder.mOrderAlert.startCountDown(_tmpTime, OnExpiredChangeListener);
        } else if (mLastTime == 0 && viewHolder.mLockTime > 0) {
            mLastTime = SystemClock.uptimeMillis();
            viewHolder.mOrderAlert.startCountDown(viewHolder.mLockTime, OnExpiredChangeListener);
        }
    }
    
    /**
     * Caches a row's views plus the row data that onItemClick needs without going back to the
     * cursor.
     */
    private static class ViewHolder {
        
        public TextView mFilmName;
        public TextView mStartTime;
        public TextView mPayState;
        public CountDownTextView mOrderAlert;

        public static ViewHolder findAndCacheView(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.mFilmName = (TextView) view.findViewById(R.id.tv_film_name);
            viewHolder.mStartTime = (TextView) view.findViewById(R.id.tv_start_time);
            viewHolder.mPayState = (TextView) view.findViewById(R.id.tv_pay_state);
            viewHolder.mOrderAlert = (CountDownTextView) view.findViewById(R.id.tv_order_alert);
            view.setTag(viewHolder);
            return viewHolder;
        }
        
        /**
         * Filled from the cursor in bindView on every bind, so recycled rows carry the current
         * order.
         */
        String mOrderId;
        long mFilmStartTime;
        long mLockTime;
        String mFilmOrderStateString;
        
    }

    private void initBroadcastReciver(){
        IntentFilter intentFilter=new IntentFilter();
        // Only the refund action is filtered; onReceive checks it again before reloading.
        intentFilter.addAction("com.calvotor.app.REFUND");
        mNotifyBroadcastReciver = new NotifyBroadcastReciver();
        LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext()).registerReceiver(mNotifyBroadcastReciver, intentFilter);
    }
    
    private class NotifyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.calvotor.app.REFUND")) {
                // A refund shows the loading indicator and reloads the first page so changed order
                // states appear.
                loadingRefreshStart();
                loadData(false, false, false, false);
            }
        }
        
    }
    
    @Override
    public void onDestroyView() {
        // The indicator is closed before teardown, and the receiver is unregistered on the same
        // application-context manager it was registered with.
        if (isLoading()) {
            loadingFinish();
        }
        if (mNotifyBroadcastReciver != null) {
            LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext()).unregisterReceiver(mNotifyBroadcastReciver);
        }
        super.onDestroyView();
    }
}
