/*
 * Shows the home screen of the current plaza as a pull-to-refresh list built from one stored model
 * row, which holds six serialized lists: weekly picks, coupons, activities, products, food and
 * films. loadData queries that row through DataProvider, and HomeAdapter.changeCursor turns its
 * columns into lists and works out where each section starts. A section is shown only when its
 * list has at least three entries, and it then takes two rows: a title row and a content row with
 * three slots. Pulling down asks the parent HomeFragment to reload. The loadingRefreshStart and
 * loadingFinish hooks start and stop the refresh indicator. Taps on titles and slots open other
 * screens and log an analytics event.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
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
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.PlazaProductList;
import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.dao.PlazaProductHot;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.HomeDetailModel;
import com.mirero.app.wanhui.model.util.HomeDetailUtil;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.ModelCursorAdapter;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.CinemaEntrance;

import java.util.List;

/**
 * Also acts as the pull listener for the list. It is registered in onCreateFragmentView, and only
 * the pull-down callback does any work.
 */
public class HomeListFragment extends
        ListAbstractModelFragment<HomeDetailModel.Response> implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * The pull-to-refresh widget is found in the host activity's window, not in a view this
     * fragment inflates, so it is available only after onCreateFragmentView has run.
     */
    private RefreshableListView mPullToRefreshWidget;

    /**
     * This is the projection for the local query in loadData. The trailing numbers are column
     * positions, and the index fields below must match them.
     */
    private static final String[] PROJECTIONS = new String[] {
            "_id", // 0
            "WeeklyRecommendList", // 1
            "CouponList", // 2
            "ProductList", // 3
            "ActivityList", // 4
            "FoodList", // 5
            "FilmList", // 6
            "HitCount", // 7
            "CreateTime", // 8
    };

    /**
     * Each index names a slot in PROJECTIONS, so changeCursor can read a column by position. If a
     * name is added, removed or reordered in PROJECTIONS, these values must be moved with it.
     */
    private final int mWeeklyRecommendListColumnIndex = 1;

    private final int mCouponListColumnIndex = 2;

    private final int mProductListColumnIndex = 3;

    private final int mActivityListColumnIndex = 4;

    private final int mFoodListColumnIndex = 5;

    private final int mFilmListColumnIndex = 6;

    private final int mCreateTimeColumnIndex = 8;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // The list is looked up in the activity's decor view, so the host layout must contain
        // R.id.refreshable_list, or the cast and the calls after it fail. Only pull-down is
        // enabled, because this list has no paging.
        mPullToRefreshWidget = (RefreshableListView) getActivity().getWindow()
                .getDecorView().findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mPullToRefreshWidget.setOnRefreshListener(this);
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        // The adapter is attached to the inner ListView and is also kept in the inherited
        // mCursorAdapterImpl field. changeCursor on this adapter, from ModelCursorAdapter, is how
        // the list receives its row.
        HomeAdapter adapter = new HomeAdapter(getActivity());
        listView.setAdapter(adapter);
        mCursorAdapterImpl = adapter;
        // Returns null: the fragment supplies no root view of its own and only drives the list
        // that already exists in the activity window.
        return null;
    }
    
    /**
     * Begins analytics tracking for this page, named by the class's simple name. onPause ends it
     * with the same name, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(getActivity()); // 统计时长
    }

    /**
     * Mirrors onResume, ending page and session tracking under the same simple class name used
     * when it started.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater,
            View fragmentRootView) {
    }

    /**
     * Tells the base class that CreateTime sits at position 8 of PROJECTIONS.
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    /**
     * Chooses between two queries, both filtered on the current plaza id. An update query asks the
     * provider to refresh with no projection. The other query reads the single stored row with
     * PROJECTIONS.
     */
    @Override
    protected void loadData(boolean update, boolean loadMore,
            boolean reinitial, boolean fetchOnlyFromLocal) {
        // update path: filters on the "wpid" argument and passes a null projection and no sort
        // order. The loadMore argument is ignored, and false is always passed on.
        if (update) {
            StringBuffer where = new StringBuffer();
            where.append("wpid").append(" =?");
            // The plaza id comes from the global remote model when the query is built, so a plaza
            // switch takes effect on the next loadData call.
            final String[] selectionArgs = new String[] { Global.getInst().mRemoteModel
                    .getCurrentPlaza().getPlazaId() };

            query(update, false, reinitial,
                    DataProvider.getUri(HomeDetailModel.class, false), null,
                    where.toString(), selectionArgs, null);
        } else {
            // Local path: the stored rows are keyed by a PlazaId column, not wpid.
            // fetchOnlyFromLocal is passed into the URI builder so the provider can skip the
            // network.
            StringBuffer where = new StringBuffer();
            where.append("PlazaId").append(" =?");
            final String[] selectionArgs = new String[] { Global.getInst().mRemoteModel
                    .getCurrentPlaza().getPlazaId() };
            // The row limit rides on the sort-order argument: "_id ASC LIMIT 1" keeps only the
            // oldest matching row, because the adapter shows a single row anyway.
            StringBuffer orders = new StringBuffer();
            orders.append("_id").append(" ASC");
            orders.append(" LIMIT 1");
            query(
                    update,
                    false,
                    reinitial,
                    DataProvider.getUri(HomeDetailModel.class, false,
                            fetchOnlyFromLocal), PROJECTIONS, where.toString(),
                    selectionArgs, orders.toString());
        }

    }

    /**
     * A pull-down reloads through the parent HomeFragment. If this fragment is not nested in a
     * HomeFragment, the pull triggers no load here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (getParentFragment() != null
                && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).loadData();
        }
    }

    /**
     * Does nothing: the widget's mode is only ever set to PULL_DOWN_TO_REFRESH, so the pull-up
     * callback has no work.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * Stops the spinner before the base class finishes loading, and puts the mode back to
     * pull-down only.
     */
    @Override
    protected void loadingFinish() {
        mPullToRefreshWidget.onRefreshComplete();
        mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        super.loadingFinish();
    }

    /**
     * Shows the refresh indicator for a refresh that starts in code, so a reload that was not
     * begun by a pull still shows a spinner. Then it defers to the base class.
     */
    @Override
    protected void loadingRefreshStart() {
        mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mPullToRefreshWidget.setRefreshing();
        super.loadingRefreshStart();
    }

    /**
     * Left empty: all cursor data reaches the list through HomeAdapter.changeCursor.
     */
    @Override
    protected void OnDataReady(Cursor cursor) {
    }

    /**
     * Flattens up to six sections into rows with alternating title and content, two rows per
     * visible section. The m...Pos fields hold the position of each section's title row and are
     * recomputed on every changeCursor. getItemViewType, getCount, setTitle and the set* binders
     * all read the same lists and positions.
     */
    class HomeAdapter extends BaseAdapter implements ModelCursorAdapter {

        /**
         * Type values must stay in 0..ITEM_TYPE_COUNT-1, because ListView uses them as indices
         * into its pools of recycled views.
         */
        private static final int ITEM_TYPE_TITLE = 0; // 标题
        private static final int ITEM_TYPE_WEEKLY_RECOMMEND = 1; // 周推荐
        private static final int ITEM_TYPE_COUPON = 2; // 优惠券
        private static final int ITEM_TYPE_ACTIVITY = 3; // 最新活动
        private static final int ITEM_TYPE_PRODUCT = 4; // 商品
        private static final int ITEM_TYPE_FOOD = 5; // 美食
        private static final int ITEM_TYPE_FILM = 6; // 电影
        /**
         * This is the number of distinct view types, not a type itself. It is returned by
         * getViewTypeCount.
         */
        private static final int ITEM_TYPE_COUNT = 7; // 分类统计

        private Context mContext;

        private final LayoutInflater mInflater;

        /**
         * Parsed section lists. Each is null until a non-empty cursor arrives and goes back to
         * null on an empty one. A section counts as visible only when its list holds three or more
         * entries.
         */
        List<HomeDetailUtil.Advertise> mListWeeklyRecommend;

        List<PlazaCoupon> mListCoupon;

        List<HomeDetailUtil.Advertise> mListActivity;

        List<PlazaProductHot> mListProduct;

        List<HomeDetailUtil.Advertise> mListFood;

        List<HomeDetailUtil.Advertise> mListFilm;

        /**
         * Title-row position of each section after hidden sections are taken out. If a section is
         * hidden, its value can equal the next visible section's position, so every user checks
         * visibility first.
         */
        private int mCouponPos = 0;

        private int mActivityPos = 0;

        private int mProductPos = 0;

        private int mFoodPos = 0;

        private int mFilmPos = 0;

        public HomeAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Reads the six serialized lists from the row the cursor is on and rebuilds the section
         * positions. A null or empty cursor clears every list, so getCount falls to 0.
         */
        @Override
        public void changeCursor(Cursor cursor) {
            // The cursor is never moved here, so this relies on it already being positioned on the
            // single row that the LIMIT 1 query returns.
            if (cursor != null && cursor.getCount() > 0) {
                String strWeeklyRecommend = cursor.getString(mWeeklyRecommendListColumnIndex);
                mListWeeklyRecommend = HomeDetailUtil
                        .unBoxingAdvertiseList(strWeeklyRecommend);

                String strCoupon = cursor.getString(mCouponListColumnIndex);
                mListCoupon = HomeDetailUtil.unBoxingPlazaCouponList(strCoupon);

                String strProduct = cursor
                        .getString(mProductListColumnIndex);
                mListProduct = HomeDetailUtil.unBoxingPlazaProductHotList(strProduct);

                String strActivity = cursor
                        .getString(mActivityListColumnIndex);
                mListActivity = HomeDetailUtil.unBoxingAdvertiseList(strActivity);

                String strFood = cursor.getString(mFoodListColumnIndex);
                mListFood = HomeDetailUtil.unBoxingAdvertiseList(strFood);

                String strFilm = cursor.getString(mFilmListColumnIndex);
                mListFilm = HomeDetailUtil.unBoxingAdvertiseList(strFilm);
                notifyDataSetChanged();
            } else {
                // Clearing all lists hides every section. The position arithmetic below then
                // leaves every title position at 0.
                mListWeeklyRecommend = null;
                mListCoupon = null;
                mListProduct = null;
                mListActivity = null;
                mListFood = null;
                mListFilm = null;
            }
            // Each visible section takes two rows: a title and a content row
            mCouponPos = 2;
            mActivityPos = 4;
            mProductPos = 6;
            mFoodPos = 8;
            mFilmPos = 10;
            // Each hidden section moves every later title up by two rows. Example: with weekly and
            // product hidden, coupon=0, activity=2, product=4, food=4, film=6, so the rows are
            // coupon 0-1, activity 2-3, food 4-5 and film 6-7.
            if (!isWeeklyRecommentVisible()) {
                mCouponPos -= 2;
                mActivityPos -= 2;
                mProductPos -= 2;
                mFoodPos -= 2;
                mFilmPos -= 2;
            }
            if (!isCouponVisible()) {
                mActivityPos -= 2;
                mProductPos -= 2;
                mFoodPos -= 2;
                mFilmPos -= 2;
            }
            if (!isActivityVisible()) {
                mProductPos -= 2;
                mFoodPos -= 2;
                mFilmPos -= 2;
            }
            if (!isProductVisible()) {
                mFoodPos -= 2;
                mFilmPos -= 2;
            }
            if (!isFoodVisible()) {
                mFilmPos -= 2;
            }
            // Notifies again after the positions change, because the earlier notify in the
            // non-empty branch ran before the positions were updated.
            notifyDataSetChanged();
        }

        @Override
        public void addCursor(Cursor cursor) {

        }

        /**
         * Two rows per visible section: a title and its three-slot content row. For example, four
         * visible sections give 8, and none gives 0.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (isWeeklyRecommentVisible()) {
                count += 2;
            }
            if (isCouponVisible()) {
                count += 2;
            }
            if (isActivityVisible()) {
                count += 2;
            }
            if (isProductVisible()) {
                count += 2;
            }
            if (isFoodVisible()) {
                count += 2;
            }
            if (isFilmVisible()) {
                count += 2;
            }
            return count;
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
         * Rows are created by position type and always rebound. ListView passes a convertView only
         * from the same view-type pool, so the holder cast in bindView matches the layout that
         * newView inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            if (convertView == null) {
                v = newView(mContext, position);
            } else {
                v = convertView;
            }
            bindView(v, position);
            return v;
        }

        /**
         * Maps a position to a type. A position equal to any title position is a title, and
         * position 0 is always a title. Otherwise the type is that of the section whose title
         * comes just before it. Example: with titles 0,2,4,6 for coupon, activity, food and film,
         * position 5 lies between mFoodPos 4 and mFilmPos 6 and gives FOOD.
         */
        @Override
        public int getItemViewType(int position) {
            int result;
            if (position == 0 || position == mCouponPos
                    || position == mProductPos || position == mActivityPos
                    || position == mFoodPos || position == mFilmPos) {
                result = ITEM_TYPE_TITLE;
            } else if (position > 0 && position < mCouponPos) {
                result = ITEM_TYPE_WEEKLY_RECOMMEND;
            } else if (position > mCouponPos && position < mActivityPos) {
                result = ITEM_TYPE_COUPON;
            } else if (position > mActivityPos && position < mProductPos) {
                result = ITEM_TYPE_ACTIVITY;
            } else if (position > mProductPos && position < mFoodPos) {
                result = ITEM_TYPE_PRODUCT;
            } else if (position > mFoodPos && position < mFilmPos) {
                result = ITEM_TYPE_FOOD;
            } else if (position > mFilmPos) {
                result = ITEM_TYPE_FILM;
            } else {
                // Reached only for a position that fits no range, such as a negative one.
                throw new IllegalArgumentException();
            }
            return result;
        }

        /**
         * Seven types: one title, five common-layout sections and one film layout. The five
         * sections share a layout but still report different types, so their views are never
         * recycled across sections.
         */
        @Override
        public int getViewTypeCount() {
            return ITEM_TYPE_COUNT;
        }

        /**
         * No row is selectable as a whole. Clicks are handled only by the listeners placed on
         * title containers and slot containers.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        /**
         * Inflates the layout for the row's type, and findAndCacheViews stores the holder as the
         * view's tag. If the type matches no branch, null is returned, but getItemViewType only
         * produces the handled types or throws.
         */
        private View newView(Context context, int position) {
            View convertView = null;
            final int type = getItemViewType(position);

            if (type == ITEM_TYPE_TITLE) {
                convertView = mInflater.inflate(R.layout.listitem_home_title,
                        null);
                TitleViewHolder.findAndCacheViews(convertView);
            } else if (type == ITEM_TYPE_FILM) {
                convertView = mInflater.inflate(R.layout.listitem_home_film,
                        null);
                FilmViewHolder.findAndCacheViews(convertView);
            } else if (type == ITEM_TYPE_WEEKLY_RECOMMEND
                    || type == ITEM_TYPE_COUPON || type == ITEM_TYPE_PRODUCT
                    || type == ITEM_TYPE_ACTIVITY || type == ITEM_TYPE_FOOD) {
                convertView = mInflater.inflate(R.layout.listitem_home_common,
                        null);
                CommonViewHolder.findAndCacheViews(convertView);
            }
            return convertView;
        }

        /**
         * Sends binding to the section's binder. Every binder first checks that its section is
         * still visible, so a stale position binds nothing.
         */
        private void bindView(View view, int position) {
            switch (getItemViewType(position)) {
            case ITEM_TYPE_TITLE:
                setTitle(view, position);
                break;
            case ITEM_TYPE_WEEKLY_RECOMMEND:
                setWeeklyRecommend(view);
                break;
            case ITEM_TYPE_COUPON:
                setCoupon(view);
                break;
            case ITEM_TYPE_PRODUCT:
                setProduct(view);
                break;
            case ITEM_TYPE_ACTIVITY:
                setActivity(view);
                break;
            case ITEM_TYPE_FOOD:
                setFood(view);
                break;
            case ITEM_TYPE_FILM:
                setFilm(view);
                break;
            }
        }

        /**
         * This threshold and the five below it decide both getCount and the position shifts, so a
         * change here changes the whole row layout.
         */
        private boolean isWeeklyRecommentVisible() {
            return mListWeeklyRecommend != null
                    && mListWeeklyRecommend.size() >= 3;
        }

        private boolean isCouponVisible() {
            return mListCoupon != null && mListCoupon.size() >= 3;
        }

        private boolean isActivityVisible() {
            return mListActivity != null && mListActivity.size() >= 3;
        }

        private boolean isProductVisible() {
            return mListProduct != null && mListProduct.size() >= 3;
        }

        private boolean isFoodVisible() {
            return mListFood != null && mListFood.size() >= 3;
        }

        private boolean isFilmVisible() {
            return mListFilm != null && mListFilm.size() >= 3;
        }

        /**
         * A recycled title view may belong to another section. Each branch therefore resets the
         * text, the "more" visibility, the background, the enabled state and the visibility.
         */
        private void setTitle(View view, int position) {
            TitleViewHolder holder = (TitleViewHolder) view.getTag();

            // The weekly title comes first, so it is checked against position 0. It has no "more"
            // link and is disabled, so it does not respond to taps.
            if (isWeeklyRecommentVisible() && position == 0) {
                holder.mTvTitle.setText(getString(R.string.home_weekly_recommend));
                holder.mTvMore.setVisibility(View.GONE);
                holder.mRlTitle
                        .setBackgroundResource(R.drawable.listitem_home_title_weekly_recommend_selector);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mRlTitle.setEnabled(false);
            } else if (isCouponVisible() && position == mCouponPos) {
                holder.mTvTitle.setText(getString(R.string.coupon_ticket));
                holder.mTvMore.setVisibility(View.VISIBLE);
                holder.mRlTitle
                        .setBackgroundResource(R.drawable.listitem_home_title_coupon_selector);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mRlTitle.setEnabled(true);
                // Switches the host Home activity to the coupon tab. The cast requires the
                // fragment to be hosted by Home.
                holder.mRlTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The activity may have been detached or be finishing by the time of the
                        // tap, so navigation and logging are skipped then.
                        if (!isActivityDismiss()) {
                            ((Home) getActivity()).checkTab(R.id.rb_tab_coupon);
                            MobclickAgent.onEvent(getActivity(), "HOME_COUPON_MORE");
                        }
                    }
                });
            } else if (isActivityVisible() && position == mActivityPos) {
                holder.mTvTitle.setText(getString(R.string.home_activity));
                holder.mTvMore.setVisibility(View.VISIBLE);
                holder.mRlTitle
                        .setBackgroundResource(R.drawable.listitem_home_title_activity_selector);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mRlTitle.setEnabled(true);
                holder.mRlTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isActivityDismiss()) {
                            ((Home) getActivity())
                                    .checkTab(R.id.rb_tab_activity);
                            MobclickAgent.onEvent(getActivity(), "HOME_HOT_ACTIVITY_MORE");
                        }
                    }
                });
            } else if (isProductVisible() && position == mProductPos) {
                holder.mTvTitle.setText(getString(R.string.home_product));
                holder.mTvMore.setVisibility(View.VISIBLE);
                holder.mRlTitle
                        .setBackgroundResource(R.drawable.listitem_home_title_product_selector);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mRlTitle.setEnabled(true);
                holder.mRlTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isActivityDismiss()) {
                            startActivity(PlazaProductList.buildIntent(getActivity()));
                            MobclickAgent.onEvent(getActivity(), "HOME_PRODUCT_MORE");
                        }
                    }
                });
            } else if (isFoodVisible() && position == mFoodPos) {
                holder.mTvTitle.setText(getString(R.string.home_food));
                holder.mTvMore.setVisibility(View.VISIBLE);
                holder.mRlTitle
                        .setBackgroundResource(R.drawable.listitem_home_title_food_selector);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mRlTitle.setEnabled(true);
                holder.mRlTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isActivityDismiss()) {
                            ((Home) getActivity()).checkTab(R.id.rb_tab_food);
                            MobclickAgent.onEvent(getActivity(), "HOME_FOOD_MORE");
                        }
                    }
                });
            } else if (isFilmVisible() && position == mFilmPos) {
                holder.mTvTitle.setText(getString(R.string.home_film));
                holder.mTvMore.setVisibility(View.VISIBLE);
                holder.mRlTitle
                        .setBackgroundResource(R.drawable.listitem_home_title_film_selector);
                holder.mRlTitle.setVisibility(View.VISIBLE);
                holder.mRlTitle.setEnabled(true);
                holder.mRlTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isActivityDismiss()) {
                            startActivity(CinemaEntrance.buildCinemaChannelIntent(getActivity()));
                            MobclickAgent.onEvent(getActivity(), "HOME_HOT_CALVOTOR_MORE");
                        }
                    }
                });
            }
        }

        /**
         * Fills the three slots from the first three weekly entries. The larger left slot uses
         * getUrl(3) with the middle display options, and the two right slots use getUrl(4) with
         * the small ones.
         */
        private void setWeeklyRecommend(View view) {
            if (isWeeklyRecommentVisible()) {

                CommonViewHolder holder = (CommonViewHolder) view.getTag();

                // When the section is visible the list has at least three entries, so size is
                // always 3 here. Math.min keeps longer lists to the three slots.
                final int size = Math.min(mListWeeklyRecommend.size(), 3);
                for (int i = 0; i < size; i++) {
                    HomeDetailUtil.Advertise item = mListWeeklyRecommend.get(i);

                    switch (i) {
                    case 0:

                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(3), holder.mIvPhotoLeft,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvSummaryLeft.setText(item.mShortName);
                        // Weekly entries carry no price, so the price text is set to empty.
                        holder.mTvPriceLeft.setText(null);

                        holder.mRlContainerLeft
                                .setOnClickListener(new OnWeeklyRecommendClickListener(
                                        getActivity(), item));

                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(4),
                                holder.mIvPhotoRightTop,
                                Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightTop.setText(item.mShortName);
                        holder.mTvPriceRightTop.setText(null);
                        holder.mRlContainerRightTop
                                .setOnClickListener(new OnWeeklyRecommendClickListener(
                                        getActivity(), item));
                        break;
                    case 2:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(4),
                                holder.mIvPhotoRightBottom,
                                Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightBottom.setText(item.mShortName);
                        holder.mTvPriceRightBottom.setText(null);
                        holder.mRlContainerRightBottom
                                .setOnClickListener(new OnWeeklyRecommendClickListener(
                                        getActivity(), item));
                        break;
                    }

                }
            }
        }

        /**
         * Same slot layout as the weekly section. Coupon pictures are wrapped in NetPicture to
         * build the URL, the price comes from getCouponPrice, and a tap opens the coupon by its
         * id.
         */
        private void setCoupon(View view) {
            if (isCouponVisible()) {

                CommonViewHolder holder = (CommonViewHolder) view.getTag();

                final int size = Math.min(mListCoupon.size(), 3);
                for (int i = 0; i < size; i++) {
                    PlazaCoupon item = mListCoupon.get(i);

                    switch (i) {
                    case 0:
                        ImageLoader.getInstance().displayImage(
                                new PictureUtils.NetPicture(item.getPicture())
                                        .getUrl(3), holder.mIvPhotoLeft,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvSummaryLeft.setText(item.getShortName());
                        holder.mTvPriceLeft.setText(getCouponPrice(item));
                        holder.mRlContainerLeft
                                .setOnClickListener(new OnCouponClickListener(
                                        getActivity(), item.getCouponId()));
                        break;
                    case 1:
                        ImageLoader.getInstance()
                                .displayImage(
                                        new PictureUtils.NetPicture(item
                                                .getPicture()).getUrl(4),
                                        holder.mIvPhotoRightTop,
                                        Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightTop.setText(item.getShortName());
                        holder.mTvPriceRightTop.setText(getCouponPrice(item));
                        holder.mRlContainerRightTop
                                .setOnClickListener(new OnCouponClickListener(
                                        getActivity(), item.getCouponId()));
                        break;
                    case 2:
                        ImageLoader.getInstance()
                                .displayImage(
                                        new PictureUtils.NetPicture(item
                                                .getPicture()).getUrl(4),
                                        holder.mIvPhotoRightBottom,
                                        Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightBottom.setText(item
                                .getShortName());
                        holder.mTvPriceRightBottom.setText(getCouponPrice(item));
                        holder.mRlContainerRightBottom
                                .setOnClickListener(new OnCouponClickListener(
                                        getActivity(), item.getCouponId()));
                        break;
                    }

                }

            }

        }

        /**
         * Each slot shows the photo, the short name, a price through PriceUtil.moneyDescription
         * and an optional tag icon. A tap opens the product detail by product id. All three slots
         * use getUrl(3), and the right ones use the small display options.
         */
        private void setProduct(View view) {
            if (isProductVisible()) {
                CommonViewHolder holder = (CommonViewHolder) view.getTag();

                final int size = Math.min(mListProduct.size(), 3);
                for (int i = 0; i < size; i++) {

                    PlazaProductHot item = mListProduct.get(i);
                    switch (i) {
                    case 0:
                        ImageLoader.getInstance().displayImage(
                                new PictureUtils.NetPicture(item.getPhoto())
                                        .getUrl(3), holder.mIvPhotoLeft,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvSummaryLeft.setText(item.getShortName());
                        // The "new" icon takes precedence: isNew == 1 shows it. Only when isNew is
                        // not 1 does isPromotion == 1 show the promotion icon.
                        if (item.getIsNew().intValue() == 1
                                || (item.getIsNew().intValue() == 1 && item
                                        .getIsPromotion().intValue() == 1)) {
                            holder.mIvPhotoTagLeft.setVisibility(View.VISIBLE);
                            holder.mIvPhotoTagLeft
                                    .setImageResource(R.drawable.icon_product_new);
                        } else if (item.getIsPromotion().intValue() == 1) {
                            holder.mIvPhotoTagLeft
                                    .setImageResource(R.drawable.icon_product_promotion);
                            holder.mIvPhotoTagLeft.setVisibility(View.VISIBLE);
                        }

                        // The price view is made visible explicitly, because the shared common
                        // layout's price view is otherwise left as it is.
                        holder.mTvPriceLeft.setVisibility(View.VISIBLE);
                        holder.mTvPriceLeft.setText(PriceUtil
                                .moneyDescription(item.getPrice().intValue()));
                        holder.mRlContainerLeft
                                .setOnClickListener(new OnProductClickListener(
                                        getActivity(), item.getProductId()));
                        break;
                    case 1:
                        ImageLoader.getInstance()
                                .displayImage(
                                        new PictureUtils.NetPicture(item
                                                .getPhoto()).getUrl(3),
                                        holder.mIvPhotoRightTop,
                                        Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightTop.setText(item.getShortName());
                        if (item.getIsNew().intValue() == 1
                                || (item.getIsNew().intValue() == 1 && item
                                        .getIsPromotion().intValue() == 1)) {
                            holder.mIvPhotoTagRightTop
                                    .setVisibility(View.VISIBLE);
                            holder.mIvPhotoTagRightTop
                                    .setImageResource(R.drawable.icon_product_new);
                        } else if (item.getIsPromotion().intValue() == 1) {
                            holder.mIvPhotoTagRightTop
                                    .setImageResource(R.drawable.icon_product_promotion);
                            holder.mIvPhotoTagRightTop.setVisibility(View.VISIBLE);
                        }
                        holder.mTvPriceRightTop.setVisibility(View.VISIBLE);
                        holder.mTvPriceRightTop.setText(PriceUtil
                                .moneyDescription(item.getPrice().intValue()));
                        holder.mRlContainerRightTop
                                .setOnClickListener(new OnProductClickListener(
                                        getActivity(), item.getProductId()));
                        break;
                    case 2:
                        ImageLoader.getInstance()
                                .displayImage(
                                        new PictureUtils.NetPicture(item
                                                .getPhoto()).getUrl(3),
                                        holder.mIvPhotoRightBottom,
                                        Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightBottom
                                .setText(item.getShortName());
                        if (item.getIsNew().intValue() == 1
                                || (item.getIsNew().intValue() == 1 && item
                                        .getIsPromotion().intValue() == 1)) {
                            holder.mIvPhotoTagRightBottom
                                    .setVisibility(View.VISIBLE);
                            holder.mIvPhotoTagRightBottom
                                    .setImageResource(R.drawable.icon_product_new);
                        } else if (item.getIsPromotion().intValue() == 1) {
                            holder.mIvPhotoTagRightBottom
                                    .setImageResource(R.drawable.icon_product_promotion);
                            holder.mIvPhotoTagRightBottom.setVisibility(View.VISIBLE);
                        }
                        holder.mTvPriceRightBottom.setVisibility(View.VISIBLE);
                        holder.mTvPriceRightBottom.setText(PriceUtil
                                .moneyDescription(item.getPrice().intValue()));
                        holder.mRlContainerRightBottom
                                .setOnClickListener(new OnProductClickListener(
                                        getActivity(), item.getProductId()));
                        break;
                    }

                }
            }
        }

        /**
         * Laid out like the weekly section. Entries have no price, and a tap starts the intent the
         * advertise entry builds for itself.
         */
        private void setActivity(View view) {

            if (isActivityVisible()) {
                CommonViewHolder holder = (CommonViewHolder) view.getTag();

                final int size = Math.min(mListActivity.size(), 3);
                for (int i = 0; i < size; i++) {
                    HomeDetailUtil.Advertise item = mListActivity.get(i);

                    switch (i) {
                    case 0:

                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(3), holder.mIvPhotoLeft,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvSummaryLeft.setText(item.mShortName);
                        holder.mTvPriceLeft.setText(null);

                        holder.mRlContainerLeft
                                .setOnClickListener(new OnActivityClickListener(
                                        getActivity(), item));

                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(4),
                                holder.mIvPhotoRightTop,
                                Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightTop.setText(item.mShortName);
                        holder.mTvPriceRightTop.setText(null);
                        holder.mRlContainerRightTop
                                .setOnClickListener(new OnActivityClickListener(
                                        getActivity(), item));
                        break;
                    case 2:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(4),
                                holder.mIvPhotoRightBottom,
                                Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightBottom.setText(item.mShortName);
                        holder.mTvPriceRightBottom.setText(null);
                        holder.mRlContainerRightBottom
                                .setOnClickListener(new OnActivityClickListener(
                                        getActivity(), item));
                        break;
                    }

                }

            }
        }

        private void setFood(View view) {

            if (isFoodVisible()) {
                CommonViewHolder holder = (CommonViewHolder) view.getTag();

                // The title is picked per entry before the switch, so the same rule applies to all
                // three slots.
                final int size = Math.min(mListFood.size(), 3);
                for (int i = 0; i < size; i++) {
                    HomeDetailUtil.Advertise item = mListFood.get(i);

                    String title;
                    // Advertise types 5 and 6 show the full name, others the short one
                    if (item.mType == 5 || item.mType == 6) {
                        title = item.mName;
                    } else {
                        title = item.mShortName;
                    }
                    switch (i) {
                    case 0:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(3), holder.mIvPhotoLeft,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvSummaryLeft.setText(title);
                        // Only the left food slot shows the entry's price, and the two right slots
                        // are cleared.
                        holder.mTvPriceLeft.setText(item.mPrice);
                        holder.mRlContainerLeft
                                .setOnClickListener(new OnFoodClickListener(
                                        getActivity(), item));
                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(4),
                                holder.mIvPhotoRightTop,
                                Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightTop.setText(title);
                        holder.mTvPriceRightTop.setText(null);
                        holder.mRlContainerRightTop
                                .setOnClickListener(new OnFoodClickListener(
                                        getActivity(), item));
                        break;
                    case 2:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(4),
                                holder.mIvPhotoRightBottom,
                                Global.getInst().mDefaultSmallDisplayOptions);
                        holder.mTvSummaryRightBottom.setText(title);
                        holder.mTvPriceRightBottom.setText(null);
                        holder.mRlContainerRightBottom
                                .setOnClickListener(new OnFoodClickListener(
                                        getActivity(), item));
                        break;
                    }

                }
            }
        }

        /**
         * The film layout has three equal slots, left, middle and right, each with getUrl(3) and
         * the middle display options. Each shows the full name, and a tap opens the film by the
         * entry's id.
         */
        private void setFilm(View view) {
            if (isFilmVisible()) {
                FilmViewHolder holder = (FilmViewHolder) view.getTag();
                final int size = Math.min(mListFilm.size(), 3);

                for (int i = 0; i < size; i++) {

                    HomeDetailUtil.Advertise item = mListFilm.get(i);
                    switch (i) {
                    case 0:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(3), holder.mIvPhotoLeft,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvNameLeft.setText(item.mName);
                        holder.mLlFilmLeftContainer
                                .setOnClickListener(new OnFlimClickListener(
                                        getActivity(), item.mId));
                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(3), holder.mIvPhotoMiddle,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvNameMiddle.setText(item.mName);
                        holder.mLlFilmCenterContainer
                                .setOnClickListener(new OnFlimClickListener(
                                        getActivity(), item.mId));
                        break;
                    case 2:
                        ImageLoader.getInstance().displayImage(
                                item.mPicture.getUrl(3), holder.mIvPhotoRight,
                                Global.getInst().mDefaultMiddleDisplayOptions);
                        holder.mTvNameRight.setText(item.mName);
                        holder.mLlFilmRightContainer
                                .setOnClickListener(new OnFlimClickListener(
                                        getActivity(), item.mId));
                        break;
                    }

                }
            }
        }

    }

    /**
     * Holds the three views of a title row. It is stored as the row's tag so setTitle can skip
     * view lookups when binding again.
     */
    private static class TitleViewHolder {

        TextView mTvTitle; // 分类名

        TextView mTvMore; // “查看更多”

        RelativeLayout mRlTitle; // 容器

        /**
         * Must run once for each newly inflated title view, because setTitle reads the holder back
         * through getTag and casts it.
         */
        public static TitleViewHolder findAndCacheViews(View view) {
            TitleViewHolder holder = new TitleViewHolder();
            holder.mTvTitle = (TextView) view
                    .findViewById(R.id.tv_home_title_name);
            holder.mTvMore = (TextView) view
                    .findViewById(R.id.tv_home_title_more);
            holder.mRlTitle = (RelativeLayout) view
                    .findViewById(R.id.rl_home_title);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Holds the views of the film row's left, middle and right slots. It is created once per
     * inflated film view and read back by setFilm.
     */
    private static class FilmViewHolder {
        private TextView mTvNameLeft;

        private TextView mTvNameMiddle;

        private TextView mTvNameRight;

        private ImageView mIvPhotoLeft;

        private ImageView mIvPhotoRight;

        private ImageView mIvPhotoMiddle;

        private LinearLayout mLlFilmLeftContainer;

        private LinearLayout mLlFilmRightContainer;

        private LinearLayout mLlFilmCenterContainer;

        public static FilmViewHolder findAndCacheViews(View view) {
            FilmViewHolder holder = new FilmViewHolder();
            holder.mTvNameLeft = (TextView) view
                    .findViewById(R.id.tv_home_film_left);
            holder.mTvNameMiddle = (TextView) view
                    .findViewById(R.id.tv_home_film_middle);
            holder.mTvNameRight = (TextView) view
                    .findViewById(R.id.tv_home_film_right);
            holder.mIvPhotoLeft = (ImageView) view
                    .findViewById(R.id.iv_home_film_left_photo);
            holder.mIvPhotoMiddle = (ImageView) view
                    .findViewById(R.id.iv_home_film_middle_photo);
            holder.mIvPhotoRight = (ImageView) view
                    .findViewById(R.id.iv_home_film_right_photo);
            holder.mLlFilmLeftContainer = (LinearLayout) view
                    .findViewById(R.id.ll_home_film_container_left);
            holder.mLlFilmCenterContainer = (LinearLayout) view
                    .findViewById(R.id.ll_home_film_container_center);
            holder.mLlFilmRightContainer = (LinearLayout) view
                    .findViewById(R.id.ll_home_film_container_right);
            view.setTag(holder);
            return holder;
        }

    }

    /**
     * Holds the views of the three-slot common layout: a large left slot and stacked top-right and
     * bottom-right slots. Each slot has a container, a photo, a tag icon, a summary and a price.
     */
    private static class CommonViewHolder {

        private RelativeLayout mRlContainerLeft;

        private RelativeLayout mRlContainerRightTop;

        private RelativeLayout mRlContainerRightBottom;

        private ImageView mIvPhotoLeft;

        private ImageView mIvPhotoRightTop;

        private ImageView mIvPhotoRightBottom;
        
        private ImageView mIvPhotoTagLeft;
        
        private ImageView mIvPhotoTagRightTop;
        
        private ImageView mIvPhotoTagRightBottom;

        private TextView mTvSummaryLeft;

        private TextView mTvSummaryRightTop;

        private TextView mTvSummaryRightBottom;

        private TextView mTvPriceLeft;

        private TextView mTvPriceRightTop;

        private TextView mTvPriceRightBottom;

        /**
         * Looks up every slot view once and stores the holder as the tag. The weekly, coupon,
         * product, activity and food binders all cast the tag back to this type.
         */
        public static CommonViewHolder findAndCacheViews(View view) {
            CommonViewHolder holder = new CommonViewHolder();

            holder.mRlContainerLeft = (RelativeLayout) view
                    .findViewById(R.id.rl_home_left);
            holder.mIvPhotoLeft = (ImageView) view
                    .findViewById(R.id.iv_home_left_photo);
            holder.mIvPhotoTagLeft = (ImageView) view
                    .findViewById(R.id.iv_home_left_photo_tag);
            holder.mTvSummaryLeft = (TextView) view
                    .findViewById(R.id.tv_home_left_summary);
            holder.mTvPriceLeft = (TextView) view
                    .findViewById(R.id.tv_home_left_price);

            holder.mRlContainerRightTop = (RelativeLayout) view
                    .findViewById(R.id.ll_home_right_top);
            holder.mIvPhotoRightTop = (ImageView) view
                    .findViewById(R.id.iv_home_right_top_photo);
            holder.mIvPhotoTagRightTop = (ImageView) view
                    .findViewById(R.id.iv_home_right_top_photo_tag);
            holder.mTvSummaryRightTop = (TextView) view
                    .findViewById(R.id.tv_home_right_top_summary);
            holder.mTvPriceRightTop = (TextView) view
                    .findViewById(R.id.tv_home_right_top_price);

            holder.mRlContainerRightBottom = (RelativeLayout) view
                    .findViewById(R.id.ll_home_right_bottom);
            holder.mIvPhotoRightBottom = (ImageView) view
                    .findViewById(R.id.iv_home_right_bottom_photo);
            holder.mIvPhotoTagRightBottom = (ImageView) view
                    .findViewById(R.id.iv_home_right_buttom_photo_tag);
            holder.mTvSummaryRightBottom = (TextView) view
                    .findViewById(R.id.tv_home_right_bottom_summary);
            holder.mTvPriceRightBottom = (TextView) view
                    .findViewById(R.id.tv_home_right_bottom_price);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Formats a coupon's cost by pay type: 1 uses points, 2 uses money and 3 uses the free text.
     * Any other pay type returns an empty string, so the price view shows nothing.
     */
    private String getCouponPrice(PlazaCoupon item) {
        String price = "";

        switch (item.getPayType()) {
        case 1:
            price = PriceUtil.pointDescription(item.getPoint());
            break;
        case 2:
            price = PriceUtil.moneyDescription(item.getPrice());
            break;
        case 3:
            price = PriceUtil.freeDescription();
            break;
        }
        return price;
    }

    /**
     * True when the fragment has no activity or the activity is finishing. Title click handlers
     * check it before they navigate.
     */
    private boolean isActivityDismiss() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Each slot listener is a static class that holds only the context and the data it needs, so
     * it does not keep the adapter. It starts the target screen and then logs the matching
     * analytics event.
     */
    private static class OnWeeklyRecommendClickListener implements
            View.OnClickListener {

        private final Context mContext;

        private final HomeDetailUtil.Advertise mAdvertise;

        public OnWeeklyRecommendClickListener(Context context,
                HomeDetailUtil.Advertise advertise) {
            mContext = context;
            mAdvertise = advertise;
        }

        @Override
        public void onClick(View v) {
            // Which screen opens is decided by the advertise entry's own buildIntent. This
            // listener only starts it and records the tap.
            mContext.startActivity(mAdvertise.buildIntent(mContext));
            MobclickAgent.onEvent(mContext, "HOME_WEEKLY_RECOMMEND");
        }
    }

    /**
     * Keeps only the coupon id, and on a tap builds the CouponDetail intent from it.
     */
    private static class OnCouponClickListener implements View.OnClickListener {

        private final Context mContext;

        private final String mCouponId;

        public OnCouponClickListener(Context context, String couponId) {
            mContext = context;
            mCouponId = couponId;
        }

        @Override
        public void onClick(View v) {
            mContext.startActivity(CouponDetail.buildIntent(mContext,
                    mCouponId));
            MobclickAgent.onEvent(mContext, "HOME_COUPON");
        }
    }

    /**
     * Keeps only the product id. On a tap it opens ProductDetail and logs a product event,
     * separate from the "more" event on the title.
     */
    private static class OnProductClickListener implements View.OnClickListener {

        private final Context mContext;

        private final String mProductId;

        public OnProductClickListener(Context context, String productId) {
            mContext = context;
            mProductId = productId;
        }

        @Override
        public void onClick(View v) {
            mContext.startActivity(ProductDetail.buildIntent(mContext,
                    mProductId));
            MobclickAgent.onEvent(mContext, "HOME_PRODUCT");
        }

    }

    /**
     * Same flow as the weekly listener, but it logs the activity event.
     */
    private static class OnActivityClickListener implements View.OnClickListener {

        private final Context mContext;

        private final HomeDetailUtil.Advertise mAdvertise;

        public OnActivityClickListener(Context context, HomeDetailUtil.Advertise advertise) {
            mContext = context;
            mAdvertise = advertise;
        }

        @Override
        public void onClick(View v) {
            mContext.startActivity(mAdvertise.buildIntent(mContext));
            MobclickAgent.onEvent(mContext, "HOME_HOT_ACTIVITY");

        }

    }

    /**
     * Food slots also delegate to the advertise entry's buildIntent, so each entry decides its own
     * target.
     */
    private static class OnFoodClickListener implements View.OnClickListener {

        private final Context mContext;

        private final HomeDetailUtil.Advertise mAdvertise;

        public OnFoodClickListener(Context context, HomeDetailUtil.Advertise advertise) {
            mContext = context;
            mAdvertise = advertise;
        }

        @Override
        public void onClick(View v) {
            mContext.startActivity(mAdvertise.buildIntent(mContext));
            MobclickAgent.onEvent(mContext, "HOME_FOOD");
        }
    }

    /**
     * Film slots open the film screen from the entry's id and log their own event, separate from
     * the channel link on the title.
     */
    private static class OnFlimClickListener implements View.OnClickListener {

        private final Context mContext;

        private final String mFilmId;

        public OnFlimClickListener(Context context, String filmId) {
            mContext = context;
            mFilmId = filmId;
        }

        @Override
        public void onClick(View v) {
            mContext.startActivity(CinemaEntrance.buildFilmIntent(mContext, mFilmId));
            MobclickAgent.onEvent(mContext, "HOME_HOT_CALVOTOR");
        }
    }

    /**
     * Passes a model response to the inherited handleProviderResponse, which handles the
     * provider's reply for this fragment.
     */
    public void onEvent(HomeDetailModel.Response response) {
        handleProviderResponse(response);
    }
}
