/*
 * Shows one coupon order read from a content provider and lets the user pay for it while the order
 * still awaits payment. On each resume, fetchLatestData probes the locally cached row for the
 * order id and status taken from the arguments. When that row's CreateTime is 0, it calls loadData
 * with update true, which queries the provider with an oid/status selection and no projection.
 * With update false, loadData reads the cached row through PROJECTIONS, and OnDataReady fills the
 * views from that cursor. A RESULT_OK from the payment screen changes mOrderStatus to 2, so the
 * next resume probes for the paid row.
 */
package com.mirero.app.wanhui.trade.fragment;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.BaseDetailModelFragment;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.detail.CouponOrderDetailModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.trade.OrderTrade;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.image.loader.ImageLoader;

public class CouponOrderDetailFragment extends BaseDetailModelFragment<CouponOrderDetailModel.Response>
        implements View.OnClickListener {

    /**
     * Request code that ties the payment screen's reply in onActivityResult to the pay button.
     */
    private static final int REQUEST_CODE_PAY = 2000;

    /**
     * The column order here fixes the cursor positions used by the index constants below, so
     * inserting or reordering a name means updating those indexes. HitCount at position 11 is
     * fetched but has no index constant.
     */
    private static final String[] PROJECTIONS = new String[] {
            "_id",
            "OrderId",
            "ProductId",
            "Quantity",
            "OrderInfoName",
            "SinglePrice",
            "TotalPrice",
            "OrderInfoPhoto",
            "OrderStatus",
            "OrderCreateTime",
            "OrderDescription",
            "HitCount",
            "CreateTime"
        };

    /**
     * Each constant is its column's position in PROJECTIONS: OrderId is second, hence 1. The _id
     * column at 0 is never read by index.
     */
    private final int mOrderIdColumnIndex = 1;
    private final int mProductIdColumnIndex = 2;
    private final int mQuantityColumnIndex = 3;
    private final int mOrderInfoNameColumnIndex = 4;
    private final int mSinglePriceColumnIndex = 5;
    private final int mTotalPriceColumnIndex = 6;
    private final int mOrderInfoPhotoColumnIndex = 7;
    private final int mOrderStatusColumnIndex = 8;
    private final int mOrderCreateTimeColumnIndex = 9;
    private final int mOrderDescriptionColumnIndex = 10;
    /**
     * CreateTime is at position 12, and fetchLatestData treats 0 in this column as a row that
     * needs a fresh load.
     */
    private final int mCreateTimeColumnIndex = 12;

    /**
     * Set from the arguments and then replaced by the OrderId read in OnDataReady. Every selection
     * and the pay intent use it.
     */
    private String mOrderId;
    private String mCouponId;
    /**
     * Starts from the orderStatus argument (default 0) and becomes 2 after a successful payment.
     * All selections filter on it, so changing it changes which cached row is read.
     */
    private int mOrderStatus;
    private TextView mOrderDescriptionView;
    private ImageView mOrderInfoPhotoView;
    private TextView mOrderInfoNameView;
    private TextView mOrderTradeNoView;
    private TextView mOrderTimeView;
    private TextView mOrderTotalPriceView;
    private RelativeLayout mActionView;
    private Button mActionButton;
    /**
     * Name, quantity and unit price are kept from the last bound row because the pay click needs
     * them after the cursor is gone.
     */
    private String mOrderName;
    private int mOrderQuantity;
    private int mOrderUnitPrice;
    private TimeFormatUtil mTimeFormatUtil;
    private TextView mOrderQuantityView;

    @Override
    protected View onCreateFragmentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied.
        View rootView = inflater.inflate(
                R.layout.detail_coupon_order,
                null);

        // The fragment must be created with an arguments Bundle holding orderId, or this line
        // throws. A missing orderStatus falls back to 0.
        Bundle args = getArguments();
        mOrderId = args.getString("orderId");
        mOrderStatus = args.getInt("orderStatus", 0);
        mTimeFormatUtil = new TimeFormatUtil(getActivity());

        View titleBackView = rootView.findViewById(R.id.title_bar_left_btn);
        titleBackView.setOnClickListener(this);

        TextView titleView = (TextView) rootView.findViewById(R.id.title_bar_title);
        titleView.setText(R.string.coupon_order_detail_title);

        ImageButton leftButton = (ImageButton) rootView.findViewById(R.id.title_bar_left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);

        mOrderInfoPhotoView = (ImageView) rootView.findViewById(R.id.iv_photo);
        mOrderInfoNameView = (TextView) rootView.findViewById(R.id.tv_order_info_name);
        View couponDetailHeader = rootView.findViewById(R.id.rl_coupon_ticket_header);
        couponDetailHeader.setOnClickListener(this);
        mOrderDescriptionView = (TextView) rootView.findViewById(R.id.tv_order_description);
        mOrderQuantityView = (TextView) rootView.findViewById(R.id.tv_order_quantity);
        mOrderTotalPriceView = (TextView) rootView.findViewById(R.id.tv_order_total_price);
        mOrderTradeNoView = (TextView) rootView.findViewById(R.id.tv_order_trade_no);
        mOrderTimeView = (TextView) rootView.findViewById(R.id.tv_order_time);

        // OnDataReady shows or hides this action bar according to the row's status.
        mActionView = (RelativeLayout) rootView.findViewById(R.id.rl_action);
        mActionButton = (Button) rootView.findViewById(R.id.btn_action);
        mActionButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the cache probe on every resume. A return from the payment screen delivers
        // onActivityResult before this point, so a changed mOrderStatus is already in the probe's
        // selection.
        fetchLatestData();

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

        // The update branch uses oid and status keys with the same values as the local query. For
        // example, id "A1" and status 1 become the arguments {"A1", "1"}.
        if (update) {
            StringBuffer selection = new StringBuffer();
            selection.append("oid");
            selection.append(" =? AND ");
            selection.append("status");
            selection.append(" =?");
            String[] selectionArgs = new String[] {
                mOrderId,
                Integer.toString(mOrderStatus),
            };

            query(update,
                    false,
                    DataProvider.getUri(CouponOrderDetailModel.class, false),
                    null,
                    selection.toString(),
                    selectionArgs,
                    null);
        } else {
            // The local branch filters on the cached OrderId and OrderStatus columns and reads
            // through PROJECTIONS, so the fixed indexes apply to the result.
            StringBuffer selection = new StringBuffer();
            selection.append("OrderId");
            selection.append(" =? AND ");
            selection.append("OrderStatus");
            selection.append(" =?");
            String[] selectionArgs = new String[] {
                mOrderId,
                Integer.toString(mOrderStatus),
            };
            StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            // LIMIT is appended to the sort order string, so only the first matching row by _id
            // comes back even if several match.
            sortOrder.append(" LIMIT 1");

            query(update,
                    false,
                    DataProvider.getUri(CouponOrderDetailModel.class, false, fetchOnlyFromLocal),
                    PROJECTIONS,
                    selection.toString(),
                    selectionArgs,
                    sortOrder.toString());
        }

    }

    @Override
    protected void OnDataReady(Cursor data) {

        // Reads by fixed index, so the cursor must come from the PROJECTIONS query and already
        // point at a row.
        mOrderId = data.getString(mOrderIdColumnIndex);
        mCouponId = data.getString(mProductIdColumnIndex);
        mOrderDescriptionView.setText(data.getString(mOrderDescriptionColumnIndex));
        ImageLoader.getInstance().displayImage(
                new PictureUtils.NetPicture(data.getString(mOrderInfoPhotoColumnIndex)).getUrl(5),
                mOrderInfoPhotoView,
                Global.getInst().mDefaultRoundSmallDisplayOptions);
        mOrderName = data.getString(mOrderInfoNameColumnIndex);
        mOrderInfoNameView.setText(mOrderName);

        // Unit price and quantity are saved for the pay click, while the displayed total comes
        // straight from the TotalPrice column.
        mOrderUnitPrice = data.getInt(mSinglePriceColumnIndex);
        mOrderQuantity = data.getInt(mQuantityColumnIndex);

        mOrderQuantityView.setText(getString(
                R.string.order_ticket_count,
                mOrderQuantity));
        mOrderTotalPriceView.setText(getString(R.string.order_total_price_label)
                + PriceUtil.priceDescription(
                        2,
                        data.getInt(mTotalPriceColumnIndex)));
        mOrderTradeNoView.setText(getString(R.string.order_number_label, mOrderId));
        mOrderTimeView.setText(getString(R.string.order_time_label,
                        mTimeFormatUtil.getDataMMDDHHMM(data.getLong(mOrderCreateTimeColumnIndex))));

        // Only status 1 shows the action bar. Every other value, including unknown ones, hides it
        // with GONE so it takes no space.
        int status = data.getInt(mOrderStatusColumnIndex);
        // status 1: order still awaiting payment
        if (status == 1) {
            mActionView.setVisibility(View.VISIBLE);
            mActionButton.setText(R.string.order_action_pay);
        } else {
            mActionView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            getActivity().finish();
        } else if (R.id.btn_action == id) {
            // A user without a bound phone is sent to bind one, and no payment starts. The user
            // must tap pay again afterwards.
            if (!Global.getInst().mUserModel.isWXBindPhone()) {
                startActivity(WXBindPhone.buildIntent(getActivity()));
            } else {
                // The amount sent to payment is recomputed in SinglePrice's units. For example,
                // quantity 3 at unit price 1500 gives 4500.
                int price = mOrderQuantity * mOrderUnitPrice;
                startActivityForResult(
                        OrderTrade.buildIntentForPay(
                                getActivity(),
                                1,
                                mOrderId,
                                mOrderName,
                                mOrderQuantity,
                                price,
                                2),
                        REQUEST_CODE_PAY);
            }
        } else if (R.id.rl_coupon_ticket_header == id) {
            // mCouponId comes from the ProductId column, so it is null until OnDataReady has run.
            startActivity(CouponDetail.buildIntent(getActivity(), mCouponId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
        case REQUEST_CODE_PAY:
            // Only RESULT_OK changes state; a cancelled payment leaves the status as it was.
            if (resultCode == Activity.RESULT_OK) {
                // status 2: order paid
                mOrderStatus = 2;
            }
            break;
        }
    }

    /**
     * Provider responses for this model arrive here and are passed to the base class unchanged.
     */
    public void onEvent(CouponOrderDetailModel.Response event) {
        handleProviderResponse(event);
    }

    /**
     * Triggers a remote update only when a cached row exists for this order and status and its
     * CreateTime is 0. No row, or a nonzero CreateTime, means nothing is requested here.
     */
    private void fetchLatestData() {
        AsyncQueryHandler asyncQueryHandler =
                new AsyncQueryHandler(getActivity().getContentResolver()) {
                    @Override
                    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

                        try {
                            // moveToFirst fails on an empty cursor, so a missing cached row never
                            // triggers an update.
                            if(cursor != null && !cursor.isClosed()
                                    && cursor.moveToFirst()
                                    && (0L == cursor.getLong(mCreateTimeColumnIndex))) {
                                loadData(true, false);
                            }
                        } catch (SQLException e) {
                        } finally {
                            // The cursor is closed on every path. An SQLException ends the check
                            // without a reload but still reaches this close.
                            if(cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                        super.onQueryComplete(token, cookie, cursor);
                    }
            };

        // The probe query checks the cached row of this order.
        StringBuffer selection = new StringBuffer();
        selection.append("OrderId");
        selection.append(" =? AND ");
        selection.append("OrderStatus");
        selection.append(" =?");
        String[] selectionArgs = new String[] {
            mOrderId,
            Integer.toString(mOrderStatus),
        };
        StringBuffer sortOrder = new StringBuffer();
        sortOrder.append("_id");
        sortOrder.append(" ASC");
        sortOrder.append(" LIMIT 1");

        // Token 0 and a null cookie are passed because onQueryComplete ignores both.
        asyncQueryHandler.startQuery(0,
                null,
                DataProvider.getLocalUri(CouponOrderDetailModel.class, false),
                PROJECTIONS,
                selection.toString(),
                selectionArgs,
                sortOrder.toString());
    }
    
}
