/*
 * Shows a paged, pull-to-refresh list of activities for the current plaza and opens an activity's
 * detail screen when a row is tapped. The fragment has no view of its own. It wires a cursor
 * adapter into a refreshable list found in the hosting activity's layout. loadData builds either a
 * remote request keyed by plaza, offset and page size, or a local query that pages by row id, and
 * hands it to the base class's query. Subclasses choose the model class that supplies the rows and
 * what to record when an item is clicked.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.wanhui.ActivityDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.FoodHome;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public abstract class AbstractActivityList<U extends ModelResponse>
        extends BaseListModelFragment<ListView, U> implements AdapterView.OnItemClickListener {

    /**
     * The order of these columns fixes the index constants below, so reordering or inserting a
     * column means updating every index.
     */
    protected static final String[] PROJECTIONS = {
        "_id", "ActivityId",
        "Name", "Photo",
        "StartTime", "EndTime",
        "CreateTime"
    };
    protected final int mActivityIdColumnIndex = 1;
    private final int mActivityNameColumnIndex = 2;
    private final int mActivityPhotoColumnIndex = 3;
    private final int mActivityStartTimeColumnIndex = 4;
    private final int mActivityEndTimeColumnIndex = 5;
    private final int mCreateTimeColumnIndex = 6;

    public AbstractActivityList() {

    }

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
                                        ViewGroup container,
                                        Bundle savedInstanceState) {
        // Twenty rows per page, so each load-more step asks for the next 20 rows.
        mPageSize = 20;

        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        // The widget is looked up in the host activity's window, so the host layout must contain
        // refreshable_list.
        mPullToRefreshWidget = (RefreshableListView)getActivity().getWindow().getDecorView().findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);

        // The adapter starts with no cursor, so the list is empty until a cursor is delivered.
        mAdapter = new ActivityAdapter(getActivity(), null, false);
        ListView actualListView = mPullToRefreshWidget.getRefreshableView();

        actualListView.setAdapter(mAdapter);
        actualListView.setOnItemClickListener(this);

        // The list lives in the hosting activity's layout, so no own view is created.
        return null;
    }

    @Override
    protected void loadData(boolean update, boolean loadMore, boolean reinitial, boolean fetchOnlyFromLocal) {
        // Load-more continues after the rows already shown. With 40 rows loaded it requests offset
        // 40; any fresh load restarts at 0.
        int offset = loadMore ? mAdapter.getCount() : 0;

        if (update) {
            // The remote request is expressed as a selection whose three placeholders are bound in
            // order to plaza id, start offset and page size.
            StringBuffer selection = new StringBuffer();
            selection.append("wpid").append(" =? AND ");
            selection.append("start").append(" =? AND ");
            selection.append("num").append(" =?");

            String[] args = {
                Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                Integer.toString(offset),
                Integer.toString(mPageSize)
            };

            query(update, loadMore, reinitial,
                  DataProvider.getUri(getModelClass(), loadMore), null,
                  selection.toString(), args, null);
        } else {
            StringBuffer selection = new StringBuffer();

            String[] args = null;
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id").append(" ASC");
            // Paging is carried inside the sort-order string. With page size 20 and offset 40 it
            // reads "_id ASC LIMIT 20 OFFSET 40".
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ").append(offset);

            query(update, loadMore, reinitial,
                  DataProvider.getUri(getModelClass(), loadMore, fetchOnlyFromLocal),
                  PROJECTIONS,
                  selection.toString(), args,
                  sortOrder.toString());
        }
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The fragment root is null, so the empty view is attached to the host window's decor view
        // instead.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewHolder viewHolder = (ViewHolder)view.getTag();
        // The tag is set in newView, so rows without a holder are ignored. The activity id comes
        // from the last bindView for this row.
        if (viewHolder != null) {
            onAdClickEvent();
            startActivity(ActivityDetail.buildIntent(getActivity(), viewHolder.mActivityId));
        }
    }

    @Override
    public void onPullDownToRefresh(
        PullToRefreshBase<ListView> refreshView) {
        // Besides refreshing the list, a pull-down also asks a parent fragment of a known type to
        // reload its header data.
        super.onPullDownToRefresh(refreshView);

        if (getParentFragment() != null && getParentFragment() instanceof FoodHome) {
            ((FoodHome)getParentFragment()).refreshHeaderData();
        }

        if (getParentFragment() != null && getParentFragment() instanceof HomeActivity) {
            ((HomeActivity)getParentFragment()).refreshHeaderData();
        }
    }

    protected abstract Class<? extends AbstractModel> getModelClass();

    protected abstract void onAdClickEvent();

    /**
     * Caches each row's child views in the row's tag so bindView does not search for them again,
     * and keeps the bound row's activity id for the click handler.
     */
    private static class ViewHolder {
        ImageView mActivityPhoto;
        TextView mActivityName;
        TextView mActivityValidTime;

        String mActivityId;

        public static ViewHolder findAndCacheViews(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.mActivityPhoto = (ImageView)view.findViewById(R.id.iv_activity_photo);
            viewHolder.mActivityName = (TextView)view.findViewById(R.id.tv_activity_name);
            viewHolder.mActivityValidTime = (TextView)view.findViewById(R.id.tv_activity_valid_time);
            view.setTag(viewHolder);
            return viewHolder;
        }
    }

    /**
     * Fills each row from the cursor columns at the fixed indexes matching PROJECTIONS.
     */
    class ActivityAdapter extends PageCursorAdapter {
        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;
        private final TimeFormatUtil mTimeFormatUtil;

        public ActivityAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
            mTimeFormatUtil = new TimeFormatUtil(context);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            View listitem = mInflater.inflate(R.layout.listitem_activity, null);

            ViewHolder.findAndCacheViews(listitem);
            return listitem;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            ViewHolder viewHolder = (ViewHolder)view.getTag();

            PictureUtils.NetPicture photo = new PictureUtils.NetPicture(cursor.getString(mActivityPhotoColumnIndex));

            ImageLoader.getInstance().displayImage(photo.getUrl(5),
                                                   viewHolder.mActivityPhoto,
                                                   mImageDisplayOptions);

            viewHolder.mActivityId = cursor.getString(mActivityIdColumnIndex);
            viewHolder.mActivityName.setText(cursor.getString(mActivityNameColumnIndex));
            // The start and end times are read as longs and formatted together as a single
            // validity range.
            viewHolder.mActivityValidTime.setText(mTimeFormatUtil.getTimeRange(cursor.getLong(mActivityStartTimeColumnIndex), cursor.getLong(mActivityEndTimeColumnIndex), TimeFormatUtil.Type.Activity));
        }
    }

}
