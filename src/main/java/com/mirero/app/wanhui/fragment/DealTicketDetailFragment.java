/*
 * Shows one purchased deal ticket. It reads the ticket id from the fragment arguments, then
 * loadData asks query for either a remote refresh or a single cached row. OnDataReady fills every
 * view from that row's cursor. The ticket status decides both whether the code is coloured red and
 * which used or expired badge appears. The deal id and content URL from the row are kept in
 * fields, so later taps on the name or the content link can open the deal page or redirect.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.detail.DealTicketDetailModel;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;

/**
 * Overrides loadData and OnDataReady from the base detail fragment and receives responses of its
 * model type through onEvent.
 */
public class DealTicketDetailFragment extends
        BaseDetailModelFragment<DealTicketDetailModel.Response> implements
        View.OnClickListener {

    /**
     * Argument key for the ticket id. onCreateFragmentView reads it through getArguments, so the
     * fragment must be given an arguments Bundle holding this key before its view is created.
     */
    public static final String INTENT_EXTRA_TICKET_ID = "ticketid";
    /**
     * Column list for the local query. The position of each name here is what the column index
     * constants below point to, so inserting or reordering a name shifts every index after it.
     */
    private static final String[] PROJECTIONS = { "_id",
                                                  "DealId",
                                                  "TicketId",
                                                  "Status",
                                                  "StoreId",
                                                  "Name",
                                                  "Description",
                                                  "BuyNote",
                                                  "BuyCount",
                                                  "IsRefundable",
                                                  "IsRefundExpired",
                                                  "IsAppointment",
                                                  "Source",
                                                  "Code",
                                                  "ValidStartTime",
                                                  "ValidEndTime",
                                                  "Summary",
                                                  "TotalPrice",
                                                  "Content",
                                                  "OrderCreateTime",
                                                  "Quantity",
                                                  "HitCount",
                                                  "CreateTime" };

    /**
     * Fixed positions into PROJECTIONS, e.g. 1 is DealId, 13 is Code and 20 is Quantity. They hold
     * only for a cursor with that column order, which is what the non-update branch of loadData
     * requests.
     */
    private final int mDealIdColumnIndex = 1;
    private final int mTicketStatusColumnIndex = 3;
    private final int mTicketNameColumnIndex = 5;
    private final int mDescriptionColumnIndex = 6;
    private final int mBuyNoteColumnIndex = 7;
    private final int mIsRefundAnytimeColumnIndex = 9;
    private final int mIsRefundExpriedColumnIndex = 10;
    private final int mIsAppointmentColumnIndex = 11;
    private final int mDealCodeColumnIndex = 13;
    private final int mValidStartTimeColumnIndex = 14;
    private final int mValidEndTimeColumnIndex = 15;
    private final int mSummaryColumnIndex = 16;
    private final int mTotalPriceIndex = 17;
    private final int mContentColumnIndex = 18;
    private final int mOrderCreateTimeColumnIndex = 19;
    private final int mQuantityColumnIndex = 20;

    private TextView mNameView;
    private TextView mDescriptionView;
    private TextView mRefundAnytimeView;
    private TextView mRefundExpiredView;
    private TextView mAppointmentView;
    private TextView mDealCodeView;
    private ImageView mTicketStatusView;
    private TextView mValidTimeView;
    private TextView mOrderDetailView;
    private TextView mBuyNoteView;
    private TextView mContentUrlView;
    private TextView mOrderIdView;
    private TextView mOrderCreateTimeView;
    private TextView mOrderQuantityView;
    private TextView mOrderTotalPriceView;
    private LinearLayout mLlNote;

    private String mDealId;
    private TimeFormatUtil mTimeFormatUtil;
    private String mContentUrl;
    private String mTicketId;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Created here because it needs the attached activity as context. OnDataReady uses it for
        // the validity range and the order time.
        mTimeFormatUtil = new TimeFormatUtil(getActivity());
        mTicketId = getArguments().getString(INTENT_EXTRA_TICKET_ID);
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // container. The returned view becomes the fragment's view.
        final View fragmentRootView = inflater.inflate(
                R.layout.detail_deal_ticket, null);

        TextView titleBarTitle = (TextView) fragmentRootView
                .findViewById(R.id.title_bar_title);
        titleBarTitle.setText(R.string.deal_ticket_detail);

        ImageButton backView = (ImageButton) fragmentRootView
                .findViewById(R.id.title_bar_left_btn);
        backView.setVisibility(View.VISIBLE);
        // The back button, the ticket name and the content link all share this fragment as their
        // click listener, and onClick tells them apart by view id.
        backView.setOnClickListener(this);

        mNameView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_name);
        mNameView.setOnClickListener(this);
        mDescriptionView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_description);
        mRefundAnytimeView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_refund_anytime);
        mRefundExpiredView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_refund_expired);
        mAppointmentView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_appointment);
        mDealCodeView = (TextView) fragmentRootView
                .findViewById(R.id.tv_deal_code);
        mTicketStatusView = (ImageView) fragmentRootView
                .findViewById(R.id.iv_deal_ticket_status);
        mValidTimeView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_valid_time);
        mOrderDetailView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_order_detail);
        mBuyNoteView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_buy_note);
        mLlNote = (LinearLayout) fragmentRootView.findViewById(R.id.ll_detail);
        mContentUrlView = (TextView) fragmentRootView
                .findViewById(R.id.tv_ticket_content_url);
        mContentUrlView.setOnClickListener(this);
        mOrderIdView = (TextView) fragmentRootView
                .findViewById(R.id.tv_deal_ticket_id);
        mOrderCreateTimeView = (TextView) fragmentRootView
                .findViewById(R.id.tv_deal_ticket_create_time);
        mOrderQuantityView = (TextView) fragmentRootView
                .findViewById(R.id.tv_deal_ticket_quantity);
        mOrderTotalPriceView = (TextView) fragmentRootView
                .findViewById(R.id.tv_deal_ticket_total_price);
        return fragmentRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same simple class name so the analytics
        // library can pair them.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    /**
     * When update is true, a request keyed by "tid" is sent with no projection. Otherwise the
     * local provider is read by the "TicketId" column with PROJECTIONS. Both branches filter on
     * the single ticket id taken from the arguments.
     */
    @Override
    protected void loadData(boolean update, boolean fetchOnlyFromLocal) {
        if (update == true) {
            StringBuffer selection = new StringBuffer();

            selection.append("tid");
            selection.append(" =?");
            String[] selectionArgs = new String[1];
            selectionArgs[0] = mTicketId;

            // This branch uses the two-argument getUri, so fetchOnlyFromLocal plays no part in a
            // refresh.
            query(update, false, DataProvider
                    .getUri(DealTicketDetailModel.class, false), null,
                    selection.toString(), selectionArgs, null);
        } else {
            StringBuffer selection = new StringBuffer();

            selection.append("TicketId");
            selection.append(" =?");
            String[] selectionArgs = new String[1];
            selectionArgs[0] = mTicketId;

            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");

            // The limit rides on the sort-order string, giving "_id ASC LIMIT 1". That returns at
            // most one row, the one with the lowest _id, even if several rows share the TicketId.
            sortOrder.append(" LIMIT 1");

            query(update, false, DataProvider.getUri(
                    DealTicketDetailModel.class, false, fetchOnlyFromLocal),
                    PROJECTIONS, selection.toString(), selectionArgs,
                    sortOrder.toString());
        }
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        // Kept for onClick: the name opens the deal with mDealId, and the content link redirects
        // to mContentUrl. Both stay null until this method has run once.
        mDealId = cursor.getString(mDealIdColumnIndex);
        mContentUrl = cursor.getString(mContentColumnIndex);

        mNameView.setText(cursor.getString(mTicketNameColumnIndex));

        // The description view shows the Summary column rendered as HTML. The Description column
        // goes to the order detail view further down.
        mDescriptionView.setText(Html.fromHtml(cursor
                .getString(mSummaryColumnIndex)));
        
        // Html.fromHtml ends block elements such as paragraphs with newlines. The loop strips
        // every trailing one, so "Weekends only\n\n" becomes "Weekends only".
        String BuyNote = Html.fromHtml(
                cursor.getString(mBuyNoteColumnIndex)).toString();
        while(BuyNote.endsWith("\n")){
        	BuyNote=BuyNote.substring(0, BuyNote.length()-1);
        }
        
        // A note that is empty after trimming hides the whole note section rather than showing an
        // empty box.
        if(!TextUtils.isEmpty(BuyNote)){
        	mBuyNoteView.setText(BuyNote);
        	mLlNote.setVisibility(View.VISIBLE);
        }else {
			mLlNote.setVisibility(View.GONE);
		}
        
        String detailTemp = Html.fromHtml(cursor.getString(mDescriptionColumnIndex)).toString();
        
        // Same trailing-newline trim as the buy note, but an empty result still sets empty text
        // instead of hiding anything.
        while(detailTemp.endsWith("\n")){
        	detailTemp=detailTemp.substring(0, detailTemp.length()-1);
        }
        
        mOrderDetailView.setText(detailTemp);

        // Each flag column uses 1 for yes. Any other value, including 0, puts the cross icon to
        // the left of the text.
        mRefundAnytimeView
                .setCompoundDrawablesWithIntrinsicBounds(
                        getDrawableCheckOrCross(cursor
                                .getInt(mIsRefundAnytimeColumnIndex) == 1),
                        0, 0, 0);

        mRefundExpiredView
                .setCompoundDrawablesWithIntrinsicBounds(
                        getDrawableCheckOrCross(cursor
                                .getInt(mIsRefundExpriedColumnIndex) == 1), 0,
                        0, 0);

        mAppointmentView
                .setCompoundDrawablesWithIntrinsicBounds(
                        getDrawableCheckOrCross(cursor
                                .getInt(mIsAppointmentColumnIndex) == 1), 0, 0,
                        0);

        // getTimeRange turns the start and end timestamps into one range, which is inserted into
        // the valid_time format string.
        mValidTimeView
                .setText(getString(
                        R.string.valid_time,
                        mTimeFormatUtil.getTimeRange(
                                cursor.getLong(mValidStartTimeColumnIndex),
                                cursor.getLong(mValidEndTimeColumnIndex),
                                TimeFormatUtil.Type.Deal)));

        String begin = getString(R.string.deal_code);
        String end = cursor.getString(mDealCodeColumnIndex);
        
        // The label and the code form one string, so the span offsets must skip the label. With a
        // 4-character label and code "123456", the red span covers offsets 4 to 10.
        final String code = begin + end;

        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        final Spannable originalCodeSpan = new SpannableString(code);
        
        int status = cursor.getInt(mTicketStatusColumnIndex);
        // Only status 2 colours the code. Statuses 1 and 3 leave it in the default text colour.
        if(status == 2){ // 红色密码
	    	originalCodeSpan.setSpan(new ForegroundColorSpan(Color.RED), begin.length(), begin.length()+end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	}
        spannableBuilder.append(originalCodeSpan);
        mDealCodeView.setText(spannableBuilder);

        // The order number shown is the ticket id from the arguments, not a cursor column.
        mOrderIdView.setText(getString(R.string.order_number_label, mTicketId));

        mOrderCreateTimeView.setText(getString(
                R.string.order_time_label,
                mTimeFormatUtil.getDateYYMMDDHHMM2(cursor
                        .getLong(mOrderCreateTimeColumnIndex))));

        mOrderQuantityView.setText(getString(R.string.order_ticket_count,
                cursor.getInt(mQuantityColumnIndex)));

        // TotalPrice is read as an int and formatted by PriceUtil.moneyDescription.
        mOrderTotalPriceView.setText(getString(R.string.deal_order_total_price,
                PriceUtil.moneyDescription(cursor
                        .getInt(mTotalPriceIndex))));
        
        // Status 1 shows the big used badge, 3 shows the big expired badge, and 2 hides the badge.
        // Any other value leaves the badge as the layout or an earlier call set it.
        if(status == 1){
        	mTicketStatusView.setImageResource(R.drawable.icon_used_big);
        	mTicketStatusView.setVisibility(View.VISIBLE);
        }else if(status == 2){
        	mTicketStatusView.setVisibility(View.GONE);
        }else if(status == 3){
        	mTicketStatusView.setImageResource(R.drawable.icon_expired_big);
        	mTicketStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a yes/no flag to the check or cross drawable that is placed to the left of each flag's
     * text.
     */
    private int getDrawableCheckOrCross(boolean isCheck) {
        return isCheck ? R.drawable.icon_check : R.drawable.icon_cross;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.title_bar_left_btn == viewId) {
            getActivity().finish();
        } else if (R.id.tv_ticket_content_url == viewId) {
            // Hands the content URL saved from the last loaded row to RedirectUtils.jump, together
            // with the fixed value 104.
            RedirectUtils.jump(getActivity(), 104,
                    mContentUrl, null);
        } else if (R.id.tv_ticket_name == viewId) {
            Intent intent = DealDetail.buildIntent(getActivity(), mDealId);
            startActivity(intent);
        }
    }

    /**
     * Responses of this model type go straight to handleProviderResponse.
     */
    public void onEvent(DealTicketDetailModel.Response response) {
        handleProviderResponse(response);
    }

}
