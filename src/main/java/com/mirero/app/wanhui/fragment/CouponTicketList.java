/*
 * Shows a paged list of coupon tickets in a pull-to-refresh list that is found in the hosting
 * activity's layout, so the fragment returns no view of its own. loadData either asks the provider
 * for a remote page using start/num selection values, or queries stored rows with a LIMIT/OFFSET
 * sort clause. onEvent passes each CouponTicketModel.Response to handleProviderResponse in the
 * base class. CouponAdapter binds rows by fixed column indexes that must match the PROJECTIONS
 * order, and keeps the ticket id in a ViewHolder tag so onItemClick can open the detail screen.
 * Two badge bitmaps built when the view is created are shared by all rows and recycled in
 * onDestroyView.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.CouponTicketDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.CouponTicketModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.ImageUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class CouponTicketList extends BaseListModelFragment<ListView,CouponTicketModel.Response> implements AdapterView.OnItemClickListener {
    
    /**
     * Column order here fixes the index constants below; position 0 is _ID, so ticket data starts
     * at index 1.
     */
    private static final String[] PROJECTIONS = {
        BaseColumns._ID,
        "TicketId",
        "Name",
        "Picture",
        "PayType",
        "StartTime",
        "EndTime",
        "Summary",
        "Price",
        "UseTime",
        "Status",
        "Point",
        "CreateTime"
    };

    /**
     * Each index is the position of its name in PROJECTIONS, for example "Price" is the ninth
     * entry and so index 8; reordering or inserting a column means shifting every later index.
     */
    private final int mTicketIdColumnIndex = 1;
    private final int mNameColumnIndex = 2;
    private final int mPictureColumnIndex = 3;
    private final int mPayTypeColumnIndex = 4;
    private final int mStartTimeColumnIndex = 5;
    private final int mEndTimeColumnIndex = 6;
    private final int mSummaryColumnIndex = 7;
    private final int mPriceColumnIndex = 8;
    private final int mUseTimeColumnIndex = 9;
    private final int mStatusColumnIndex = 10;
    private final int mPointColumnIndex = 11;
    /**
     * Returned by getCreateTimeColumnIndex so the base class can read the creation time from the
     * same cursor layout.
     */
    private final int mCreateTimeColumnIndex = 12;
    
    private ListView mListView;

    /**
     * One rounded bitmap per badge is built once and set on every used or expired row, rather than
     * decoding it per row.
     */
    private Bitmap mTicketUsedBitmap;
    private Bitmap mTicketExpiredBitmap;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        mTicketUsedBitmap = ImageUtils.getRoundedCornerBitmap(getActivity(),
                R.drawable.icon_used,
                R.dimen.default_rounded_corner_radius);
        
        mTicketExpiredBitmap = ImageUtils.getRoundedCornerBitmap(getActivity(),
                R.drawable.icon_expired,
                R.dimen.default_rounded_corner_radius);
        
        // The same page size serves as the remote "num" value and as the local LIMIT.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        // The list widget lives in the hosting activity's layout, not in this fragment's view
        mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow().getDecorView()
                .findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        
        // Created with no cursor, so the list shows no rows until one is supplied.
        mAdapter = new CouponAdapter(getActivity(), null, false);
        mListView = mPullToRefreshWidget.getRefreshableView();
        mListView.setAdapter(mAdapter);
        mPullToRefreshWidget.getRefreshableView().setOnItemClickListener(this);
        // Null is returned because the list widget belongs to the activity layout.
        return null;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRecycled check avoids recycling twice; nulling the fields drops the references
        // once the view is gone.
        if(mTicketUsedBitmap != null && !mTicketUsedBitmap.isRecycled()) {
            mTicketUsedBitmap.recycle();
        }
        mTicketUsedBitmap = null;
        if(mTicketExpiredBitmap != null && !mTicketExpiredBitmap.isRecycled()) {
            mTicketExpiredBitmap.recycle();
        }
        mTicketExpiredBitmap = null;
    }
    
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The decor view replaces fragmentRootView because this fragment returns no view, so the
        // empty view is set up against the activity's layout.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking here is paired with onPageEnd in onPause, so each visible period is
        // counted once.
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
    protected void loadData(boolean update, boolean loadMore, boolean reinitial,
            boolean fetchOnlyFromLocal) {
        // Loading more continues after the rows already shown: with 40 rows in the adapter, offset
        // is 40 and the next page covers rows 40 to 59.
        int offset = loadMore ? mAdapter.getCount() : 0;
        if(update) {
            StringBuffer selection = new StringBuffer();
            // For an update, the paging values go through the selection: "start =? AND num =?"
            // with args such as "40" and "20", and no projection or sort order.
            selection.append("start").append(" =? AND ").append("num").append(" =?");
            String[] selectionArgs = {Integer.toString(offset), Integer.toString(mPageSize)};
            query(update, loadMore, reinitial, DataProvider
                    .getUri(CouponTicketModel.class, loadMore), null, selection.toString(),
                    selectionArgs, null);
        }
        else {
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            // Stored rows are paged by _id order, giving for example "_id ASC LIMIT 20 OFFSET 40";
            // the selection is empty and has no arguments.
            sortOrder.append("_id").append(" ASC").append(" LIMIT ")
                    .append(Integer.toString(mPageSize)).append(" OFFSET ").append(offset);
            query(update, loadMore, reinitial, DataProvider.getUri(
                    CouponTicketModel.class, loadMore, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }
    
    class CouponAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;

        public CouponAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            // All rows share the global rounded small-image display options.
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup view) {
            // Inflated with no parent; findAndCacheViews attaches its holder as the view's tag, so
            // its return value is not needed here.
            View convertView = mInflater.inflate(R.layout.listitem_coupon_ticket, null);
            ViewHolder.findAndCacheViews(convertView);
            return convertView;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            // The tag is always present here because newView set it when the row view was created.
            ViewHolder holder = (ViewHolder) view.getTag();

            // Stored on the holder so a click on this row can open the matching ticket.
            holder.mTicketId = cursor.getString(mTicketIdColumnIndex);

            ImageLoader.getInstance().displayImage(
                    new PictureUtils.NetPicture(cursor.getString(mPictureColumnIndex)).getUrl(5),
                    holder.mCouponPhoto, mImageDisplayOptions);

            holder.mCouponName.setText(cursor.getString(mNameColumnIndex));
            holder.mCouponSummary.setText(cursor.getString(mSummaryColumnIndex));

            // Only statuses 1, 2 and 3 update the time text and badge; any other value leaves what
            // a recycled row view showed before.
            int status = cursor.getInt(mStatusColumnIndex);
            TimeFormatUtil timeUtil = new TimeFormatUtil(mContext);
            long validStartTime = cursor.getLong(mStartTimeColumnIndex);
            long validEndTime = cursor.getLong(mEndTimeColumnIndex);
            // status: 1 = used, 2 = valid, 3 = expired
            if(status == 1) {
                // A used ticket shows the time it was used, not its validity range.
                holder.mCouponValidTime.setText(getResources().getString(R.string.used_time)
                        + timeUtil.formatDate(cursor.getLong(mUseTimeColumnIndex), TimeFormatUtil.Type.Coupon));
                holder.mCouponState.setImageBitmap(mTicketUsedBitmap);
                holder.mCouponState.setVisibility(View.VISIBLE);
            }
            else if(status == 2){
                // A valid ticket has no badge; its start and end times are formatted into the
                // valid_time string.
                holder.mCouponValidTime.setText(getResources().getString(R.string.valid_time,
                        timeUtil.getTimeRange(validStartTime, validEndTime, TimeFormatUtil.Type.Coupon)));
                holder.mCouponState.setImageBitmap(null);
                holder.mCouponState.setVisibility(View.GONE);
            }
            else if(status == 3){
                // An expired ticket shows its end time after the expired label.
                holder.mCouponValidTime.setText(getResources().getString(R.string.expried_time)
                        + timeUtil.formatDate(validEndTime, TimeFormatUtil.Type.Coupon));
                holder.mCouponState.setImageBitmap(mTicketExpiredBitmap);
                holder.mCouponState.setVisibility(View.VISIBLE);
            }

            // pay types 1 and 3 show the point value, 2 shows the price
            int payType = cursor.getInt(mPayTypeColumnIndex);
            // The pay type is passed through to priceDescription together with the chosen amount;
            // any pay type other than 1, 2 or 3 keeps the price text from the previous row.
            if(payType == 1) {
                holder.mCouponPrice.setText(PriceUtil.priceDescription(1, cursor
                        .getInt(mPointColumnIndex)));
            } else if(payType == 2) {
                holder.mCouponPrice.setText(PriceUtil.priceDescription(2, cursor
                        .getInt(mPriceColumnIndex)));
            } else if(payType == 3) {
                holder.mCouponPrice.setText(PriceUtil.priceDescription(3, cursor
                        .getInt(mPointColumnIndex)));
            }

            return;
        }
    }

    /**
     * Caches the row's child views and ticket id so binding and click handling need no repeated
     * view lookups.
     */
    private static class ViewHolder {
        String mTicketId;
        ImageView mCouponState;
        ImageView mCouponPhoto;
        TextView mCouponName;
        TextView mCouponSummary;
        TextView mCouponValidTime;
        TextView mCouponPrice;

        public static ViewHolder findAndCacheViews(View view) {
            final ViewHolder holder = new ViewHolder();
            holder.mCouponState = (ImageView) view.findViewById(R.id.iv_coupon_state);
            holder.mCouponPhoto = (ImageView) view.findViewById(R.id.iv_coupon_photo);
            holder.mCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);
            holder.mCouponSummary = (TextView) view.findViewById(R.id.tv_coupon_summary);
            holder.mCouponPrice = (TextView) view.findViewById(R.id.tv_coupon_price);
            holder.mCouponValidTime = (TextView) view.findViewById(R.id.tv_coupon_valid_time);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Hands a CouponTicketModel.Response to the base class's response handling.
     */
    public void onEvent(CouponTicketModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null check skips clicked views that carry no holder, such as any view not created by
        // newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        if(holder != null) {
            // Uses the ticket id most recently bound to this row view.
            startActivity(CouponTicketDetail.buildIntent(getActivity(), holder.mTicketId));
        }
        return;
    }
}
