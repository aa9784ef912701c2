/*
 * Shows the detail of one purchase record and a list of recommendations under it. loadData queries
 * the content provider for the row that matches the consume id and plaza id. The cursor arrives at
 * the adapter's changeCursor, which parses the recommendation JSON column into list rows and then
 * calls updateView to fill the list header with the summary, bought items, store, time, prices,
 * points and coupon links. Pull-down refresh reruns the query, and the loading hooks show the
 * dialog and then dismiss it and end the refresh animation. Taps in the header go through onClick,
 * and coupon names become clickable spans that open the coupon detail.
 */
package com.mirero.app.wanhui.profile.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.ActivityDetail;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.dao.PlazaActivityHot;
import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.dao.PlazaDeal;
import com.mirero.app.wanhui.dao.PlazaProductHot;
import com.mirero.app.wanhui.fragment.BaseListAbstractModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.ConsumeDetailModel;
import com.mirero.app.wanhui.model.util.ConsumeRecommendUtil;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.profile.PointsDetails;
import com.mirero.app.wanhui.profile.TicketPackage;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.SalesSpecUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.app.wanhui.widget.LoadingDialog;
import com.mirero.sdk.adapter.ModelCursorAdapter;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class is parameterised on the provider response type, which onEvent forwards to
 * handleProviderResponse; the fragment also acts as its own refresh listener and header click
 * listener.
 */
public class ConsumeDetailFragment extends BaseListAbstractModelFragment<ConsumeDetailModel.Response>
implements PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener{

    /**
     * These values are matched against the "type" field of each recommendation JSON object.
     * newView uses them to choose a row layout and bindView uses them to choose a binder, so a new
     * type needs a case in both switches and a higher ITEM_TYPE_COUNT.
     */
    public static final int ITEM_TYPE_ACTIVITY = 1;
    public static final int ITEM_TYPE_PRODUCT = 2;
    public static final int ITEM_TYPE_COUPON = 3;
    public static final int ITEM_TYPE_DEAL = 4;

    /**
     * Both ids come from the fragment arguments and are used as selection arguments in loadData.
     */
    private String mConsumeId;
    private String mPlazaId;

    private RefreshableListView mPullToRefreshWidget;
    private View mHeaderView;
    private LinearLayout mLlConsumeSummary;
    private LinearLayout mLlPoints;
    private LinearLayout mLlSkuContainer;
    private LinearLayout mLlUseCoupons;
    private LinearLayout mLlGetCoupons;
    /**
     * The same instance is also stored as mCursorAdapterImpl, so it receives cursors and drives
     * both the list rows and the header.
     */
    private ConsumeRecommendAdapter mAdapter;

    private LoadingDialog mLoadingDialog;

    private TextView mTvUseCoupon;
    private TextView mTvGetCoupon;

    private TextView mTvRecommendTitle;
    private Button mBtnPointsDetail;
    private Button mBtnMyTicket;

    /**
     * Each index is a position in PROJECTIONS, for example 3 is "ConsumeRecommend", 12 is
     * "BuyList" and 15 is "ShareUrl". Reordering PROJECTIONS without updating these constants
     * makes updateView and changeCursor read the wrong columns.
     */
    private final int mSummaryColumnIndex = 1;
    private final int mShareSummaryColumnIndex = 2;
    private final int mConsumeRecommendColumnIndex = 3;
    private final int mStoreNameColunmIndex = 5;
    private final int mPlazaNameColunmIndex = 6;
    private final int mPriceColunmIndex = 7;
    private final int mDiscountPriceColunmIndex = 8;
    private final int mServerCreateTimeColunmIndex = 9;
    private final int mGetPointColunmIndex = 10;
    private final int mUsePointColunmIndex = 11;
    private final int mBuyListColunmIndex = 12;
    private final int mUseCouponColunmIndex = 13;
    private final int mGetCouponColunmIndex = 14;
    private final int mShareUrlColunmIndex = 15;

    /**
     * These start empty and are filled by updateView. The share button only becomes visible in
     * updateView, so onClick normally reads loaded values.
     */
    private String mShareSummary = "";
    private String mShareUrl = "";

    /**
     * The order matters because the column index constants and getCreateTimeColumnIndex refer to
     * positions in this array. Index 11 is "UserPoint", which updateView reads as the points used.
     */
    private static final String[] PROJECTIONS = new String[]{
        "_id",
        "Summary",
        "ShareSummary",
        "ConsumeRecommend",
        "ConsumeId",
        "StoreName",
        "PlazaName",
        "Price",
        "DiscountPrice",
        "ServerCreateTime",
        "GetPoint",
        "UserPoint",
        "BuyList",
        "UseCouponList",
        "GetCouponList",
        "ShareUrl",
        "HitCount",
        "CreateTime",
    };

    /**
     * Holds one entry of the BuyList JSON. The price is an integer that is formatted by
     * PriceUtil.moneyDescription.
     */
    class OrderProduct{
        public String name;
        public int price;
        public int quantity;
    }

    /**
     * getArguments must return a bundle here, because a null bundle would throw when reading
     * "consumeId". The views are looked up once and cached in fields so that updateView can fill
     * them later without a search.
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_consume_detail, null);

        Bundle args = getArguments();
        mConsumeId = args.getString("consumeId");
        mPlazaId = args.getString("plazaId");

        // The left title button is made visible and routed to onClick, which finishes the host
        // activity.
        v.findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE) ;
        v.findViewById(R.id.title_bar_left_btn).setOnClickListener(this) ;
        ((TextView)v.findViewById(R.id.title_bar_title)).setText(R.string.my_profile_consume_detail) ;

        // The dialog is shown in loadingRefreshStart and dismissed in loadingFinish and onDestroy.
        mLoadingDialog = new LoadingDialog(getActivity());

        mPullToRefreshWidget = (RefreshableListView)v.findViewById(R.id.refreshable_list);
        // Only pull-down is enabled, which is why onPullUpToRefresh has no body.
        mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mPullToRefreshWidget.setOnRefreshListener(this);

        ListView listView = mPullToRefreshWidget.getRefreshableView();

        mAdapter = new ConsumeRecommendAdapter(getActivity());

        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set. The header holds every detail section, while the
        // adapter only supplies recommendation rows below it.
        mHeaderView = inflater.inflate(R.layout.fragment_consume_detail_header, null);
        listView.addHeaderView(mHeaderView);
        listView.setAdapter(mAdapter);

        // Several sections in the header stay hidden until updateView sets them to visible after a
        // row has loaded.
        mLlPoints = (LinearLayout)mHeaderView.findViewById(R.id.ll_points);
        mLlConsumeSummary = (LinearLayout)mHeaderView.findViewById(R.id.ll_consume_summary);
        mLlSkuContainer = (LinearLayout)mHeaderView.findViewById(R.id.ll_sku_container);

        mTvRecommendTitle = (TextView)mHeaderView.findViewById(R.id.tv_recommend_prompt);
        mTvUseCoupon = (TextView)mHeaderView.findViewById(R.id.tv_use_conpon);
        mTvGetCoupon = (TextView)mHeaderView.findViewById(R.id.tv_get_conpon);
        mLlUseCoupons = (LinearLayout)mHeaderView.findViewById(R.id.ll_use_conpon);
        mLlGetCoupons = (LinearLayout)mHeaderView.findViewById(R.id.ll_get_conpon);

        mBtnPointsDetail = (Button)mHeaderView.findViewById(R.id.btn_point_detail);
        mBtnMyTicket = (Button)mHeaderView.findViewById(R.id.btn_my_ticket);

        // This hands the adapter to the base class, which the rest of the fragment relies on to
        // get cursors into changeCursor.
        mCursorAdapterImpl = mAdapter;

        return v;
    }

    /**
     * Page and session tracking for analytics use the simple class name as the page key. The same
     * key is closed in onPause.
     */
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
    public void onDestroy() {
        super.onDestroy();
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData(true, false, false, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * The empty view is attached to the activity's decor view, not to the fragment root that was
     * passed in.
     */
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected void loadingFinish() {
        // The pull indicator is stopped and the dialog dismissed before the base class finishes
        // its own loading state.
        mPullToRefreshWidget.onRefreshComplete();
        mLoadingDialog.dismiss();
        super.loadingFinish();
    }

    @Override
    protected void loadingRefreshStart() {
        mLoadingDialog.show();
        super.loadingRefreshStart();
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        // 17 is the position of "CreateTime" in PROJECTIONS, counting "_id" as 0.
        return 17;
    }

    /**
     * On rerun, the query selects with "wpid =? AND cid =?" using the plaza and consume ids and
     * passes a null projection. Otherwise it selects only by "ConsumeId =?", uses PROJECTIONS and
     * passes updateFromServerOnly into the URI.
     */
    @Override
    protected void loadData(boolean rerun, boolean nextPage, boolean loadMore,
            boolean updateFromServerOnly) {
        if (rerun) {
            StringBuffer whereClause = new StringBuffer();
            whereClause.append("wpid");
            whereClause.append(" =? AND ");
            whereClause.append("cid");
            whereClause.append(" =?");

            String[] selectionArgs = new String[] { mPlazaId,
                    mConsumeId};

            query(rerun, false, loadMore,
                    DataProvider.getUri(ConsumeDetailModel.class, false),
                    null, whereClause.toString(), selectionArgs, null);
        } else {
            // This branch matches on the consume id alone, so the plaza id has no effect here.
            StringBuffer whereClause = new StringBuffer();
            whereClause.append("ConsumeId")
            .append(" =?");

            String[] selectionArgs = new String[] {mConsumeId};

            StringBuffer lastPageClause = new StringBuffer();
            lastPageClause.append("_id")
            .append(" ASC");
            lastPageClause.append(" LIMIT 1");

            query(rerun, false, loadMore,
                    DataProvider.getUri(ConsumeDetailModel.class, false, updateFromServerOnly),
                    PROJECTIONS, whereClause.toString(), selectionArgs, null);
        }
    }

    /**
     * Intentionally empty, because rendering happens in the adapter's changeCursor.
     */
    @Override
    protected void OnDataReady(Cursor cursor) {
    }

    /**
     * Provider responses delivered here are handed straight to the base class's handling.
     */
    public void onEvent(ConsumeDetailModel.Response response) {
        handleProviderResponse(response);
    }

    /**
     * The anchor's href is only a placeholder. Html.fromHtml turns the anchor into a URLSpan, and
     * that span is then swapped for a UseCouponClickableSpan over the same range. htmlEncode keeps
     * names with markup characters intact, so "A&B" becomes "A&amp;B" in the HTML and renders as
     * "A&B" with its span at 0..3. An empty or null name leaves the view untouched.
     */
    private void formatUseCoupon(TextView txv, String text, String id)
    {
        StringBuilder linkUrl = new StringBuilder();
        if(!TextUtils.isEmpty(text))
        {
            linkUrl.append("<a href='usecoupon'>");
            linkUrl.append(TextUtils.htmlEncode(text));
            linkUrl.append("</a>");
            txv.setText(Html.fromHtml(linkUrl.toString()));
            // Spans only receive taps when the TextView uses LinkMovementMethod.
            txv.setMovementMethod(LinkMovementMethod.getInstance());

            CharSequence c = txv.getText();
            if(c instanceof Spannable)
            {
                int end = c.length();
                Spannable sp = (Spannable)txv.getText();
                URLSpan urls[] = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(c);
                // Clearing the copied spans drops the URLSpan, so a tap reaches only the custom
                // span and not a URL view intent.
                style.clearSpans();
                UseCouponClickableSpan sspan = new UseCouponClickableSpan(id);
                style.setSpan(sspan, sp.getSpanStart(urls[0]), sp.getSpanEnd(urls[0]),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                txv.setText(style);
            }
        }
    }

    /**
     * This works the same way as formatUseCoupon, but attaches a GetCouponClickableSpan. Both
     * spans open the coupon detail for the given id.
     */
    private void formatGetCoupon(TextView txv, String text, String id)
    {
        StringBuilder linkUrl = new StringBuilder();
        if(!TextUtils.isEmpty(text))
        {
            linkUrl.append("<a href='getcoupon'>");
            linkUrl.append(TextUtils.htmlEncode(text));
            linkUrl.append("</a>");

            txv.setText(Html.fromHtml(linkUrl.toString()));
            txv.setMovementMethod(LinkMovementMethod.getInstance());

            CharSequence c = txv.getText();
            if(c instanceof Spannable)
            {
                int end = c.length();
                Spannable sp = (Spannable)txv.getText();
                URLSpan urls[] = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(c);
                style.clearSpans();
                GetCouponClickableSpan sspan = new GetCouponClickableSpan(id);
                style.setSpan(sspan, sp.getSpanStart(urls[0]), sp.getSpanEnd(urls[0]),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                txv.setText(style);
            }
        }
    }

    /**
     * Fills every header section from the row the cursor currently points at. It is called from
     * changeCursor only after the recommendation list has parsed without error. Containers are
     * emptied before they are refilled, so a refresh does not duplicate rows.
     */
    private void updateView(Cursor cursor) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        /*
         * the summary of time, price and point.
         */
        final String summary = cursor.getString(mSummaryColumnIndex);
        // The share summary and URL are kept in fields because onClick builds the share intent
        // from them later.
        mShareSummary = cursor.getString(mShareSummaryColumnIndex);
        mShareUrl = cursor.getString(mShareUrlColunmIndex);

        ((TextView)mHeaderView.findViewById(R.id.tv_summary)).setText(summary);

        /*
         * Buy item list.
         */
        final LinearLayout llConsumeList = (LinearLayout)mHeaderView.findViewById(R.id.ll_consume_list);
        TextView tvConsumeListError = (TextView)mHeaderView.findViewById(R.id.tv_consume_list_error);
        llConsumeList.removeAllViews();

        JSONArray buyListArr = null;

        // If the parse fails, buyListArr stays null and the error text is shown instead of the
        // list.
        try {
            buyListArr = new JSONArray(cursor.getString(mBuyListColunmIndex));
        } catch (JSONException e1) {
        }

        // An empty array behaves like a parse failure. For example, "[]" has length 0, so the list
        // is hidden and the error text is shown.
        if (buyListArr != null && buyListArr.length() > 0) {
            llConsumeList.setVisibility(View.VISIBLE);
            tvConsumeListError.setVisibility(View.GONE);
        } else {
            llConsumeList.setVisibility(View.GONE);
            tvConsumeListError.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A single try wraps the whole loop, so an entry missing "name", "quantity" or "price"
        // stops the loop. If the third of five entries lacks "price", the first two rows stay and
        // the rest are dropped.
        try {
            for (int i = 0; buyListArr != null && i < buyListArr.length(); i++) {
                JSONObject buyObject = buyListArr.getJSONObject(i);

                OrderProduct item = new OrderProduct();

                item.name = buyObject.getString("name");
                item.quantity = buyObject.getInt("quantity");
                item.price = buyObject.getInt("price");

                View v = inflater.inflate(R.layout.fragment_consume_detail_item, null);

                TextView tvConsumeName = (TextView)v.findViewById(R.id.tv_consume_name);
                tvConsumeName.setText(item.name);

                TextView tvConsumeQuantity = (TextView)v.findViewById(R.id.tv_consume_quantity);
                tvConsumeQuantity.setText(this.getString(R.string.consume_item_quantity, item.quantity));

                TextView tvConsumePrice = (TextView)v.findViewById(R.id.tv_consume_price);
                tvConsumePrice.setText(PriceUtil.moneyDescription(item.price));

                llConsumeList.addView(v, layoutParams);
            }
        } catch (JSONException e) {
        }

        /*
         * store and consume time.
         */
        ((TextView)mHeaderView.findViewById(R.id.tv_store_name)).setText(cursor.getString(mStoreNameColunmIndex));
        ((TextView)mHeaderView.findViewById(R.id.tv_plaza_name)).setText(cursor.getString(mPlazaNameColunmIndex));

        // The server creation time is read as a long and formatted for display.
        TimeFormatUtil type = new TimeFormatUtil(getActivity());
        final String time = type.getDateYYMMDDHHMM2(cursor.getLong(mServerCreateTimeColunmIndex));
        ((TextView)mHeaderView.findViewById(R.id.tv_time)).setText(time);

        /*
         * total and pay price.
         */
        final int pointColor = getResources().getColor(R.color.c5);

        TextView tvTotalPrice = (TextView)mHeaderView.findViewById(R.id.tv_total_price);
        // The color span covers the last price.length() characters of the formatted string, so the
        // resource format must end with the price. For example, a 10-character result with a
        // 4-character price colors characters 6 to 10.
        final String price = PriceUtil.moneyDescription(cursor.getInt(mPriceColunmIndex));
        String priceStr = this.getString(R.string.consume_total_price, price);
        SpannableString totalPriceSpan = new SpannableString(priceStr);
        totalPriceSpan.setSpan(new ForegroundColorSpan(pointColor),
                priceStr.length() - price.length(), priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(totalPriceSpan);

        TextView tvPayPrice = (TextView)mHeaderView.findViewById(R.id.tv_pay_price);
        // The amount paid is highlighted in the same way as the total, using the discounted price
        // column.
        final String discountPrice = PriceUtil.moneyDescription(cursor.getInt(mDiscountPriceColunmIndex));
        priceStr = this.getString(R.string.consume_pay_price, discountPrice);
        SpannableString payPriceSpan = new SpannableString(priceStr);
        payPriceSpan.setSpan(new ForegroundColorSpan(pointColor),
                priceStr.length() - discountPrice.length(), priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayPrice.setText(payPriceSpan);

        /*
         * points.
         */
        final int usePoint = cursor.getInt(mUsePointColunmIndex);
        final int getPoint = cursor.getInt(mGetPointColunmIndex);

        TextView tvPoints = (TextView)mHeaderView.findViewById(R.id.tv_point);
        tvPoints.setText(this.getString(R.string.consume_get_use_point, PriceUtil.pointDescriptionNoSuffix(usePoint),
                PriceUtil.pointDescriptionNoSuffix(getPoint)));

        // The points row and its detail button are hidden only when both values are 0. If either
        // is non-zero, both are shown.
        if (usePoint == 0  && getPoint == 0) {
            mBtnPointsDetail.setVisibility(View.GONE);
            mLlPoints.setVisibility(View.GONE);
        } else {
            mBtnPointsDetail.setVisibility(View.VISIBLE);
            mLlPoints.setVisibility(View.VISIBLE);
        }

        /*
         * Use coupons.
         */
        JSONArray useCouponArr = null;
        // The container is emptied before parsing. If parsing fails, the container stays empty,
        // but its visibility and the title's visibility are not changed from the previous state.
        try {
            mLlUseCoupons.removeAllViews();

            useCouponArr = new JSONArray(cursor.getString(mUseCouponColunmIndex));

            final int visibility = useCouponArr.length() > 0 ? View.VISIBLE : View.GONE;

            mLlUseCoupons.setVisibility(visibility);
            mTvUseCoupon.setVisibility(visibility);

            for (int i = 0; i < useCouponArr.length(); i++) {
                JSONObject useCouponObject = useCouponArr.getJSONObject(i);

                // Each coupon needs "cid" and "name". A missing key ends the loop and keeps the
                // coupons added before it.
                final String id = useCouponObject.getString("cid");
                final String name = useCouponObject.getString("name");

                View v = inflater.inflate(R.layout.fragment_consume_coupon_item, null);
                TextView tvName = (TextView)v.findViewById(R.id.tv_coupon_name);

                formatUseCoupon(tvName, name, id);
                mLlUseCoupons.addView(v, layoutParams);
            }
        } catch (JSONException e) {
        }

        /*
         * Get coupons
         */
        JSONArray getCouponArr = null;
        // Earned coupons follow the same steps as used coupons, but with GetCouponClickableSpan
        // links.
        try {
            mLlGetCoupons.removeAllViews();

            getCouponArr = new JSONArray(cursor.getString(mGetCouponColunmIndex));

            final int visibility = getCouponArr.length() > 0 ? View.VISIBLE : View.GONE;

            mLlGetCoupons.setVisibility(visibility);
            mTvGetCoupon.setVisibility(visibility);

            for (int i = 0; i < getCouponArr.length(); i++) {
                JSONObject useCouponObject = getCouponArr.getJSONObject(i);

                final String id = useCouponObject.getString("cid");
                final String name = useCouponObject.getString("name");

                View v = inflater.inflate(R.layout.fragment_consume_coupon_item, null);
                TextView tvName = (TextView)v.findViewById(R.id.tv_coupon_name);

                formatGetCoupon(tvName, name, id);
                mLlGetCoupons.addView(v, layoutParams);
            }
        } catch (JSONException e) {
        }

        // The ticket button is reset to hidden and then shown if either coupon array parsed with
        // at least one entry. Arrays that failed to parse stay null and do not count.
        mBtnMyTicket.setVisibility(View.GONE);

        if (null != useCouponArr && useCouponArr.length() > 0) {
            mBtnMyTicket.setVisibility(View.VISIBLE);
        }

        if (null != getCouponArr && getCouponArr.length() > 0) {
            mBtnMyTicket.setVisibility(View.VISIBLE);
        }

        // The listeners are set again on each update, and setOnClickListener replaces the old one,
        // so handlers do not stack.
        mHeaderView.findViewById(R.id.tv_share).setVisibility(View.VISIBLE);
        mHeaderView.findViewById(R.id.tv_share).setOnClickListener(this);
        mBtnPointsDetail.setOnClickListener(this);
        mBtnMyTicket.setOnClickListener(this);

        // The summary, item sections and recommendation title only appear once a row has been
        // rendered.
        mLlConsumeSummary.setVisibility(View.VISIBLE);
        mLlSkuContainer.setVisibility(View.VISIBLE);

        mTvRecommendTitle.setVisibility(View.VISIBLE);
    }

    /**
     * type decides the layout, and RecommendItem must be the matching class (activity, product,
     * coupon or deal) because the set methods cast it on that basis.
     */
    class ConsumeRecommend{
        public int type;
        public Object RecommendItem;
    }

    /**
     * Rows come only from the list built in changeCursor. The cursor itself is not kept.
     */
    class ConsumeRecommendAdapter extends BaseAdapter implements ModelCursorAdapter {
        private Context mContext;
        private final LayoutInflater mInflater;
        private final ArrayList<ConsumeRecommend> mConsumeRecommendList;

        private static final int ITEM_TYPE_COUNT = 4;

        public ConsumeRecommendAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);

            mConsumeRecommendList = new ArrayList<ConsumeRecommend>();
        }

        @Override
        public int getCount() {
            return mConsumeRecommendList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ListView only passes a convertView of the same view type, so a recycled view already has
         * the holder class that bindView expects.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View v = (convertView == null) ? newView(mContext, position) : convertView;
            bindView(v, position);
            return v;
        }

        /**
         * The raw JSON type (1 to 4) is used directly as the view type index.
         */
        @Override
        public int getItemViewType(int position) {
            return mConsumeRecommendList.get(position).type;
        }

        @Override
        public int getViewTypeCount() {
            // item types start at 1, so the count must cover index ITEM_TYPE_COUNT
            return ITEM_TYPE_COUNT + 1;
        }

        /**
         * The rows cannot be selected through the list. Taps are handled by the listeners that
         * each set method attaches to the row's inner layout.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        /**
         * Each case inflates a layout and stores its holder as the view tag. A type outside 1 to 4
         * leaves v null.
         */
        private View newView(Context context, int position) {
            View v = null;
            final int type = getItemViewType(position);

            switch (type) {
            case ITEM_TYPE_ACTIVITY:
                v = mInflater.inflate(R.layout.listitem_activity, null);
                ActivityViewHolder.findAndCacheViews(v);
                break;
            case ITEM_TYPE_PRODUCT:
                v = mInflater.inflate(R.layout.listitem_store_product, null);
                ProductViewHolder.findAndCacheViews(v);
                break;
            case ITEM_TYPE_COUPON:
                v = mInflater.inflate(R.layout.listitem_coupon, null);
                CouponViewHolder.findAndCacheViews(v);
                break;
            case ITEM_TYPE_DEAL:
                v = mInflater.inflate(R.layout.listitem_food_deal, null);
                DealViewHolder.findAndCacheViews(v);
                break;
            }

            return v;
        }

        private void bindView(View view, int position) {
            final int type = getItemViewType(position);

            switch (type) {
            case ITEM_TYPE_ACTIVITY:
                setActivity(view, position);
                break;
            case ITEM_TYPE_PRODUCT:
                setProduct(view, position);
                break;
            case ITEM_TYPE_COUPON:
                setCoupon(view, position);
                break;
            case ITEM_TYPE_DEAL:
                setDeal(view, position);
                break;
            }
        }

        /**
         * Any pay type other than 1, 2 or 3 yields an empty price string.
         */
        private String getCouponPrice(PlazaCoupon coupon) {
            String price = "";
            switch(coupon.getPayType()) {
            case 1: // paid by points
                price = PriceUtil.pointDescription(coupon.getPoint());
                break;
            case 2: // paid by money
                price = PriceUtil.moneyDescription(coupon.getPrice());
                break;
            case 3: // free
                price = PriceUtil.freeDescription();
                break;
            }

            return price;
        }

        /**
         * The holder comes from the tag set in newView. Pay types 1 to 3 choose the text for the
         * count, and coupon types 1 to 3 choose the type label and its background.
         */
        private void setCoupon(View view, int position) {
            CouponViewHolder holder = (CouponViewHolder) view.getTag();

            final PlazaCoupon coupon = (PlazaCoupon) mConsumeRecommendList.get(position).RecommendItem;

            ImageLoader.getInstance().displayImage(
                    new PictureUtils.NetPicture(coupon.getPicture())
                    .getUrl(5),
                    holder.mIvIcon,
                    Global.getInst().mDefaultRoundSmallDisplayOptions);

            holder.mTvName.setText(coupon.getName());
            holder.mTvSummary.setText(coupon.getSummary());
            holder.mTvPrice.setText(getCouponPrice(coupon));

            int cunponNumberTextResourceId = 0;
            switch(coupon.getPayType()) {
            case 1:
                cunponNumberTextResourceId = R.string.coupon_exchange_number;
                break;
            case 2:
                cunponNumberTextResourceId = R.string.coupon_buy_number;
                break;
            case 3:
                cunponNumberTextResourceId = R.string.coupon_download_number;
                break;
            }

            int cunponTypeTextResourceId = 0;
            int couponTypeTextBgResourceId = 0;
            final int type = coupon.getType();
            if (type == 1) {
                cunponTypeTextResourceId = R.string.coupon_voucher;
                couponTypeTextBgResourceId = R.drawable.coupon_type_voucher_bg;
            } else if (type == 2) {
                cunponTypeTextResourceId = R.string.coupon_exchange;
                couponTypeTextBgResourceId = R.drawable.coupon_type_exchange_bg;
            } else if (type == 3) {
                cunponTypeTextResourceId = R.string.coupon_show;
                couponTypeTextBgResourceId = R.drawable.coupon_type_show_bg;
            }
            holder.mTvType.setText(cunponTypeTextResourceId);
            holder.mTvType.setBackgroundResource(couponTypeTextBgResourceId);
            // The count is formatted into the string resource chosen by the pay type above.
            holder.mTvCount.setText(getString(cunponNumberTextResourceId, Integer.toString(coupon.getCouponCount())));
            // The listener is replaced on every bind so that a recycled row opens the coupon it
            // currently shows. The tap logs two analytics events around starting the detail.
            holder.mRlCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDER_RECOMMEND");
                    startActivity(CouponDetail.buildIntent(getActivity(), coupon.getCouponId()));
                    MobclickAgent.onEvent(getActivity(), "HOME_COUPON");
                }
            });

            holder.mRlCoupon.setBackgroundResource(R.drawable.default_list_selector);
        }

        /**
         * The product label follows these rules. When isNew is 1, the "new" icon shows with the
         * discounted price, and the struck-through original price is visible only if isPromotion
         * is also 1. When only isPromotion is 1, the promotion icon and both prices show. When
         * neither is 1, the icon is hidden and the regular price is the main price. Each branch
         * sets visibility explicitly because rows are recycled.
         */
        private void setProduct(View view, int position) {
            ProductViewHolder holder = (ProductViewHolder) view.getTag();

            final PlazaProductHot product = (PlazaProductHot) mConsumeRecommendList.get(position).RecommendItem;

            ImageLoader.getInstance().displayImage(
                    new PictureUtils.NetPicture(product.getPhoto())
                    .getUrl(5),
                    holder.mIvIcon,
                    Global.getInst().mDefaultRoundSmallDisplayOptions);

            holder.mTvName.setText(product.getName());

            /* set label */
            holder.mIvCategory.setVisibility(View.VISIBLE);
            if (product.getIsNew() == 1
                    || (product.getIsNew() == 1 && product.getIsPromotion() == 1)) {
                holder.mIvCategory.setImageResource(R.drawable.icon_product_new);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(product.getDiscountPrice()));

                String price = PriceUtil.moneyDescription(product.getPrice());

                SpannableStringBuilder spannloriginal = new SpannableStringBuilder();
                Spannable ssoriginalCode = new SpannableString(price);
                ssoriginalCode.setSpan(new StrikethroughSpan(), 0, price.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannloriginal.append(ssoriginalCode);

                holder.mTvPrice.setText(spannloriginal);

                if (product.getIsNew() == 1 && product.getIsPromotion() != 1) {
                    holder.mTvPrice.setVisibility(View.GONE);
                } else {
                    holder.mTvPrice.setVisibility(View.VISIBLE);
                }
            } else if (product.getIsPromotion() == 1) {
                holder.mIvCategory.setImageResource(R.drawable.icon_product_promotion);

                String price = PriceUtil.moneyDescription(product.getPrice());

                SpannableStringBuilder spannloriginal = new SpannableStringBuilder();
                Spannable ssoriginalCode = new SpannableString(price);
                ssoriginalCode.setSpan(new StrikethroughSpan(), 0, price.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannloriginal.append(ssoriginalCode);

                holder.mTvPrice.setText(spannloriginal);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(product.getDiscountPrice()));

                holder.mTvPrice.setVisibility(View.VISIBLE);
            } else {
                holder.mIvCategory.setVisibility(View.GONE);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(product.getPrice()));
                holder.mTvPrice.setVisibility(View.GONE);
            }

            holder.mRlProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDER_RECOMMEND");
                    startActivity(ProductDetail.buildIntent(getActivity(), product.getProductId()));
                    MobclickAgent.onEvent(getActivity(), "HOME_PRODUCT");
                }
            });

            holder.mRlProduct.setBackgroundResource(R.drawable.default_list_selector);
        }

        private void setActivity(View view, int position) {
            ActivityViewHolder holder = (ActivityViewHolder) view.getTag();

            final PlazaActivityHot activity = (PlazaActivityHot) mConsumeRecommendList.get(position).RecommendItem;

            ImageLoader.getInstance().displayImage(
                    new PictureUtils.NetPicture(activity.getPhoto())
                    .getUrl(5),
                    holder.mActivityPhoto,
                    Global.getInst().mDefaultRoundSmallDisplayOptions);

            holder.mActivityName.setText(activity.getName());

            // The start and end times are formatted as a single range in the activity style.
            TimeFormatUtil type = new TimeFormatUtil(mContext);
            holder.mActivityValidTime.setText(
                    type.getTimeRange(activity.getStartTime(), activity.getEndTime(),
                            TimeFormatUtil.Type.Activity) );

            holder.mLlActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDER_RECOMMEND");
                    startActivity(ActivityDetail.buildIntent(getActivity(), activity.getActivityId()));
                    MobclickAgent.onEvent(getActivity(), "HOME_HOT_ACTIVITY");
                }
            });
        }

        /**
         * The deal id is stored in the holder, and the tap listener reads holder.mDealId when the
         * tap happens, so it opens the deal the row shows at that moment.
         */
        private void setDeal(View view, int position) {
            final PlazaDeal deal = (PlazaDeal) mConsumeRecommendList.get(position).RecommendItem;

            final DealViewHolder holder = (DealViewHolder)view.getTag();
            holder.mDealId = deal.getDealId();

            String url;

            // When the source id is 0, the tag icon shows and the photo URL is built through
            // PictureUtils. For any other source, the deal's own picture URL is used and the tag
            // is hidden.
            if (deal.getSourceId() == 0) {
                holder.mTagView.setVisibility(View.VISIBLE);
                url = new PictureUtils.NetPicture(deal.getPhoto())
                        .getUrl(5);
            } else {
                holder.mTagView.setVisibility(View.GONE);
                url = deal.getPicUrl();
            }

            ImageLoader.getInstance().displayImage(url,
                    holder.mPhotoView,
                    Global.getInst().mDefaultRoundSmallDisplayOptions);

            holder.mNameView.setText(deal.getName());

            holder.mDescription.setText(deal.getSummary());

            holder.mDiscountPrice.setText(PriceUtil.priceDescription(2,
                    deal.getDiscountPrice()));

            // The original price uses the same formatting as the discounted price, with a
            // strikethrough over its whole length.
            String price = PriceUtil.priceDescription(2,
                    deal.getPrice());

            SpannableStringBuilder spannloriginal = new SpannableStringBuilder();
            Spannable ssoriginalPrice = new SpannableString(price);
            ssoriginalPrice.setSpan(new StrikethroughSpan(),
                    0,
                    price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannloriginal.append(ssoriginalPrice);

            holder.mPrice.setText(spannloriginal);

            holder.mBuyCount.setText(
                    getString(
                    R.string.deal_buy_number,
                    SalesSpecUtil.formatSalesCount(deal.getBuyCount())));

            holder.mLlDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDER_RECOMMEND");
                    startActivity(DealDetail.buildIntent(getActivity(), holder.mDealId));
                }
            });
        }

        /**
         * A null or empty cursor is ignored, which keeps the previous rows and header. Otherwise
         * the list is rebuilt from column 3, and each entry needs an integer "type". If the second
         * of three entries lacks "type", one row is shown and updateView is skipped, but
         * notifyDataSetChanged still runs.
         */
        @Override
        public void changeCursor(Cursor cursor) {
            if (null != cursor && cursor.getCount() > 0) {
                mConsumeRecommendList.clear();

                try {
                    final String jsonString = cursor.getString(mConsumeRecommendColumnIndex);

                    JSONArray recommendListArr = new JSONArray(jsonString);
                    ConsumeRecommend item;

                    for (int i = 0; i < recommendListArr.length(); i++) {
                        JSONObject recommendObject = recommendListArr.getJSONObject(i);
                        item = new ConsumeRecommend();
                        item.type = recommendObject.getInt("type");
                        // ConsumeRecommendUtil builds the typed model object that the set methods
                        // later cast according to item.type.
                        item.RecommendItem = ConsumeRecommendUtil.parseCosumeRecommend(recommendObject);

                        mConsumeRecommendList.add(item);
                    }

                    updateView(cursor);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Intentionally empty, because the detail is a single row and has no paging.
         */
        @Override
        public void addCursor(Cursor cursor) {
        }
    }

    /**
     * findAndCacheViews stores the holder as the view tag, and setActivity reads it back with
     * getTag.
     */
    private static class ActivityViewHolder {
        ImageView mActivityPhoto;
        TextView  mActivityName;
        TextView mActivityValidTime;
        LinearLayout mLlActivity;

        public static ActivityViewHolder findAndCacheViews(View view) {
            ActivityViewHolder holder = new ActivityViewHolder();

            holder.mActivityPhoto = (ImageView) view.findViewById(
                    R.id.iv_activity_photo);
            holder.mActivityName = (TextView) view.findViewById(
                    R.id.tv_activity_name);
            holder.mActivityValidTime = (TextView) view.findViewById(
                    R.id.tv_activity_valid_time);
            holder.mLlActivity = (LinearLayout)view.findViewById(
                    R.id.ll_listitem_activity);

            view.setTag(holder);
            return holder;
        }
    }

    /**
     * The holder is created in newView for product rows and read in setProduct.
     */
    private static class ProductViewHolder {
        RelativeLayout mRlProduct;
        ImageView      mIvIcon;
        ImageView      mIvCategory;
        TextView       mTvName ;
        TextView       mTvDisprice;
        TextView       mTvPrice;

        public static ProductViewHolder findAndCacheViews(View view) {
            ProductViewHolder holder = new ProductViewHolder();
            holder.mRlProduct = (RelativeLayout) view.findViewById(R.id.rl_listitem_product);
            holder.mIvIcon = (ImageView) view.findViewById(R.id.iv_product_photo);
            holder.mIvCategory = (ImageView) view.findViewById(R.id.iv_product_category);
            holder.mTvName = (TextView) view.findViewById(R.id.tv_product_name);
            holder.mTvDisprice = (TextView) view.findViewById(R.id.tv_product_disprice);
            holder.mTvPrice = (TextView) view.findViewById(R.id.tv_product_price);

            view.setTag(holder);
            return holder;
        }
    }

    /**
     * The holder is created in newView for coupon rows and read in setCoupon.
     */
    private static class CouponViewHolder {
        RelativeLayout mRlCoupon;
        ImageView      mIvIcon;
        TextView       mTvName ;
        TextView       mTvSummary ;
        TextView       mTvType;
        TextView       mTvCount;
        TextView       mTvPrice;
        public static CouponViewHolder findAndCacheViews(View view) {
            CouponViewHolder holder = new CouponViewHolder();
            holder.mRlCoupon = (RelativeLayout) view.findViewById(R.id.rl_listitem_coupon);
            holder.mIvIcon = (ImageView) view.findViewById(R.id.iv_coupon_photo);
            holder.mTvName = (TextView) view.findViewById(R.id.tv_coupon_name);
            holder.mTvSummary = (TextView) view.findViewById(R.id.tv_coupon_summary);
            holder.mTvPrice = (TextView) view.findViewById(R.id.tv_coupon_price);
            holder.mTvType = (TextView) view.findViewById(R.id.tv_coupon_type);
            holder.mTvCount = (TextView) view.findViewById(R.id.tv_coupon_count);

            view.setTag(holder);
            return holder;
        }
    }

    /**
     * mDealId is per-row state that setDeal updates on each bind and that the tap listener reads.
     */
    private static class DealViewHolder {
        ImageView mPhotoView;
        TextView mNameView;
        TextView mDescription;
        TextView mDiscountPrice;
        TextView mPrice;
        TextView mBuyCount;
        ImageView mTagView;
        LinearLayout mLlDeal;

        String mDealId;

        public static DealViewHolder findAndCacheViews(View view) {
            DealViewHolder holder = new DealViewHolder();
            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_deal_photo);
            holder.mNameView = (TextView) view.findViewById(R.id.tv_deal_name);
            holder.mDescription = (TextView) view.findViewById(R.id.tv_deal_description);
            holder.mDiscountPrice = (TextView) view.findViewById(R.id.tv_discount_price);
            holder.mPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.mBuyCount = (TextView) view.findViewById(R.id.tv_buy_cnt);
            holder.mTagView = (ImageView) view.findViewById(R.id.iv_deal_tag);
            holder.mLlDeal = (LinearLayout)view.findViewById(R.id.ll_listitem_food_deal);

            view.setTag(holder);
            return holder;
        }
    }

    /**
     * The back button finishes the activity unless it is already finishing. The share button logs
     * an analytics event and starts the share selector with the share title, the summary and URL
     * saved by updateView, and a fixed image URL. The points and ticket buttons open their own
     * screens.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.title_bar_left_btn) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } else if (id == R.id.tv_share) {
            MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDER_SHOW");
            startActivity(ShareSelector.buildIntent(getActivity(), 6, "", getString(R.string.share_title_consume), 
                    mShareSummary, "http://img1.mall-images.example/singsmall/h0031b2f94fd9ac5bcdf963467467a3b981", mShareUrl)) ;
        } else if (id == R.id.btn_point_detail) {
            startActivity(PointsDetails.buildIntent(getActivity()));
        } else if (id == R.id.btn_my_ticket) {
            startActivity(TicketPackage.buildIntent(getActivity()));
        }
    }

    /**
     * Opens the coupon detail for the id given at construction. updateDrawState sets the color,
     * underline and bold only while the fragment is attached, since getResources needs an attached
     * fragment. Otherwise the paint keeps its default style.
     */
    private class UseCouponClickableSpan extends ClickableSpan
    {
        String mCouponId;

        public UseCouponClickableSpan(String couponId)
        {
            mCouponId = couponId;
        }

        @Override
        public void onClick(View view) {
            startActivity(CouponDetail.buildIntent(getActivity(), mCouponId));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (null != getActivity()
                    && !getActivity().isFinishing()
                    && isAdded()) {
                ds.setColor(getResources().getColor(R.color.c6));
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }
        }
    }

    /**
     * This span opens the coupon detail and is styled in the same way as UseCouponClickableSpan.
     * It is attached to coupons earned with this purchase.
     */
    private class GetCouponClickableSpan extends ClickableSpan
    {
        String mCouponId;

        public GetCouponClickableSpan(String couponId)
        {
            mCouponId = couponId;
        }

        @Override
        public void onClick(View view) {
            startActivity(CouponDetail.buildIntent(getActivity(), mCouponId));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (null != getActivity()
                    && !getActivity().isFinishing()
                    && isAdded()) {
                ds.setColor(getResources().getColor(R.color.c6));
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }
        }
    }
}
