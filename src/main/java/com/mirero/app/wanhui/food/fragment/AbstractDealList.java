/*
 * Backs a paged, pull-to-refresh list of deals that attaches itself to a list widget found in the
 * host activity's window rather than inflating a view of its own. onCreateFragmentView wires the
 * adapter and the click listener onto that widget. DealListAdapter turns each cursor row into a
 * row view and keeps that row's ViewHolder as the view tag, and onItemClick reads the deal id back
 * from that holder to open the detail screen. A rounded badge bitmap is built on each view
 * creation, shared by all rows and recycled in onDestroyView, while subclasses supply the
 * onAdClickEvent callback.
 */
package com.mirero.app.wanhui.food.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.ImageUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.SalesSpecUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.model.ModelResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

/**
 * 团购列表基类
 *
 */
public abstract class AbstractDealList<U extends ModelResponse> extends BaseListModelFragment<ListView, ModelResponse>
    implements AdapterView.OnItemClickListener {

    /**
     * Column order the cursor is expected to have; the index fields below count from zero in this
     * order, so index 1 is DealId and index 10 is CreateTime, and reordering this array means
     * updating them too.
     */
    protected static final String[] PROJECTIONS = {
        "_id",
        "DealId",
        "Name",
        "Photo",
        "Summary",
        "Price",
        "DiscountPrice",
        "SourceId",
        "BuyCount",
        "PicUrl",
        "CreateTime"
    };

    /**
     * Protected so subclasses can read the deal id from the cursor as well; the private indices
     * are read only by bindView and getCreateTimeColumnIndex.
     */
    protected final int mDealIdColumnIndex = 1;
    private final int mNameColumnIndex = 2;
    private final int mPhotoColumnIndex = 3;
    private final int mSummaryColumnIndex = 4;
    private final int mPriceColumnIndex = 5;
    private final int mDiscountPriceColumnIndex = 6;
    private final int mSourceIdColumnIndex = 7;
    private final int mBuyCountColumnIndex = 8;

    private final int mPicUrlColumnIndex = 9;
    private final int mCreateTimeColumnIndex = 10;

    /**
     * Badge shown on rows whose SourceId is 0; one bitmap serves every such row and is valid from
     * onCreateFragmentView until onDestroyView recycles it.
     */
    private Bitmap mDealTypeBitmap;
    /**
     *
     * 创建页面布局
     * @param inflater	inflater
     * @param container	container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the adapter is created, so the badge already exists when bindView first
        // runs.
        mDealTypeBitmap = ImageUtils.getRoundedCornerBitmap(getActivity(), R.drawable.icon_wanda_deal, R.dimen.default_rounded_corner_radius);
        mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        Activity parent = getActivity();
        // The widget is looked up in the activity's decor view, so the host layout must contain
        // refreshable_list.
        mPullToRefreshWidget = (RefreshableListView)parent.getWindow().getDecorView().findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        // The adapter starts with a null cursor, so the list stays empty until a cursor is set on
        // it.
        mAdapter = new DealListAdapter(getActivity(), null, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // Returning null means the fragment owns no view hierarchy; all its UI lives in the
        // activity layout found above.
        return null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling frees the pixels at once, and the field is then nulled so later code sees null
        // rather than a recycled bitmap.
        if (mDealTypeBitmap != null && !mDealTypeBitmap.isRecycled()) {
            mDealTypeBitmap.recycle();
        }

        mDealTypeBitmap = null;
    }

    /**
     * 创建页面的空View
     * @param inflater	inflater
     * @param fragmentRootView	fragmentRootView
     */
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The empty view is sought in the activity's decor view for the same reason as the list,
        // since this fragment's own root is null.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    /**
     * 团购列表Adapter
     *
     *
     */
    class DealListAdapter extends PageCursorAdapter {
        private final LayoutInflater mLayoutInflater;
        private final DisplayImageOptions mDisplayOptions;

        /**
         *
         * 构造函数
         * @param context context
         * @param c c
         * @param autoRequery autoRequery
         */
        public DealListAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            this.mLayoutInflater = LayoutInflater.from(context);
            mDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        /**
         *
         * newView
         * @param context	context
         * @param cursor	cursor
         * @param parent	parent
         * @return	View
         */
        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            // Each newly inflated row gets its ViewHolder set as the view tag here, which bindView
            // and onItemClick both rely on.
            final  View convertView = mLayoutInflater.inflate(R.layout.listitem_food_deal, null);
            ViewHolder.findAndCacheViews(convertView);

            return convertView;
        }

        /**
         *
         * bindView
         * @param view view
         * @param cursor cursor
         * @param context context
         */
        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            final ViewHolder viewHolder = (ViewHolder)view.getTag();
            // The deal id is kept on the holder so onItemClick can open the right deal without
            // going back to the cursor.
            viewHolder.mDealId = cursor.getString(mDealIdColumnIndex);

          //来源是我惠 显示我惠标志Bitmap；来源是商家,不显示标志，显示加载图片
            int sourceId = cursor.getInt(mSourceIdColumnIndex);
            // A SourceId of 0 shows the shared badge and builds the image URL from the Photo
            // column through NetPicture; any other value hides the badge and uses the PicUrl
            // column as is. Both branches set the tag view because a recycled row still shows what
            // the previous row left.
            String picUrl = null;
            if(sourceId == 0)
            {
                viewHolder.mTagView.setImageBitmap(mDealTypeBitmap);
                viewHolder.mTagView.setVisibility(View.VISIBLE);
                picUrl = new PictureUtils.NetPicture(cursor.getString(mPhotoColumnIndex)).getUrl(5);
            }
            else
            {
                viewHolder.mTagView.setImageBitmap(null);
                viewHolder.mTagView.setVisibility(View.GONE);
                picUrl = cursor.getString(mPicUrlColumnIndex);
            }
            ImageLoader.getInstance().displayImage(picUrl, viewHolder.mPhotoView, mDisplayOptions);
            viewHolder.mNameView.setText(cursor.getString(mNameColumnIndex));
            viewHolder.mDescription.setText(cursor.getString(mSummaryColumnIndex));
            viewHolder.mDiscountPrice.setText(PriceUtil.priceDescription(2, cursor.getInt(mDiscountPriceColumnIndex)));

            // 价格需要划线
            String priceStr = PriceUtil.priceDescription(2, cursor.getInt(mPriceColumnIndex));
            // The original price gets a StrikethroughSpan over its whole length, from 0 to
            // priceStr.length(), so a five-character price is struck from index 0 to 5.
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            Spannable delLineSpan = new SpannableString(priceStr);
            final StrikethroughSpan span = new StrikethroughSpan();
            delLineSpan.setSpan(span, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.append(delLineSpan);

            viewHolder.mPrice.setText(priceBuilder);
            // The sales count is formatted by SalesSpecUtil and then inserted into the
            // deal_buy_number string resource.
            viewHolder.mBuyCount.setText(getString(R.string.deal_buy_number, SalesSpecUtil.formatSalesCount(cursor.getInt(mBuyCountColumnIndex))));

        }

    }


    /**
     * 创建时间在查询Cursor中的ColumnIndex
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        // Position 10 of PROJECTIONS, the CreateTime column, reported to the base class.
        return mCreateTimeColumnIndex;
    }

    /**
     * 列表Item单击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Views that carry no ViewHolder tag are ignored, so clicks on views not built by newView
        // do nothing.
        ViewHolder holder = (ViewHolder)view.getTag();
        if (holder == null) {
            return;
        }

        // The subclass callback runs before the detail screen is started.
        onAdClickEvent();

        startActivity(DealDetail.buildIntent(getActivity(),holder.mDealId));
    }

    /**
     *
     * 广告产生的点击事件的回调
     */
    protected abstract void onAdClickEvent();

    /**
     * 团购列表ViewHolder
     *
     */
    static class ViewHolder {
        ImageView mPhotoView;
        TextView mNameView;
        TextView mDescription;
        TextView mDiscountPrice;
        TextView mPrice;
        TextView mBuyCount;
        ImageView mTagView;
        String mDealId;



        /**
         *
         * 根据传入的view，创建ViewHolder
         * @param convertView	convertView
         * @return	ViewHolder
         */
        public static ViewHolder findAndCacheViews(View convertView) {
            // Looks up the seven widgets once per inflated row and stores the holder as the row
            // tag; mDealId stays null until bindView fills it.
            ViewHolder holder = new ViewHolder();
            holder.mPhotoView = (ImageView) convertView.findViewById(R.id.iv_deal_photo);
            holder.mNameView = (TextView) convertView.findViewById(R.id.tv_deal_name);
            holder.mDescription = (TextView) convertView.findViewById(R.id.tv_deal_description);
            holder.mDiscountPrice = (TextView) convertView.findViewById(R.id.tv_discount_price);
            holder.mPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.mBuyCount = (TextView) convertView.findViewById(R.id.tv_buy_cnt);
            holder.mTagView = (ImageView) convertView.findViewById(R.id.iv_deal_tag);
            convertView.setTag(holder);
            return holder;
        }
    }
}
