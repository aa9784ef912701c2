/*
 * Shows the detail screen for one deal, with its price, sales, refund flags, store, description
 * and related deals. loadData asks the base class to query a content provider in one of two ways:
 * a refresh keyed by plaza and deal id, or a read of a single row by deal id using PROJECTIONS.
 * OnDataReady then fills the views from that row and caches the deal and store fields that onClick
 * later passes to other screens. onCreateFragmentView must bind the views before any data arrives.
 * A source id of 0 selects the in-app purchase path; any other value shows a source label and
 * opens the deal's content URL instead.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.apps.AppBrowser;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.assist.ShareSelector;
import com.mirero.app.wanhui.food.StoreDetail;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.DealDetailModel;
import com.mirero.app.wanhui.model.util.DealUtil;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.ImageUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.SalesSpecUtil;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;

import java.util.List;

/**
 * One onClick handler serves the title bar buttons, the photo, the action button, the content link
 * and the store rows, and tells them apart by view id.
 */
public class DealDetailFragment extends BaseDetailModelFragment<DealDetailModel.Response>
        implements View.OnClickListener {

    /**
     * Each index must equal the position of its column name in PROJECTIONS. For example, 1 reads
     * "StoreId" and 28 reads "TotalCount". If PROJECTIONS is reordered, these values must change
     * with it, or OnDataReady will read the wrong columns.
     */
    private final int mStoreIdColumnIndex = 1;
    private final int mDealNameColumnIndex = 2;
    private final int mPriceColumnIndex = 3;
    private final int mDiscountPriceColumnIndex = 4;
    private final int mDealPhotoColumnIndex = 5;
    private final int mOffSaleTimeColumnIndex = 6;
    private final int mDescriptionColumnIndex = 7;
    private final int mBuyNoteColumnIndex = 8;
    private final int mBuyCountColumnIndex = 9;
    private final int mIsRefundAnytimeColumnIndex = 10;
    private final int mIsRefundExpriedColumnIndex = 11;
    private final int mIsAppointmentColumnIndex = 12;
    private final int mSourceColumnIndex = 13;
    private final int mSourceIdColumnIndex = 14;
    private final int mSummaryColumnIndex = 15;
    private final int mValidStartTimeColumnIndex = 16;
    private final int mValidEndTimeColumnIndex = 17;
    private final int mContentUrlColumnIndex = 18;
    private final int mDealListColumnIndex = 19;
    private final int mPicUrlColumnIndex = 20;
    private final int mStoreNameColumnIndex = 21;
    private final int mStoreTelephoneColumnIndex = 22;
    private final int mStoreNumberColumnIndex = 23;
    private final int mStoreXPosColumnIndex = 24;
    private final int mStoreYPosColumnIndex = 25;
    private final int mStoreFloorColumnIndex = 26;
    private final int mDealStatusColumnIndex = 27;
    private final int mTotalCountColumnIndex = 28;

    /**
     * The order of this array fixes the cursor column positions used in OnDataReady. Only the read
     * branch of loadData passes it; the refresh branch passes a null projection.
     */
    private static final String[] PROJECTIONS = new String[] {
            "_id", // 0
            "StoreId", // 1
            "Name", // 2
            "Price", // 3
            "DiscountPrice", // 4
            "Photo", // 5
            "OffSaleTime", // 6
            "Description", // 7
            "BuyNote", // 8
            "BuyCount", // 9
            "IsRefundable", // 10
            "IsRefundExpired", // 11
            "IsAppointment", // 12
            "Source", // 13
            "SourceId", // 14
            "Summary", // 15
            "ValidStartTime", // 16
            "ValidEndTime", // 17
            "Content", // 18
            "DealList", // 19
            "PicUrl", // 20
            "StoreName", // 21
            "StoreTelephone", // 22
            "StoreNumber", // 23
            "StoreXPos", // 24
            "StoreYPos", // 25
            "StoreFloor", // 26
            "DealStatus", // 27
            "TotalCount", // 28
            "HitCount", // 29
            "CreateTime", // 30
    };

    private TextView mNameView;
    private TextView mPriceView;
    private TextView mDisPriceView;
    private TextView mBuyCountView;
    private TextView mSurplusView;
    private TextView mSummaryView;
    private TextView mRefundAnytimeView;
    private TextView mRefundExpiredView;
    private TextView mAppointmentView;
    private TextView mValidTimeView;
    private TextView mSourceView;
    private ImageView mPhotoView;
    private Button mActionView;
    private RelativeLayout mRefundTypeContainerView;
    private LinearLayout mOrderDetailContainerView;
    private TextView mBuyDiscriptionView;
    private TextView mBuyNoteView;
    private TextView mStoreNameView;
    private TextView mStoreNumberView;
    private TextView mTelephoneView;
    private LinearLayout mRecommedLayout;
    private TextView mRecommedTitleView;
    private LinearLayout mStoreNumberContainer;
    private LinearLayout mStoreTelephoneContainer;

    private View mDividerLine;

    /**
     * Both are set in OnDataReady and read in onClick, so they stay null until a row has been
     * shown.
     */
    private String mContentUrl;
    private String mPhoneNumber;

    /**
     * Created once per view in onCreateFragmentView and shared by the tag icon of every
     * recommended deal with source id 0; onDestroyView recycles it.
     */
    private Bitmap mDealTypeBitmap;
    /**
     * Read from the fragment arguments. It serves as the query selection argument and is passed to
     * the share and order screens.
     */
    private String mDealId;
    private String mDealName;
    private String mDealSummary;
    /**
     * Kept exactly as read from the DiscountPrice column and handed unchanged to
     * OrderTrade.buildIntentForDeal.
     */
    private int mDealDisPrice;

    private String mImageUrl;
    private String mStoreId;
    private String mStoreName;
    /**
     * Store map position and floor, passed to RTMap when the store number row is tapped.
     */
    private double mXPos;
    private double mYPos;
    private int mFloor;

    private TimeFormatUtil mTimeFormatUtil;

    /**
     * 0 selects the purchase layout and flow; any other value selects the external-source layout,
     * where the action button opens mContentUrl.
     */
    private int mSourceId;

    private DisplayImageOptions mDefaultFoodDisplayOptions;

    /**
     * Argument key under which callers must supply the deal id. onCreateFragmentView reads it from
     * getArguments() without a null check, so the arguments bundle must be set.
     */
    public static final String INTENT_EXTRA_DEAL_ID = "dealId";

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.detail_deal, null);

        mDealTypeBitmap = ImageUtils.getRoundedCornerBitmap(getActivity(),
                R.drawable.icon_wanda_deal, R.dimen.default_rounded_corner_radius);

        // Display options for the main deal photo only. The food placeholder shows while loading
        // and for an empty URL, and RGB_565 stores 2 bytes per pixel instead of 4. Recommended
        // items use the global small round options instead.
        mDefaultFoodDisplayOptions = new DisplayImageOptions.Builder()
                .displayer(new BitmapDisplayerImpl(DisplayShape.DEFAULT, DisplayAnim.NONE, 0))
                .showImageOnLoading(R.drawable.default_photo_food_layer)
                .showImageForEmptyUri(R.drawable.default_photo_food_layer)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        mTimeFormatUtil = new TimeFormatUtil(getActivity());
        mDealId = getArguments().getString(INTENT_EXTRA_DEAL_ID);

        // Resetting to 0 means a click that arrives before any data is handled as the purchase
        // path.
        mSourceId = 0;

        TextView titleText = (TextView) rootView.findViewById(R.id.title_bar_title);
        titleText.setText(R.string.food_tab_deal);

        ImageButton backButton = (ImageButton) rootView.findViewById(R.id.title_bar_left_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        ImageButton shareButton = (ImageButton) rootView.findViewById(R.id.title_bar_right_btn);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setImageResource(R.drawable.title_share_selector);
        shareButton.setOnClickListener(this);

        mPhotoView = (ImageView) rootView.findViewById(R.id.iv_deal_photo);
        mPhotoView.setOnClickListener(this);

        mNameView = (TextView) rootView.findViewById(R.id.tv_deal_name);

        mPriceView = (TextView) rootView.findViewById(R.id.tv_deal_price);
        mDisPriceView = (TextView) rootView.findViewById(R.id.tv_deal_discount_price);
        mBuyCountView = (TextView) rootView.findViewById(R.id.tv_deal_buy_count);
        mSurplusView = (TextView) rootView.findViewById(R.id.tv_deal_surplus);
        mSummaryView = (TextView) rootView.findViewById(R.id.tv_deal_summary);

        mRefundTypeContainerView = (RelativeLayout) rootView
                .findViewById(R.id.rl_deal_refund_type);
        mRefundAnytimeView = (TextView) rootView.findViewById(R.id.tv_ticket_refund_anytime);
        mRefundExpiredView = (TextView) rootView.findViewById(R.id.tv_ticket_refund_expired);
        mAppointmentView = (TextView) rootView.findViewById(R.id.tv_ticket_appointment);
        mValidTimeView = (TextView) rootView.findViewById(R.id.tv_deal_valid_time);
        mSourceView = (TextView) rootView.findViewById(R.id.tv_deal_source);
        mBuyDiscriptionView = (TextView) rootView.findViewById(R.id.tv_deal_buy_description);
        mOrderDetailContainerView = (LinearLayout) rootView.findViewById(R.id.ll_order_detail);
        mBuyNoteView = (TextView) rootView.findViewById(R.id.tv_deal_buy_note);

        mStoreNameView = (TextView) rootView.findViewById(R.id.tv_store_name);
        mStoreNumberView = (TextView) rootView.findViewById(R.id.tv_store_number);
        mTelephoneView = (TextView) rootView.findViewById(R.id.tv_store_telephone);

        mDividerLine = rootView.findViewById(R.id.dividerline);

        TextView contentUrlText = (TextView)rootView.findViewById(R.id.tv_deal_content_url);
        contentUrlText.setOnClickListener(this);

        mActionView = (Button) rootView.findViewById(R.id.btn_action);
        // Kept hidden, with no click listener yet, until OnDataReady has chosen its label and
        // enabled state.
        mActionView.setVisibility(View.GONE);

        mRecommedLayout = (LinearLayout) rootView.findViewById(R.id.recomd_ll);
        mRecommedTitleView = (TextView) rootView.findViewById(R.id.deal_recomd_title);

        View storeNameContainer = rootView.findViewById(R.id.rl_store_name);
        storeNameContainer.setOnClickListener(this);

        mStoreNumberContainer = (LinearLayout) rootView.findViewById(R.id.rl_store_number);
        mStoreNumberContainer.setOnClickListener(this);

        mStoreTelephoneContainer = (LinearLayout) rootView.findViewById(R.id.rl_store_telephone);
        mStoreTelephoneContainer.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start/end and resume/pause analytics calls are made in pairs across onResume
        // and onPause, keyed by the class's simple name.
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
    public void onDestroyView() {
        super.onDestroyView();
        // The recycled check avoids a second recycle; clearing the field keeps a later pass from
        // handing out a recycled bitmap.
        if (mDealTypeBitmap != null && !mDealTypeBitmap.isRecycled()) {
            mDealTypeBitmap.recycle();
        }
        mDealTypeBitmap = null;
    }

    @Override
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        // 1st scenario: update data from network to local DB
        if (update) {
            // Refresh query: the selection becomes "wpid =? AND did =?", and the two selection
            // arguments must stay in that order, current plaza id first and deal id second.
            final StringBuffer selection = new StringBuffer();
            selection.append("wpid");
            selection.append(" =?");
            selection.append(" AND ");
            selection.append("did");
            selection.append(" =?");

            final String[] selectionArgs = new String[] {
                    Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(), mDealId
            };

            query(update, false,
                    DataProvider.getUri(
                            DealDetailModel.class,
                            false), null, selection.toString(), selectionArgs, null);
        }
        // 2nd scenario: read the deal row
        else {
            // Read query: matches on DealId only and passes the fetchOnlyFromLocal flag into the
            // URI, which the refresh branch does not do.
            final StringBuffer selection = new StringBuffer();
            selection.append("DealId");
            selection.append(" =?");

            final String[] selectionArgs = new String[] {
                    mDealId
            };

            // The sort order string becomes "_id ASC LIMIT 1", which appends a row limit through
            // the sort argument. If several rows share the deal id, only the one with the lowest
            // _id is returned.
            final StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");

            query(update, false,
                    DataProvider.getUri(
                            DealDetailModel.class,
                            false, fetchOnlyFromLocal), PROJECTIONS, selection.toString(),
                    selectionArgs, sortOrder.toString());
        }
    }

    @Override
    protected void OnDataReady(Cursor cursor) {

        mXPos = cursor.getDouble(mStoreXPosColumnIndex);
        mYPos = cursor.getDouble(mStoreYPosColumnIndex);
        mFloor = cursor.getInt(mStoreFloorColumnIndex);

        mStoreId = cursor.getString(mStoreIdColumnIndex);
        mDealName = cursor.getString(mDealNameColumnIndex);
        mStoreName = cursor.getString(mStoreNameColumnIndex);
        mStoreNameView.setText(mStoreName);

        String storeNumber = cursor.getString(mStoreNumberColumnIndex);
        mStoreNumberView.setText(storeNumber);

        // Tapping the store number opens the map. A floor of 0 or an empty store number makes the
        // row unclickable and removes its arrow. The listener set in onCreateFragmentView also
        // made the row clickable, so this call must come after it.
        if (mFloor == 0 || TextUtils.isEmpty(storeNumber)) {
            mStoreNumberContainer.setClickable(false);
            mStoreNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        mPhoneNumber = cursor.getString(mStoreTelephoneColumnIndex);
        mTelephoneView.setText(cursor.getString(mStoreTelephoneColumnIndex));

        // The row dials mPhoneNumber on tap. A value that TelephoneUtils does not accept as a
        // phone number clears the row's drawables and disables the tap.
        if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
            mTelephoneView.setCompoundDrawables(null, null, null, null);
            mStoreTelephoneContainer.setClickable(false);
        }

        // Deal Name
        mNameView.setText(mDealName);

        // Deal Discount Price
        mDealDisPrice = cursor.getInt(mDiscountPriceColumnIndex);
        mDisPriceView.setText(PriceUtil.moneyDescription(mDealDisPrice));

        // Deal Price (with strike through line)
        String dealPriceString = PriceUtil.priceDescription(2, cursor.getInt(mPriceColumnIndex));

        // The strike-through span covers the whole formatted list price, from 0 to its length, so
        // the original price appears crossed out next to the discount price.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        Spannable spannableString = new SpannableString(dealPriceString);
        StrikethroughSpan span = new StrikethroughSpan();
        spannableString.setSpan(span, 0, dealPriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString);
        mPriceView.setText(stringBuilder);

        // Deal Sale Count
        String saleCount = SalesSpecUtil.formatSalesCount(cursor.getInt(mBuyCountColumnIndex));
        mBuyCountView.setText(getString(R.string.deal_buy_peoplenumber, saleCount));

        // Deal OffSale Time
        mSurplusView.setText(mTimeFormatUtil.getSurplus(cursor.getLong(mOffSaleTimeColumnIndex)));

        // Deal Summary
        mDealSummary = cursor.getString(mSummaryColumnIndex);
        mSummaryView.setText(mDealSummary);

        // A flag value of exactly 1 shows the check icon; any other value, including 0, shows the
        // cross.
        mRefundAnytimeView.setCompoundDrawablesWithIntrinsicBounds(getDrawableCheckOrCross(cursor
                .getInt(mIsRefundAnytimeColumnIndex) == 1), 0, 0, 0);

        mRefundExpiredView.setCompoundDrawablesWithIntrinsicBounds(getDrawableCheckOrCross(cursor
                .getInt(mIsRefundExpriedColumnIndex) == 1), 0, 0, 0);

        mAppointmentView.setCompoundDrawablesWithIntrinsicBounds(getDrawableCheckOrCross(cursor
                .getInt(mIsAppointmentColumnIndex) == 1), 0, 0, 0);

        // remove trailing line breaks
        String buyDescription = Html.fromHtml(cursor.getString(mDescriptionColumnIndex)).toString();
        while (buyDescription.endsWith("\n")) {
            buyDescription = buyDescription.substring(0, buyDescription.length() - 1);
        }
        mBuyDiscriptionView.setText(buyDescription);

        // Same trailing-newline trimming as above, applied to the buy notes.
        String BuyNote = Html.fromHtml(cursor.getString(mBuyNoteColumnIndex)).toString();
        while (BuyNote.endsWith("\n")) {
            BuyNote = BuyNote.substring(0, BuyNote.length() - 1);
        }
        mBuyNoteView.setText(BuyNote);

        mContentUrl = cursor.getString(mContentUrlColumnIndex);

        mSourceId = cursor.getInt(mSourceIdColumnIndex);

        mActionView.setVisibility(View.VISIBLE);

        // Checked before the status test, so a sold-out deal shows sold out whatever its status.
        // For example, TotalCount 100 with BuyCount 100 gives sold out and a disabled button, and
        // so does 90 with 100.
        if (cursor.getInt(mTotalCountColumnIndex) <= cursor.getInt(mBuyCountColumnIndex)) {
            mActionView.setBackgroundResource(R.drawable.btn_darklight_n);
            mActionView.setText(R.string.sold_out);
            mActionView.setEnabled(false);
        } else if (4 == cursor.getInt(mDealStatusColumnIndex)) {
            mActionView.setBackgroundResource(R.drawable.btn_darklight_n);
            mActionView.setText(R.string.off_shelf);
            mActionView.setEnabled(false);
        } else {
            // Both branches enable the button with the highlight background; only the label
            // differs, and onClick uses mSourceId again to choose what a tap does.
            if (mSourceId == 0) {
                mActionView.setText(R.string.deal_action_buy);
                mActionView.setBackgroundResource(R.drawable.btn_highlight_selector);
                mActionView.setEnabled(true);
            } else {
                mActionView.setText(R.string.deal_action_see);
                mActionView.setBackgroundResource(R.drawable.btn_highlight_selector);
                mActionView.setEnabled(true);
            }
        }
        // The listener is attached only here, so the action button does nothing until a row has
        // been bound.
        mActionView.setOnClickListener(this);

        // For source 0 the order, refund, divider and validity sections are shown and the source
        // label is hidden. The photo URL is built from the Photo column at size 1. Otherwise these
        // sections are hidden and the PicUrl column is used as the photo URL directly. Either way,
        // mImageUrl is reused by share and by the full-size photo screen.
        if (mSourceId == 0) {
            mOrderDetailContainerView.setVisibility(View.VISIBLE);
            mRefundTypeContainerView.setVisibility(View.VISIBLE);
            mDividerLine.setVisibility(View.VISIBLE);
            mValidTimeView.setVisibility(View.VISIBLE);
            mSourceView.setVisibility(View.GONE);

            mValidTimeView.setText(getString(
                    R.string.valid_time,
                    mTimeFormatUtil.getTimeRange(cursor.getLong(mValidStartTimeColumnIndex),
                            cursor.getLong(mValidEndTimeColumnIndex), TimeFormatUtil.Type.Deal)));
            mImageUrl = new PictureUtils.NetPicture(cursor.getString(mDealPhotoColumnIndex)).getUrl(1);

            ImageLoader.getInstance().displayImage(
                    mImageUrl, mPhotoView, mDefaultFoodDisplayOptions);
        } else {
            mOrderDetailContainerView.setVisibility(View.GONE);
            mRefundTypeContainerView.setVisibility(View.GONE);
            mDividerLine.setVisibility(View.GONE);
            mValidTimeView.setVisibility(View.GONE);
            mSourceView.setVisibility(View.VISIBLE);
            mSourceView.setText(getString(R.string.deal_source,
                    (cursor.getString(mSourceColumnIndex))));

            mImageUrl = cursor.getString(mPicUrlColumnIndex);

            ImageLoader.getInstance().displayImage(
                    mImageUrl, mPhotoView, mDefaultFoodDisplayOptions);
        }


        /* ------------------ deal list ------------------- */
        mRecommedLayout.removeAllViews();
        // The list is rebuilt from the DealList column each time, after the removeAllViews above,
        // so a repeated bind does not duplicate items. The isEmpty call requires unBoxingDealList
        // to return a non-null list.
        List<DealUtil.Deal> dealsList = DealUtil.unBoxingDealList(cursor
                .getString(mDealListColumnIndex));

        // With no related deals, the title and the container are hidden together; otherwise both
        // are shown.
        if (dealsList.isEmpty()) {
            mRecommedTitleView.setVisibility(View.GONE);
            mRecommedLayout.setVisibility(View.GONE);
        } else {
            mRecommedTitleView.setVisibility(View.VISIBLE);
            mRecommedLayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater mInflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < dealsList.size(); i++) {

            final DealUtil.Deal deal = dealsList.get(i);

            View listItem = mInflater.inflate(R.layout.listitem_food_deal, null);

            // The tag carries the deal id to the click handler, which opens another DealDetail for
            // that id.
            listItem.setTag(deal.mDealId);
            listItem.setBackgroundResource(R.drawable.default_list_selector);
            listItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(DealDetail.buildIntent(getActivity(), v.getTag().toString()));
                }
            });

            TextView name = (TextView) listItem.findViewById(R.id.tv_deal_name);
            name.setText(deal.mName);

            TextView desc = (TextView) listItem.findViewById(R.id.tv_deal_description);
            desc.setText(deal.mDescription);

            ImageView photo = (ImageView) listItem.findViewById(R.id.iv_deal_photo);

            String url;
            // Related deals with source 0 build their URL from the Photo value at size 5, unlike
            // the size 1 used for the main photo; other sources use their photo URL as given.
            if (deal.mSourceId == 0) {
                PictureUtils.NetPicture np = new PictureUtils.NetPicture(deal.mPhoto);
                int urlSize = 5;
                url = np.getUrl(urlSize);
            } else {
                url = deal.mPhotoUrl;
            }
            ImageLoader.getInstance().displayImage(
                     url, photo,
                    Global.getInst().mDefaultRoundSmallDisplayOptions);


            TextView discountPrice = (TextView) listItem.findViewById(R.id.tv_discount_price);
            // Each item shows its discount price, and below it builds a crossed-out list price in
            // the same way as the main price view.
            String dp = PriceUtil.priceDescription(2, deal.mDiscountPrice);
            discountPrice.setText(dp);

            String dealPrice = PriceUtil
                    .priceDescription(2, deal.mPrice);

            SpannableStringBuilder dealPriceBuilder = new SpannableStringBuilder();
            Spannable dealPriceSpannableString = new SpannableString(dealPrice);
            StrikethroughSpan dealPriceSpan = new StrikethroughSpan();
            dealPriceSpannableString.setSpan(dealPriceSpan, 0, dealPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dealPriceBuilder.append(dealPriceSpannableString);

            TextView Price = (TextView) listItem.findViewById(R.id.tv_price);
            Price.setText(dealPriceBuilder);

            TextView saleCnt = (TextView) listItem.findViewById(R.id.tv_buy_cnt);
            saleCnt.setText(getString(R.string.deal_buy_number,
                    SalesSpecUtil.formatSalesCount(deal.mBuyCount)));

            // The tag icon appears only for source 0 items and uses the shared mDealTypeBitmap.
            // Other items get a null bitmap and are hidden, so they show no icon.
            ImageView dealType = (ImageView) listItem.findViewById(R.id.iv_deal_tag);
            if (deal.mSourceId == 0) {
                dealType.setImageBitmap(mDealTypeBitmap);
                dealType.setVisibility(View.VISIBLE);
            } else {
                dealType.setImageBitmap(null);
                dealType.setVisibility(View.GONE);
            }

            mRecommedLayout.addView(listItem);
        }

    }

    /**
     * Maps a flag to the check icon when true and the cross icon when false.
     */
    private int getDrawableCheckOrCross(boolean selected) {
        return selected ? R.drawable.icon_check : R.drawable.icon_cross;
    }

    /**
     * Dispatches on the clicked view's id. Every branch except back reads fields that OnDataReady
     * fills, so before data arrives they receive null or zero values.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (R.id.title_bar_left_btn == id) {
            getActivity().finish();
        }
        else if (R.id.title_bar_right_btn == id) {
            // Shares with the constant 3 and the deal id, name, summary and current image URL.
            startActivity(ShareSelector.buildIntent(
                    getActivity(), 3, mDealId,
                    mDealName, mDealSummary, mImageUrl));
        }
        else if (R.id.btn_action == id) {
            // Purchase flow for source 0. A user who is not logged in goes to Login. A logged-in
            // user whose WX phone binding check fails goes to WXBindPhone. Only a user who passes
            // both checks reaches OrderTrade with the cached discount price and the constant 4.
            if (mSourceId == 0) {
                if (Global.getInst().mLoginModel.isLogin()) {
                    if (!Global.getInst().mUserModel.isWXBindPhone()) {
                        startActivity(WXBindPhone.buildIntent(getActivity()));
                    } else {
                        startActivity(OrderTrade.buildIntentForDeal(getActivity(), mDealId,
                                mDealName, mDealSummary, mDealDisPrice,
                                4));
                    }
                } else {
                    startActivity(Login.buildIntent(getActivity()));
                }
            } else {
                // Deals from other sources open their content URL in the in-app browser, and
                // nothing happens when that URL is empty. The content link below follows the same
                // rule for every source.
                if (!TextUtils.isEmpty(mContentUrl)) {
                    startActivity(AppBrowser.buildIntent(getActivity(), mContentUrl, mDealName, null));
                }
            }
        }
        else if (R.id.tv_deal_content_url == id) {
            if (!TextUtils.isEmpty(mContentUrl)) {
                startActivity(AppBrowser.buildIntent(getActivity(), mContentUrl, mDealName, null));
            }
        }
        else if (R.id.rl_store_name == id) {
            startActivity(StoreDetail.buildIntent(getActivity(), mStoreId));
        }

        else if (R.id.rl_store_number == id) {
            // Only reachable when OnDataReady left this row clickable, which means a non-zero
            // floor and a non-empty store number.
            startActivity(RTMap.buildIntent(getActivity(), mStoreId, mStoreName, mXPos, mYPos, mFloor));
        }

        else if (R.id.rl_store_telephone == id) {
            // Only reachable when the number passed the TelephoneUtils check in OnDataReady.
            TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber);
        }

        else if (R.id.iv_deal_photo == id) {
            // Opens the full-size photo screen with whichever URL the current source branch stored
            // in mImageUrl.
            startActivity(BigPhoto.buildIntent(getActivity(), mDealName, mImageUrl, 0));
        }
    }

    /**
     * Receives a deal detail response and passes it unchanged to the base class's
     * handleProviderResponse.
     */
    public void onEvent(DealDetailModel.Response response) {
        handleProviderResponse(response);
    }
}
