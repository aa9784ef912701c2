/*
 * Shows a paged, pull-to-refresh list of the user's ticket orders not yet picked up, and a tap on
 * a row opens the detail screen for its order id. loadData takes one of two paths. With invalidate
 * it queries with a start/num/UId/type selection and no projection; otherwise it reads with no
 * selection and puts LIMIT and OFFSET into the sort order, passing fetchOnlyFromLocal on to the
 * URI. Responses arrive through onEvent and go to the base class, and each row shows the film name
 * and formatted start time.
 */
package com.calvotor.app.fragments.list;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.cinema.model.list.NoPickUpTicketOrderModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.uicomp.fragment.ListModelFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.assist.FilmTicketDetailActivity;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.TimeUtil;

public class NoPickUpTicketList extends ListModelFragment<ListView, NoPickUpTicketOrderModel.Response>
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    private ListView mListView;
    
    private TextView mTitleTV;

    /**
     * Indexes into PROJECTIONS, which the non-invalidating query uses; index 0 is "_id".
     */
    private final int mOrderIdColumnIndex = 1;
    
    private final int mFilmNameColumnIndex = 2;
    
    private final int mFilmStartTimeColumnIndex = 3;

    private final int mCreateTimeColumnIndex = 4;

    
    private static final String[] PROJECTIONS = {
            "_id",
            "OrderId",
            "FilmName",
            "FilmStartTime",
            "CreateTime",
        };
    
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_no_pick_up_ticket_list, null); 
        ImageButton leftBtn = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        mTitleTV = (TextView) view.findViewById(R.id.title_bar_title);
        mTitleTV.setText(R.string.cinema_member_not_collect_tickets);
        // Twenty rows per page, sent as "num" on one path and as LIMIT on the other.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        mPullToRefreshWidget = (RefreshableListView) view.findViewById(R.id.refreshable_list);
        mListView = mPullToRefreshWidget.getRefreshableView(); 
        mPullToRefreshWidget.setMode(mRefreshMode);
        // No header view is added here, so every tapped row was made by newView and has a tag.
        mAdapter = new MyNoCollectTicketAdapter(getActivity(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return view;
    }
    
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }
    
    /**
     * Responses of NoPickUpTicketOrderModel type go to the base class's handleProviderResponse.
     */
    public void onEvent(NoPickUpTicketOrderModel.Response resp) {
        handleProviderResponse(resp);
    }
    
    @Override
    protected void loadData(boolean invalidate, boolean loadmore, boolean reinitial,
            boolean fetchOnlyFromLocal) {
        // Example: with 20 rows loaded, load-more sends start=20 on the invalidating path or
        // "LIMIT 20 OFFSET 20" on the other.
        int offset = 0;
        if (loadmore) {
            offset = mAdapter.getCount();
        }
        if (invalidate) {
            StringBuffer selection = new StringBuffer();
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =? AND ");
            selection.append("UId");
            selection.append(" =? AND ");
            selection.append("type");
            selection.append(" =? ");
            // Arguments fill start, num, UId and type in order; the user id comes from the global
            // user model, and type is 1 here.
            String[] selectionArgs = new String[] {
                    Integer.toString(offset),
                    Integer.toString(mPageSize),
                    CinemaGlobal.getInst().mUserModel.getUser().getUid(),
                    Integer.toString(1)
                    };
            // The projection is null, so the provider decides which columns come back.
            query(invalidate, loadmore, reinitial, WanhuiCinemaProvider.getUri(NoPickUpTicketOrderModel.class, loadmore), null, selection.toString(), selectionArgs,  null);
        } else {
            String selection = "";
            String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            // Paging rides in the sort order string, giving "_id ASC LIMIT 20 OFFSET n" with an
            // empty selection.
            sortOrder.append("_id").append(" ASC").append(" LIMIT ").append(Integer.toString(mPageSize)).append(" OFFSET ").append(offset);
            query(invalidate, loadmore, reinitial, WanhuiCinemaProvider.getUri(NoPickUpTicketOrderModel.class,
                    loadmore, fetchOnlyFromLocal), PROJECTIONS, selection, selectionArgs, sortOrder.toString());
        }
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_bar_left_btn) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the ViewHolder set in newView; its order id was stored at bind time.
        if (view.getTag() != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            getActivity().startActivity(FilmTicketDetailActivity.buildIntent(getActivity(), viewHolder.mOrderId));
        }
    }
    
    class MyNoCollectTicketAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;
        
        public MyNoCollectTicketAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
        }
        
        @Override
        public View newView(Context context, PageCursor c, ViewGroup parent) {
            View convertView = mInflater.inflate(R.layout.cinema_listitem_no_pick_up_ticket, null);
            ViewHolder.findAndCacheView(convertView);
            return convertView;
        }
        
        @Override
        public void bindView(View view, Context context, PageCursor c) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // Start time is read first so the label below can format it as "yyyy-MM-dd HH:mm".
            viewHolder.mFilmStartTime = c.getLong(mFilmStartTimeColumnIndex);
            viewHolder.mOrderId = c.getString(mOrderIdColumnIndex);
            viewHolder.mFilmName.setText(c.getString(mFilmNameColumnIndex));
            viewHolder.mShowTime.setText(getString(R.string.cinema_my_ticket_start_time,
                    TimeUtil.getFormatTime(viewHolder.mFilmStartTime, "yyyy-MM-dd HH:mm")));
        }
        
    }
    
    private static class ViewHolder {
        
        public TextView mFilmName;
        public TextView mShowTime;
        public ImageView mTicketDetail;

        /**
         * Looks up the row's views once and stores the holder as the view's tag for bindView and
         * onItemClick.
         */
        public static ViewHolder findAndCacheView(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.mFilmName = (TextView) view.findViewById(R.id.tv_film_name);
            viewHolder.mShowTime = (TextView) view.findViewById(R.id.tv_show_time);
            viewHolder.mTicketDetail = (ImageView) view.findViewById(R.id.tv_ticket_detail);
            view.setTag(viewHolder);
            return viewHolder;
        }
        
        /**
         * Row data copied from the cursor in bindView, kept so a tap needs no cursor access.
         */
        String mOrderId;
        long mFilmStartTime;
        
    }
}
