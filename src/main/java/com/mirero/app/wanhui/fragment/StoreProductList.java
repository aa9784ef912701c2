/*
 * Shows one store's products in a pull-to-refresh list that pages 20 rows at a time through a
 * content provider, and opens a product detail screen when a row is tapped. loadData builds one of
 * two queries: a refresh query whose selection carries the store id, offset and page size, or a
 * local query filtered by StoreId with LIMIT/OFFSET in the sort order. Provider responses reach
 * onEvent and go to the base class's handleProviderResponse. ProductAdapter reads rows through
 * fixed column indexes that must match PROJECTIONS. OnDataReady compares the first row's product
 * id with the "latestPid" argument and requests one refresh if they differ.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.StoreProductModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class StoreProductList extends BaseListModelFragment<ListView, StoreProductModel.Response> implements
        AdapterView.OnItemClickListener {
    /**
     * Column order here fixes the index fields below: ProductId is 1, Photo is 5, and CreateTime
     * must stay last because its index is taken as length - 1 (8).
     */
    private static final String[] PROJECTIONS = {
        "_id",
        "ProductId",
        "Name",
        "Price",
        "DiscountPrice",
        "Photo",
        "IsNew",
        "IsPromotion",
        "CreateTime"};

    /**
     * Read from the "storeId" argument and used in both query branches of loadData.
     */
    private String mStoreId;
    /**
     * Read from the "latestPid" argument; cleared after the first mismatch in OnDataReady, so that
     * check triggers at most one refresh.
     */
    private String mLatestId;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

        // The fragment must be created with arguments; getArguments returns null otherwise and the
        // next line would throw.
        Bundle arguments = getArguments();
        mStoreId = arguments.getString("storeId");
        mLatestId = arguments.getString("latestPid");

        // The list is found in the activity's window rather than inflated here, so the host layout
        // must contain R.id.refreshable_list; this is also why the method returns null.
        mPullToRefreshWidget = (RefreshableListView
                )getActivity().getWindow().getDecorView().findViewById(R.id.refreshable_list);
        // BOTH allows pulling down to refresh and pulling up to load the next page.
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        // Used as both the num argument and the LIMIT value, so each page holds at most 20 rows.
        mPageSize = 20;
        mPullToRefreshWidget.setMode(mRefreshMode);

        ListView listView = mPullToRefreshWidget.getRefreshableView();

        // Starts with no cursor and no auto-requery; the base class supplies data once a query
        // completes.
        mAdapter = new ProductAdapter(getActivity(), null, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Passes the decor view rather than fragmentRootView, matching the list that also lives in
        // the activity window.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    protected void loadData(boolean refreshing, boolean append, boolean forceRefresh, boolean isAutoRefresh) {

        // When appending, the offset is the number of rows already shown: with 40 rows loaded,
        // start is 40 and the next page covers rows 40 to 59.
        int start = 0;
        if (append) {
            start = this.mAdapter.getCount();
        }

        // Refresh branch: the three placeholders are filled with store id, offset and page size,
        // e.g. {storeId, "0", "20"}, with no projection or sort order.
        if (refreshing) {
            StringBuffer selection = new StringBuffer();
            selection.append("sid");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");
            String[] selectionArgs = new String[]{mStoreId, Integer.toString(start),
                        Integer.toString(mPageSize)};
            query(refreshing, append, forceRefresh, DataProvider.getUri(StoreProductModel.class, append),
                        null, selection.toString(), selectionArgs, null);
        } else {
            // Local branch: rows are filtered by StoreId only, and paging is done by appending
            // LIMIT/OFFSET to the sort order.
            StringBuffer selection = new StringBuffer();
            selection.append("StoreId");
            selection.append(" =?");
            String[] selectionArgs = new String[]{mStoreId};

            StringBuffer sortOrderBuffer = new StringBuffer();
            sortOrderBuffer.append("_id");
            sortOrderBuffer.append(" ASC");
            sortOrderBuffer.append(" LIMIT ");
            sortOrderBuffer.append(Integer.toString(mPageSize));
            sortOrderBuffer.append(" OFFSET ");
            sortOrderBuffer.append(start);
            // For start 40 this gives "_id ASC LIMIT 20 OFFSET 40"; ordering by _id keeps page
            // boundaries stable between calls.
            String sortOrder = sortOrderBuffer.toString();

            query(refreshing, append, forceRefresh, DataProvider.getUri(StoreProductModel.class,
                      append, isAutoRefresh), PROJECTIONS, selection.toString(), selectionArgs, sortOrder);
       }
    }

    /**
     * Positions within PROJECTIONS (index 0 is _id); they must be updated together with that
     * array.
     */
    private final int mProductIdColumnIndex = 1;
    private final int mNameColumnIndex = 2;
    private final int mPriceColumnIndex = 3;
    private final int mDiscountPriceColumnIndex = 4;
    private final int mPhotoColumnIndex = 5;
    private final int mIsNewColumnIndex = 6;
    private final int mIsPromotionColumnIndex = 7;
    private final int mCreateTimeColumnIndex = PROJECTIONS.length - 1;

    class ProductAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;
        private final DisplayImageOptions mImageDisplayOptions;

        public ProductAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = LayoutInflater.from(context);
            // Uses the shared round small-image options held by Global.
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // newView builds the row and attaches a ViewHolder as its tag; bindView then fills it
            // and relies on that tag being present.
            View view = mInflater.inflate(R.layout.listitem_store_product, null);
            ViewHolder.findAndCacheView(view);

            return view;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            final ViewHolder holder = (ViewHolder) view.getTag();

            // Kept in the holder so onItemClick can open the product from the tapped view alone.
            holder.mProductId = cursor.getString(mProductIdColumnIndex);

            String imageUrl = new PictureUtils.NetPicture(cursor.getString(mPhotoColumnIndex)).getUrl(5);
            ImageLoader.getInstance().displayImage(imageUrl, holder.mIvIcon, mImageDisplayOptions);
            holder.mTvName.setText(cursor.getString(mNameColumnIndex));
            // Badge visibility and price text are reset first because a recycled row may still
            // carry a GONE badge or a struck price from an earlier row.
            holder.mIvCategory.setVisibility(View.VISIBLE);
            holder.mTvPrice.setText("");
            // New products show the "new" badge and the discount price, plus the struck-out
            // original price only when also promoted; promotion alone shows the promotion badge,
            // struck price and discount price; otherwise the badge is hidden and the plain Price
            // goes into the discount-price view.
            if (cursor.getInt(mIsNewColumnIndex) == 1) {
                holder.mIvCategory.setImageResource(R.drawable.icon_product_rope_new);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(cursor.getInt(mDiscountPriceColumnIndex)));
                if (cursor.getInt(mIsPromotionColumnIndex) == 1) {
                    String priceStr = PriceUtil.moneyDescription(cursor.getInt(mPriceColumnIndex));
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    SpannableString ss1 = new SpannableString(priceStr);
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    // The strikethrough spans the whole formatted price string.
                    ss1.setSpan(strikethroughSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(ss1);
                    holder.mTvPrice.setText(ssb);
                }
            } else if (cursor.getInt(mIsPromotionColumnIndex) == 1) {
                holder.mIvCategory.setImageResource(R.drawable.icon_product_rope_promotion);
                String priceStr = PriceUtil.moneyDescription(cursor.getInt(mPriceColumnIndex));
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableString ss1 = new SpannableString(priceStr);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                ss1.setSpan(strikethroughSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(ss1);
                holder.mTvPrice.setText(ssb);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(cursor.getInt(mDiscountPriceColumnIndex)));
            } else {
                holder.mIvCategory.setVisibility(View.GONE);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(cursor.getInt(mPriceColumnIndex)));
            }
        }
    }

    /**
     * Caches a row's child views so bindView avoids repeated findViewById calls.
     */
    private static class ViewHolder {
        ImageView mIvIcon;
        ImageView mIvCategory;
        TextView mTvName;
        TextView mTvDisprice;
        TextView mTvPrice;

        String mProductId;

        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();

            holder.mIvIcon = (ImageView) view.findViewById(R.id.iv_product_photo);
            holder.mIvCategory = (ImageView) view.findViewById(R.id.iv_product_category);
            holder.mTvName = (TextView) view.findViewById(R.id.tv_product_name);
            holder.mTvDisprice = (TextView) view.findViewById(R.id.tv_product_disprice);
            holder.mTvPrice = (TextView) view.findViewById(R.id.tv_product_price);

            view.setTag(holder);

            return holder;
        }
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        // The base class handles the cursor first; the latest-id check runs afterwards.
        super.OnDataReady(cursor);

        // Skipped when no latest id was passed or it is "0".
        if (!TextUtils.isEmpty(mLatestId) && !mLatestId.equals(Integer.toString(0))) {
            if (null != cursor && cursor.moveToFirst()) {
                // A first-row ProductId different from the expected latest one means the local
                // data is stale, so a network refresh from offset 0 is requested.
                if (!mLatestId.equals(cursor.getString(mProductIdColumnIndex))) {	//ID did not match.
                    loadData(true, false ,false, false);
                    mLatestId = "";	//reset it.
                }
            }
        }
    }

    /**
     * Provider responses for this model are handed to the base class unchanged.
     */
    public void onEvent(StoreProductModel.Response resp) {
        handleProviderResponse(resp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without a ViewHolder tag are ignored rather than cast-failed into a null id.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null != holder) {
            startActivity(ProductDetail.buildIntent(getActivity(), holder.mProductId));
        }
    }
}
