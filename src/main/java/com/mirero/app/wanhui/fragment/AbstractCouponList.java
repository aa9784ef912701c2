/*
 * Shows a paged list of coupons in a pull-to-refresh list that is looked up in the hosting
 * activity's window, not in a view this fragment inflates. onCreateFragmentView sets a page size
 * of 20 and refresh in both directions, attaches a CouponAdapter to that list and returns null.
 * The empty view is also built against the activity's decor view. The adapter reads cursor columns
 * by fixed positions matching PROJECTIONS and stores each row's coupon id in its ViewHolder.
 * onItemClick reads that id back, calls the subclass hook onAdClickEvent, then opens the coupon
 * detail screen.
 */
package com.mirero.app.wanhui.fragment;

import android.app.Activity;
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

import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.SalesSpecUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.model.ModelResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

public abstract class AbstractCouponList<U extends ModelResponse>
        extends BaseListModelFragment<ListView, U>
        implements AdapterView.OnItemClickListener {

    /**
     * Column order of the coupon cursor; every m...ColumnIndex field below is a position in this
     * array, so the two must change together.
     */
    protected static final String[] PROJECTIONS = {
            "_id",
            "CouponId",
            "Picture",
            "Name",
            "PayType",
            "Price",
            "Summary",
            "Type",
            "CouponCount",
            "Point",
            "CreateTime"
    };

    /**
     * Protected so subclasses can read the coupon id column; for example "CouponId" sits at
     * position 1 of PROJECTIONS.
     */
    protected final int mCouponIdColumnIndex = 1;
    private final int mPhotoColumnIndex = 2;
    private final int mCouponNameColumnIndex = 3;
    private final int mPayTypeColumnIndex = 4;
    private final int mPriceColumnIndex = 5;
    private final int mSummaryColumnIndex = 6;
    private final int mTypeColumnIndex = 7;
    private final int mCouponCountColumnIndex = 8;
    private final int mPointColumnIndex = 9;
    private final int mCreateTimeColumnIndex = 10;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.mPageSize = 20;
        this.mRefreshMode = PullToRefreshBase.Mode.BOTH;

        final Activity activity = getActivity();
        // The activity's layout must already contain a RefreshableListView with id
        // refreshable_list, because setMode is called on the result straight away.
        mPullToRefreshWidget = (RefreshableListView)activity.getWindow().getDecorView()
                .findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        // The adapter starts with no cursor and with autoRequery off; the list stays empty until a
        // cursor is supplied.
        mAdapter = new CouponAdapter(getActivity(), null, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        // Returning null means the fragment owns no view of its own; the list it drives belongs to
        // the activity.
        return null;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // The supplied fragmentRootView is ignored and the activity's decor view is passed
        // instead, the same root the list was found in.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is set by ViewHolder.findAndCacheView in newView; a row without a holder is
        // skipped by the null check below.
        ViewHolder holder = (ViewHolder)view.getTag();

        if (holder != null) {
            // The subclass hook runs before the detail activity is started.
            onAdClickEvent();
            startActivity(CouponDetail.buildIntent(getActivity(), holder.mCouponId));
        }
    }

    protected abstract void onAdClickEvent();

    /**
     * Caches a row's subviews once per inflated view, so bindView avoids repeated findViewById
     * calls; it also carries the coupon id that onItemClick needs.
     */
    private static class ViewHolder {
        String mCouponId;

        TextView mNameView;

        TextView mPriceView;

        TextView mCountView;

        TextView mTypeView;

        TextView mSummaryView;

        ImageView mPhotoView;

        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();

            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_coupon_photo);
            holder.mNameView = (TextView) view.findViewById(R.id.tv_coupon_name);
            holder.mSummaryView = (TextView) view.findViewById(R.id.tv_coupon_summary);
            holder.mPriceView = (TextView) view.findViewById(R.id.tv_coupon_price);
            holder.mTypeView = (TextView) view.findViewById(R.id.tv_coupon_type);
            holder.mCountView = (TextView) view.findViewById(R.id.tv_coupon_count);

            view.setTag(holder);
            return holder;
        }
    }

    class CouponAdapter extends PageCursorAdapter {
        private final LayoutInflater mInflater;

        private final DisplayImageOptions mImageDisplayOptions;

        public CouponAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);

            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            View v = mInflater.inflate(R.layout.listitem_coupon, null);

            ViewHolder.findAndCacheView(v);
            return v;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            int cunponNumberTextResourceId;

            ViewHolder holder = (ViewHolder) view.getTag();

            // Rows are recycled, so the coupon id is overwritten on every bind to match the row
            // now shown.
            holder.mCouponId = cursor.getString(mCouponIdColumnIndex);
            ImageLoader.getInstance().displayImage(new PictureUtils.NetPicture(
                    cursor.getString(mPhotoColumnIndex)).getUrl(5),
                    holder.mPhotoView, mImageDisplayOptions);
            holder.mNameView.setText(cursor.getString(mCouponNameColumnIndex));
            holder.mSummaryView.setText(cursor.getString(mSummaryColumnIndex));

            int type = cursor.getInt(mTypeColumnIndex);
            // Type 1, 2 and 3 each choose a label string and a matching background drawable for
            // the type badge.
            switch (type) {
                case 1:
                    holder.mTypeView.setText(R.string.coupon_voucher);
                    holder.mTypeView.setBackgroundResource(R.drawable.coupon_type_voucher_bg);
                    break;

                case 2:
                    holder.mTypeView.setText(R.string.coupon_exchange);
                    holder.mTypeView.setBackgroundResource(R.drawable.coupon_type_exchange_bg);
                    break;

                case 3:
                    holder.mTypeView.setText(R.string.coupon_show);
                    holder.mTypeView.setBackgroundResource(R.drawable.coupon_type_show_bg);
                    break;
            }

            int payType = cursor.getInt(mPayTypeColumnIndex);
            // The download label is the default. Pay type 1 switches to the exchange label and
            // prices from the Point column. Pay type 2 switches to the buy label and prices from
            // the Price column. Pay type 3 passes 0 and keeps the download label.
            cunponNumberTextResourceId = R.string.coupon_download_number;
            switch (payType) {
                case 1:

                    cunponNumberTextResourceId = R.string.coupon_exchange_number;
                    holder.mPriceView.setText(PriceUtil.priceDescription(1,
                            cursor.getInt(mPointColumnIndex)));
                    break;

                case 2:
                    cunponNumberTextResourceId = R.string.coupon_buy_number;
                    holder.mPriceView.setText(PriceUtil.priceDescription(2,
                            cursor.getInt(mPriceColumnIndex)));
                    break;

                case 3:
                    holder.mPriceView.setText(PriceUtil.priceDescription(3, 0));
                    break;

            }

            // The count is first formatted by SalesSpecUtil and then substituted into whichever
            // format string the pay type chose.
            holder.mCountView.setText(AbstractCouponList.this.getString(cunponNumberTextResourceId,
                    SalesSpecUtil.formatSalesCount(cursor.getInt(mCouponCountColumnIndex))));

        }
    }

}
