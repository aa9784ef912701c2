/*
 * Shows the details of one parking payment record, fetched by finance id, order flag and order
 * number. onViewCreated reads these from the arguments, finds the views, and starts
 * RecordDetailRequest. The empty view's refresh action and the swipe refresh both run the same
 * request again. RecordDetailCallback stops the refresh spinner and either shows the empty view
 * with a message or fills the cards. It then shows or hides the discount section.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.request.RecordDetailRequest;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.model.ParkingRecordDetailModel;
import com.galvalio.o2o.business.parking.model.ParkingRecordDetailModel.DataBean;
import com.galvalio.o2o.business.parking.view.LeftAndRightCard;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

/**
 * 停车缴费记录详情页面
 */
public class ParkRecordDetailFragment extends ParkBaseTitleFragment {
    /**
     * Request identifiers, set from the arguments in onViewCreated and read by every
     * loadRecordDetail call, including refreshes.
     */
    private static int financeId;
    private static String orderFlag;
    private static String orderNo;

    private LeftAndRightCard moneyCard;
    private LeftAndRightCard licenseCard;
    private LeftAndRightCard plazaCard;

    private LeftAndRightCard inTimeCard;
    private LeftAndRightCard outTimeCard;
    
    private LeftAndRightCard durationCard;
    
    private BaseSwipeRefreshLayout swipeRefresh;
    /**
     * 空页面
     */
    private ParkingListEmptyView emptyView;
    
    //折扣
    private LeftAndRightCard discountMoneyCard;
    
    //减免
    private LeftAndRightCard reduceMoneyCard;
    
    //优惠券
    private LeftAndRightCard couponMoneyCard;
    
    //实缴
    private LeftAndRightCard payMoneyCard;
    
    /**
     * Section that updateDiscountVisibility shows or hides according to the discount amount.
     */
    private LinearLayout discountView;
    
    //支付方式
    private LeftAndRightCard financeTypeCard;
    
    /**
     * The base title fragment shows this string as the page title.
     */
    @Override
    protected int getTitleResId() {
        return R.string.parking_record_detail_title;
    }

    /**
     * Layout the base class inflates; it must contain every view id looked up below.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_park_record_detail_view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the three identifiers keep whatever values they already hold.
        if(getArguments() != null){
            financeId = getArguments().getInt("financeID");
            orderFlag = getArguments().getString("orderFlag");
            orderNo = getArguments().getString("orderNo");
        }
        // emptyView and swipeRefresh must be bound before loadRecordDetail, because the callback
        // uses both.
        initEmptyView(view);
        initCards(view);
        initSwipeRefresh(view);
        loadRecordDetail();
    }
    
    private void initEmptyView(View contentView) {
        emptyView = (ParkingListEmptyView) contentView.findViewById(R.id.empty_view);
        // Tapping refresh on the empty view sends the same request again with the stored
        // identifiers.
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecordDetail();
            }
        });
    }
    
    private void initSwipeRefresh(View contentView) {
        swipeRefresh = (BaseSwipeRefreshLayout) contentView.findViewById(R.id.park_record_detail_scroll_view);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until RecordDetailCallback calls setRefreshing(false),
                // whatever the response.
                swipeRefresh.setRefreshing(true);
                loadRecordDetail();
            }
        });
    }

    private void loadRecordDetail() {
        RecordDetailRequest request = new RecordDetailRequest<>();
        // The identifiers and the callback are set on the request before build, then start sends
        // it.
        request.setFinanceId(financeId).setOrderFlag(orderFlag).setOrderNo(orderNo).setDataCallback(new RecordDetailCallback(this));
        request.build().start();
    }
    private void initCards(View view) {
        moneyCard = (LeftAndRightCard) view.findViewById(R.id.card_park_money);
        licenseCard = (LeftAndRightCard) view.findViewById(R.id.card_park_license);
        plazaCard = (LeftAndRightCard) view.findViewById(R.id.card_park_plaza);
        inTimeCard = (LeftAndRightCard) view.findViewById(R.id.card_park_in_time);
        outTimeCard = (LeftAndRightCard) view.findViewById(R.id.card_park_out_time);
        durationCard = (LeftAndRightCard) view.findViewById(R.id.card_park_duration);
         
        discountMoneyCard = (LeftAndRightCard) view.findViewById(R.id.card_park_discountMoney);
        
        reduceMoneyCard = (LeftAndRightCard) view.findViewById(R.id.card_park_pay_reduceMoney);
        
        couponMoneyCard = (LeftAndRightCard) view.findViewById(R.id.card_park_pay_couponMoney);
        
        payMoneyCard = (LeftAndRightCard) view.findViewById(R.id.card_park_pay_money);
        
        financeTypeCard = ((LeftAndRightCard) view.findViewById(R.id.card_park_pay_finance_type));
       
        discountView = (LinearLayout) view.findViewById(R.id.discount_view);
    }

    /**
     * The keys, including "financeID" with its capital letters, must match those read in
     * onViewCreated.
     */
    public static ParkBaseFragment newInstance(int financeId,String orderFlag,String orderNo) {
        ParkBaseFragment fragment = new ParkRecordDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("financeID", financeId);
        bundle.putString("orderFlag", orderFlag);
        bundle.putString("orderNo", orderNo);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    private void updateDiscountVisibility(DataBean dataBean) {
        // The discount money string is parsed as a float; "0.00" gives 0 and hides the section,
        // while "2.5" shows it.
        if (Float.parseFloat(dataBean.getDiscountMoney()) <= 0) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.VISIBLE);
        }
    }
    
    private void bindRecordDetail(DataBean recordDetail) {
        if (recordDetail != null) {
            //应付
            moneyCard.setTvLeft(ResourceUtils.getString(R.string.parking_record_money_detail));
            moneyCard.setTvRight(ParkingTextUtils.formatActualPay(recordDetail.getMoney()));
            //车牌
            licenseCard.setTvLeft(ResourceUtils.getString(R.string.parking_license_tip));
            licenseCard.setTvRight(recordDetail.getCarLicense());
            //广场
            plazaCard.setTvLeft(ResourceUtils.getString(R.string.parking_plaza));
            plazaCard.setTvRight(recordDetail.getPlazaName());
            //进场时间
            inTimeCard.setTvLeft(ResourceUtils.getString(R.string.parking_and_pay_scene_time));
            // In time is treated as seconds and turned into milliseconds; the L suffix keeps the
            // product in long arithmetic, so 1500000000 becomes 1500000000000.
            inTimeCard.setTvRight(formatDateTime(recordDetail.getInTime() * 1000L));
            //出场时间
            if (recordDetail.getOutTime() > 0L) {
                outTimeCard.setTvLeft(ResourceUtils.getString(R.string.parking_record_out_time));
                outTimeCard.setTvRight(formatDateTime(recordDetail.getOutTime() * 1000L));
                outTimeCard.setVisibility(View.VISIBLE);
            } else {
                outTimeCard.setVisibility(View.GONE);
            }
            //停车时间
            durationCard.setTvLeft(ResourceUtils.getString(R.string.parking_and_pay_park_time));
            // Parking time in seconds is passed on and converted to milliseconds in
            // formatDuration.
            durationCard.setTvRight(formatDuration(recordDetail.getParkingTime()));
            //折扣
            discountMoneyCard.setTvLeft(ResourceUtils.getString(R.string.parking_record_discount_money));
            discountMoneyCard.setTvRight(ParkingTextUtils.formatActualPay(recordDetail.getDiscountMoney()));
            //减免
            reduceMoneyCard.setTvLeft("   " + recordDetail.getActivityName());
            reduceMoneyCard.setTvRight(ParkingTextUtils.formatActualPay(recordDetail.getReduceMoney()));
            //优惠券
            couponMoneyCard.setTvLeft("   " + recordDetail.getCouponName());
            couponMoneyCard.setTvRight(ParkingTextUtils.formatActualPay(recordDetail.getCouponMoney()));
            //实缴
            payMoneyCard.setTvLeft(ResourceUtils.getString(R.string.parking_record_pay_money));
            payMoneyCard.setTvRight(ParkingTextUtils.formatActualPay(recordDetail.getPayMoney()));
            
            // Finance type 0 shows the online labels and 1 the offline labels; any other value
            // leaves the card's text unchanged.
            if (recordDetail.getFinanceType() == 0) {
                financeTypeCard.setTvLeft("   " + ResourceUtils.getString(R.string.parking_record_pay_online));
                financeTypeCard.setTvRight(ResourceUtils.getString(R.string.parking_record_pay_finish_online));
            } else if (recordDetail.getFinanceType() == 1) {
                financeTypeCard.setTvLeft("   " + ResourceUtils.getString(R.string.parking_record_pay_offline));
                financeTypeCard.setTvRight(ResourceUtils.getString(R.string.parking_record_pay_finish_offline));
            }
        }
    }

    private String formatDateTime(long datetime) {
        DateFormat df = new DateFormat();
        // The date pattern comes from a string resource, and the value is in milliseconds, as set
        // up by the callers.
        return df.format(ResourceUtils.getString(R.string.date_format_yyyymmddhhmmss), datetime).toString();
    }

    private String formatDuration(long duration) {
        // Seconds become milliseconds before formatting, so 3600 is passed on as 3600000.
        return ParkingTextUtils.formatParkingDuration(duration * 1000);
    }

    /**
     * Static nested class; the fragment goes to the base class and comes back as the onSuccess
     * argument.
     */
    static class RecordDetailCallback extends ParkBaseCallback<ParkingRecordDetailModel, ParkRecordDetailFragment> {

        public RecordDetailCallback(ParkRecordDetailFragment context) {
            super(context);
        }

        @Override
        public void onSuccess(ParkingRecordDetailModel response, ParkRecordDetailFragment context) {
            // A detached fragment ignores the response.
            if (context != null && !context.isDetached()) {
                // The spinner is stopped before any branch, so it ends on success, failure and
                // empty data alike.
                context.swipeRefresh.setRefreshing(false);
                if (response == null) {
                    context.emptyView.show();
                    context.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                } else if (ResponseUtils.isSuccess(response.getStatus()) ) {
                    context.emptyView.hide();
                    if (response.getData() == null) {
                        context.emptyView.show();
                        context.emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_record_list_empty));
                    }else {
                        DataBean recordDetail = response.getData();
                        context.bindRecordDetail(recordDetail);
                        // Discount visibility is set after binding and uses the same record.
                        context.updateDiscountVisibility(recordDetail);
                    }
                } else {
                    context.emptyView.show();
                    // A failed status shows the server message in the empty view.
                    context.emptyView.setEmptyText(response.getMessage());
                }
            }
        }
    }
    
}
