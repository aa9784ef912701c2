/*
 * Shows a paged multi-column grid of products in a pull-to-refresh view looked up in the hosting
 * activity's window, much like the coupon list. loadData either asks the data provider for a
 * remote fetch or reads the local database, depending on isArroundChange. The remote fetch sends
 * the current plaza id, start offset and page size as selection arguments; the local read pages
 * with LIMIT/OFFSET in the sort order. ProductAdapter binds each row's price, brand and tag. Which
 * tag shows depends on the subclass's getProductType. A pull-down refresh also reloads the banner
 * fragment.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.EmptyBitmapProcessor;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.multicolumn.InternalAdapterView;
import com.mirero.uicomp.multicolumn.MultiColumnListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableMultiColumnListView;

public abstract class AbstractPlazaProductList<U extends ModelResponse>
        extends BaseListModelFragment<MultiColumnListView, U>
        implements InternalAdapterView.OnItemClickListener {

    /**
     * Column order of the local product query; each m...ColumnIndex below is a position in this
     * array.
     */
    private static final String[] PROJECTIONS = {
            "_id",
            "ProductId",
            "Name",
            "RelatedBrand",
            "Price",
            "DiscountPrice",
            "Photo",
            "IsNew",
            "IsPromotion",
            "CreateTime"
    };

    private final int mProductIdColumnIndex = 1;
    private final int mNameColumnIndex = 2;
    private final int mRelatedBrandColumnIndex = 3;
    private final int mPriceColumnIndex = 4;
    private final int mDiscountPriceColumnIndex = 5;
    private final int mPhotoColumnIndex = 6;
    private final int mIsNewColumnIndex = 7;
    private final int mIsPromotionColumnIndex = 8;
    private final int mCreateTimeColumnIndex = 9;

    /**
     * Kept so handleProviderResponse can build the empty view later with the same inflater.
     */
    protected LayoutInflater mInflater;

    protected abstract Class<? extends AbstractModel> getModelClass();

    protected abstract void onAdClickEvent();

    protected abstract String getProductType();

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mInflater = inflater;
        this.mPageSize = 20;
        this.mRefreshMode = PullToRefreshBase.Mode.BOTH;

        mPullToRefreshWidget = (RefreshableMultiColumnListView)getActivity().getWindow().getDecorView().findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);

        mAdapter = new ProductAdapter(getActivity(), null, false);
        MultiColumnListView mColumnListView = mPullToRefreshWidget.getRefreshableView();
        // A transparent colour (0) as selector, so tapping an item draws no highlight.
        mColumnListView.setSelector(new ColorDrawable(0));
        mColumnListView.setAdapter(mAdapter);
        mColumnListView.setOnItemClickListener(this);

        return null;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    public void handleProviderResponse(U resp) {
        // Builds the empty view on the first response if it does not exist yet, against the
        // activity's decor view.
        if (mEmptyView == null) {
            super.onCreateEmptyView(mInflater, getActivity().getWindow().getDecorView());
        }
        super.handleProviderResponse(resp);

    }

    /**
     * 抽象添加默认的条件并查询
     */
    @Override
    protected void loadData(boolean isArroundChange, boolean isGetNextPage,
            boolean isDbChange, boolean isOnlyFetchFromDB) {

        // Offset of the first row to load. A fresh load starts at 0; a next-page load starts after
        // the items already in the adapter, for example 20 after one page.
        int start = 0;
        if (isGetNextPage) {
            start = mAdapter.getCount();
        }

        // Remote path: the request parameters travel as a selection string "wpid =? AND start =?
        // AND num =?" with the plaza id, start and page size as arguments, and no projection.
        if (isArroundChange) {
            final StringBuffer selection = new StringBuffer();
            selection.append("wpid").append(" =? AND ")
                    .append("start").append(" =? AND ")
                    .append("num").append(" =?");
            final String[] selectionArgs = {
                    Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(),
                    Integer.toString(start),
                    Integer.toString(mPageSize)
            };

            final Uri uri = DataProvider.getUri(getModelClass(), isGetNextPage);

            query(isArroundChange, isGetNextPage, isDbChange, uri, null, selection.toString(), selectionArgs, null);
        } else {
            // Local path: paging is appended to the sort order. For example, start 40 gives "_id
            // ASC LIMIT 20 OFFSET 40".
            final StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id").append(" ASC").append(" LIMIT ")
                    .append(Integer.toString(mPageSize)).append(" OFFSET ").append(start);

            final Uri uri = DataProvider.getUri(getModelClass(), isGetNextPage , isOnlyFetchFromDB);

            query(isArroundChange, isGetNextPage, isDbChange, uri, PROJECTIONS, null, null, sortOrder.toString());
        }
    }

    @Override
    public void onItemClick(InternalAdapterView<?> parent, View view, int position, long id) {
        ViewHolder holder = (ViewHolder)view.getTag();

        if (holder != null) {
            onAdClickEvent();
            startActivity(ProductDetail.buildIntent(getActivity(), holder.mProductId));
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<MultiColumnListView> refreshView) {
        super.onPullDownToRefresh(refreshView);

        // The banner fragment is looked up by id in this fragment's manager; if it is present, it
        // is reloaded with the flags true, false, false, false.
        PlazaProductAdvertise fragment = (PlazaProductAdvertise)this.getFragmentManager().findFragmentById(R.id.banner_fragment);
        if (fragment != null) {
            fragment.loadData(true, false, false, false);
        }
    }

    /**
     * Listitem view holder
     */
    private static class ViewHolder {
        String mProductId;

        boolean isNew;

        boolean isPromotion;

        TextView mNameView;

        TextView mBrandView;

        TextView mPriceView;

        TextView mDisPriceView;

        ImageView mTagView;

        ImageView mPhotoView;

        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();

            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_product_photo);
            holder.mTagView = (ImageView) view.findViewById(R.id.iv_product_tag);
            holder.mNameView = (TextView) view.findViewById(R.id.tv_product_name);
            holder.mBrandView = (TextView) view.findViewById(R.id.tv_product_brand);
            holder.mPriceView = (TextView) view.findViewById(R.id.tv_product_price);
            holder.mDisPriceView = (TextView) view.findViewById(R.id.tv_product_discount_price);

            view.setTag(holder);
            return holder;
        }
    }

    /**
     * 产品列表适配器
     */
    class ProductAdapter extends PageCursorAdapter {
        private final LayoutInflater mInflater;

        private final DisplayImageOptions mDefaultRoundBigDisplayOptions;

        /**
         * Builds one shared set of image options for all rows: top-rounded corners from a
         * dimension resource, a placeholder while loading and for empty URIs, memory and disc
         * caching, and RGB_565 bitmaps, which use 2 bytes per pixel instead of 4.
         */
        public ProductAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);

            mInflater = LayoutInflater.from(context);

            final BitmapDisplayerImpl roundedBitmapDisplayerImpl = new BitmapDisplayerImpl(
                    DisplayShape.TOP_ROUND, DisplayAnim.NONE, 0);
            roundedBitmapDisplayerImpl.setRoundPixels(
                    mContext.getResources().getDimensionPixelSize(R.dimen.default_rounded_corner_radius));

            mDefaultRoundBigDisplayOptions = new DisplayImageOptions.Builder()
                    .displayer(roundedBitmapDisplayerImpl)
                    .showImageOnLoading(R.drawable.default_photo_big_top_round_layer)
                    .showImageForEmptyUri(R.drawable.default_photo_big_top_round_layer)
                    .cacheInMemory(true).cacheOnDisc(true)
                    .postProcessor(new EmptyBitmapProcessor())
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            final View v = mInflater.inflate(R.layout.listitem_plaza_product, null);

            ViewHolder.findAndCacheView(v);
            return v;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {

            ViewHolder holder = (ViewHolder)view.getTag();

            holder.mProductId = cursor.getString(mProductIdColumnIndex);

            // Only the value 1 counts as true for both flags; any other value is false.
            holder.isNew = cursor.getInt(mIsNewColumnIndex) == 1;
            holder.isPromotion = cursor.getInt(mIsPromotionColumnIndex) == 1;

            ImageLoader.getInstance().displayImage(new PictureUtils.NetPicture(
                    cursor.getString(mPhotoColumnIndex)).getUrl(2),
                    holder.mPhotoView, mDefaultRoundBigDisplayOptions);
            holder.mNameView.setText(cursor.getString(mNameColumnIndex));
            // RelatedBrand may be null; it then shows as empty.
            final String brand = cursor.getString(mRelatedBrandColumnIndex);
            holder.mBrandView.setText(brand == null ? "" : brand.trim());

            int price = cursor.getInt(mPriceColumnIndex);
            int dicountPrice = cursor.getInt(mDiscountPriceColumnIndex);

            // A new item that is not on promotion shows only its regular price. Every other case
            // shows the discount price first and the regular price struck through, for example an
            // item flagged both new and promotion.
            if (holder.isNew && !holder.isPromotion) {
                holder.mPriceView.setText(PriceUtil.priceDescription(2, price));
                holder.mDisPriceView.setVisibility(View.GONE);
            } else {
                holder.mPriceView.setText(PriceUtil.priceDescription(2, dicountPrice));
                String code = PriceUtil.priceDescription(2, price);
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                Spannable originalCodeSpan = new SpannableString(code);
                // The strikethrough spans the whole formatted price string.
                originalCodeSpan.setSpan(new StrikethroughSpan(),
                        0, code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder.append(originalCodeSpan);
                holder.mDisPriceView.setText(spannableBuilder);
                holder.mDisPriceView.setVisibility(View.VISIBLE);
            }

            // Product types "2" and "3" never show a tag. For type "1", a new item gets the new
            // tag even when also on promotion, a promotion-only item gets the promotion tag, and
            // any other item hides the tag.
            if (Integer.toString(2).equals(getProductType())
                    || Integer.toString(3).equals(getProductType())) {
                holder.mTagView.setVisibility(View.GONE);
            } else if (Integer.toString(1).equals(getProductType())) {
                if (holder.isNew || (holder.isNew && holder.isPromotion)) {
                    holder.mTagView.setImageResource(R.drawable.icon_product_rope_new);
                    holder.mTagView.setVisibility(View.VISIBLE);
                } else if (holder.isPromotion) {
                    holder.mTagView.setVisibility(View.VISIBLE);
                    holder.mTagView.setImageResource(R.drawable.icon_product_rope_promotion);
                } else {
                    holder.mTagView.setVisibility(View.GONE);
                }
            }
        }
    }
}
