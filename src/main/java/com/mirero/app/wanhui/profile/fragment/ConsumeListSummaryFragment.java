/*
 * Builds a consumption summary screen for one plaza: a list header with a linkified summary, a
 * share button and up to three recent consumption rows, followed by a list of recommended
 * activities, products, coupons and deals. loadData sends a plaza-filtered query to the data
 * provider, either as a server update filtered on "wpid" or as a local read with PROJECTIONS
 * filtered on "PlazaId". Responses come in through onEvent and go to the inherited
 * handleProviderResponse. The adapter is stored in the inherited mCursorAdapterImpl, and its
 * changeCursor parses the recommend column into an in-memory list and then calls updateView, which
 * rebuilds the header from the same row. The header views found in onCreateFragmentView, and the
 * share text and link saved by updateView, are fields shared by the adapter, the header code and
 * onClick, so the view must be created before any cursor is delivered.
 */
package com.mirero.app.wanhui.profile.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.ActivityDetail;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.dao.Consume;
import com.mirero.app.wanhui.dao.PlazaActivityHot;
import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.dao.PlazaDeal;
import com.mirero.app.wanhui.dao.PlazaProductHot;
import com.mirero.app.wanhui.fragment.BaseListAbstractModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.ConsumeListSummaryModel;
import com.mirero.app.wanhui.model.util.ConsumeRecommendUtil;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.profile.ConsumeDetail;
import com.mirero.app.wanhui.profile.ConsumeList;
import com.mirero.app.wanhui.profile.PointsDetails;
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
 * 我的消费记录总概界面
 */
public class ConsumeListSummaryFragment extends BaseListAbstractModelFragment<ConsumeListSummaryModel.Response>
    implements PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener{

    // 显示的活动的item
    public static final int ITEM_TYPE_ACTIVITY = 1;
    // 显示的商品的item
    public static final int ITEM_TYPE_PRODUCT = 2;
    // 显示的优惠券的item
    public static final int ITEM_TYPE_COUPON = 3;
    // 显示的产品的item
    public static final int ITEM_TYPE_DEAL = 4;

    // 需要查询的字段
    private static final String[] PROJECTIONS = new String[] {
        "_id", "Summary" , "ShareSummary", "Consume", "ConsumeRecommend", "ShareUrl", "HitCount", "CreateTime"};
    // 消费概要字段的index
    private final int mSummaryColumnIndex = 1;
    // 分享内容的字段的index
    private final int mShareSummaryColumnIndex = 2;
    // 消费列表的index
    private final int mConsumeColumnIndex = 3;
    // 推荐列表的index
    private final int mConsumeRecommendColumnIndex = 4;
    // 分享链接的字段的index
    private final int mShareUrlColumnIndex = 5;
    // 创建时间的字段的index
    private final int mCreateTimeColumnIndex = 7;
    // 当前广场id
    private String mPlazaId;
    // 消费列表适配器
    private ConsumeRecommendAdapter mAdapter;
    // 头部
    private View mHeadView;
    // 加载组件
    private LoadingDialog mLoadingDialog;
    // 头部的消费概要
    private TextView mTvSummary;
    // 头部的没有消费记录提示
    private TextView mTvNoData;
    // 头部的消费概要容器部分
    private LinearLayout mLlSummaryContainer;
    // 头部的消费列表
    private LinearLayout mLlConsumeList;
    // 头部跳转完整消费记录的按钮
    private TextView mTvGotoAllResumeRecords;
    // 消费概要下面的为你推荐几个字
    private TextView mTvRecommendPrompt;
    // 拉动刷新组件
    private RefreshableListView mPullToRefreshWidget;
    // 分享的内容
    private String mShareSummary;
    // 分享链接
    private String mShareUrl;

    /**
     * Inflates the screen, wires the title bar and the pull-to-refresh list, and finds every
     * header view that updateView later fills. Those lookups must finish before the adapter
     * receives a cursor, because changeCursor calls updateView, which writes straight into these
     * fields.
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's own layout params are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fragment_consume_list_summary, null);
        view.findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
        view.findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.title_bar_title)).setText(R.string.my_profile_consume_summary);
        // The fragment arguments must carry "plaza_id". Both query branches in loadData filter on
        // this value, so a missing key makes the where argument null.
        mPlazaId = getArguments().getString("plaza_id");
        mLoadingDialog = new LoadingDialog(getActivity());
        mPullToRefreshWidget = (RefreshableListView) view.findViewById(R.id.refreshable_list);
        // Only the pull-down gesture is enabled, which is why onPullUpToRefresh can stay empty.
        mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mPullToRefreshWidget.setOnRefreshListener(this);
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        mAdapter = new ConsumeRecommendAdapter(getActivity());
        // 头部
        mHeadView = inflater.inflate(R.layout.fragment_consume_list_summary_header,null);
        // The header is added with isSelectable false so tapping it does not trigger list item
        // selection, and it is added before setAdapter, the order older ListView versions require
        // for header views.
        listView.addHeaderView(mHeadView, null, false);
        listView.setAdapter(mAdapter);
        // Registers the same adapter instance in the inherited field, so the base class and the
        // ListView both work with one object whose changeCursor renders the data.
        mCursorAdapterImpl = mAdapter;

        mTvSummary = (TextView) mHeadView.findViewById(R.id.tv_summary);
        mTvNoData = (TextView) mHeadView.findViewById(R.id.tv_no_data);
        mLlSummaryContainer = (LinearLayout) mHeadView.findViewById(R.id.ll_summary);
        mLlConsumeList = (LinearLayout) mHeadView.findViewById(R.id.ll_consume_list);
        mTvGotoAllResumeRecords = (TextView) mHeadView.findViewById(R.id.tv_goto_all_consume);
        mTvRecommendPrompt = (TextView) mHeadView.findViewById(R.id.tv_recommend_prompt);

        // 监听事件
        mTvGotoAllResumeRecords.setOnClickListener(this);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible period of this fragment
        // is reported under its simple class name.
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
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if a load is still running when the fragment is destroyed,
        // so the dialog's window does not outlive its activity.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down always asks for a server update (update true) with no paging, so it takes
        // the "wpid" branch of loadData.
        loadData(true, false, false, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // 使用Activity的DecorView代替传入的fragmentRootView
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected void loadingFinish() {
        // Stops the pull-to-refresh indicator and closes the dialog before the base class finishes
        // its own handling. Both run on every finish, whichever of the two started the load.
        mPullToRefreshWidget.onRefreshComplete();
        mLoadingDialog.dismiss();
        super.loadingFinish();
    }
    @Override
    protected void loadingRefreshStart() {
        // The modal dialog is shown on refresh start and closed in loadingFinish, so the two calls
        // must stay paired.
        mLoadingDialog.show();
        super.loadingRefreshStart();
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        // Index 7 is the position of "CreateTime" in PROJECTIONS. If the projection order changes,
        // this index and the other column index fields must change with it.
        return mCreateTimeColumnIndex;
    }

    @Override
    protected void loadData(boolean update, boolean loadMore, boolean reinitial,
        boolean fetchOnlyFromLocal) {
        // The server request filters on "wpid" and passes no projection, while the local read
        // filters on "PlazaId" and uses PROJECTIONS so that the fixed column indexes line up with
        // the returned row.
        if (update) {
            // 从服务器获取数据时候，查询条件
            StringBuffer where = new StringBuffer();
            where.append("wpid");
            where.append(" =?");
            String[] whereArgs = new String[1];
            whereArgs[0] = mPlazaId;
            // loadMore is always passed as false; the screen shows a single summary row and has no
            // paging.
            query(update, false, reinitial, DataProvider
                .getUri(ConsumeListSummaryModel.class, false), null, where.toString(), whereArgs, null);
        } else {
            // 从本地数据库获取数据
            StringBuffer where = new StringBuffer();
            where.append("PlazaId");
            where.append(" =?");
            String[] whereArgs = new String[1];
            whereArgs[0] = mPlazaId;
            StringBuffer order = new StringBuffer();
            order.append("_id");
            order.append(" ASC");
            order.append(" LIMIT 1");
            // This URI variant also takes fetchOnlyFromLocal, so the caller decides whether the
            // provider may go beyond the local table.
            query(update, false, reinitial, DataProvider.getUri(ConsumeListSummaryModel.class, false,
                fetchOnlyFromLocal), PROJECTIONS, where.toString(), whereArgs, null);
        }

    }
    @Override
    protected void OnDataReady(Cursor newCursor) {
    }
    /**
     * Hands each response object to the base class, which is where query results are turned into
     * cursor deliveries.
     */
    public void onEvent(ConsumeListSummaryModel.Response response) {
        handleProviderResponse(response);
    }

    /**
     * 格式化头部的注释内容
     * @param summary 服务器上面的摘要
     */
    private void formatSummary(String summary) {
        // A null or empty summary returns at once and leaves whatever text the view already shows,
        // including text from an earlier load.
        if(!TextUtils.isEmpty(summary)){
            final String strPointDetail = getString(R.string.my_profile_point_detail);
            final String strExchangeCoupon = getString(R.string.consume_exchange_coupon);
            StringBuilder sb = new StringBuilder();
            sb.append("<a href='pointdetail'>");
            sb.append(strPointDetail);
            sb.append("</a>");
            // Every occurrence of the localized point-detail label is wrapped in an anchor with
            // the pseudo-href "pointdetail". If the label appears twice, both occurrences become
            // links.
            summary = summary.replace(strPointDetail, sb.toString());
            // The builder is emptied and reused for the second anchor, so the two tags never mix.
            sb.delete(0, sb.length());
            sb.append("<a href='exchangecoupon'>");
            sb.append(strExchangeCoupon);
            sb.append("</a>");
            // The coupon label is wrapped in the same way. The two replacements run one after the
            // other, so a label that contains the other label's text would be wrapped twice.
            summary = summary.replace(strExchangeCoupon, sb.toString());

            // Html.fromHtml turns each anchor into a URLSpan that covers the label's characters,
            // and the anchor markup itself disappears from the displayed text.
            mTvSummary.setText(Html.fromHtml(summary));
            // LinkMovementMethod is required for any span on this TextView to receive taps;
            // without it the custom spans set below would never fire.
            mTvSummary.setMovementMethod(LinkMovementMethod.getInstance());
            // 设置点击监听事件
            CharSequence text = mTvSummary.getText();
            // getText is checked for Spannable because the replacement spans must be read from the
            // span-carrying text that the TextView holds.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) text;
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The text is copied and all spans are removed. A plain URLSpan click would try to
                // open "pointdetail" or "exchangecoupon" as a URI, so each one must be swapped for
                // a span that starts an activity in the app.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();// should clear old spans
                // Each anchor's range is read from the original text sp, because style has no
                // spans left. An href other than the two known ones gets no span, so its text
                // stays plain.
                for (URLSpan url : urls) {
                    String uriString = url.getURL();
                    if (uriString.equals("pointdetail")) {
                        PointDetailClickableSpan mSpan = new PointDetailClickableSpan();
                        // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow over text inserted at its
                        // end but not at its start.
                        style.setSpan(mSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                    if (uriString.equals("exchangecoupon")) {
                        ExchangeCouponClickableSpan mSpan = new ExchangeCouponClickableSpan();
                        style.setSpan(mSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                }
                mTvSummary.setText(style);
            }
        }
    }

    /**
     * 更新页面（头部的内容）
     * @param cursor
     */
    private void updateView(Cursor cursor) {
        // Reads the cursor's current row without moving it, so the caller must already have the
        // cursor on the summary row.
        String summary = cursor.getString(mSummaryColumnIndex);
        formatSummary(summary);
        // 设置分享内容等
        ((TextView) mHeadView.findViewById(R.id.tv_share)).setVisibility(View.VISIBLE);
        ((TextView) mHeadView.findViewById(R.id.tv_share)).setOnClickListener(this);
        mShareSummary = cursor.getString(mShareSummaryColumnIndex);
        mShareUrl = cursor.getString(mShareUrlColumnIndex);

        String consume = cursor.getString(mConsumeColumnIndex);
        JSONArray jsArray = null;
        try {
            // If the Consume column is not a valid JSON array, jsArray stays null and the header
            // is treated exactly like a user with no consumption.
            jsArray = new JSONArray(consume);
        } catch(JSONException e1) {}
        ArrayList<Consume> consumeList = new ArrayList<Consume>();
        // 清空消费项列表以便添加
        mLlConsumeList.removeAllViews();
        // 根据消费记录条数设置头部显示
        if (jsArray != null && jsArray.length() >= 3) {
            mLlSummaryContainer.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            mTvGotoAllResumeRecords.setVisibility(View.VISIBLE);
            mTvRecommendPrompt.setText(R.string.my_profile_consume_recommend_prompt);

            mLlConsumeList.setVisibility(View.VISIBLE);//设置可见性
        } else if (jsArray != null && jsArray.length() > 0) {
            mLlSummaryContainer.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            mTvGotoAllResumeRecords.setVisibility(View.GONE);
            mTvRecommendPrompt.setText(R.string.my_profile_consume_recommend_prompt);

            mLlConsumeList.setVisibility(View.VISIBLE);//设置可见性
        } else {
            // 没有消费记录
            mLlSummaryContainer.setVisibility(View.GONE);
            mTvGotoAllResumeRecords.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
            mTvRecommendPrompt.setText(R.string.my_profile_consume_recommend_prompt_for_no_consume);

            mLlConsumeList.setVisibility(View.GONE);//设置不可见性
        }

        // Rows are rebuilt from scratch on every call, since mLlConsumeList was emptied above, so
        // repeated deliveries do not stack rows.
        if (jsArray != null) {
            try {
                // 设置消费信息
                TimeFormatUtil formatUtil = new TimeFormatUtil(getActivity());
                // 添加3条最新消费信息
                int count = Math.min(3, jsArray.length());
                for (int i = 0; i < count; i++) {
                    final JSONObject jsObj = jsArray.getJSONObject(i);
                    final Consume consumeItem = new Consume();
                    consumeItem.setConsumeId(jsObj.getString("cid"));
                    consumeItem.setStoreName(jsObj.getString("storename"));
                    consumeItem.setPlazaName(jsObj.getString("plazaname"));
                    consumeItem.setPrice(jsObj.getInt("price"));
                    consumeItem.setDiscountPrice(jsObj.getInt("discountprice"));
                    // The server sends createtime in seconds; multiplying by 1000L converts it to
                    // milliseconds as a long, so large values do not overflow int arithmetic.
                    consumeItem.setServerCreateTime(jsObj.getLong("createtime") * 1000L);
                    consumeItem.setGetPoint(jsObj.getInt("getpoint"));
                    consumeItem.setUserPoint(jsObj.getInt("usepoint"));
                    consumeItem.setBuyList(jsObj.getString("buylist"));
                    consumeItem.setUseCouponList(jsObj.getString("usecouponlist"));
                    consumeItem.setGetCouponList(jsObj.getString("getcouponlist"));
                    // CreateTime holds the local parse time, separate from the server's own time
                    // stored just above.
                    consumeItem.setCreateTime(System.currentTimeMillis());
                    consumeList.add(consumeItem);

                    View convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.listitem_consume_summary, null);

                    // 查找视图
                    TextView createTime = (TextView) convertView.findViewById(R.id.tv_create_time);
                    TextView getPoint = (TextView) convertView.findViewById(R.id.tv_point);
                    TextView storeName = (TextView) convertView.findViewById(R.id.tv_store_name);
                    TextView price = (TextView) convertView.findViewById(R.id.tv_price);
                    TextView disPrice = (TextView) convertView.findViewById(R.id.tv_dis_price);

                    // 设置视图
                    String creatTime = formatUtil.getDateYYMMDDHHMM2(consumeItem
                        .getServerCreateTime());
                    createTime.setText(creatTime);
                    // The saved amount is price minus discountprice, clamped at zero. With price
                    // 10000 and discountprice 8000, the price label shows 8000 and the saved label
                    // 2000; with discountprice 12000 the saved label shows 0.
                    int disPriceVal = consumeItem.getPrice().intValue()
                        - consumeItem.getDiscountPrice().intValue();
                    if (disPriceVal < 0) {
                        disPriceVal = 0;
                    }
                    price.setText(getString(R.string.consume_price,
                        PriceUtil.moneyDescription(consumeItem.getDiscountPrice().intValue())));
                    disPrice.setText(getString(R.string.consume_disprice,
                        PriceUtil.moneyDescription(disPriceVal)));
                    storeName.setText(consumeItem.getStoreName());

                    // 文本样式
                    String text = getString(R.string.consume_get_point);
                    String desc = PriceUtil.pointDescriptionNoSuffix(consumeItem.getGetPoint());
                    // Only the point figure is coloured: the span runs from the end of the fixed
                    // label to the end of the combined string. With a 4-character label and a
                    // 3-character figure, it covers characters 4 to 7.
                    SpannableString sp = new SpannableString(text + desc);
                    // 设置指定位置文本的颜色
                    int color = this.getResources().getColor(R.color.c5);
                    sp.setSpan(new ForegroundColorSpan(color), text.length(),
                        text.length() + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getPoint.setText(sp);

                    // 设置每条item的点击事件
                    convertView.setBackgroundResource(R.drawable.default_list_selector);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen gets the plaza id from the global current plaza,
                            // not from mPlazaId, together with the consumption id captured by this
                            // row's closure.
                            startActivity(ConsumeDetail.buildIntent(getActivity(), Global.getInst().mRemoteModel
                                .getCurrentPlaza().getPlazaId(), consumeItem.getConsumeId()));
                        }
                    });
                    mLlConsumeList.addView(convertView);
                }
            } catch(JSONException e) {}
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The title button, the "see all" link and the share button all
        // send their clicks here.
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                // finish is called only while the activity is present and not already finishing,
                // so a late click during teardown does nothing.
                if(getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_goto_all_consume:
                startActivity(ConsumeList.buildIntent(getActivity()));
                break;
            case R.id.tv_share:
                // The share screen receives the summary and link saved by the last updateView
                // call, a fixed title string and a fixed image URL.
                MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDERS_SHOW");
                startActivity(ShareSelector.buildIntent(getActivity(),
                    6,
                    "",
                    getString(R.string.share_title_consume),
                    mShareSummary,
                    "http://img1.mall-images.example/singsmall/h0031b2f94fd9ac5bcdf963467467a3b981",
                    mShareUrl));
                break;
            default:
                break;
        }
    }

    /**
     * 出现在后面的推荐
     */
    class ConsumeRecommend {
        // 类型
        public int type;
        // 推荐项（活动等）
        public Object RecommendItem;
    }

    /**
     * Holds the deal row's views. findAndCacheViews stores the holder as the view's tag, and
     * setDeal reads it back with getTag, so a deal row must always be created through this method.
     */
    private static class DealViewHolder {
        public LinearLayout mLlDeal;
        public ImageView mPhotoView;
        public TextView mNameView;
        public TextView mDescription;
        public TextView mDiscountPrice;
        public TextView mPrice;
        public TextView mBuyCount;
        public ImageView mTagView;// 平台产品区别标签

        /**
         * Written on each bind and read by the click listener through the tag, so a recycled row
         * opens the deal it currently shows.
         */
        public String mDealId;

        public static DealViewHolder findAndCacheViews(View view) {
            final DealViewHolder holder = new DealViewHolder();
            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_deal_photo);
            holder.mNameView = (TextView) view.findViewById(R.id.tv_deal_name);
            holder.mDescription = (TextView) view.findViewById(R.id.tv_deal_description);
            holder.mDiscountPrice = (TextView) view.findViewById(R.id.tv_discount_price);
            holder.mPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.mBuyCount = (TextView) view.findViewById(R.id.tv_buy_cnt);
            holder.mTagView = (ImageView) view.findViewById(R.id.iv_deal_tag);
            holder.mLlDeal = (LinearLayout) view.findViewById(R.id.ll_listitem_food_deal);
            view.setTag(holder);

            return holder;
        }
    }
    /**
     * Caches the activity row's views on the row's tag; setActivity relies on this tag to find
     * them again on each bind.
     */
    private static class ActivityViewHolder {
        public ImageView mActivityPhoto;
        public TextView mActivityName;
        public TextView mActivityValidTime;
        public LinearLayout mLlActivity;

        /**
         * Updated on every bind and read by the click listener at tap time.
         */
        public String mActivityId;

        public static ActivityViewHolder findAndCacheViews(View view) {
            final ActivityViewHolder holder = new ActivityViewHolder();
            holder.mActivityPhoto = (ImageView) view.findViewById(R.id.iv_activity_photo);
            holder.mActivityName = (TextView) view.findViewById(R.id.tv_activity_name);
            holder.mActivityValidTime = (TextView) view.findViewById(R.id.tv_activity_valid_time);
            holder.mLlActivity = (LinearLayout) view.findViewById(R.id.ll_listitem_activity);
            view.setTag(holder);

            return holder;
        }
    }
    /**
     * Caches the product row's views; the holder is also used as the tag of the clickable layout
     * inside the row.
     */
    private static class ProductViewHolder {
        public RelativeLayout mRlProduct;
        public ImageView mIvIcon;
        public ImageView mIvCategory;
        public TextView mTvName;
        public TextView mTvDisprice;
        public TextView mTvPrice;
        public String mProductId;

        public static ProductViewHolder findAndCacheViews(View view) {
            final ProductViewHolder holder = new ProductViewHolder();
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
     * Caches the coupon row's views, including the type badge and count label that setCoupon fills
     * according to pay type and coupon type.
     */
    private static class CouponViewHolder {
        public RelativeLayout mRlCoupon;
        public ImageView mIvIcon;
        public TextView mTvName;
        public TextView mTvSummary;
        public TextView mTvPrice;
        public TextView mTvType;
        public TextView mTvCount;
        public String mCouponId;

        public static CouponViewHolder findAndCacheViews(View view) {
            final CouponViewHolder holder = new CouponViewHolder();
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
     * Feeds the list from an in-memory list of ConsumeRecommend rather than from a live cursor.
     * Each entry's type code selects both the row layout and the bind method, and that code must
     * agree with the class of its RecommendItem, because the set methods cast it without checking.
     */
    class ConsumeRecommendAdapter extends BaseAdapter implements ModelCursorAdapter {
        // 适配器的item类型数
        private static final int ITEM_TYPE_COUNT = ITEM_TYPE_DEAL + 1;
        // 上下文
        private Context mContext;
        // 数据数组
        ArrayList<ConsumeRecommend> mConsumeRecommendList;
        // capture the layout inflater
        private final LayoutInflater mInflater;

        /**
         * Keeps the context for newView and for time formatting, and starts with an empty list, so
         * the list is blank until changeCursor fills it.
         */
        public ConsumeRecommendAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mConsumeRecommendList = new ArrayList<ConsumeRecommend>();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, because entries have no stable key of their own.
            return position;
        }

        @Override
        public int getCount() {
            return mConsumeRecommendList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is skipped in newView and only rebound. Because
            // getItemViewType is supplied, the ListView hands back only views of the same type, so
            // the holder cast in each set method matches.
            if (convertView == null) {
                convertView = newView(mContext, position);
            }
            bindView(convertView, position);
            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            // The raw type code from the JSON is used as the view type, so valid codes are 1 to 4,
            // which newView and bindView both handle.
            return mConsumeRecommendList.get(position).type;
        }

        @Override
        public int getViewTypeCount() {
            // ITEM_TYPE_DEAL plus one gives 5. ListView needs every view type to lie in the range
            // 0 to count minus one, and the codes here run from 1 to 4.
            return ITEM_TYPE_COUNT;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling every row stops list-level selection; taps are handled by listeners on
            // each row's inner layout instead.
            return false;
        }

        @Override
        public void changeCursor(Cursor cursor) {
            // A null or empty cursor empties the recommend list but leaves the header as it was.
            if (cursor == null || cursor.getCount() <= 0) {
                mConsumeRecommendList.clear();
                mAdapter.notifyDataSetChanged();
                return;
            }
            // The list is cleared before it is filled again, so a repeated delivery of the same
            // row does not duplicate recommendations.
            mConsumeRecommendList.clear();
            try {
                // 加入推荐等
                String recommend = cursor.getString(mConsumeRecommendColumnIndex);
                // If the recommend JSON fails to parse, the catch skips updateView, so the header
                // keeps its old content. Entries parsed before a bad one stay in the list; with
                // three entries and a malformed second one, one row is shown.
                JSONArray jsArray = new JSONArray(recommend);
                for (int i = 0; i < (jsArray.length()); i++) {
                    JSONObject jsObj = jsArray.getJSONObject(i);
                    ConsumeRecommend consumeRecommend = new ConsumeRecommend();
                    consumeRecommend.type = jsObj.getInt("type");
                    consumeRecommend.RecommendItem = ConsumeRecommendUtil.parseCosumeRecommend(jsObj);
                    mConsumeRecommendList.add(consumeRecommend);
                }
                // 更新界面
                updateView(cursor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // notifyDataSetChanged runs on both the success path and the failure path, so the list
            // always reflects what was parsed.
            notifyDataSetChanged();
        }

        @Override
        public void addCursor(Cursor newCursor) {
        }
        /**
         * 创建新的视图
         *
         * @param context
         *            上下文.
         * @param pos
         *            位置
         * @return view.
         */
        private View newView(Context context, int pos) {
            View result = null;
            // Inflates the layout for the row's type and attaches its view holder as the tag,
            // which bindView's set methods then read back.
            switch (getItemViewType(pos)) {
                case ITEM_TYPE_ACTIVITY:
                    result = mInflater.inflate(R.layout.listitem_activity, null);
                    ActivityViewHolder.findAndCacheViews(result);
                    break;
                case ITEM_TYPE_PRODUCT:
                    result = mInflater.inflate(R.layout.listitem_store_product, null);
                    ProductViewHolder.findAndCacheViews(result);
                    break;
                case ITEM_TYPE_COUPON:
                    result = mInflater.inflate(R.layout.listitem_coupon, null);
                    CouponViewHolder.findAndCacheViews(result);
                    break;
                case ITEM_TYPE_DEAL:
                    result = mInflater.inflate(R.layout.listitem_food_deal, null);
                    DealViewHolder.findAndCacheViews(result);
                default:
                    break;
            }
            return result;
        }

        /**
         * 绑定View
         *
         * @param view
         *            View
         * @param position
         *            位置
         */
        private void bindView(View view, int position) {
            // Sends each type code to the set method that casts RecommendItem to the matching
            // class.
            switch (getItemViewType(position)) {
                case ITEM_TYPE_ACTIVITY:
                    setActivity(view ,position);
                    break;
                case ITEM_TYPE_PRODUCT:
                    setProduct(view ,position);
                    break;
                case ITEM_TYPE_COUPON:
                    setCoupon(view ,position);
                    break;
                case ITEM_TYPE_DEAL:
                    setDeal(view ,position);
                    break;
                default:
                    break;
            }
        }

        /**
         * 获取优惠券的价格
         * @param coupon PlazaCoupon
         * @return String 价格描述
         */
        private String getCouponPrice(PlazaCoupon coupon) {
            // Pay type 1 is shown as points, 2 as money and 3 as free; any other value gives an
            // empty string.
            String price = "";
            switch (coupon.getPayType()) {
                // 积分
                case 1:
                    price = PriceUtil.pointDescription(coupon.getPoint());
                    break;
                // 价格
                case 2:
                    price = PriceUtil.moneyDescription(coupon.getPrice());
                    break;
                // 免费
                case 3:
                    price = PriceUtil.freeDescription();
                    break;
                default:
                    break;
            }
            return price;
        }

        private void setCoupon(View view, int position) {
            // The holder comes from the tag that newView attached, and the item is cast to
            // PlazaCoupon because this row's type is ITEM_TYPE_COUPON.
            final CouponViewHolder holder = (CouponViewHolder) view.getTag();
            final PlazaCoupon coupon = ((PlazaCoupon)mConsumeRecommendList.get(position).RecommendItem);
            holder.mCouponId = coupon.getCouponId();

            ImageLoader.getInstance().displayImage(
                new PictureUtils.NetPicture(coupon.getPicture()).getUrl(5),
                holder.mIvIcon, Global.getInst().mDefaultRoundSmallDisplayOptions);
            holder.mTvName.setText(coupon.getName());
            holder.mTvSummary.setText(coupon.getSummary());
            holder.mTvPrice.setText(getCouponPrice(coupon));
            // 优惠券数量
            int cunponNumberTextResourceId = 0;
            // 优惠券类型
            int cunponTypeTextResourceId = 0;
            int couponTypeTextBgResourceId = 0;
            // The pay type chooses the wording of the count label, mirroring the three cases in
            // getCouponPrice.
            switch (coupon.getPayType()) {
                case 1:
                    cunponNumberTextResourceId = R.string.coupon_exchange_number;
                    break;
                case 2:
                    cunponNumberTextResourceId = R.string.coupon_buy_number;
                    break;
                case 3:
                    cunponNumberTextResourceId = R.string.coupon_download_number;
                    break;
                default:
                    break;
            }
            // The coupon type chooses both the badge text and its background drawable, so each
            // case sets the two together.
            int type = coupon.getType();
            if (type == 1) {
                cunponTypeTextResourceId =R.string.coupon_voucher;
                couponTypeTextBgResourceId = R.drawable.coupon_type_voucher_bg;
            } else if (type == 2) {
                cunponTypeTextResourceId =R.string.coupon_exchange;
                couponTypeTextBgResourceId = R.drawable.coupon_type_exchange_bg;
            } else if (type == 3) {
                cunponTypeTextResourceId =R.string.coupon_show;
                couponTypeTextBgResourceId = R.drawable.coupon_type_show_bg;
            }
            holder.mTvType.setText(cunponTypeTextResourceId);
            holder.mTvType.setBackgroundResource(couponTypeTextBgResourceId);
            // The count is passed as a string into the format resource chosen by the pay type
            // above.
            holder.mTvCount.setText(getString(
                cunponNumberTextResourceId,
                Integer.toString(coupon.getCouponCount())));

            // The holder is stored as the layout's tag so the listener reads the coupon id at tap
            // time.
            holder.mRlCoupon.setTag(holder);
            holder.mRlCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap logs two analytics events, one for this screen's recommendations
                    // and one for the coupon detail, before and after starting the activity.
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDERS_RECOMMEND");
                    CouponViewHolder holder = (CouponViewHolder) v.getTag();

                    // 起活动
                    startActivity(CouponDetail.buildIntent(
                        getActivity(),
                        holder.mCouponId));
                    MobclickAgent.onEvent(getActivity(), "HOME_COUPON");
                }
            });
            holder.mRlCoupon.setBackgroundResource(R.drawable.default_list_selector);
        }

        private void setProduct(View view, int position) {
            // Same pattern as setCoupon: the holder comes from the tag and the item is cast to
            // PlazaProductHot.
            final ProductViewHolder holder = (ProductViewHolder) view.getTag();
            final PlazaProductHot product = ((PlazaProductHot)mConsumeRecommendList.get(position).RecommendItem);
            holder.mProductId = product.getProductId();

            ImageLoader.getInstance().displayImage(
                new PictureUtils.NetPicture(product.getPhoto()).getUrl(5),
                holder.mIvIcon, Global.getInst().mDefaultRoundSmallDisplayOptions);
            holder.mTvName.setText(product.getName());
            holder.mIvCategory.setVisibility(View.VISIBLE);
            // This branch runs whenever IsNew is 1, whatever IsPromotion is. New products get the
            // "new" badge and the discount price, and the struck-through original price appears
            // only when the product is also a promotion.
            if (product.getIsNew().intValue() == 1
                || (product.getIsNew().intValue() == 1
                && product.getIsPromotion().intValue() == 1)) {
                holder.mIvCategory.setImageResource(R.drawable.icon_product_new);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(product.getDiscountPrice().intValue()));
                String price = PriceUtil.moneyDescription(product.getPrice());
                SpannableStringBuilder style = new SpannableStringBuilder();
                Spannable originalCodeSpan = new SpannableString(price);
                originalCodeSpan.setSpan(new StrikethroughSpan(), 0, price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append(originalCodeSpan);
                holder.mTvPrice.setText(style);
                if (product.getIsNew().intValue() == 1
                    && product.getIsPromotion().intValue() != 1) {
                    holder.mTvPrice.setVisibility(View.GONE);
                }else {
                    holder.mTvPrice.setVisibility(View.VISIBLE);
                }
            } else if (product.getIsPromotion().intValue() == 1) {
                holder.mIvCategory.setImageResource(R.drawable.icon_product_promotion);
                String price = PriceUtil.moneyDescription(product.getPrice());
                SpannableStringBuilder style = new SpannableStringBuilder();
                Spannable originalCodeSpan = new SpannableString(price);
                originalCodeSpan.setSpan(new StrikethroughSpan(), 0, price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append(originalCodeSpan);
                holder.mTvPrice.setText(style);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(product.getDiscountPrice().intValue()));
                holder.mTvPrice.setVisibility(View.VISIBLE);
            } else {
                holder.mIvCategory.setVisibility(View.GONE);
                holder.mTvDisprice.setText(PriceUtil.moneyDescription(product.getPrice().intValue()));
                holder.mTvPrice.setVisibility(View.GONE);
            }

            holder.mRlProduct.setTag(holder);
            holder.mRlProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDERS_RECOMMEND");
                    ProductViewHolder holder = (ProductViewHolder) v.getTag();

                    // 起活动
                    startActivity(ProductDetail.buildIntent(
                        getActivity(),
                        holder.mProductId));
                    MobclickAgent.onEvent(getActivity(), "HOME_PRODUCT");
                }
            });
            holder.mRlProduct.setBackgroundResource(R.drawable.default_list_selector);
        }

        private void setActivity(View view, int position) {
            // Same pattern as the other set methods: holder from the tag, item cast to
            // PlazaActivityHot.
            final ActivityViewHolder holder = (ActivityViewHolder) view.getTag();
            final PlazaActivityHot activity = ((PlazaActivityHot)mConsumeRecommendList.get(position).RecommendItem);

            ImageLoader.getInstance().displayImage(
                new PictureUtils.NetPicture(activity.getPhoto()).getUrl(5),
                holder.mActivityPhoto, Global.getInst().mDefaultRoundSmallDisplayOptions);
            holder.mActivityId = activity.getActivityId();
            holder.mActivityName.setText(activity.getName());
            // Formats the start and end times as one range using the activity format; a new
            // TimeFormatUtil is built on each bind.
            holder.mActivityValidTime.setText(new TimeFormatUtil(mContext).getTimeRange(
                activity.getStartTime(), activity.getEndTime(),
                TimeFormatUtil.Type.Activity));

            holder.mLlActivity.setTag(holder);
            holder.mLlActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs this screen's recommend event and then the hot-activity event around
                    // opening the activity detail.
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDERS_RECOMMEND");
                    ActivityViewHolder holder = (ActivityViewHolder) v.getTag();

                    // 起活动
                    startActivity(ActivityDetail.buildIntent(
                        getActivity(),
                        holder.mActivityId));
                    MobclickAgent.onEvent(getActivity(), "HOME_HOT_ACTIVITY");
                }
            });
        }

        private void setDeal(View view, int position) {
            // The item is cast to PlazaDeal and the holder is read from the tag set in newView.
            final PlazaDeal deal = ((PlazaDeal)mConsumeRecommendList.get(position).RecommendItem);
            final DealViewHolder holder = (DealViewHolder) view.getTag();
            holder.mDealId = deal.getDealId();

            // 平台产品显示区别标签并使用平台图片，其他来源直接使用图片链接
            String url;
            if (deal.getSourceId().intValue() == 0) {
                // The tag's visibility is set in both branches, so a recycled row that last showed
                // a platform deal does not keep its tag.
                holder.mTagView.setVisibility(View.VISIBLE);
                url = new PictureUtils.NetPicture(deal.getPhoto()).getUrl(5);
            } else {
                holder.mTagView.setVisibility(View.GONE);
                url = deal.getPicUrl();
            }
            ImageLoader.getInstance().displayImage(url, holder.mPhotoView,
                Global.getInst().mDefaultRoundSmallDisplayOptions);

            holder.mNameView.setText(deal.getName());
            holder.mDescription.setText(deal.getSummary());
            holder.mDiscountPrice.setText(
                PriceUtil.priceDescription(2, deal.getDiscountPrice().intValue()));
            String price = PriceUtil.priceDescription(2, deal.getPrice());

            SpannableStringBuilder style = new SpannableStringBuilder();
            Spannable originalPriceSpan = new SpannableString(price);
            // The original price is struck through across its whole length and shown next to the
            // discount price.
            originalPriceSpan.setSpan(
                new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(originalPriceSpan);
            holder.mPrice.setText(style);

            // The buy count is formatted by SalesSpecUtil before being put into the deal
            // buy-number string.
            holder.mBuyCount.setText(
                getString(R.string.deal_buy_number, SalesSpecUtil.formatSalesCount(deal.getBuyCount().intValue())));

            holder.mLlDeal.setTag(holder);
            holder.mLlDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getActivity(), "MY_OFFLINE_ORDERS_RECOMMEND");
                    DealViewHolder holder = (DealViewHolder) v.getTag();

                    startActivity(DealDetail.buildIntent(
                        getActivity(),
                        holder.mDealId));
                }
            });
        }
    }
    /**
     * 出现超链接时候的监听事件
     */
    private class ExchangeCouponClickableSpan extends ClickableSpan {
        /**
         * Opens the Home screen on the coupon tab when the exchange-coupon link in the summary is
         * tapped.
         */
        public void onClick(View widget) {
            getActivity().startActivity(Home.buildIntent(getActivity(), R.id.rb_tab_coupon));
        }
        public void updateDrawState(TextPaint ds) {
            // The link is styled only while the fragment is attached and its activity is not
            // finishing, since getResources needs an attached fragment. Outside that window the
            // paint is left unchanged.
            if(getActivity() != null && !getActivity().isFinishing() && isAdded()){
                ds.setColor(getResources().getColor(R.color.c6));
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }
        }
    }
    /**
     * 出现超链接时候的监听事件--点击跳转到积分明细界面
     */
    private class PointDetailClickableSpan extends ClickableSpan {
        /**
         * Opens the points detail screen when the point-detail link in the summary is tapped.
         */
        public void onClick(View widget) {
            getActivity().startActivity(PointsDetails.buildIntent(getActivity()));
        }
        public void updateDrawState(TextPaint ds) {
            // Same attach guard and link styling as the coupon span, so both summary links look
            // alike.
            if(getActivity() != null && !getActivity().isFinishing() && isAdded()){
                ds.setColor(getResources().getColor(R.color.c6));
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }
        }
    }
}
