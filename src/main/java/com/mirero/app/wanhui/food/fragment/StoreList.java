/*
 * Shows food stores for the current plaza as a paged list that supports pull-down and pull-up
 * refresh, 20 rows per page. The list widget is taken from the host activity's window instead of
 * being inflated here. loadData either asks the provider for a remote page, keyed by plaza id,
 * start and size, or reads a page of cached rows by _id with LIMIT and OFFSET. Responses delivered
 * to onEvent go to the base class. StoreListAdapter binds each cursor row into a tagged
 * ViewHolder. onItemClick reads the store id back from that holder to open StoreDetail.
 */
package com.mirero.app.wanhui.food.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.FoodHome;
import com.mirero.app.wanhui.food.StoreDetail;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.StoreFoodModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class StoreList extends BaseListModelFragment<ListView, StoreFoodModel.Response>
        implements AdapterView.OnItemClickListener {

    /**
     * Column order here defines the fixed cursor indexes below, so any insert or reorder must
     * shift those constants too; "_id" sits at 0 and is not read by the adapter.
     */
    private static final String[] PROJECTIONS = {
        "_id",
        "StoreId",
        "Name",
        "StoreNumber",
        "Photo",
        "AverageCost",
        "SupportTakeout",
        "SupportReservation",
        "HasDeal",
        "HasCoupon",
        "HasActivity",
        "BusinessCategoryName",
        "HasPoint",
        "CreateTime"
    };

    /**
     * Each index is a position in PROJECTIONS, e.g. "Photo" is the fifth entry, so index 4.
     */
    private final int mStoreIdColumnIndex = 1;
    private final int mStoreNameColumnIndex = 2;
    private final int mStoreNumberColumnIndex = 3;
    private final int mPhotoColumnIndex = 4;
    private final int mAverageCostColumnIndex = 5;
    private final int mSupportTakeoutColumnIndex = 6;
    private final int mSupportReservationColumnIndex = 7;
    private final int mHasDealColumnIndex = 8;
    private final int mHasCouponColumnIndex = 9;
    private final int mHasActivityColumnIndex = 10;
    private final int mCategoryNameColumnIndex = 11;
    private final int mHasPointColumnIndex = 12;
    private final int mCreateTimeColumnIndex = 13;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The page size feeds both the remote "num" argument and the local LIMIT, so both paths
        // return pages of the same length.
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;

        /* 列表控件位于宿主Activity的布局中, 从DecorView中获取 */
        Activity activity = getActivity();
        // The cast assumes the host layout contains R.id.refreshable_list and that it is a
        // RefreshableListView; a missing view fails here on the setMode call.
        mPullToRefreshWidget = (RefreshableListView) activity.getWindow().getDecorView()
                .findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        mAdapter = new StoreListAdapter(getActivity(), null, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // No root view is returned because the list belongs to the host activity; the empty view
        // is likewise attached through the decor view.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page start and end are reported under the same simple class name, so onPause must use
        // the identical key to close the page.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The passed root is swapped for the activity's decor view, matching where the list itself
        // was found.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    /**
     * Tells the base class where CreateTime sits in PROJECTIONS, index 13.
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    /**
     * mStoreId is filled on every bind, so a recycled row always carries the id of the store it
     * currently shows.
     */
    static class ViewHolder {
        String mStoreId;
        ImageView mStorePhotoView;
        TextView mStoreNameView;
        ImageView mDealView;
        ImageView mCouponView;
        ImageView mActivityView;
        ImageView mPointMarkView;
        TextView mCategoryView;
        TextView mStoreNumberView;
        TextView mAverageCostView;
        LinearLayout mStoreServiceView;
        TextView mTakeoutView;
        TextView mReservationView;

        /**
         * Called once per inflated row; setting the tag lets bindView and onItemClick fetch the
         * holder without repeating the lookups.
         */
        public static ViewHolder findAndCacheViews(View v) {
            ViewHolder holder = new ViewHolder();
            holder.mStorePhotoView = (ImageView)v
                    .findViewById(R.id.iv_store_photo);
            holder.mStoreNameView = (TextView)v
                    .findViewById(R.id.tv_store_name);
            holder.mDealView = (ImageView)v.findViewById(R.id.iv_deal);
            holder.mCouponView = (ImageView)v.findViewById(R.id.iv_coupon);
            holder.mActivityView = (ImageView)v.findViewById(R.id.iv_activity);
            holder.mPointMarkView = (ImageView)v
                    .findViewById(R.id.iv_point_mark);
            holder.mCategoryView = (TextView)v
                    .findViewById(R.id.tv_store_category);
            holder.mStoreNumberView = (TextView)v
                    .findViewById(R.id.tv_store_number);
            holder.mAverageCostView = (TextView)v
                    .findViewById(R.id.tv_average_cost);
            holder.mStoreServiceView = (LinearLayout)v
                    .findViewById(R.id.ll_store_service);
            holder.mTakeoutView = (TextView)v.findViewById(R.id.iv_takeout);
            holder.mReservationView = (TextView)v
                    .findViewById(R.id.iv_reservation);
            v.setTag(holder);
            return holder;
        }
    }

    class StoreListAdapter extends PageCursorAdapter {

        private final LayoutInflater mLayoutInflater;
        private final DisplayImageOptions mDisplayOptions;
        /**
         * The widths are resolved once per adapter so bindView only does arithmetic: an icon slot
         * is its size plus one spacing, and the fixed part is everything on a row except the name
         * and icons.
         */
        final private int mIconWidth;
        final private int mIconPointMarkWidth;
        final private int mFixWidth;
        final private int mScreenWidth;

        public StoreListAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mLayoutInflater = LayoutInflater.from(context);
            mDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;

            Resources res = getResources();
            mScreenWidth = res.getDisplayMetrics().widthPixels;
            mIconWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_size) +
                    res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            mIconPointMarkWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_point_mark_size) +
                    res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
            // The left and right paddings, the photo, its right margin and one spacing together
            // give the width a row always uses regardless of the store.
            mFixWidth = res.getDimensionPixelSize(R.dimen.listitem_default_padding_horizontal) * 2 +
                    res.getDimensionPixelSize(R.dimen.listitem_default_image_size) +
                    res.getDimensionPixelSize(R.dimen.listitem_photo_margin_right) +
                    res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // Inflating with a null parent ignores the item layout's own root layout params.
            View view = mLayoutInflater.inflate(R.layout.listitem_food_store, null);
            ViewHolder.findAndCacheViews(view);
            return view;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            // The holder always exists because newView tags every view it creates before any bind.
            ViewHolder holder = (ViewHolder)view.getTag();
            holder.mStoreId = cursor.getString(mStoreIdColumnIndex);
            ImageLoader.getInstance()
                    .displayImage(
                            new PictureUtils.NetPicture(
                                    cursor.getString(mPhotoColumnIndex)).getUrl(5),
                            holder.mStorePhotoView, mDisplayOptions);


            // Badges are both shown or hidden on every bind because views are recycled; iconWidth
            // sums only the visible ones, the point mark using its own wider slot.
            int iconWidth = 0;
            if (cursor.getInt(mHasPointColumnIndex) == 1) {
                iconWidth += mIconPointMarkWidth;
                holder.mPointMarkView.setVisibility(View.VISIBLE);
            } else {
                holder.mPointMarkView.setVisibility(View.GONE);
            }

            if (cursor.getInt(mHasDealColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mDealView.setVisibility(View.VISIBLE);
            } else {
                holder.mDealView.setVisibility(View.GONE);
            }
            if (cursor.getInt(mHasCouponColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mCouponView.setVisibility(View.VISIBLE);
            } else {
                holder.mCouponView.setVisibility(View.GONE);
            }
            if (cursor.getInt(mHasActivityColumnIndex) == 1) {
                iconWidth += mIconWidth;
                holder.mActivityView.setVisibility(View.VISIBLE);
            } else {
                holder.mActivityView.setVisibility(View.GONE);
            }

            // The name may use only what the fixed part and visible badges leave; e.g. a 1080 px
            // screen, 300 px fixed part and two 40 px badges cap it at 700 px.
            final int maxPixels = mScreenWidth - mFixWidth - iconWidth;
            holder.mStoreNameView.setMaxWidth(maxPixels);
            holder.mStoreNameView.setText(cursor
                    .getString(mStoreNameColumnIndex));

            /* 店铺类别 */
            holder.mCategoryView.setText(cursor
                    .getString(mCategoryNameColumnIndex));

            /* 店铺编号 */
            holder.mStoreNumberView.setText(cursor
                    .getString(mStoreNumberColumnIndex));

            /* 平均消费 */
            String averageCostString = getString(R.string.average_cost);
            int averageCost = cursor.getInt(mAverageCostColumnIndex);
            String price;
            // A zero average cost is read as missing data and shown as the unknown-price text
            // rather than a formatted zero.
            if (averageCost == 0) {
                price = getString(R.string.price_unknown);
            } else {
                price = PriceUtil.priceDescription(2, averageCost);
            }
            String fullString = averageCostString + price;
            SpannableStringBuilder style = new SpannableStringBuilder();
            Spannable span = new SpannableString(fullString);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    getResources().getColor(R.color.c5));
            // Only the price after the label is coloured; e.g. a 5-character label and a
            // 3-character price colour characters 5 to 8, and the exclusive flags stop the colour
            // spreading to text added at either edge.
            span.setSpan(colorSpan, averageCostString.length(),
                    averageCostString.length() + price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(span);
            holder.mAverageCostView.setText(style);

            /* 服务支持 */
            int supportTakeout = cursor
                    .getInt(mSupportTakeoutColumnIndex);
            int supportReservation = cursor
                    .getInt(mSupportReservationColumnIndex);
            // The service row is made visible again on each bind, so each bind starts with it
            // shown.
            holder.mStoreServiceView.setVisibility(View.VISIBLE);

            // A store with neither service hides both labels. Otherwise each label shows only when
            // its own flag equals exactly 1, so a flag of, say, 2 adds to the sum but stays
            // hidden.
            if (supportTakeout + supportReservation > 0) {
                if (supportTakeout == 1) {
                    holder.mTakeoutView.setVisibility(View.VISIBLE);
                } else {
                    holder.mTakeoutView.setVisibility(View.GONE);
                }

                if (supportReservation == 1) {
                    holder.mReservationView.setVisibility(View.VISIBLE);
                } else {
                    holder.mReservationView.setVisibility(View.GONE);
                }
            } else {
                holder.mTakeoutView.setVisibility(View.GONE);
                holder.mReservationView.setVisibility(View.GONE);
            }
        }

    }

    public void onEvent(StoreFoodModel.Response resp) {
        handleProviderResponse(resp);
    }

    @Override
    protected void loadData(boolean update, boolean loadMore, boolean reinitial,
            boolean fetchOnlyFromLocal) {

        // A page load continues from the rows already in the adapter; with 40 rows loaded, the
        // next page starts at 40, while a fresh load starts at 0.
        final int start = loadMore ? mAdapter.getCount() : 0;

        // The update path builds "wpid =? AND start =? AND num =?", and the three arguments below
        // must stay in that placeholder order.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("wpid");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");

            String[] selectionArgs = {
                    Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                    Integer.toString(start),
                    Integer.toString(mPageSize)
            };

            // Passing a null projection and null sort order leaves column choice and ordering to
            // the provider for this request.
            query(update, loadMore, reinitial,
                    DataProvider.getUri(StoreFoodModel.class, loadMore), null,
                    selection.toString(), selectionArgs, null);
        } else {
            // The local read has an empty selection and no arguments, so it takes every cached
            // row. The sort order string carries the paging, e.g. "_id ASC LIMIT 20 OFFSET 40" for
            // the third page.
            StringBuffer selection = new StringBuffer();
            String[] selectionArgs = null;
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(start);

            query(update, loadMore, reinitial,
                    DataProvider.getUri(StoreFoodModel.class, loadMore, fetchOnlyFromLocal),
                    PROJECTIONS,
                    selection.toString(), selectionArgs, sortOrder.toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Clicked views without a ViewHolder tag open nothing; tagged rows open the store last
        // bound into them.
        ViewHolder holder = (ViewHolder)view.getTag();
        if (holder != null) {
            startActivity(StoreDetail.buildIntent(getActivity(),
                    holder.mStoreId));
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onPullDownToRefresh(refreshView);
        // The base refresh runs first. The parent's header data is then reloaded only when this
        // fragment sits inside FoodHome, so the list and header refresh together.
        if (getParentFragment() != null && getParentFragment() instanceof FoodHome) {
            ((FoodHome)getParentFragment()).refreshHeaderData();
        }
    }

}
