/*
 * Lists the showings of one film at the current cinema from a chosen start time and opens seat
 * selection for a tapped show. loadData queries the content provider in one of two ways: with
 * update true it sends paging, cinema, film and date arguments, and otherwise it reads local rows
 * with LIMIT and OFFSET folded into the sort order. OnDataReady rebuilds mShowCache from the
 * bookable rows of the cursor, and the inner adapter's bindView fills each row, records row views
 * in mShowViewCache and marks the first show of each play period. onItemClick combines both caches
 * to set row backgrounds and build the list passed to seat selection. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, reloads the list when the cinema changes.
 */
package com.calvotor.app.fragments.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.list.ShowModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.SectionSeatSelect;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.AmountUtils;
import com.calvotor.app.util.DimenSetViewUtil;
import com.calvotor.app.util.TimeUtil;
import com.calvotor.app.widget.TipDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FilmShowList extends BaseListModelFragment<ListView, ShowModel.Response> implements
                                                                                                AdapterView.OnItemClickListener {

    /**
     * Column order here is what the index fields below assume, with _id at position 0.
     */
    private static final String[] PROJECTIONS = new String[] {
            "_id",
            "ShowId",
            "FilmId",
            "StartTime",
            "ShowLanguage",
            "ShowPrice",
            "ShowOnlinePrice",
            "AvailableSeatCount",
            "AppShortName",
            "HallType",
            "HallCapacity",
            "ShowDimen",
            "AvailableChannel",
            "EndTime",
            "ServicePrice",
            "CreateTime",
    };

    /**
     * Positions into PROJECTIONS. The update branch of loadData queries with a null projection, so
     * for that cursor these indices hold only if the provider returns its columns in this same
     * order.
     */
    public final int mShowIdColumnIndex   = 1;
    public final int mFilmIdColumnIndex   = 2;
    public final int mStartTimeColumnIndex   = 3;
    public final int mShowLanguageColumnIndex   = 4;
    public final int mShowPriceColumnIndex   = 5;
    public final int mShowOnlinePriceColumnIndex   = 6;
    public final int mAvailableSeatCountColumnIndex   = 7;
    public final int mAppShortNameColumnIndex   = 8;
    public final int mHallTypeColumnIndex   = 9;
    public final int mHallCapacityColumnIndex   = 10;
    public final int mShowDimenColumnIndex   = 11;
    public final int mAvailableChannelColumnIndex  = 12;
    public final int mEndTimeColumnIndex  = 13;
    public final int mShowServicePriceColumnIndex  = 14;
    public final int mCreateTimeColumnIndex  = 15;

    /**
     * Matched against the HallType column; rows of this type get a VIP badge in place of the hall
     * short name.
     */
    public static final int HALL_VIP_TYPE = 1;

    /**
     * Matched against the AvailableChannel column; only shows with this value can be booked online
     * and reach seat selection.
     */
    public static final int VIP_SUPPORT_ONLINE = 1;

    /**
     * Sold share of a hall above which the seat-state text turns to the busy color. For example,
     * capacity 100 with 15 seats left gives 85 / 100 = 0.85, which is above 0.8.
     */
    private static final float NORMAL = 0.8f;

    /**
     * Read from the "film_id" argument and used in both query forms.
     */
    private String mFilmId;

    /**
     * Read from the "start_time" argument or set by refreshData; when it is empty, loadData shows
     * the no-session view and runs no query.
     */
    private String mStartTime;

    /**
     * Show id to parameters for shows that have seats left and are bookable online, refilled by
     * OnDataReady. Insertion order follows the cursor, and that order becomes the order of the
     * list given to seat selection.
     */
    private LinkedHashMap<String, SectionSeatSelect.ShowParam> mShowCache = new LinkedHashMap<String, SectionSeatSelect.ShowParam>();
    /**
     * Show id to row layout, filled by bindView for shows with seats left, so onItemClick can
     * repaint rows other than the tapped one; cleared on each new cursor.
     */
    private LinkedHashMap<String, View> mShowViewCache = new LinkedHashMap<String, View>();
    private ListView mListView;

    /**
     * List position of the last tapped bookable row, or -1 when none; bindView gives the row at
     * this cursor position the busy background.
     */
    private int mSelectIndex = -1;

    private LocalBroadcastManager      mBroadcastManager;
    private ChangeCinemaBroadcastReceiver mBroadcastReceiver;

    /**
     * Static so the static ViewHolder can apply it; it must be loaded in onCreateFragmentView
     * before any row view is created.
     */
    private static Typeface TYPEFACE;

    /**
     * Each period cache holds the id of the first show bound in that period since the last cursor,
     * which decides where the sun or moon icon appears. Nulling them in OnDataReady lets the next
     * binding choose new first shows.
     */
    private LinkedHashMap<String, Boolean> mDayShowCache = null;

    private LinkedHashMap<String, Boolean> mNightShowCache = null;

    private LinkedHashMap<String, Boolean> mMiddleNightShowCache = null;

    /**
     * Page size sent as both the num argument and the LIMIT, so one load returns at most 100
     * shows.
     */
    private static final int MAX_SIZE = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is taken from the application context, and the receiver stays registered
        // until onDestroy.
        mBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        mBroadcastReceiver = new ChangeCinemaBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mirero.app.cinema.CINEMACHANGED");
        mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_film_show_list, null);
        mFilmId = getArguments().getString("film_id");
        mPullToRefreshWidget = (RefreshableListView) view.findViewById(R.id.refreshable_list);
        // Pull to refresh is disabled, so the list reloads only through loadData calls from the
        // empty view, refreshData or the cinema-change receiver.
        mPageSize = MAX_SIZE;
        mRefreshMode = PullToRefreshBase.Mode.DISABLED;
        mPullToRefreshWidget.setMode(mRefreshMode);
        mListView = mPullToRefreshWidget.getRefreshableView();
        mAdapter = new FilmShowAdapter(getActivity(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mStartTime = getArguments().getString(
                "start_time");

        // Reloaded each time the view is created, before the adapter creates any row.
        TYPEFACE = Typeface.createFromAsset(view.getContext().getAssets(), "font/digifaw.ttf");
        return view;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        super.onCreateEmptyView(inflater, fragmentRootView);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the empty view reloads through the update branch of loadData.
                loadData(true, false, false, false);
            }
        });
        mPullToRefreshWidget.getRefreshableView().setEmptyView(mEmptyView);
    }

    @Override
    public int getNoDataStringResource() {
        return 0;
    }

    @Override
    public int getNoDataImageResource() {
        return R.drawable.cinema_show_icon_error_iv;
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        // Tells the base class that CreateTime is column 15 of PROJECTIONS.
        return mCreateTimeColumnIndex;
    }

    public void onEvent(final ShowModel.Response response) {

        // Passes the response to the base class handler.
        handleProviderResponse(response);
    }
    @Override
    protected void loadData(boolean update, boolean loadMore, boolean reinitial, boolean fetchOnlyFromLocal) {

        if (TextUtils.isEmpty(mStartTime)) {
            showNoSessionView();
        } else {
            // Offset is fixed at 0 and isLoadMore at false, so each load fetches only the first
            // page.
            int offset = 0;
            boolean isLoadMore = false;
            loadingRefreshStart();
            if (update) {
                // Selection for the update path: start and num carry the paging values and the
                // other three filter by cinema, film and show date. With offset 0 and page size
                // 100, the first two arguments are "0" and "100".
                StringBuffer whereClause = new StringBuffer();
                whereClause.append("start");
                whereClause.append(" =? AND ");
                whereClause.append("num");
                whereClause.append(" =? AND ");
                whereClause.append("cinemaid");
                whereClause.append(" =? AND ");
                whereClause.append("filmid");
                whereClause.append(" =? AND ");
                whereClause.append("showdate");
                whereClause.append(" =? ");
                String[] selectionArgs = new String[] { Integer.toString(offset),
                        Integer.toString(mPageSize), CinemaGlobal.getInst().mRemoteModel.getCinemaId(),
                        mFilmId, mStartTime };
                // This query passes no projection and no sort order.
                query(update, isLoadMore, reinitial, WanhuiCinemaProvider.getUri(ShowModel.class, isLoadMore), null,
                        whereClause.toString(), selectionArgs, null);
            } else {
                // Local read: shows of this cinema and film starting at or after mStartTime.
                StringBuffer whereClause = new StringBuffer();
                whereClause.append("CinemaId");
                whereClause.append(" =? AND ");
                whereClause.append("FilmId");
                whereClause.append(" =? AND ");
                whereClause.append("StartTime");
                whereClause.append(" >=? ");
                String[] selectionArgs = new String[]{CinemaGlobal.getInst().mRemoteModel.getCinemaId(), mFilmId, mStartTime};
                // The provider receives paging inside the sort string, which here becomes "_id ASC
                // LIMIT 100 OFFSET 0".
                StringBuffer sortOrder = new StringBuffer();
                sortOrder.append("_id");
                sortOrder.append(" ASC");
                sortOrder.append(" LIMIT ");
                sortOrder.append(Integer.toString(mPageSize));
                sortOrder.append(" OFFSET ");
                sortOrder.append(offset);

                // Only this branch passes fetchOnlyFromLocal on to the provider URI.
                query(update, isLoadMore, reinitial, WanhuiCinemaProvider.getUri(ShowModel.class, isLoadMore,
                                fetchOnlyFromLocal), PROJECTIONS, whereClause.toString(), selectionArgs,
                        sortOrder.toString());
            }
        }
    }

    @Override
    protected void OnDataReady(final Cursor cursor) {
        // Both caches and the period caches are reset so the new cursor's bindings rebuild them
        // from scratch.
        mShowCache.clear();
        mShowViewCache.clear();
        mDayShowCache = null;
        mNightShowCache = null;
        mMiddleNightShowCache = null;
        if(isLoading()) {
            loadingFinish();
        }
        // The row at the cursor's current position is read before the loop advances with
        // moveToNext, so that row is checked as well as every later one.
        if (null != cursor && cursor.getCount() > 0) {
            boolean isSupportOnline = cursor
                    .getInt(mAvailableChannelColumnIndex) == VIP_SUPPORT_ONLINE;
            boolean isNotSoldOut = cursor
                    .getInt(mAvailableSeatCountColumnIndex) != 0;
            // A show is cached only when it has seats left and its channel allows online booking;
            // these are the shows that reach seat selection.
            if(isNotSoldOut && isSupportOnline){
                String showId = cursor.getString(mShowIdColumnIndex);
                SectionSeatSelect.ShowParam showParam = getShowParam(cursor);
                mShowCache.put(showId, showParam);
            }
            while (cursor.moveToNext()) {
                isSupportOnline = cursor.getInt(mAvailableChannelColumnIndex) == VIP_SUPPORT_ONLINE;
                isNotSoldOut = cursor.getInt(mAvailableSeatCountColumnIndex) != 0;
                if(isNotSoldOut && isSupportOnline){
                    String showId = cursor.getString(mShowIdColumnIndex);
                    SectionSeatSelect.ShowParam showParam = getShowParam(cursor);
                    mShowCache.put(showId, showParam);
                }
            }
        }
    }

    /**
     * Copies the current cursor row into a ShowParam; the arguments follow the order of the
     * ShowParam constructor, so reordering either side mixes up fields.
     */
    private SectionSeatSelect.ShowParam getShowParam(Cursor cursor) {
        return new SectionSeatSelect.ShowParam(cursor.getString(mShowIdColumnIndex),
                cursor.getLong(mStartTimeColumnIndex),
                cursor.getLong(mEndTimeColumnIndex),
                cursor.getString(mFilmIdColumnIndex),
                cursor.getString(mAppShortNameColumnIndex),
                cursor.getInt(mHallTypeColumnIndex),
                cursor.getInt(mShowPriceColumnIndex),
                cursor.getInt(mShowOnlinePriceColumnIndex),
                cursor.getInt(mShowServicePriceColumnIndex),
                cursor.getString(mShowLanguageColumnIndex),
                cursor.getString(mShowDimenColumnIndex),
                cursor.getInt(mHallCapacityColumnIndex),
                cursor.getInt(mAvailableSeatCountColumnIndex),
                cursor.getInt(mAvailableChannelColumnIndex)
        );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logged on every tap, including taps that end in a dialog.
        MobclickAgent.onEvent(getActivity(), StatConstants.SHOW_CLICK_SELECT_SEAT);

        // The holder carries the values written by the last bindView of this row.
        ViewHolder holder = (ViewHolder) view.getTag();
        ArrayList<SectionSeatSelect.ShowParam> showList = new ArrayList<SectionSeatSelect.ShowParam>();
        // A show with no seats left gets a dialog and nothing else.
        if (holder.mRestSeatNum == 0) {
            TipDialog tipDialog = new TipDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_warm_prompt)
                    .setContent(R.string.cinema_dialog_show_without_ticket)
                    .setPositiveBtn(R.string.cinema_dialog_tip_action_btn_ok, null).build();
            tipDialog.show();
             return;
        }
        if (holder.isSupportOnline) {
            // Resets every recorded row to the normal background and collects the cached shows in
            // cache order. Every cached show passed the online check in OnDataReady, so each one
            // is added to showList.
            for (String showKey : mShowCache.keySet()) {
                if (mShowCache.get(showKey).mAvailableChannel == VIP_SUPPORT_ONLINE) {

                    if (mShowViewCache.containsKey(showKey)) {
                        mShowViewCache.get(showKey)
                                .setBackgroundResource(R.drawable.cinema_listitem_show_bg);
                    }
                    showList.add(mShowCache.get(showKey));
                } else {
                    if (mShowViewCache.containsKey(showKey)) {
                        mShowViewCache.get(showKey).setBackgroundResource(
                                R.drawable.cinema_listitem_show_bg_below_line);
                    }
                }
            }
            // Highlighting the tapped row last keeps the reset in the loop above from clearing it.
            holder.mView.setBackgroundResource(R.drawable.cinema_listitem_show_bg_busy);

            // Counts the entries before the tapped show. With showList ids A, B, C and a tap on B,
            // realPostion is 1.
            int realPostion = 0;
            for (SectionSeatSelect.ShowParam showParam: showList) {
                if (holder.mShowId.equals(showParam.mShowId)) {
                    break;
                }
                realPostion++;
            }
            // Kept so a later bindView of this position redraws the busy background.
            mSelectIndex = position;
            // Seat selection opens only when at least one bookable show was collected.
            if (showList.size() > 0) {
                startActivity(SectionSeatSelect.buildIntent(getActivity(), showList, realPostion));
            }
            showList.clear();
        } else {
            // Shows with seats left that are not bookable online get an explanatory dialog.
            TipDialog tipDialog = new TipDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_warm_prompt)
                    .setContent(R.string.cinema_dialog_show_unsupport_online)
                    .setPositiveBtn(R.string.cinema_dialog_tip_action_btn_ok, null).build();
            tipDialog.show();
        }
    }


    /**
     * Holds a row's subviews together with the values of its last binding (online flag, ids, hall
     * type, prices, seats left), which onItemClick and setPrice read back.
     */
    private static class ViewHolder {

        ImageView mShowTypeView;

        TextView mHallTypeView;

        TextView mHallNameView;

        TextView mStartTimeView;

        TextView mEndTimeView;

        TextView mStateView;

        TextView mPriceView;

        TextView mOnlinePriceView;

        LinearLayout mView;

        boolean isSupportOnline;

        String mFilmId;

        String mShowId;

        RelativeLayout mViewShow;

        ImageView mShowTimeView;

        ImageView mShowLineView;

        TextView mShowOnlinePriceTipView;

        int mHallType;
        int mPrice;
        int mOnlinePrice;
        int mRestSeatNum;

        ImageView mShowPriceSlashView;

        RelativeLayout mRlFilmShowOnlinePriceView;

        /**
         * Looks up a row's subviews once, applies TYPEFACE to the start time and stores the holder
         * as the row's tag for bindView and onItemClick.
         */
        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mShowTypeView = (ImageView) view.findViewById(R.id.iv_listitem_film_show_language);
            holder.mHallTypeView = (TextView) view.findViewById(R.id.tv_listitem_film_show_hall_type);
            holder.mStartTimeView = (TextView) view.findViewById(R.id.tv_listitem_film_show_start_time);
            holder.mStateView = (TextView) view.findViewById(R.id.tv_listitem_film_show_hall_state);
            holder.mOnlinePriceView = (TextView) view.findViewById(R.id.tv_listitem_film_show_online_price);
            holder.mHallNameView = (TextView) view.findViewById(R.id.tv_listitem_film_show_hall_name);
            holder.mView = (LinearLayout) view.findViewById(R.id.ll_listitem_film_show);
            holder.mStartTimeView.setTypeface(TYPEFACE);
            holder.mEndTimeView = (TextView) view.findViewById(R.id.tv_listitem_film_show_end_time);
            holder.mPriceView = (TextView) view.findViewById(R.id.tv_listitem_film_show_price);
            holder.mShowOnlinePriceTipView = (TextView) view.findViewById(R.id.tv_film_show_online_price_tip);
            holder.mViewShow = (RelativeLayout) view.findViewById(R.id.rl_view_show);
            holder.mShowTimeView = (ImageView) view.findViewById(R.id.iv_listitem_film_show_time_icon);
            holder.mShowLineView = (ImageView) view.findViewById(R.id.iv_listitem_film_show_line);
            holder.mRlFilmShowOnlinePriceView = (RelativeLayout) view.findViewById(R.id.rl_film_show_online_price_view);
            holder.mShowPriceSlashView = (ImageView) view.findViewById(R.id.iv_cinema_film_show_price_slash);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Sets a new start time, drops the selected position and reloads through the update branch.
     */
    public void refreshData(String showData){
        mStartTime = showData;
        mSelectIndex = -1;
        loadData(true, false, false, false);
    }

    /**
     * Binds show rows from the provider cursor; binding also fills mShowViewCache and the period
     * caches of the fragment.
     */
    class FilmShowAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;

        public FilmShowAdapter(Context context, Cursor c,
                               boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {

            View convertView = mInflater.inflate(R.layout.cinema_listitem_film_show, null);

            // The holder is reached later through the view tag, so the return value is not needed
            // here.
            ViewHolder.findAndCacheView(convertView);

            return convertView;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {

            // A cursor with no columns triggers a refresh, and binding stops for this row.
            if (cursor.getColumnCount() == 0) {
                notifyDataSetChanged();
                return;
            }

            ViewHolder holder = (ViewHolder) view.getTag();

            holder.isSupportOnline = cursor.getInt(mAvailableChannelColumnIndex) == VIP_SUPPORT_ONLINE;
            holder.mRestSeatNum = cursor.getInt(mAvailableSeatCountColumnIndex);

            // Rows that are not bookable online or have no seats left are drawn in the divider
            // color with the grey language icon and background.
            if (!holder.isSupportOnline || holder.mRestSeatNum == 0) {
                holder.mStartTimeView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mHallNameView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mOnlinePriceView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mHallTypeView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mEndTimeView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mPriceView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mShowOnlinePriceTipView.setTextColor(getResources().getColor(R.color.divider_color));
                holder.mShowTypeView.setImageResource(R.drawable.cinema_icon_language_level_below_line_list);
                holder.mView.setBackgroundResource(R.drawable.cinema_listitem_show_bg_below_line);
            } else {
                holder.mStartTimeView.setTextColor(getResources().getColor(R.color.cinema_color2));
                holder.mHallNameView.setTextColor(getResources().getColor(R.color.cinema_color2));
                holder.mOnlinePriceView.setTextColor(getResources().getColor(R.color.cinema_color2));
                holder.mHallTypeView.setTextColor(getResources().getColor(R.color.cinema_color3));
                holder.mEndTimeView.setTextColor(getResources().getColor(R.color.cinema_color2));
                holder.mShowOnlinePriceTipView.setTextColor(getResources().getColor(R.color.cinema_color2));
                holder.mPriceView.setTextColor(getResources().getColor(R.color.cinema_color6));
                holder.mShowTypeView.setImageResource(R.drawable.cinema_icon_language_level_list);
                // Only a bookable row at the saved selection position keeps the busy background
                // after rebinding.
                if (mSelectIndex == -1 || mSelectIndex != cursor.getPosition()) {
                    holder.mView.setBackgroundResource(R.drawable.cinema_listitem_show_bg);
                } else {
                    holder.mView.setBackgroundResource(R.drawable.cinema_listitem_show_bg_busy);
                }
            }
            holder.mFilmId = cursor.getString(mFilmIdColumnIndex);
            holder.mShowId = cursor.getString(mShowIdColumnIndex);
            holder.mHallType = cursor.getInt(mHallTypeColumnIndex);
            // The start time is formatted as HH:mm in GMT+8; the same string drives the period
            // lookup in setupDayOrNightView.
            String startTime = TimeUtil.formatHourAndMinByTimeZone(cursor.getLong(mStartTimeColumnIndex), "HH:mm", "GMT+8");
            holder.mStartTimeView.setText(startTime);

            // Displayed price is ShowPrice plus ServicePrice, converted through
            // AmountUtils.toYuan. For example, 3500 + 500 gives 4000 before conversion.
            int totalPrice = cursor.getInt(mShowPriceColumnIndex)
                    + cursor.getInt(mShowServicePriceColumnIndex);
            holder.mPriceView.setText(getString(R.string.cinema_show_price, AmountUtils.toYuan(totalPrice)));

            // Both prices must be stored before setPrice runs, because it compares these holder
            // fields.
            holder.mPrice = cursor.getInt(mShowPriceColumnIndex);
            holder.mOnlinePrice = cursor.getInt(mShowOnlinePriceColumnIndex);
            holder.mShowTypeView.setImageLevel(DimenSetViewUtil.getLanguageLevel(cursor.getString(mShowLanguageColumnIndex)));
            // VIP halls show a badge with empty text; the badge is grey unless the show is
            // bookable online and has seats left.
            if (holder.mHallType == HALL_VIP_TYPE) {
                holder.mHallNameView.setText("");
                if (holder.isSupportOnline) {
                    if (holder.mRestSeatNum != 0) {
                        holder.mHallNameView.setBackgroundResource(R.drawable.cinema_icon_hall_vip);
                    } else {
                        holder.mHallNameView.setBackgroundResource(R.drawable.cinema_icon_hall_vip_grey);
                    }
                } else {
                    holder.mHallNameView.setBackgroundResource(R.drawable.cinema_icon_hall_vip_grey);
                }
                // With no service price, the usual online price logic applies. Otherwise the
                // service price is shown in whole units by integer division, so 550 becomes 5, and
                // the slash and tip views are hidden.
                if (cursor.getInt(mShowServicePriceColumnIndex) == 0) {

                    setPrice(holder, cursor.getInt(mShowOnlinePriceColumnIndex));
                } else {
                    holder.mOnlinePriceView.setText(getString(R.string.cinema_show_service_price,
                            cursor.getInt(mShowServicePriceColumnIndex) / 100));
                    holder.mShowPriceSlashView.setVisibility(View.GONE);
                    holder.mShowOnlinePriceTipView.setVisibility(View.GONE);
                    holder.mRlFilmShowOnlinePriceView.setVisibility(View.VISIBLE);
                }
            } else {
                // Resource 0 removes any VIP badge left from an earlier binding of this view.
                holder.mHallNameView.setBackgroundResource(0);
                holder.mHallNameView.setText(cursor.getString(mAppShortNameColumnIndex));
                setPrice(holder, cursor.getInt(mShowOnlinePriceColumnIndex));
            }
            holder.mHallTypeView.setText(cursor.getString(mShowDimenColumnIndex));

            // Occupancy is colored only when capacity is positive, which avoids dividing by zero,
            // and the show is bookable with seats left. Capacity 200 with 50 left gives 150 / 200
            // = 0.75, at or below 0.8, so it gets the normal color.
            int totalSeatNum = cursor.getInt(mHallCapacityColumnIndex);
            if (totalSeatNum > 0 && holder.isSupportOnline && holder.mRestSeatNum != 0) {
                float temp = (float) (totalSeatNum - holder.mRestSeatNum) / totalSeatNum;
                if (temp <= NORMAL) {
                    holder.mStateView.setTextColor(getResources().getColor(R.color.cinema_color4));
                } else if (temp > NORMAL) {
                    holder.mStateView.setTextColor(getResources().getColor(
                            R.color.cinema_film_show_busy_color));
                }
            } else {
                holder.mStateView.setTextColor(getResources().getColor(R.color.divider_color));
            }
            // Seat text is built from the seats left and the capacity.
            holder.mStateView.setText(String.format(getString(R.string.cinema_show_state),
                    holder.mRestSeatNum,
                    totalSeatNum));
            // The end time is formatted by formatHourAndMin, which is given no time zone here,
            // unlike the start time.
            holder.mEndTimeView.setText(getString(R.string.cinema_show_end_time,
                    TimeUtil.formatHourAndMin(cursor.getLong(mEndTimeColumnIndex))));
            // Records the first row view bound for each show with seats left; later bindings of
            // the same show do not replace it.
            if (null != cursor && cursor.getCount() > 0) {
                if (holder.mRestSeatNum > 0) {
                    String showId = cursor.getString(mShowIdColumnIndex);
                    if (!mShowViewCache.containsKey(showId)) {
                        mShowViewCache.put(showId, holder.mView);
                    }
                }
            }
            setupDayOrNightView(holder, startTime, holder.mShowId);
        }

        /**
         * When the online price is not above the base price, the online price area is hidden but
         * keeps its space. Otherwise the given price is shown in whole units: base 4000 and online
         * 4500 shows 45. Both callers pass the same value that is stored in holder.mOnlinePrice.
         */
        private void setPrice(ViewHolder holder, int onlineprice) {
            if (holder.mOnlinePrice <= holder.mPrice) {
                holder.mShowOnlinePriceTipView.setVisibility(View.INVISIBLE);
                holder.mRlFilmShowOnlinePriceView.setVisibility(View.INVISIBLE);
            } else {
                holder.mOnlinePriceView.setText(getString(R.string.cinema_show_online_price,
                        onlineprice / 100));
                holder.mShowPriceSlashView.setVisibility(View.VISIBLE);
                holder.mShowOnlinePriceTipView.setVisibility(View.VISIBLE);
                holder.mRlFilmShowOnlinePriceView.setVisibility(View.VISIBLE);
            }
        }

        // The sun/moon icon is shown only on the first show bound for each play period.
        private void setupDayOrNightView(ViewHolder holder, String startTime, String showId) {
            // Period code 0 uses the midnight cache and night line, 1 uses the day cache and day
            // line, and 2 uses the night cache and night line.
            int value = TimeUtil.getCinemaPlayPeriod(startTime);
            if (value == 0) {
                // The first show bound in a period becomes its marker. Rebinding that same show
                // keeps the icon, and other shows in the period hide it.
                if (null == mMiddleNightShowCache || mMiddleNightShowCache.size() == 0) {
                    mMiddleNightShowCache = new LinkedHashMap<String, Boolean>();
                    mMiddleNightShowCache.put(showId, true);
                    setShowNightView(holder);
                } else {
                    if (mMiddleNightShowCache.containsKey(showId)) {
                        setShowNightView(holder);
                    } else {
                        holder.mShowTimeView.setVisibility(View.GONE);
                    }
                }
                holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_night_bg);
            } else if (value == 1) {
                if (null == mDayShowCache || mDayShowCache.size() == 0) {
                    mDayShowCache = new LinkedHashMap<String, Boolean>();
                    mDayShowCache.put(showId, true);
                    setShowDayView(holder);
                } else {
                    if (mDayShowCache.containsKey(showId)) {
                        setShowDayView(holder);
                    } else {
                        holder.mShowTimeView.setVisibility(View.GONE);
                    }
                }
                holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_day_bg);

            } else if (value == 2) {
                // When midnight shows exist and no day show has been bound, a period 2 show gets
                // no icon of its own and only the night line.
                if (null != mMiddleNightShowCache
                        && mMiddleNightShowCache.size() > 0
                        && (null == mDayShowCache || mDayShowCache.size() == 0)) {
                    holder.mShowTimeView.setVisibility(View.GONE);
                    holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_night_bg);
                } else {
                    // Otherwise, period 2 follows the same first-show rule as the other periods,
                    // using mNightShowCache.
                    if (null == mNightShowCache || mNightShowCache.size() == 0) {
                        mNightShowCache = new LinkedHashMap<String, Boolean>();
                        mNightShowCache.put(showId, true);
                        setShowNightView(holder);
                    } else {
                        if (mNightShowCache.containsKey(showId)) {
                            setShowNightView(holder);
                        } else {
                            holder.mShowTimeView.setVisibility(View.GONE);
                        }
                    }
                    holder.mShowLineView.setBackgroundResource(R.drawable.cinema_film_show_night_bg);
                }
            }
        }

        /**
         * Day marker: the sun icon is made visible.
         */
        private void setShowDayView(ViewHolder holder) {
            holder.mShowTimeView.setVisibility(View.VISIBLE);
            holder.mShowTimeView.setImageResource(R.drawable.cinema_film_show_sun_icon);
        }

        /**
         * Night and midnight marker: the moon icon is made visible.
         */
        private void setShowNightView(ViewHolder holder) {
            holder.mShowTimeView.setVisibility(View.VISIBLE);
            holder.mShowTimeView.setImageResource(R.drawable.cinema_film_show_moon_cion);

        }
    }



    /**
     * Shows the empty view with the no-session icon. The null checks cover calls made before the
     * base class has created these views.
     */
    public void showNoSessionView() {
        if (mEmptyImageView != null) {
            mEmptyImageView.setVisibility(View.VISIBLE);
            mEmptyImageView.setImageResource(R.drawable.cinema_show_list_no_session_icon);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate, then drops the reference.
        if (mBroadcastReceiver != null) {
            mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = null;
    }

    /**
     * Reloads the list for the newly chosen cinema.
     */
    public class ChangeCinemaBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // The reload runs only for the cinema-change action and only while the hosting
            // activity exists and is not finishing.
            if ("com.mirero.app.cinema.CINEMACHANGED".equals(intent.getAction())
                    && null != getActivity() && !getActivity().isFinishing()) {
                loadData(true, false, false, false);
            }
        }
    }
}
