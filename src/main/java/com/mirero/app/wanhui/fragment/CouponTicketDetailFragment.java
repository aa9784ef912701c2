/*
 * Shows one coupon ticket, identified by the ticket id in the fragment arguments. loadData builds
 * a provider query by ticket id, and OnDataReady fills the views from the returned cursor. It
 * parses the store list, shows the first store's details, draws the code as a barcode or a QR
 * code, styles the code by status, and shows validity, time limit and note. The first store's data
 * cached in OnDataReady is what onClick uses to open the store detail, the store list, the map or
 * the dialer. onEvent hands provider responses to the base class's handleProviderResponse.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.MultiStoreListActivity;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.CouponTicketDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.model.util.StoreListUtil;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TelephoneUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.zxing.widget.BarcodeView;
import com.mirero.sdk.zxing.widget.QRCodeView;

import java.util.List;

public class CouponTicketDetailFragment extends BaseDetailModelFragment<CouponTicketDetailModel.Response> implements
        View.OnClickListener {
    /**
     * intent extra中的key, 对应的value是TicketId
     */
    public static final String INTENT_EXTRA_TICKET_ID = "ticketid";
    
    /**
     * The column index fields below are positions in this array, counting "_id" as 0. For example,
     * "StoreList" is at 8. Inserting or reordering entries means updating those indexes.
     */
    private static final String[] PROJECTIONS = { "_id",
            "CouponId",
            "TicketId",
            "Name",
            "Picture",
            "StartTime",
            "EndTime",
            "Summary",
            "StoreList",
            "TicketStatus",
            "StoreNote",
            "UseTime", "Code", "HitCount","CreateTime"};
    
    private final int mTicketNameColumnIndex = 3;
    
    private final int mTicketPhotoColumnIndex = 4;
    
    private final int mStartTimeColumnIndex = 5;
    
    private final int mEndTimeColumnIndex = 6;
    
    private final int mStoreListColumnIndex = 8;
    
    private final int mTicketStatusIndex = 9;
    
    private final int mTicketNoteColumnIndex = 10;
    
    private final int mUseTimeColumnIndex = 11;
    
    private final int mTicketCodeColumnIndex = 12;
    
    /**
     * Parsed from mListStoreString in OnDataReady. It stays null until the first cursor arrives.
     */
    private List<Store> mListStore;
    
    private String mListStoreString;
    
    private String mTicketId;
    
    private BarcodeView mBarcodeView;
    
    private QRCodeView mQRCodeView;
    
    private ImageView mPhotoView;
    
    private ImageView mStatusView;
    
    private TextView mNameView;
    
    private TextView mStoreView;
    
    private TextView mTicketIdView;
    
    private TextView mTimeLimitView;
    
    private TextView mValidTimeView;
    
    private TextView mStoreNameView;
    
    private TextView mStoreNumberView;
    
    private TextView mTelephoneView;
    
    private TextView mDetailView;
    
    private LinearLayout mStoreNumberContainer;
    
    private LinearLayout mStoreTelephoneContainer;
    
    private LinearLayout mLlDetail;
    
    private LinearLayout mLlStoreInfo;
    
    private TimeFormatUtil mTimeFormatUtil;
    
    private LinearLayout mLlAllStore;
    
    /**
     * Position and floor of the first store, saved in OnDataReady and passed to RTMap when the
     * store number row is tapped.
     */
    private double mXPos;
    
    private double mYPos;
    
    private int mFloor;
    
    private String mPhoneNumber;
    
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        mTimeFormatUtil = new TimeFormatUtil(getActivity());
        // getArguments() must not be null and must carry the ticket id, which both query branches
        // filter on.
        mTicketId = arguments.getString(INTENT_EXTRA_TICKET_ID);
        
        View view = inflater.inflate(R.layout.detail_coupon_ticket, null);

        /* Titlebar */
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.coupon_ticket_detail);
        ImageButton btnLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        /* barcode */
        mBarcodeView = (BarcodeView) view.findViewById(R.id.iv_coupon_ticket_barcode_view);
        mQRCodeView = (QRCodeView) view.findViewById(R.id.iv_coupon_ticket_qrcode_view);
        
        mPhotoView = (ImageView) view.findViewById(R.id.iv_ticket_photo);
        mStatusView = (ImageView) view.findViewById(R.id.iv_ticket_status);
        mNameView = (TextView) view.findViewById(R.id.tv_ticket_name);
        mStoreView = (TextView) view.findViewById(R.id.tv_store);
        mTicketIdView = (TextView) view.findViewById(R.id.tv_ticket_id);
        mTimeLimitView = (TextView) view.findViewById(R.id.tv_limit_time);
        mValidTimeView = (TextView) view.findViewById(R.id.tv_ticket_valid_time);
        mStoreNameView = (TextView) view.findViewById(R.id.tv_store_name);
        mStoreNumberView = (TextView) view.findViewById(R.id.tv_store_number);
        mTelephoneView = (TextView) view.findViewById(R.id.tv_store_telephone);
        mDetailView = (TextView) view.findViewById(R.id.tv_ticket_note);
        
        view.findViewById(R.id.rl_store_name).setOnClickListener(this);
        
        mStoreNumberContainer = (LinearLayout) view.findViewById(R.id.rl_store_number);
        mStoreNumberContainer.setOnClickListener(this);
        mStoreTelephoneContainer = (LinearLayout) view.findViewById(R.id.rl_store_telephone);
        mStoreTelephoneContainer.setOnClickListener(this);
        
        mLlDetail = (LinearLayout) view.findViewById(R.id.ll_detail);
        mLlStoreInfo = (LinearLayout) view.findViewById(R.id.ll_store_info);
        mLlAllStore = (LinearLayout) view.findViewById(R.id.ll_detail_coupon_allstore);
        mLlAllStore.setOnClickListener(this);
        return view;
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
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        
        // The update query filters on tid and on the current plaza's id, and passes no projection.
        // The local branch filters only on TicketId.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("tid");
            selection.append(" =? And ");
            selection.append("wpid");
            selection.append(" =?");
            
            String[] selectionArgs = { mTicketId, Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId() };
            
            query(update, false, DataProvider.getUri(CouponTicketDetailModel.class, false), null, selection.toString(),
                    selectionArgs, null);
            
        } else {
            StringBuffer selection = new StringBuffer();
            selection.append("TicketId");
            selection.append(" =?");
            
            String[] selectionArgs = { mTicketId };
            
            // The sort string ends with LIMIT 1, so only the lowest-_id row for this ticket is
            // asked for.
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT 1");
            
            // This getUri overload also receives fetchOnlyFromLocal, which the update branch does
            // not pass.
            query(update, false, DataProvider.getUri(CouponTicketDetailModel.class, false, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
        }
    }
    
    @Override
    protected void OnDataReady(Cursor cursor) {
        // 门店
        mListStoreString = cursor.getString(mStoreListColumnIndex);
        mListStore = StoreListUtil.getStoreList(mListStoreString);
        
        // 全部门店
        if (mListStore.size() > 1) {
            // The all-stores row appears only when there are two or more stores, and it shows
            // their count.
            mLlAllStore.setVisibility(View.VISIBLE);
            TextView tvStoreNumber = (TextView) mLlAllStore.findViewById(R.id.tv_detail_coupon_storenumber);
            tvStoreNumber.setText(getString(R.string.all_store_number, mListStore.size()));
            
        } else {
            mLlAllStore.setVisibility(View.GONE);
        }
        
        /* ticket store info */
        Store s = null;
        // The first store drives the store info block. With no stores, the whole block is hidden.
        if (null != mListStore && mListStore.size() > 0) {
            s = mListStore.get(0);
        }
        
        if (s != null) {
            mXPos = s.getXPos();
            mYPos = s.getYPos();
            mFloor = s.getFloor();
            mPhoneNumber = s.getTelephone();
            
            mStoreView.setText(s.getName());
            mStoreNameView.setText(s.getName());
            mStoreNumberView.setText(s.getStoreNumber());
            // A floor of 0 or an empty store number turns off the map jump: the row stops taking
            // clicks and its drawables are cleared.
            if (0 == mFloor || TextUtils.isEmpty(s.getStoreNumber())) {
                mStoreNumberContainer.setClickable(false);
                mStoreNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            
            mTelephoneView.setText(mPhoneNumber);
            // If the text is not recognised as a phone number, the dial icon is removed and the
            // row stops taking clicks, so onClick never dials it.
            if (!TelephoneUtils.isPhoneNumber(mPhoneNumber)) {
                mTelephoneView.setCompoundDrawables(null, null, null, null);
                mStoreTelephoneContainer.setClickable(false);
            }
            
        } else {
            mLlStoreInfo.setVisibility(View.GONE);
        }
        
        /* ticket info */
        // picture
        PictureUtils.NetPicture picture = new PictureUtils.NetPicture(cursor.getString(mTicketPhotoColumnIndex));
        ImageLoader.getInstance().displayImage(picture.getUrl(5), mPhotoView,
                Global.getInst().mDefaultRoundSmallDisplayOptions);
        
        // ticket status
        int status = cursor.getInt(mTicketStatusIndex);
        // Status 1 shows the used stamp and status 3 the expired stamp. Any other status leaves
        // mStatusView as the layout set it.
        if (1 == status) {
            mStatusView.setImageResource(R.drawable.icon_used_big);
            mStatusView.setVisibility(View.VISIBLE);
        } else if (3 == status) {
            mStatusView.setImageResource(R.drawable.icon_expired_big);
            mStatusView.setVisibility(View.VISIBLE);
        }
        
        mNameView.setText(cursor.getString(mTicketNameColumnIndex));
        
        // ticket id
        String ticketid = getString(R.string.ticket_id);
        String code = cursor.getString(mTicketCodeColumnIndex);
        // The label and the code are shown together, and the spans cover only the code. For
        // example, a 4-character label and the code "12345" give spans from 4 to 9.
        String displayTicketId = ticketid + code;
        
        SpannableStringBuilder builder = new SpannableStringBuilder();
        
        // Color c5 is the default, and used or expired tickets switch to c3.
        int color = getResources().getColor(R.color.c5);
        if (1 == status || 3 == status) {
            color = getResources().getColor(R.color.c3);
        }
        Spannable span = new SpannableString(displayTicketId);
        
        span.setSpan(new ForegroundColorSpan(color), ticketid.length(), ticketid.length() + code.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), ticketid.length(), ticketid.length() + code.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.h4)), ticketid.length(),
                ticketid.length() + code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        builder.append(span);
        
        mTicketIdView.setText(builder);
        
        // set ticket code
        setScanCode(code);
        
        // ticket valid time
        long startTimes = cursor.getLong(mStartTimeColumnIndex);
        long endTimes = cursor.getLong(mEndTimeColumnIndex);
        mValidTimeView.setText(mTimeFormatUtil.getTimeRange(startTimes, endTimes, TimeFormatUtil.Type.Coupon));
        
        // ticket time limit
        if (1 == status) { // used
            // Used tickets show the date they were used. Expired tickets leave the view as it is.
            // All others show the time left until endTimes.
            long time = cursor.getLong(mUseTimeColumnIndex);
            mTimeLimitView.setText(getString(R.string.use_ticket_time, mTimeFormatUtil.getDateMMDD(time)));
        } else if (3 == status) { // expired, no display
        } else {
            mTimeLimitView.setText(mTimeFormatUtil.getTicketSurplus(endTimes));
            
        }
        
        // ticket note
        String note = Html.fromHtml(cursor.getString(mTicketNoteColumnIndex)).toString();
        // Only trailing "\n" characters are trimmed. A note made up only of line breaks therefore
        // becomes empty and hides the detail section.
        while (note.endsWith("\n")) {
            note = note.substring(0, note.length() - 1);
        }
        
        if (!TextUtils.isEmpty(note)) {
            mDetailView.setText(note);
            mLlDetail.setVisibility(View.VISIBLE);
            
        } else {
            mLlDetail.setVisibility(View.GONE);
        }
    }
    
    /**
     * An empty code hides both views. A code of digits only, such as "0012345", is drawn as a
     * CODE_128 barcode. Any other code, such as "AB12", is drawn as a QR code. Only one of the two
     * views is visible at a time.
     */
    private void setScanCode(String code) {
        
        if (TextUtils.isEmpty(code)) {
            mBarcodeView.setVisibility(View.GONE);
            mQRCodeView.setVisibility(View.GONE);
            
        } else {
            if (TextUtils.isDigitsOnly(code)) {
                mBarcodeView.setBarcodeFormat(BarcodeView.Format.CODE_128);
                mBarcodeView.setCode(code);
                
                mQRCodeView.setVisibility(View.GONE);
                mBarcodeView.setVisibility(View.VISIBLE);
                
            } else {
                mQRCodeView.setCode(code);
                
                mBarcodeView.setVisibility(View.GONE);
                mQRCodeView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            getActivity().finish();

        } else if (R.id.rl_store_name == id) { //门店名跳转详情
            // Opens the first store's detail, using its category to choose the screen. It does
            // nothing before data has loaded or when there is no store.
            if (null != mListStore && mListStore.size() > 0) {
                RedirectUtils.jumpToStoreDetail(getActivity(), mListStore.get(0).getStoreId(), mListStore.get(0).getCategoryId());
            }
            
        } else if (R.id.ll_detail_coupon_allstore == id) {
            // Passes the unparsed store list string kept from OnDataReady, not the parsed list.
            startActivity(MultiStoreListActivity.buildIntent(getActivity(), mListStoreString));
            
        } else if (R.id.rl_store_number == id) {
            // Reached only while the row is clickable. It uses the first store's id and name with
            // the coordinates and floor saved in OnDataReady.
            startActivity(RTMap.buildIntent(getActivity(),mListStore.get(0).getStoreId(), mListStore.get(0).getName(), mXPos, mYPos, mFloor));

        } else if (R.id.rl_store_telephone == id) {
            TelephoneUtils.dialPhoneNumber(getActivity(), mPhoneNumber);
            
        }
    }
    
    /**
     * Provider responses delivered here go straight to the base class, which handles them.
     */
    public void onEvent(CouponTicketDetailModel.Response response) {
        handleProviderResponse(response);
    }
}
