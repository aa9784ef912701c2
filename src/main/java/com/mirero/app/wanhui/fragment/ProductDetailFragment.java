/*
 * Shows one product's details for the current plaza: a square photo pager, name, prices,
 * recommendation text, and the selling store's name, unit number and phone. loadData asks the
 * provider either to fetch from the server by plaza and product id or to read the cached row by
 * product id. OnDataReady then copies that row's columns into fields and views, and fills
 * mPhotoList, which the inner pager adapter reads. The click and tap handlers pass those saved
 * fields to the share, description, store, map, dial and full-screen photo screens, so before
 * OnDataReady has run they pass null or zero values.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.ProductDescription;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.ProductDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, page-change and touch listener, so a single onClick switch dispatches
 * every title button and store row by view id.
 */
public class ProductDetailFragment extends BaseDetailModelFragment<ProductDetailModel.Response>
        implements View.OnClickListener, ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Argument key read in onCreateFragmentView; getArguments() is dereferenced unchecked, so the
     * fragment must be created with arguments holding the product id under this key.
     */
    public static final String INTENT_EXTRA_PRODUCT_ID = "productId";

    /**
     * The order here fixes the positions the index constants below read: _ID is 0, Name is 1, and
     * so on through ProductStatus at 17. HitCount and CreateTime are fetched but no index reads
     * them. Inserting or reordering a name shifts every later index.
     */
    private static final String[] PROJECTIONS = new String[] { //
    BaseColumns._ID, //
            "Name", //
            "Price", //
            "DiscountPrice", //
            "Description", //
            "PhotoList", //
            "Recommend", //
            "IsNew", //
            "IsPromotion", //
            "StoreId", //
            "StoreCategoryId", //
            "StoreName", //
            "StoreNumber", //
            "StoreTelephone", //
            "StoreXPos", //
            "StoreYPos", //
            "StoreFloor", //
            "ProductStatus", //
            "HitCount", //
            "CreateTime" };//

    /**
     * Cursor positions matching PROJECTIONS, which only the local branch of loadData passes to
     * query.
     */
    private final int mNameColumnIndex = 1;
    private final int mPriceColumnIndex = 2;
    private final int mDiscountPriceColumnIndex = 3;
    private final int mDescriptionColumnIndex = 4;
    private final int mPhotoListColumnIndex = 5;
    private final int mRecommendColumnIndex = 6;
    private final int mIsNewColumnIndex = 7;
    private final int mIsPromotionColumnIndex = 8;
    private final int mStoreIdColumnIndex = 9;
    private final int mCategoryIdColumnIndex = 10;
    private final int mStoreNameColumnIndex = 11;
    private final int mStoreNumberColumnIndex = 12;
    private final int mStoreTelephoneColumnIndex = 13;
    private final int mStoreXPosColumnIndex = 14;
    private final int mStoreYPosColumnIndex = 15;
    private final int mStoreFloorColumnIndex = 16;
    private final int mProductStatusColumnIndex = 17;

    private String mProductId;

    /**
     * Photo URLs shown by the pager and handed to the full-screen viewer; created empty in
     * onCreateFragmentView and only appended to in OnDataReady.
     */
    private ArrayList<String> mPhotoList;

    private TextView mPhotoCur;

    private TextView mPhotoPage;

    private TextView mProductName;

    private TextView mDiscountPrice;

    private TextView mPrice;

    private TextView mRecommend;

    private TextView mStatusView;

    /**
     * Store map position, passed with the floor to RTMap when the store number row is tapped.
     */
    private double mXPos;

    private double mYPos;

    /**
     * Store floor; a value of 0 also disables the store number row in OnDataReady.
     */
    private int mFloor;

    private String mStoreId;

    private String mStoreName;

    private TextView mStoreNameView;

    private TextView mStoreNumberView;

    private TextView mStoreTel;

    private View mLlStoreNumber;

    private View mLlStoreTel;

    private LinearLayout mRecommendLayout;

    private ViewPager mViewPager;

    /**
     * Raw description passed to ProductDescription; replaced by an empty string at click time if
     * still null.
     */
    private String mDescriptionHtml;

    /**
     * URL of the first photo, used as the share image; stays null when the photo list is empty.
     */
    private String mImageUrl;

    private String mName;

    private int mCategoryId;

    private GestureDetector mGestureDetector;

    private ProductPhotoPagerAdapter mAdapter;

    /**
     * Recommendation text used for sharing; set to an empty string rather than null when the
     * column is blank.
     */
    private String mRecommendDescription;

    private String mPhoneNumber;


    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.detail_product, null);

        // mProductId is set, and the list created, before the adapter is attached, so getCount
        // never sees a null list.
        mProductId = getArguments().getString(INTENT_EXTRA_PRODUCT_ID);
        mPhotoList = new ArrayList<String>();

        ImageButton leftBtn = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        ImageButton btnRightBtn = (ImageButton) view.findViewById(R.id.title_bar_right_btn);
        btnRightBtn.setVisibility(View.VISIBLE);
        btnRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.title_share_selector));
        btnRightBtn.setOnClickListener(this);

        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // Square pager: height follows the screen width
        DisplayMetrics dm = new DisplayMetrics();
        // Display width in pixels; on a 1080-pixel-wide display both sides of the pager become
        // 1080.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = dm.widthPixels;
        mViewPager.setLayoutParams(lp);

        mAdapter = new ProductPhotoPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Pager touches reach this detector through onTouch, and TapGestureListener turns a
        // confirmed single tap into the full-screen photo view.
        mGestureDetector = new GestureDetector(getActivity(), new TapGestureListener());
        mViewPager.setOnTouchListener(this);

        mPhotoCur = (TextView) view.findViewById(R.id.tv_photo_cur);
        mPhotoPage = (TextView) view.findViewById(R.id.tv_photo_page);

        mProductName = (TextView) view.findViewById(R.id.tv_product_name);
        mDiscountPrice = (TextView) view.findViewById(R.id.tv_discount_price);
        mPrice = (TextView) view.findViewById(R.id.tv_price);
        mRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        mStoreNameView = (TextView) view.findViewById(R.id.tv_store_name);
        mStoreNumberView = (TextView) view.findViewById(R.id.tv_store_number);
        mStoreTel = (TextView) view.findViewById(R.id.tv_store_tel);
        mStatusView = (TextView) view.findViewById(R.id.tv_product_status);

        mRecommendLayout = (LinearLayout) view.findViewById(R.id.ll_recommendstation);
        // The name, number, telephone and parameters rows all route to onClick; the number and
        // telephone rows are kept in fields so OnDataReady can disable them.
        view.findViewById(R.id.ll_store_name).setOnClickListener(this);
        mLlStoreNumber = view.findViewById(R.id.ll_store_number);
        mLlStoreNumber.setOnClickListener(this);

        mLlStoreTel = view.findViewById(R.id.ll_store_tel);
        mLlStoreTel.setOnClickListener(this);

        view.findViewById(R.id.tv_store_params).setOnClickListener(this);

        TextView title = (TextView) view.findViewById(R.id.title_bar_title);
        title.setText(R.string.product_detail_title);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are logged with the same simple class name, so
        // each visible period forms a pair in the analytics.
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
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        // Server request: the selection is "wpid =? AND pid =?", bound to the current plaza id and
        // the product id, with no projection.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("wpid");
            selection.append(" =? AND ");
            selection.append("pid");
            selection.append(" =?");

            String[] selectionArguments = new String[] {
                    Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(), mProductId
            };

            query(update, false, DataProvider.getUri(ProductDetailModel.class, false), null,
                    selection.toString(), selectionArguments, null);
        } else {
            // Cache read: the selection is "ProductId =?" and the sort order becomes "_id ASC
            // LIMIT 1", so at most the row with the lowest _ID comes back.
            StringBuffer selection = new StringBuffer();
            selection.append("ProductId");
            selection.append(" =?");

            String[] selectionArguments = new String[] {
                mProductId
            };

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append(BaseColumns._ID);
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");

            query(update, false, DataProvider.getUri(ProductDetailModel.class, false,
                    fetchOnlyFromLocal), PROJECTIONS,
                    selection.toString(), selectionArguments, sortOrder.toString());
        }
    }


    @Override
    protected void OnDataReady(Cursor c) {
        // Reads the cursor at its current position without moving it, so the cursor must already
        // sit on a row; the values kept in fields are used later by the click and tap handlers.
        mXPos = c.getDouble(mStoreXPosColumnIndex);
        mYPos = c.getDouble(mStoreYPosColumnIndex);
        mFloor = c.getInt(mStoreFloorColumnIndex);
        mStoreId = c.getString(mStoreIdColumnIndex);
        mCategoryId = c.getInt(mCategoryIdColumnIndex);
        mPhoneNumber = c.getString(mStoreTelephoneColumnIndex);

        mName = c.getString(mNameColumnIndex);
        mProductName.setText(mName);
        mDescriptionHtml = c.getString(mDescriptionColumnIndex);

        // A status of exactly 1 shows the status label; any other value hides it.
        if (1 == c.getInt(mProductStatusColumnIndex)) {
            mStatusView.setVisibility(View.VISIBLE);
        } else {
            mStatusView.setVisibility(View.GONE);
        }

        // Each picture contributes its getUrl(1) address. Because the pager reads mPhotoList
        // directly, the adapter is notified after appending, and the first picture's address
        // becomes the share image.
        List<PictureUtils.NetPicture> mList = PictureUtils.unBoxingPictureList(c.getString(mPhotoListColumnIndex));
        if (!mList.isEmpty()) {
            for (PictureUtils.NetPicture picture : mList) {
                mPhotoList.add(picture.getUrl(1));
            }
            mAdapter.notifyDataSetChanged();
            mImageUrl = mList.get(0).getUrl(1);
        }

        int price = c.getInt(mPriceColumnIndex);
        int discountPrice = c.getInt(mDiscountPriceColumnIndex);

        boolean isNew = c.getInt(mIsNewColumnIndex) == 1 ? true : false;
        boolean isPromotion = c.getInt(mIsPromotionColumnIndex) == 1 ? true : false;

        // New items that are not on promotion show only the regular price, with the amount
        // coloured, and the discount line is hidden. Every other combination shows the discount
        // price large and coloured, plus the regular price struck through.
        if (isNew && !isPromotion) {

            String beginString = getString(R.string.product_discount_price_key);
            String descriptionString = PriceUtil.priceDescription(2, price);
            String fullString = beginString + descriptionString;

            SpannableString spannable = new SpannableString(fullString);
            // The span starts after the label, so only the amount is coloured; for a 5-character
            // label and a 6-character amount it covers characters 5 to 11.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)),
                    beginString.length(), fullString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPrice.setText(spannable);
            mDiscountPrice.setVisibility(View.GONE);
        } else {
            String beginString = getString(R.string.product_promotion_price);
            String descriptionString = PriceUtil.priceDescription(2,
                    discountPrice);
            String fullString = beginString + descriptionString;

            SpannableString spannable = new SpannableString(fullString);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c5)),
                    beginString.length(), fullString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Uses the same range as the colour span, so the discounted amount is both coloured
            // and sized to the h1 dimension.
            spannable.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.h1)),
                    beginString.length(), fullString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mDiscountPrice.setText(spannable);
            mDiscountPrice.setVisibility(View.VISIBLE);

            String beginString2 = getString(R.string.product_original_price_key);
            String descriptionString2 = PriceUtil.priceDescription(2, price);
            String fullString2 = beginString2 + descriptionString2;

            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

            // The strike-through covers only the amount after the original-price label, leaving
            // the label itself unmarked.
            Spannable spannable2 = new SpannableString(fullString2);
            spannable2.setSpan(new StrikethroughSpan(), beginString2.length(),
                    fullString2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(spannable2);
            mPrice.setText(spannableBuilder);
        }

        // Null or whitespace-only text hides the recommendation block; after data loads, the share
        // intent gets an empty string instead of null.
        if (c.getString(mRecommendColumnIndex) != null
                && c.getString(mRecommendColumnIndex).trim().length() > 0) {
            mRecommendLayout.setVisibility(View.VISIBLE);
            mRecommend.setText(c.getString(mRecommendColumnIndex));
            mRecommendDescription = c.getString(mRecommendColumnIndex);
        } else {
            mRecommendDescription = "";
            mRecommendLayout.setVisibility(View.GONE);
        }

        mStoreName = c.getString(mStoreNameColumnIndex);
        mStoreNameView.setText(mStoreName);

        String storeNumber = c.getString(mStoreNumberColumnIndex);
        mStoreNumberView.setText(storeNumber);

        // With a zero floor or an empty unit number, the map row stops reacting to clicks and its
        // compound drawables are removed.
        if (mFloor == 0 || TextUtils.isEmpty(storeNumber)) {
            mLlStoreNumber.setClickable(false);
            mStoreNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        mStoreTel.setText(mPhoneNumber);

        // Numbers that TelephoneUtils rejects keep their text but lose the drawables and the click
        // that would dial them.
        if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
            mStoreTel.setCompoundDrawables(null, null, null, null);
            mLlStoreTel.setClickable(false);
        }

        // The counter is hidden for zero or one photo. With three photos it starts as "1/" and
        // "3", which read together as 1/3.
        if (mPhotoList.size() <= 1) {
            mPhotoCur.setVisibility(View.GONE);
            mPhotoPage.setVisibility(View.GONE);
        } else {
            mPhotoCur.setVisibility(View.VISIBLE);
            mPhotoPage.setVisibility(View.VISIBLE);
            mPhotoCur.setText(Integer.toString(1) + "/");
            mPhotoPage.setText(Integer.toString(mPhotoList.size()));
        }
    }


    /**
     * Passes a provider response of this fragment's model type to the base class's
     * handleProviderResponse.
     */
    public void onEvent(ProductDetailModel.Response response) {
        handleProviderResponse(response);
    }

    /**
     * Pager adapter backed directly by mPhotoList, so any change to that list must be followed by
     * notifyDataSetChanged, as OnDataReady does.
     */
    class ProductPhotoPagerAdapter extends PagerAdapter {

        private DisplayImageOptions mImageDisplayOptions = Global.getInst().mDefaultBigDisplayOptions;

        @Override
        public int getCount() {
            return mPhotoList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that fills the container and is tagged with its URL.
            // The view itself is returned as the page key, which isViewFromObject compares by
            // identity.
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setTag(mPhotoList.get(position));
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageLoader.getInstance().displayImage(mPhotoList.get(position), iv,
                    mImageDisplayOptions);

            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, which is also the key object the pager
            // passes back.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                getActivity().finish();
                break;
            case R.id.title_bar_right_btn:
                // The share request is built from the id, name, recommendation text and first
                // photo URL collected in OnDataReady.
                startActivity(ShareSelector.buildIntent(getActivity(),
                        4, mProductId, mName, mRecommendDescription,
                        mImageUrl));
                break;
            case R.id.tv_store_params:
                // The description screen gets an empty string instead of null when the column was
                // null or data has not loaded yet.
                if (mDescriptionHtml == null) {
                    mDescriptionHtml = "";
                }
                startActivity(ProductDescription.buildIntent(getActivity(), mDescriptionHtml));
                break;
            case R.id.ll_store_name:
                RedirectUtils.jumpToStoreDetail(getActivity(), mStoreId, mCategoryId);
                break;
            case R.id.ll_store_number:
                // Opens the map at the store's stored position and floor; this is only reached
                // while the row is still clickable.
                startActivity(RTMap.buildIntent(getActivity(), mStoreId, mStoreName, mXPos, mYPos,
                        mFloor));
                break;
            case R.id.ll_store_tel:
                TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber);
                break;
        }
    }

    /**
     * Fed by onTouch; a confirmed single tap opens the full-screen viewer at the photo the pager
     * currently shows.
     */
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            startActivity(BigPhoto.buildIntent(getActivity(), mName, mPhotoList,
                    mViewPager.getCurrentItem()));
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The counter text only changes when it is shown. The current number is the zero-based
        // page plus one, so page 1 of 3 shows "2" and "/3", still reading as 2/3.
        if (mPhotoList.size() > 1) {
            mPhotoCur.setText(Integer.toString(mViewPager.getCurrentItem() + 1));
            mPhotoPage.setText("/" + mPhotoList.size());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
       // Returning false leaves the event to the ViewPager, so swiping still works while the
       // detector watches for taps.
       mGestureDetector.onTouchEvent(event);
       return false;
    }
}
