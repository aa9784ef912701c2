/*
 * Shows the user's deal tickets in a paged pull-to-refresh list. loadData asks for pages of 20
 * rows, either through remote start/num parameters or through a local LIMIT/OFFSET query with
 * PROJECTIONS. DealAdapter binds each row from fixed column indices and picks the photo source,
 * the time text and the badge by ticket status. The list widget is found in the activity's window,
 * not in a view returned by this fragment. Two rounded badge bitmaps are built with the view,
 * shared by all rows and recycled when the view is destroyed.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.DealTicketDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.DealTicketModel;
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

public class DealTicketList extends
        BaseListModelFragment<ListView, DealTicketModel.Response> implements
        AdapterView.OnItemClickListener {

    /**
     * Per-row cache of child views, stored as the row view's tag so bindView avoids repeated
     * findViewById. mTicketId is rewritten on every bind, so a recycled row always clicks through
     * to the ticket it currently shows.
     */
    private static class ViewHolder {
        String mTicketId;
        // 购买商品名称
        TextView mDealName;
        // deal photo
        ImageView mDealPhoto;
        // deal cutoff price
        TextView mDealPrice;
        // expire time
        TextView mExpireTime;
        // used/expired flag
        ImageView mStatusView;

        /**
         * Must run once per newly inflated row, because bindView and onItemClick read the holder
         * back with getTag.
         */
        public static ViewHolder findAndCacheViews(View convertView) {
            ViewHolder currentViewHolder = new ViewHolder();
            currentViewHolder.mStatusView = (ImageView) convertView
                    .findViewById(R.id.iv_deal_status);
            currentViewHolder.mDealPhoto = (ImageView) convertView
                    .findViewById(R.id.iv_deal_photo);

            currentViewHolder.mDealName = (TextView) convertView
                    .findViewById(R.id.tv_deal_name);
            currentViewHolder.mDealPrice = (TextView) convertView
                    .findViewById(R.id.tv_deal_price);
            currentViewHolder.mExpireTime = (TextView) convertView
                    .findViewById(R.id.tv_deal_valid_time);

            convertView.setTag(currentViewHolder);
            return currentViewHolder;
        }
    }

    /**
     * A non-static inner class, so bindView can use the fragment's column indices, badge bitmaps,
     * time formatter and resources.
     */
    class DealAdapter extends PageCursorAdapter {
        private final LayoutInflater mInflater;

        private final DisplayImageOptions mImageDisplayOptions;

        public DealAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            // The same display options from Global apply to every row photo.
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor p, ViewGroup parent) {
            View convertView = mInflater.inflate(
                    R.layout.listitem_deal_ticket, null);
            ViewHolder.findAndCacheViews(convertView);
            return convertView;
        }

        @Override
        public void bindView(View convertView, Context context,
                PageCursor cursor) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Saved here for onItemClick, which receives only the row view and not the cursor.
            viewHolder.mTicketId = cursor
                    .getString(mTicketIdColumnIndex);

            /* Load deal photo */
            int dealSource = cursor
                    .getInt(mSourceColumnIndex);
            // Source 0 turns the Photo column into a URL through
            // PictureUtils.NetPicture.getUrl(5). Any other source uses the PicUrl column directly
            // as the URL.
            if (dealSource == 0) {
                ImageLoader.getInstance().displayImage(
                        new PictureUtils.NetPicture(cursor
                                .getString(mPhotoColumnIndex))
                                .getUrl(5),
                        viewHolder.mDealPhoto, mImageDisplayOptions);
            } else {
                ImageLoader.getInstance().displayImage(
                        cursor.getString(mPicUrlColumnIndex),
                        viewHolder.mDealPhoto, mImageDisplayOptions);
            }

            /* Load validate/expired time */
            TimeFormatUtil timeUtils = new TimeFormatUtil(mContext);

            // Status 1 shows the use time with the used badge, 2 shows the validity range with no
            // badge, and 3 shows the end of validity with the expired badge. Any other value skips
            // all three branches, so a recycled row keeps the time text and badge from its
            // previous binding.
            int status = cursor.getInt(mDealStatusColumnIndex);
            if (status == 1) {
                String useTime = timeUtils.formatDate(
                        cursor.getLong(mUseTimeColumnIndex),
                        TimeFormatUtil.Type.Deal);
                viewHolder.mExpireTime.setText(getResources().getString(
                        R.string.used_time) + useTime);

                viewHolder.mStatusView
                        .setImageBitmap(mTicketUsedBitmap);
                viewHolder.mStatusView.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                // Uses the fragment's shared formatter, while the other two branches use the one
                // created per bind above.
                String time = mTimeFormatUtil.getTimeRange(
                        cursor.getLong(mValidStartTimeColumnIndex),
                        cursor.getLong(mValidEndTimeColumnIndex),
                        TimeFormatUtil.Type.Deal);
                viewHolder.mExpireTime.setText(getResources().getString(
                        R.string.valid_time, time));

                // Clearing the bitmap as well as hiding the view drops this row's reference to a
                // shared badge set by an earlier binding.
                viewHolder.mStatusView.setImageBitmap(null);
                viewHolder.mStatusView.setVisibility(View.GONE);

            } else if (status == 3) {
                String time = timeUtils.formatDate(
                        cursor.getLong(mValidEndTimeColumnIndex),
                        TimeFormatUtil.Type.Deal);
                viewHolder.mExpireTime.setText(getResources().getString(
                        R.string.expried_time) + time);

                viewHolder.mStatusView
                        .setImageBitmap(mTicketExpiredBitmap);
                viewHolder.mStatusView.setVisibility(View.VISIBLE);
            }

            /* Load name and price */
            viewHolder.mDealName.setText(cursor
                    .getString(mNameColumnIndex));

            // DiscountPrice is read as an int and formatted with PriceUtil.priceDescription(2,
            // ...).
            String price = PriceUtil.priceDescription(2,
                    cursor.getInt(mDiscountPriceColumnIndex));
            viewHolder.mDealPrice.setText(price);
        }
    }

    private static final String[] PROJECTIONS = { "_id",
                                                  "TicketId",
                                                  "BusinessId",
                                                  "Name",
                                                  "ShortName",
                                                  "Price",
                                                  "DiscountPrice",
                                                  "Photo",
                                                  "OnSaleTime",
                                                  "OffSaleTime",
                                                  "Summary",
                                                  "BuyCount",
                                                  "IsRefundable",
                                                  "IsRefundExpired",
                                                  "IsAppointment",
                                                  "Source",
                                                  "SourceId",
                                                  "Status",
                                                  "ValidStartTime",
                                                  "ValidEndTime",
                                                  "UseTime",
                                                  "PicUrl",
                                                  "CreateTime" };

    /**
     * Positions in PROJECTIONS, e.g. 1 is TicketId, 15 is Source, 17 is Status and 22 is
     * CreateTime. They assume the column order that the local query in loadData requests.
     */
    private final int mTicketIdColumnIndex = 1;
    private final int mNameColumnIndex = 3;
    private final int mDiscountPriceColumnIndex = 6;
    private final int mPhotoColumnIndex = 7;
    private final int mSourceColumnIndex = 15;
    private final int mDealStatusColumnIndex = 17;
    private final int mValidStartTimeColumnIndex = 18;
    private final int mValidEndTimeColumnIndex = 19;
    private final int mUseTimeColumnIndex = 20;
    private final int mPicUrlColumnIndex = 21;
    private final int mCreateTimeColumnIndex = 22;

    private ListView mListView;
    private TimeFormatUtil mTimeFormatUtil;

    private Bitmap mTicketUsedBitmap;
    private Bitmap mTicketExpiredBitmap;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Built once per view and shared by every row, then released in onDestroyView.
        mTicketUsedBitmap = ImageUtils.getRoundedCornerBitmap(getActivity(),
                R.drawable.icon_used,
                R.dimen.default_rounded_corner_radius);
        mTicketExpiredBitmap = ImageUtils.getRoundedCornerBitmap(
                getActivity(), R.drawable.icon_expired,
                R.dimen.default_rounded_corner_radius);

        mTimeFormatUtil = new TimeFormatUtil(getActivity());
        // mPageSize also supplies the num argument and the LIMIT in loadData, so each page holds
        // 20 rows.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        // The refreshable list is looked up in the activity's decor view, so the activity layout
        // must contain refreshable_list. This method returns null because the fragment adds no
        // view of its own.
        mPullToRefreshWidget = (RefreshableListView) getActivity()
                .getWindow().getDecorView()
                .findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        // Starts with no cursor and with autoRequery off.
        mAdapter = new DealAdapter(getActivity(), null, false);

        mListView = mPullToRefreshWidget.getRefreshableView();
        mListView.setAdapter(mAdapter);
        mPullToRefreshWidget.getRefreshableView().setOnItemClickListener(this);
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null and isRecycled checks let this run even when a bitmap was never built or was
        // already recycled. Nulling each field afterwards drops the reference.
        if (mTicketUsedBitmap != null && !mTicketUsedBitmap.isRecycled()) {
            mTicketUsedBitmap.recycle();
        }
        mTicketUsedBitmap = null;

        if (mTicketExpiredBitmap != null && !mTicketExpiredBitmap.isRecycled()) {
            mTicketExpiredBitmap.recycle();
        }
        mTicketExpiredBitmap = null;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater,
            View fragmentRootView) {
        // Passes the activity's decor view in place of fragmentRootView, matching where
        // onCreateFragmentView found the list.
        super.onCreateEmptyView(inflater, getActivity().getWindow()
                .getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same simple class name so the analytics library can pair
        // them.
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
    protected void loadData(boolean update, boolean loadMore,
            boolean reinitial, boolean fetchOnlyFromLocal) {
        // Loading more continues after the rows already in the adapter, while any other load
        // restarts at 0. With 40 rows shown, a load-more asks for start 40 and num 20.
        int startIndex = loadMore ? mAdapter.getCount() : 0;

        if (update == true) {
            StringBuffer selection = new StringBuffer();
            selection.append("start");
            selection.append(" =? AND ");

            selection.append("num");
            selection.append(" =?");

            String[] selectionArgs = new String[2];
            selectionArgs[0] = Integer.toString(startIndex);
            selectionArgs[1] = Integer.toString(mPageSize);

            // The remote request carries only paging arguments and no projection, and loadMore is
            // passed to getUri as well.
            query(update, loadMore, reinitial,
                    DataProvider.getUri(DealTicketModel.class, loadMore), null,
                    selection.toString(), selectionArgs, null);
        } else {
            // The local query has an empty selection and no arguments, so every cached ticket row
            // can be returned.
            StringBuffer selection = new StringBuffer();

            String[] selectionArgs = null;

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");

            // LIMIT and OFFSET ride on the sort-order string. With 40 rows shown it reads "_id ASC
            // LIMIT 20 OFFSET 40".
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(startIndex);

            query(update, loadMore, reinitial, DataProvider.getUri(
                    DealTicketModel.class, loadMore, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArgs,
                    sortOrder.toString());
        }
    }

    /**
     * Responses of this model type go straight to handleProviderResponse.
     */
    public void onEvent(DealTicketModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Rows without a ViewHolder tag are ignored. Any other row opens the detail screen for the
        // ticket id stored at bind time.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            startActivity(DealTicketDetail.buildIntent(getActivity(),
                    holder.mTicketId));
        }
    }
}
