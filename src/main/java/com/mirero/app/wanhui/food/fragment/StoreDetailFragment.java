/*
 * Shows a restaurant's detail screen by binding views found on the host activity's window, loading
 * one store row by id through the data provider, and filling the header, recommended-dishes strip,
 * coupon/activity/deal tabs and reservation/takeout bar from that row. loadData issues the query,
 * and OnDataReady receives the cursor and passes it to the set* helpers. Those helpers store the
 * store id, phone numbers, map position and photo lists as fields, which onClick later reads. The
 * normalized store id and the latest coupon, activity, deal and product ids are also written into
 * the bundle held by the StoreDetail activity. Every clickable view reports to onClick, which
 * dials, logs analytics or starts another activity.
 */
package com.mirero.app.wanhui.food.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.dao.Dishes;
import com.mirero.app.wanhui.food.AllDishes;
import com.mirero.app.wanhui.food.LuckyDishes;
import com.mirero.app.wanhui.food.StoreDetail;
import com.mirero.app.wanhui.food.TakeOutDishes;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.StoreFoodDetailModel;
import com.mirero.app.wanhui.model.util.DishesUtil;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a StoreDetail activity, because OnDataReady and setTabs cast getActivity() to
 * reach its bundle. Views are looked up on the activity's decor view, so the activity's layout
 * must already hold them when onCreateFragmentView runs, or the first setTextColor call fails on a
 * null view.
 */
public class StoreDetailFragment extends BaseDetailModelFragment<StoreFoodDetailModel.Response>
        implements android.view.View.OnClickListener {

    /**
     * 推荐菜品的大图 url，用于点击菜品后查看大图。
     */
    private ArrayList<String> mPhotoList;

    /**
     * 餐馆Id。
     */
    private String mStoreId;

    private View mBottomDividerView;
    /**
     * Map coordinates and floor taken from the loaded row and passed on to RTMap; a floor of 0
     * also disables the store-number link in setHeaderData.
     */
    private double mXPos;
    private double mYPos;
    private int mFloor;

    /**
     * 传递餐馆 id 的 extra key
     */
    public static final String INTENT_EXTRA_STORE_ID = "storeId";

    private LinearLayout mLinearLayoutSupportBar;
    private LinearLayout mLinearLayoutDishes;

    private Button mButtonReservation;
    private Button mButtonTakeout;

    private ImageView mIvPhoto;
    private TextView mTvLookBlackBoard;
    private TextView mTvName;
    private TextView mTvCategoryName;
    private TextView mTvAveragePrice;
    private TextView mTvPhone;
    private TextView mTvStoreNumber;

    private View mLlStoreTel;
    private View mLlStoreNumber;

    private HorizontalListView mLvDishes;

    private RadioGroup mTab;
    private RadioButton mRbCoupon;
    private RadioButton mRbActivity;
    private RadioButton mRbDeal;

    /**
     * 餐馆黑板图片 url 列表。
     */
    private ArrayList<String> mBlackBoardList;

    /** 餐厅名称 */
    private String mStoreName;
    /** 餐厅预定号码 */
    private String mPhoneNumber;
    /** 外卖号码 */
    private String mTakeOutTelephone;
    /** 人均价格 */
    private int mAverageCost;

    private DishesAdapter mDishesAdapter;

    /**
     * Each index is the position of its column in PROJECTIONS, for example 17 is TakeoutTelephone
     * and 21 is MapStoreId. They only line up with the local projected query and must change
     * together with that array.
     */
    private final int mStoreIdColumnIndex = 1;
    private final int mNameColumnIndex = 2;
    private final int mStoreNumberColumnIndex = 3;
    private final int mTelephoneColumnIndex = 4;
    private final int mPhotoColumnIndex = 5;
    private final int mAverageCostColumnIndex = 6;
    private final int mSupportReservation = 7;
    private final int mSupportTakeout = 8;
    private final int mBlackBoard = 9;
    private final int mAdvertiseDishesColumnIndex = 10;
    private final int nBusinessCategoryNameColunmIndex = 11;
    private final int mLastCouponIdColumnIndex = 12;
    private final int mLastActivityIdColumnIndex = 13;
    private final int mLastDealIdColumnIndex = 14;
    private final int mLastProductIdColumnIndex = 15;
    private final int mTakeOutTelColumnIndex = 17;
    private final int mStoreXPosColumnIndex = 18;
    private final int mStoreYPosColumnIndex = 19;
    private final int mStoreFloorColumnIndex = 20;
    private final int mMapStoreIdColumnIndex = 21;
    private final int mHasPointColumnIndex = 22;

    /**
     * The order of this array defines the cursor positions that the index fields above read, so
     * inserting or moving a name shifts every later index.
     */
    private static final String[] PROJECTIONS = {"_id", "StoreId",
            "Name", "StoreNumber", "Telephone", "Photo",
            "AverageCost", "SupportReservation", "SupportTakeout",
            "BlackBoard", "AdvertiseDishes",
            "BusinessCategoryName", "LatestCouponID",
            "LatestActivityID", "LatestDealID", "LatestProductID",
            "TakeoutNote", "TakeoutTelephone", "StoreXPos",
            "StoreYPos", "StoreFloor", "MapStoreId",
            "HasPoint", "HitCount", "CreateTime"};

    /**
     * Shared round small-image options from Global, used for the dish thumbnails; the header photo
     * builds its own options instead.
     */
    private DisplayImageOptions mDisplayOptions;

    /**
     * Looks up every view on the activity's decor view and returns null instead of an inflated
     * root, so the fragment writes into the activity's own layout. A missing or empty store id
     * throws IllegalArgumentException before any view work.
     */
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // storeId判断代码
        mStoreId = getArguments().getString(INTENT_EXTRA_STORE_ID);
        if (TextUtils.isEmpty(mStoreId)) {
            throw new IllegalArgumentException();
        }

        mPhotoList = new ArrayList<String>();

        View view = getActivity().getWindow().getDecorView();

        mIvPhoto = (ImageView) view.findViewById(R.id.iv_store_photo);
        mTvLookBlackBoard = (TextView) view.findViewById(R.id.tv_store_look_blackboard);
        mTvName = (TextView) view.findViewById(R.id.tv_store_name);
        mTvCategoryName = (TextView) view.findViewById(R.id.tv_store_short_name);
        mTvAveragePrice = (TextView) view.findViewById(R.id.tv_store_price);
        mTvStoreNumber = (TextView) view.findViewById(R.id.tv_store_number);
        mTvPhone = (TextView) view.findViewById(R.id.tv_store_phone);
        mLinearLayoutDishes = (LinearLayout) view.findViewById(R.id.ll_dishes);
        mLvDishes = (HorizontalListView) view.findViewById(R.id.hlv_store_advertise_dishes);

        mTab = (RadioGroup) view.findViewById(R.id.rg_tab_bar);
        mRbCoupon = (RadioButton) view.findViewById(R.id.rb_tab_coupon);
        mRbActivity = (RadioButton) view.findViewById(R.id.rb_tab_activity);
        mRbDeal = (RadioButton) view.findViewById(R.id.rb_tab_deal);

        TextView tvAllDishes = (TextView) view.findViewById(R.id.tv_store_all_dishes);

        // The lucky-dish entry reuses the dish item's view ids but shows a fixed icon and fixed
        // strings, not data from the cursor.
        ImageView dhishIcon = (ImageView) view.findViewById(R.id.iv_advertise_dishes);
        TextView dhishName = (TextView) view.findViewById(R.id.tv_advertise_dishes_name);
        TextView dishPrice = (TextView) view.findViewById(R.id.tv_advertise_dishes_price);
        dishPrice.setTextColor(getResources().getColor(R.color.c4));

        dhishIcon.setBackgroundResource(R.drawable.icon_lucky_dish);
        dhishName.setText(R.string.store_food_lucky_dishes);
        dishPrice.setText(R.string.store_food_open_lucky);

        mButtonReservation = (Button) view.findViewById(R.id.btn_reservation);
        mButtonReservation.setOnClickListener(this);

        mButtonTakeout = (Button) view.findViewById(R.id.btn_takeout);
        mButtonTakeout.setOnClickListener(this);

        mLinearLayoutSupportBar = (LinearLayout) view.findViewById(R.id.ll_support_bar);

        mBottomDividerView = view.findViewById(R.id.bottom_divider_view);

        mIvPhoto.setOnClickListener(this);
        // All of these listeners point at this fragment; onClick tells the sources apart by view
        // id.
        view.findViewById(R.id.in_store_luck_dishes).setOnClickListener(this);
        tvAllDishes.setOnClickListener(this);
        mLlStoreTel = view.findViewById(R.id.ll_store_tel);
        mLlStoreTel.setOnClickListener(this);
        mLlStoreNumber = view.findViewById(R.id.ll_store_number);
        mLlStoreNumber.setOnClickListener(this);

        mTvCategoryName.setClickable(false);

        mDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;

        // The adapter starts with an empty list; dishes arrive through setAdvertiseDishes once the
        // cursor is ready.
        mDishesAdapter = new DishesAdapter(getActivity());
        mLvDishes.setAdapter(mDishesAdapter);
        // A fully transparent drawable replaces the list's default pressed highlight.
        mLvDishes.setSelector(new ColorDrawable(0));

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking and session tracking are paired: start and resume here, end and pause in
        // onPause, both keyed by the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    /**
     * 空视图挂在 Activity 的 DecorView 上。
     */
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // Passes the decor view instead of fragmentRootView, in line with onCreateFragmentView,
        // which returns no root of its own.
        super.onCreateEmptyView(inflater, getActivity().getWindow().getDecorView());
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        // The row must match the requested id in StoreId or MapStoreId, which mirrors the OR
        // selection of the local query. Any other row, or an empty id, throws.
        if (TextUtils.isEmpty(mStoreId)
                || (!mStoreId.equals(cursor.getString(mStoreIdColumnIndex)) && !mStoreId
                        .equals(cursor.getString(mMapStoreIdColumnIndex)))) {
            throw new IllegalArgumentException();
        }

        // Normalizes the id. A request made with a map store id continues with the store's own
        // StoreId, which the bundle and later intents use. Example: requesting "m1", which matches
        // a row whose StoreId is "s9", leaves mStoreId as "s9".
        mStoreId = cursor.getString(mStoreIdColumnIndex);

        Bundle arguments = ((StoreDetail) getActivity()).getBundle();

        arguments.putString(INTENT_EXTRA_STORE_ID, mStoreId);

        // These fields are read before the set* calls, because setHeaderData uses mFloor and
        // mPhoneNumber to decide which rows stay clickable.
        mTakeOutTelephone = cursor.getString(mTakeOutTelColumnIndex);
        mPhoneNumber = cursor.getString(mTelephoneColumnIndex);
        mXPos = cursor.getDouble(mStoreXPosColumnIndex);
        mYPos = cursor.getDouble(mStoreYPosColumnIndex);
        mFloor = cursor.getInt(mStoreFloorColumnIndex);
        setTabs(cursor);
        setHeaderData(cursor);
        setAdvertiseDishes(cursor);
        setSupportBar(cursor);

    }

    @Override
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        // With update true, a remote refresh is requested by sid, with no projection and no sort,
        // so the fixed column indexes do not apply to that request.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("sid");
            selection.append(" =?");

            String[] selectionArgs = new String[] {
                mStoreId
            };

            Uri uri = null;
            uri = DataProvider.getUri(StoreFoodDetailModel.class, false);

            query(update, false, uri, null, selection.toString(), selectionArgs, null);
        } else {
            // The local query matches either id column, the same two columns that OnDataReady
            // checks.
            StringBuffer selection = new StringBuffer();
            selection.append("StoreId");
            selection.append(" =? OR ");
            selection.append("MapStoreId");
            selection.append(" = ?");

            String[] selectionArgs = new String[] {
                    mStoreId, mStoreId
            };

            // LIMIT 1 is appended to the sort order, so only the matching row with the lowest _id
            // comes back.
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");

            Uri uri = null;
            uri = DataProvider.getUri(StoreFoodDetailModel.class, false, fetchOnlyFromLocal);
            // PROJECTIONS is passed here so the cursor columns sit at the positions the index
            // fields expect.
            query(update, false, uri, PROJECTIONS, selection.toString(),
                    selectionArgs, sortOrder.toString());
        }
    }

    /**
     * Accepts only the three tab ids; any other id throws. The checked state is set only when the
     * tab is not already checked.
     */
    private void checkTab(int checkedTab) {
        RadioButton tabButton;

        switch (checkedTab) {
            case R.id.rb_tab_coupon:
                tabButton = (RadioButton) mTab.findViewById(R.id.rb_tab_coupon);
                break;
            case R.id.rb_tab_activity:
                tabButton = (RadioButton) mTab.findViewById(R.id.rb_tab_activity);
                break;
            case R.id.rb_tab_deal:
                tabButton = (RadioButton) mTab.findViewById(R.id.rb_tab_deal);
                break;
            default:
                throw new IllegalArgumentException();
        }
        if (tabButton != null && !tabButton.isChecked()) {
            tabButton.setChecked(true);
        }
    }

    /**
     * Picks the first tab whose latest id is present and not "0", in the order coupon, activity,
     * deal, and falls back to coupon when none qualifies. Example: coupon "0", activity "15", deal
     * "7" selects the activity tab.
     */
    private void setTabs(Cursor cursor) {

        int checkedViewId = R.id.rb_tab_coupon;

        Bundle arguments = ((StoreDetail) getActivity()).getBundle();

        String latestCouponId = cursor.getString(mLastCouponIdColumnIndex);
        String latestActivityId = cursor.getString(mLastActivityIdColumnIndex);
        String latestDealId = cursor.getString(mLastDealIdColumnIndex);
        String latestProductId = cursor.getString(mLastProductIdColumnIndex);

        // All three tabs are shown whichever ids exist.
        mRbCoupon.setVisibility(View.VISIBLE);
        mRbActivity.setVisibility(View.VISIBLE);
        mRbDeal.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(latestCouponId) && !latestCouponId.equals(Integer.toString(0))) {
            checkedViewId = R.id.rb_tab_coupon;
        } else if (!TextUtils.isEmpty(latestActivityId)
                && !latestActivityId.equals(Integer.toString(0))) {
            checkedViewId = R.id.rb_tab_activity;
        } else if (!TextUtils.isEmpty(latestDealId) && !latestDealId.equals(Integer.toString(0))) {
            checkedViewId = R.id.rb_tab_deal;
        }

        // All four latest ids, empty or "0" ones included, go into the host bundle before the tab
        // is checked.
        arguments.putString(INTENT_EXTRA_LATEST_CID, latestCouponId);
        arguments.putString(INTENT_EXTRA_LATEST_AID, latestActivityId);
        arguments.putString(INTENT_EXTRA_LATEST_DID, latestDealId);
        arguments.putString(INTENT_EXTRA_LATEST_PID, latestProductId);

        checkTab(checkedViewId);
    }

    private void setHeaderData(Cursor cursor) {

        mStoreName = cursor.getString(mNameColumnIndex);

        String category = cursor.getString(nBusinessCategoryNameColunmIndex);

        // unBoxing turns the stored BlackBoard string into a url list. That list decides whether
        // the look-blackboard hint shows and what a tap on the store photo opens.
        mBlackBoardList = PictureUtils.unBoxing(cursor.getString(mBlackBoard), 3);
        mAverageCost = cursor.getInt(mAverageCostColumnIndex);

        mTvName.setText(mStoreName);
        // A HasPoint value of exactly 1 adds the point mark at the end of the name.
        if (cursor.getInt(mHasPointColumnIndex) == 1) {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_point_mark, 0);
        }
        mTvCategoryName.setText(category);

        String label = this.getString(R.string.average_cost);
        String price;
        // An average cost of 0 is treated as unknown and shows the price-unknown string instead of
        // a formatted amount.
        if (cursor.getInt(mAverageCostColumnIndex) == 0) {
            price = this.getString(R.string.price_unknown);
        } else {
            price = PriceUtil.moneyDescription(cursor.getInt(mAverageCostColumnIndex));
        }

        // Only the price part is coloured black: the span runs from label.length() to
        // content.length(). Example: a 3-character label plus a 4-character price spans characters
        // 3 to 7.
        String content = label + price;
        SpannableString sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), label.length(),
                content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvAveragePrice.setText(sp);

        String storeNumber = cursor.getString(mStoreNumberColumnIndex);
        mTvStoreNumber.setText(storeNumber);
        // The store-number row opens the indoor map, so it loses its click and its trailing icon
        // when the floor is 0 or there is no store number.
        if (mFloor == 0 || TextUtils.isEmpty(storeNumber)) {
            mLlStoreNumber.setClickable(false);
            mTvStoreNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        mTvPhone.setText(mPhoneNumber);
        // A number that fails TelephoneUtils.isPhoneNumber is still shown as text, but it loses
        // its icon and its dial click.
        if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
            mTvPhone.setCompoundDrawables(null, null, null, null);
            mLlStoreTel.setClickable(false);
        }
        if (mBlackBoardList != null && mBlackBoardList.size() > 0) {
            mTvLookBlackBoard.setVisibility(View.VISIBLE);
        } else {
            mTvLookBlackBoard.setVisibility(View.GONE);
        }

        // The header photo uses its own round displayer with no animation, the same placeholder
        // for loading and for an empty url, memory and disk caching, and RGB_565, which takes half
        // the memory per pixel of ARGB_8888.
        BitmapDisplayerImpl bitmapDisplayer = new BitmapDisplayerImpl(DisplayShape.ROUND,
                DisplayAnim.NONE, 0);
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .displayer(bitmapDisplayer)
                .showImageOnLoading(R.drawable.default_photo_small_circle_layer)
                .showImageForEmptyUri(R.drawable.default_photo_small_circle_layer)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // NetPicture wraps the stored Photo value; the header asks for url variant 4, while the
        // dishes strip uses 3 and the big-photo list uses 1.
        PictureUtils.NetPicture netPicture = new PictureUtils.NetPicture(cursor.getString(mPhotoColumnIndex));
        ImageLoader.getInstance().displayImage(netPicture.getUrl(4),
                mIvPhoto, displayOptions);
    }

    private void setAdvertiseDishes(Cursor cursor) {
        // mPhotoList is built from the same list handed to the adapter, so position i in the strip
        // maps to mPhotoList.get(i). A null or empty result hides the whole dishes section.
        List<Dishes> dishesData = DishesUtil.unBoxDishesList(cursor
                .getString(mAdvertiseDishesColumnIndex));
        if (dishesData != null && dishesData.size() > 0) {
            mPhotoList.clear();
            for (int i = 0; i < dishesData.size();i++) {
                PictureUtils.NetPicture netPicture = new PictureUtils.NetPicture(dishesData.get(i).getPhoto());
                mPhotoList.add(netPicture.getUrl(1));
            }

            mDishesAdapter.setDishesList(dishesData);
            mLinearLayoutDishes.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutDishes.setVisibility(View.GONE);
        }
    }

    private void setSupportBar(Cursor cursor) {
        // A flag counts as supported only when its column equals 1; every other value is false.
        boolean supportReservation = cursor.getInt(mSupportReservation)==1?true:false ;
        boolean supportTakeout = cursor.getInt(mSupportTakeout)==1?true:false;

        initSupportBar(supportReservation, supportTakeout);
    }

    /**
     * Opens the blackboard images starting at index 0. When there are no images, a tap on the
     * store photo does nothing.
     */
    private void clickBlackBoardResponse() {
        if (mBlackBoardList != null && mBlackBoardList.size() > 0) {
            Intent intent = BigPhoto.buildIntent(getActivity(), "", mBlackBoardList, 0);
            startActivity(intent);
        }
    }

    /**
     * Caches an item's child views on the item view's tag, so recycled views skip findViewById.
     * mPosition is rewritten on every bind, so a click reports the item's current position.
     */
    private static class ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvPrice;
        RelativeLayout mRootView;

        int mPosition;

        public static ViewHolder findAndCacheView(View view) {
            ViewHolder holder = new ViewHolder();
            holder.mIvIcon = (ImageView) view.findViewById(R.id.iv_advertise_dishes);
            holder.mTvName = (TextView) view.findViewById(R.id.tv_advertise_dishes_name);
            holder.mTvPrice = (TextView) view.findViewById(R.id.tv_advertise_dishes_price);
            // onClick reads the holder from the tag of the clicked rl_store_advertise_dishes view,
            // but this method tags the inflated item view, so the lookup relies on that layout's
            // root carrying the rl_store_advertise_dishes id.
            holder.mRootView = (RelativeLayout) view.findViewById(R.id.rl_store_advertise_dishes);
            view.setTag(holder);
            return holder;
        }
    }

    /**
     * Backs the horizontal dishes strip and keeps the list passed to setDishesList by reference.
     */
    class DishesAdapter extends BaseAdapter {

        private List<Dishes> mDishesList;
        private Context mContext;

        public DishesAdapter(Context context) {
            mContext = context;
            mDishesList = new ArrayList<Dishes>();
        }

        @Override
        public int getCount() {
            return mDishesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDishesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every position reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A position past the current list throws instead of indexing out of range.
            if (position >= getCount()) {
                throw new IllegalArgumentException();
            }

            ViewHolder holder;
            LayoutInflater flater = LayoutInflater.from(mContext);
            View view = null;
            if (convertView == null) {
                // Inflating with a null parent means the item root's layout_* attributes are not
                // applied from a parent here.
                view = flater.inflate(R.layout.listitem_store_advertise_dishes, null);
                holder = ViewHolder.findAndCacheView(view);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            Dishes dishes = (Dishes) getItem(position);

            PictureUtils.NetPicture netPicture = new PictureUtils.NetPicture(dishes.getPhoto());
            ImageLoader.getInstance().displayImage(netPicture.getUrl(3),
                    holder.mIvIcon, mDisplayOptions);

            holder.mPosition = position;
            holder.mTvName.setText(dishes.getName());

            int dishesPrice = dishes.getPrice();
            // A price of 0 shows the price-unknown string; any other price is formatted through
            // PriceUtil.priceDescription.
            if (dishesPrice == 0) {
                holder.mTvPrice.setText(R.string.price_unknown);
            } else {
                holder.mTvPrice.setText(PriceUtil.priceDescription(2, dishesPrice));
            }

            // The fragment handles the click; the root's id routes it to the dishes branch of
            // onClick.
            holder.mRootView.setOnClickListener(StoreDetailFragment.this);
            return view;
        }

        public void setDishesList(List<Dishes> dishesList) {
            // Replaces the list reference and asks the strip to redraw.
            mDishesList = dishesList;

            notifyDataSetChanged();
        }
    }

    /**
     * 处理数据模型返回的响应。
     */
    public void onEvent(StoreFoodDetailModel.Response response) {
        // Hands a model response to the base class's handleProviderResponse.
        handleProviderResponse(response);
    }

    /**
     * 初始化预订/外卖操作栏。
     */

    public void initSupportBar(boolean supportReservation, boolean supportTakeout) {
        // Covers four cases. With neither flag the bar is hidden; with both, both buttons and the
        // divider show; with only one, just that button shows.
        if (!supportReservation && !supportTakeout) {
            mLinearLayoutSupportBar.setVisibility(View.GONE);
        } else if (supportReservation && supportTakeout) {
            mLinearLayoutSupportBar.setVisibility(View.VISIBLE);
            mBottomDividerView.setVisibility(View.VISIBLE);
            mButtonReservation.setVisibility(View.VISIBLE);
            mButtonTakeout.setVisibility(View.VISIBLE);
        } else if (supportReservation && !supportTakeout) {
            mLinearLayoutSupportBar.setVisibility(View.VISIBLE);
            mBottomDividerView.setVisibility(View.GONE);
            mButtonReservation.setVisibility(View.VISIBLE);
            mButtonTakeout.setVisibility(View.GONE);
            // A lone button gets weight 0 and a fixed width from detail_action_button_width, so it
            // does not stretch across the bar. The dimension in pixels is truncated to int.
            int buttonWidth = (int) getResources().getDimension(R.dimen.detail_action_button_width);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mButtonReservation.getLayoutParams();
            params.weight = 0;
            params.width = buttonWidth;
            mButtonReservation.setLayoutParams(params);
        } else if (!supportReservation && supportTakeout) {
            mLinearLayoutSupportBar.setVisibility(View.VISIBLE);
            mBottomDividerView.setVisibility(View.GONE);
            mButtonReservation.setVisibility(View.GONE);
            mButtonTakeout.setVisibility(View.VISIBLE);
            int buttonWidth = (int) getResources().getDimension(R.dimen.detail_action_button_width);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mButtonTakeout.getLayoutParams();
            params.weight = 0;
            params.width = buttonWidth;
            mButtonTakeout.setLayoutParams(params);
        }
    }

    /**
     * Bundle keys under which setTabs stores the latest coupon, activity, deal and product ids.
     */
    public static final String INTENT_EXTRA_LATEST_CID = "latestCid";
    public static final String INTENT_EXTRA_LATEST_AID = "latestAid";
    public static final String INTENT_EXTRA_LATEST_DID = "latestDid";
    public static final String INTENT_EXTRA_LATEST_PID = "latestPid";

    /**
     * Branches that build an intent have it started once at the end; the photo, phone and
     * reservation branches act directly and leave intent null.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        Intent intent = null;
        if (viewId == R.id.iv_store_photo) {
            clickBlackBoardResponse();
        } else if (viewId == R.id.in_store_luck_dishes) {
            intent = LuckyDishes.buildIntent(getActivity(), mStoreId, mAverageCost);
        } else if (viewId == R.id.tv_store_all_dishes) {
            intent = AllDishes.buildIntent(getActivity(), mStoreId);
        } else if (viewId == R.id.btn_takeout) {
            intent = TakeOutDishes.buildIntent(getActivity(), mStoreId, mTakeOutTelephone);
        } else if ((R.id.btn_reservation == viewId || R.id.ll_store_tel == viewId)) {
            MobclickAgent.onEvent(getActivity(),
                    "FOOD_RESTAURANT_RESERVATION");
            TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber,
                    "FOOD_RESTAURANT_CALL_FROM_RESERVATION");
        } else if (R.id.ll_store_number == viewId) {
            // Opens the map for the normalized store id at the stored coordinates and floor.
            intent = RTMap.buildIntent(getActivity(), mStoreId, mStoreName, mXPos, mYPos, mFloor);
        } else if (R.id.rl_store_advertise_dishes == viewId) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // The tapped item's position picks the starting photo in mPhotoList.
            intent = BigPhoto.buildIntent(getActivity(), "", mPhotoList, holder.mPosition);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

}
