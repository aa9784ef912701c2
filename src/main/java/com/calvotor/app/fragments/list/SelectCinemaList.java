/*
 * Lists the cinemas of one city from a content provider, 20 rows per page, and stores the chosen
 * cinema as the current one in the shared CinemaGlobal remote model. loadData builds a
 * city-filtered query and hands it to the base class. Provider responses come back through onEvent
 * into handleProviderResponse, and loaded rows reach OnDataReady. When a load returns exactly one
 * cinema it is picked automatically; otherwise the user taps a row. Where the screen goes next
 * depends on the host SelectCityAndCinema activity's getFromType value, which every navigation
 * path casts to.
 */
package com.calvotor.app.fragments.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.cinema.model.list.CinemaModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.uicomp.fragment.ListModelFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.Home;
import com.calvotor.app.SelectCityAndCinema;
import com.calvotor.app.model.CinemaGlobal;

public class SelectCinemaList extends
        ListModelFragment<ListView, CinemaModel.Response> implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView mListView;

    private TextView mBackTV;

    /**
     * When set and returning a non-null id, this overrides the city id from the fragment arguments
     * on every load.
     */
    private OnCityChangeListener mCityChangeListener;

    private ImageView mCloseActivityIv;

    /**
     * Recomputed on each loadData call, so it always reflects the latest listener or argument
     * value.
     */
    private String mCityId;

    /**
     * Bundle key written by buildArguments and read back in loadData.
     */
    private static final String CITYID = "cityId";

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_select_cinema,
                null);
        initTitleBar(view);
        mPullToRefreshWidget = (RefreshableListView) view
                .findViewById(R.id.refreshable_list);

        // Pull-to-refresh is turned off, and mPageSize feeds the LIMIT clause built in loadData.
        mRefreshMode = PullToRefreshBase.Mode.DISABLED;
        mPageSize = 20;
        mPullToRefreshWidget.setMode(mRefreshMode);
        mListView = mPullToRefreshWidget.getRefreshableView();
        // The adapter is created without a cursor; rows appear only once a query result is bound.
        mAdapter = new CinameAdapter(getActivity(), null, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(this);

        return view;
    }

    private void initTitleBar(View view) {
        mBackTV = (TextView) view.findViewById(R.id.select_city_title_bar_left_tv);
        mCloseActivityIv = (ImageView) view.findViewById(R.id.select_city_title_bar_right_iv);

        TextView tittleTv = (TextView) view.findViewById(R.id.select_city_title_bar_title);
        tittleTv.setText(R.string.cinema_select_cinema_title);

        mBackTV.setVisibility(View.VISIBLE);

        // The cast assumes the host is SelectCityAndCinema; any other activity throws
        // ClassCastException here.
        int fromType = ((SelectCityAndCinema) getActivity()).getFromType();
        // For fromType 6 only a back drawable is set. Every other value shows the change-city text
        // with an arrow and makes the close icon visible and clickable.
        if (fromType == 6) {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.title_back_selector);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mBackTV.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.cinema_icon_arrow_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mCloseActivityIv.setVisibility(View.VISIBLE);
            mBackTV.setText(R.string.cinema_select_change_city);
            mBackTV.setCompoundDrawables(null, null, drawable, null);
            mCloseActivityIv.setOnClickListener(this);
        }
        mBackTV.setOnClickListener(this);
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        // The base handling runs first, so it still happens when the auto-select below returns
        // early.
        super.OnDataReady(cursor);
        Activity mActivity = getActivity();
        if (cursor == null) {
            return;
        }
        // Auto-selection happens only for exactly one row; zero or two or more rows leave the
        // choice to the user.
        if (cursor.getCount() != 1)
            return;
        if (cursor.moveToFirst()) {
            CinemaGlobal.getInst().mRemoteModel
                    .setCurrentCinema(CinemaModel.buildObject(cursor));

            int fromType = ((SelectCityAndCinema) mActivity).getFromType();
            Intent intent = new Intent();
            // fromType 1 or 2 switches to city selection, 4 restarts Home with CLEAR_TOP, 5 and 8
            // finish. Any other value stays on this screen, with the cinema already stored as
            // current.
            if (fromType == 1 || fromType == 2) {
                ((SelectCityAndCinema) mActivity).toSelectCity();
            } else if (fromType == 4) {
                intent.setClass(mActivity, Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                mActivity.finish();
            } else if (fromType == 5) {
                mActivity.finish();
            } else if (fromType == 8) {
                mActivity.finish();
            }
        }
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        // Cursor column 14 is reported as the creation-time column, so it must stay aligned with
        // the columns the query returns.
        return 14;
    }

    @Override
    protected void loadData(boolean nobuffer, boolean appand, boolean cleanDb,
            boolean force_refresh) {
        // When appending, the offset is the number of rows already shown. For example, 40 loaded
        // rows give OFFSET 40 and fetch rows 41 to 60.
        int mPageNum = 0;
        if (appand)
            mPageNum = mAdapter.getCount();

        // The listener's city takes precedence. Without it, the arguments from buildArguments must
        // be present, or getArguments returns null.
        if ((mCityChangeListener != null) && (mCityChangeListener.getCityId() != null)) {
            mCityId = mCityChangeListener.getCityId();
        } else {
            mCityId = getArguments().getString(CITYID);
        }

        // The unbuffered branch queries with no projection, no sort order and no paging, and
        // filters on the lowercase "cityid" column.
        if (nobuffer) {
            StringBuffer selectio = new StringBuffer();
            selectio.append("cityid");
            selectio.append(" =? ");
            String[] selectionArgs = new String[] {
                mCityId
            };// The values to be used in the WHERE
            Uri queryUri = WanhuiCinemaProvider.getUri(CinemaModel.class,
                        appand);
            query(nobuffer, appand, cleanDb, queryUri, null, selectio.toString(), selectionArgs,null);
        } else {
            StringBuffer selection = new StringBuffer();
            selection.append("CityId");
            selection.append(" =? ");
            String[] selectionArgs = new String[] {
                mCityId
            };// The values to be used in the WHERE
            // Paging rides on the sort-order string because the provider query has no separate
            // limit parameter, for example "_id ASC LIMIT 20 OFFSET 40".
            StringBuffer sortOrder =  new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(mPageNum);
            Uri queryUri = WanhuiCinemaProvider.getUri(CinemaModel.class,
                    (appand), force_refresh);
            query(nobuffer, appand, cleanDb, queryUri,
                    CinemaModel.PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    /**
     * Event callback for provider responses, forwarded unchanged to the base class.
     */
    public void onEvent(CinemaModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The holder was attached in newView, and its mCinema was filled in bindView for this row.
        ViewHolder holder = (ViewHolder) view.getTag();
        SelectCityAndCinema activity = (SelectCityAndCinema) getActivity();
        int fromType = activity.getFromType();
        // fromType 4, 1 or 6 go home, while 5, 2, 7 or 8 finish the activity. The analytics event
        // and the cinema update below run for every value.
        if (fromType == 4
                || fromType == 1 || fromType == 6) {
            activity.gotoHome();
        } else if (fromType == 5
                || fromType == 2) {
            activity.finish();
        } else if (fromType == 7
                || fromType == 8) {
            activity.finish();
        }
        // 统计 "手动切换影院"
        MobclickAgent.onEvent(getActivity(), StatConstants.MANUAL_SWITCH_CINEMA);
        // This still executes after finish() because finish() only schedules the activity's end.
        CinemaGlobal.getInst().mRemoteModel.setCurrentCinema(holder.mCinema);
    }

    class CinameAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;

        public CinameAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            View convertView = mInflater.inflate(
                    R.layout.cinema_listitem_select_cinema, null);
            // The tag set here is what bindView and onItemClick read back.
            ViewHolder.findAndCacheView(convertView);
            return convertView;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // The cinema is rebuilt on every bind, so a recycled view always holds the row it
            // displays.
            holder.mCinema = CinemaModel.buildObject(cursor);
            // Cursor columns 2 and 12 supply the name and address text.
            holder.mNameView.setText(cursor
                    .getString(2));
            holder.mAddressView.setText(cursor
                    .getString(12));
        }

    }

    private static class ViewHolder {
        TextView mNameView;

        TextView mAddressView;

        Cinema mCinema;

        /**
         * Creates a holder for one list item view and stores it as that view's tag.
         */
        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mNameView = (TextView) view
                    .findViewById(R.id.tv_listitem_select_cinema_name);
            holder.mAddressView = (TextView) view
                    .findViewById(R.id.tv_listitem_select_cinema_address);
            view.setTag(holder);
            return holder;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left title text returns to city selection, and the right icon closes the host
        // activity.
        if (id == R.id.select_city_title_bar_left_tv) {
            ((SelectCityAndCinema) getActivity()).toSelectCity();
        } else if (id == R.id.select_city_title_bar_right_iv) {
            getActivity().finish();
        }
    }

    /**
     * Builds the arguments bundle whose city id loadData falls back to when no listener supplies
     * one.
     */
    public static Bundle buildArguments(String cityId) {
        Bundle mBundle = new Bundle();
        mBundle.putString(CITYID, cityId);
        return mBundle;
    }

    public void setOnCityChangeListener(OnCityChangeListener l) {
        mCityChangeListener = l;
    }

    public interface OnCityChangeListener {
        public String getCityId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-level analytics timing is paired across onResume and onPause under the fragment's
        // simple class name.
        MobclickAgent.onPageStart(SelectCinemaList.this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SelectCinemaList.this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }
}
