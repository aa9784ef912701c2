/*
 * Lists the user's KTV bookings on one unpaged screen with pull-down refresh and a title bar whose
 * left button closes the activity. loadData builds either a create request or a local query over
 * the column list PROJECTIONS, whose positions the fixed index fields mirror. The inner adapter
 * binds each row through a cached ViewHolder and records the booking id on it. onItemClick reads
 * that id back from the clicked view's tag to open the booking detail screen.
 */
package com.mirero.app.ktv.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.KtvBookingDetail;
import com.mirero.app.ktv.model.list.KtvMyBookingModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MyKtvBookingFragment extends
                BaseListModelFragment<ListView, KtvMyBookingModel.Response>
                implements View.OnClickListener, AdapterView.OnItemClickListener {

        /**
         * The order here fixes the cursor column positions: _id at 0, then the six fields whose
         * indices are declared below.
         */
        private static final String[] PROJECTIONS = new String[] {
                        "_id", "BookingId",
                        "KtvName",
                        "RoomTypeName",
                        "BookingTime",
                        "BookingStatus",
                        "CreateTime" };

        /**
         * Each index must match its name's position in PROJECTIONS; reordering that array means
         * updating these too.
         */
        public final int mBookingIdColumnIndex = 1;
        public final int mKTVNameColumnIndex = 2;
        public final int mRoomTypeNameColumnIndex = 3;
        public final int mBookingTimeColumnIndex = 4;
        public final int mBookingStatusColumnIndex = 5;
        public final int mCreateTimeColumnIndex = 6;

        @Override
        protected View onCreateFragmentView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
                // 预约信息没有分页，所以在分页的地方将其设置为最大值
                mPageSize = Integer.MAX_VALUE;
                // Only pull-down refresh is enabled, since with one unpaged load there is nothing
                // to fetch on pull-up.
                mRefreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;

                View rootView = inflater.inflate(R.layout.ktv_fragment_my_booking,
                                null);
                // 初始化标题头
                rootView.findViewById(R.id.title_bar_left_btn).setVisibility(
                                View.VISIBLE);
                rootView.findViewById(R.id.title_bar_left_btn).setOnClickListener(
                                this);
                ((TextView) rootView.findViewById(R.id.title_bar_title))
                                .setText(R.string.ktv_my_booking);

                // 初始化刷新组件
                mPullToRefreshWidget = (PullToRefreshBase<ListView>) rootView
                                .findViewById(R.id.refreshable_list);
                mPullToRefreshWidget.setMode(mRefreshMode);

                // Starts with no cursor; rows appear once a query delivers one.
                mAdapter = new MyKtvBookingAdapter(getActivity(), null, false);

                ListView listView = mPullToRefreshWidget.getRefreshableView();
                // 加入一个空白的头View
                View emptyView = inflater.inflate(R.layout.list_empty_view, null);
                // The header is added before setAdapter, which older Android versions require.
                // Because of it, list positions are shifted by one, so clicks are resolved through
                // the view tag rather than the position.
                listView.addHeaderView(emptyView);
                listView.setOnItemClickListener(this);
                listView.setAdapter(mAdapter);

                return rootView;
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
        protected int getCreateTimeColumnIndex() {
                // Returns 6, the CreateTime position in PROJECTIONS, for the base class to use.
                return mCreateTimeColumnIndex;
        }

        // 增加事件处理的回调函数
        public void onEvent(KtvMyBookingModel.Response rsp) {
                handleProviderResponse(rsp);
        }

        @Override
        protected void loadData(boolean create, boolean more, boolean refresh,
                        boolean localFetch) {
                int start = 0;
                if (more) {
                        // With mPageSize at Integer.MAX_VALUE the first load takes everything, so
                        // in practice start stays 0.
                        start = mAdapter.getCount();
                }

                if (create) {
                        StringBuffer stBuffer = new StringBuffer();
                        // The create request sends only offset and page size as "start =? AND num
                        // =?", e.g. args "0" and "2147483647".
                        stBuffer.append("start");
                        stBuffer.append(" =? AND ");
                        stBuffer.append("num");
                        stBuffer.append(" =?");

                        String[] args = new String[2];
                        args[0] = Integer.toString(start);
                        args[1] = Integer.toString(mPageSize);

                        query(create, more, refresh,
                                        DataProvider.getUri(KtvMyBookingModel.class, more), null,
                                        stBuffer.toString(), args, null);
                } else {
                        // The local query has an empty selection and null args, so it is not
                        // filtered and takes every stored booking row.
                        StringBuffer selection = new StringBuffer();
                        String[] args = null;

                        // 根据分页拉取数据,Android Sdk支持Limit..Offset这种sql语句
                        StringBuffer pagingOption = new StringBuffer();
                        // With the page size set at creation this becomes "_id ASC LIMIT
                        // 2147483647 OFFSET 0".
                        pagingOption.append("_id" + " ASC");
                        pagingOption.append(" LIMIT ");
                        pagingOption.append(Integer.toString(mPageSize));
                        pagingOption.append(" OFFSET ");
                        pagingOption.append(start);

                        query(create, more, refresh,
                                        DataProvider.getUri(KtvMyBookingModel.class, more, localFetch),
                                        PROJECTIONS,
                                        selection.toString(), args, pagingOption.toString());
                }
        }

        @Override
        public void onClick(View v) {
                int id = v.getId();
                if (R.id.title_bar_left_btn == id) {
                        // Checks that the fragment is still attached and the activity is not
                        // already closing before calling finish.
                        if (null != getActivity() && !getActivity().isFinishing()) {
                                getActivity().finish();
                        }
                }
        }

        /**
         * Inner class rather than static, because it reads the column index fields of the
         * enclosing fragment.
         */
        class MyKtvBookingAdapter extends PageCursorAdapter {

                private final LayoutInflater mLayoutInflater;
                private final TimeFormatUtil mTimeFormat;

                public MyKtvBookingAdapter(Context context, Cursor c,
                                boolean autoRequery) {
                        super(context, c, autoRequery);
                        mLayoutInflater = LayoutInflater.from(context);
                        mTimeFormat = new TimeFormatUtil(context);
                }

                @Override
                public View newView(Context context, PageCursor cursor, ViewGroup parent) {
                        View view = mLayoutInflater.inflate(
                                        R.layout.ktv_listitem_my_booking, null);
                        // The returned holder is not needed here because findAndCacheViews stores
                        // it as the view's tag, which bindView reads back.
                        ViewHolder.findAndCacheViews(view);
                        return view;
                }

                @Override
                public void bindView(View view, Context context, PageCursor cursor) {
                        ViewHolder viewHolder = (ViewHolder) view.getTag();

                        viewHolder.mTvKtvName
                                        .setText(cursor.getString(mKTVNameColumnIndex));
                        viewHolder.mTvRoomName.setText(cursor
                                        .getString(mRoomTypeNameColumnIndex));
                        // BookingTime is read as a long and formatted as year, month, day, hour
                        // and minute.
                        viewHolder.mTvBookingTime.setText(mTimeFormat
                                        .getDateYYMMDDHHMM(cursor.getLong(mBookingTimeColumnIndex)));
                        int bookingStatus = cursor.getInt(mBookingStatusColumnIndex);

                        // Status 10 shows the unused image, 20 and 30 the used image, 40 and 50
                        // the cancelled image; other values set no image.
                        switch (bookingStatus) {
                        case 10: {
                                viewHolder.mIvBookingStatus
                                                .setImageResource(R.drawable.ktv_booking_unused);
                        }
                                break;
                        case 20:
                        case 30: {
                                viewHolder.mIvBookingStatus
                                                .setImageResource(R.drawable.ktv_booking_used);
                        }
                                break;
                        case 40:
                        case 50: {
                                viewHolder.mIvBookingStatus
                                                .setImageResource(R.drawable.ktv_booking_cancelled);
                        }
                                break;
                        default:
                                break;
                        }

                        // The booking id is stored on the holder so onItemClick can open the
                        // detail screen without reading the cursor again.
                        viewHolder.mBookingId = cursor.getString(mBookingIdColumnIndex);
                }
        }

        /**
         * Static holder of one row's views, attached to the row as its tag.
         */
        private static class ViewHolder {
                TextView mTvKtvName;
                TextView mTvRoomName;
                TextView mTvBookingTime;
                ImageView mIvBookingStatus;
                /**
                 * Not filled by findAndCacheViews; bindView sets it each time the row is bound.
                 */
                String mBookingId;

                public static ViewHolder findAndCacheViews(View view) {
                        ViewHolder viewHolder = new ViewHolder();
                        viewHolder.mTvKtvName = (TextView) view
                                        .findViewById(R.id.tv_ktv_name);
                        viewHolder.mTvBookingTime = (TextView) view
                                        .findViewById(R.id.tv_ktv_booking_time);
                        viewHolder.mTvRoomName = (TextView) view
                                        .findViewById(R.id.tv_ktv_room_name);
                        viewHolder.mIvBookingStatus = (ImageView) view
                                        .findViewById(R.id.iv_ktv_booking_status);

                        // Storing the holder as the tag lets bindView and onItemClick reach the
                        // views and booking id without another findViewById.
                        view.setTag(viewHolder);
                        return viewHolder;
                }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                // Clicked rows that carry no ViewHolder tag are ignored.
                if (null != viewHolder) {
                        Intent intent = KtvBookingDetail.buildIntent(getActivity(),
                                        viewHolder.mBookingId);
                        startActivity(intent);
                }
        }
}
