/*
 * Shows the details of one payment record, identified by an order number passed through the
 * fragment arguments. onCreate reads the order number, and onInflated binds the views.
 * onPrepareLoading covers the scroll view with a loading tip, and onStartLoading sends a
 * BillDetailRequest. The response callback calls TipsHelper.show(scrollView) and then shows the
 * bill detail, a no-network view or an empty view. Both retry listeners call onStartLoading again,
 * which sends a fresh request.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.request.BillDetailRequest;
import com.galvalio.o2o.business.lifepayment.model.BillDetailData;
import com.galvalio.o2o.business.lifepayment.model.BillDetailModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 缴费记录详情页Fragment
 */
public class PayRecordDetailFragment extends AsyncLoadFragment {

    private ScrollView scrollView;
    private LinearLayout payTimeLayout;
    private LinearLayout payTypeLayout;
    private LinearLayout accountDateLayout;
    private ImageView feeTypeImage;
    private TextView feeTypeText; //缴费类别
    private TextView priceText; //账单支付金额
    private TextView mechanismText; //缴费机构
    private TextView accountNumberText; //缴费编号
    private TextView accountNameText; //缴费户名
    private TextView payTimeText; //缴费时间
    private TextView payTypeText; //缴费方式
    private TextView accountDateText; //账期

    /**
     * Null when the arguments are missing; it is passed unchanged to the request.
     */
    private String orderNo; //订单号

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    protected void onPrepareLoading() {
        super.onPrepareLoading();
        // The callback later calls TipsHelper.show(scrollView) with no tip type before it shows
        // any result.
        TipsHelper.show(scrollView, TipsType.LOADING);
    }

    @Override
    protected void onStartLoading() {
        //发请求获取账单详情
        loadBillDetail();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        bindViews(rootView);
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_bill_detail_fragment;
    }

    private void bindViews(View rootView){
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
        payTimeLayout = (LinearLayout) rootView.findViewById(R.id.lL_payment_pay_time);
        payTypeLayout = (LinearLayout) rootView.findViewById(R.id.lL_payment_pay_type);
        accountDateLayout = (LinearLayout) rootView.findViewById(R.id.lL_payment_account_date);
        feeTypeImage = (ImageView) rootView.findViewById(R.id.img_fee_type);
        feeTypeText = (TextView) rootView.findViewById(R.id.tv_fee_type);
        priceText = (TextView) rootView.findViewById(R.id.price);
        mechanismText = (TextView) rootView.findViewById(R.id.tv_mechanism);
        accountNumberText = (TextView) rootView.findViewById(R.id.tv_account_number);
        accountNameText = (TextView) rootView.findViewById(R.id.tv_account_name);
        payTimeText = (TextView) rootView.findViewById(R.id.tv_pay_time);
        payTypeText = (TextView) rootView.findViewById(R.id.tv_pay_type);
        accountDateText = (TextView) rootView.findViewById(R.id.tv_account_date);

        // The three optional rows are forced visible for every record, whatever the layout's
        // default.
        payTypeLayout.setVisibility(View.VISIBLE);
        payTimeLayout.setVisibility(View.VISIBLE);
        accountDateLayout.setVisibility(View.VISIBLE);
    }

    private void setupViews(){
    }

    /**
     * Pairs with readArguments through the key "order_no", which must match in both methods.
     */
    public static Bundle newArguments(String orderNo) {
        Bundle args = new Bundle();
        args.putString("order_no", orderNo);
        return args;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderNo = arguments.getString("order_no");
        }
    }

    /**
     * 根据订单号加载对应的账单信息
     */
    private void loadBillDetail(){
        BillDetailRequest billDetailRequest = new BillDetailRequest();
        billDetailRequest.setCallback(new ResponseCallback<BillDetailModel>() {
            @Override
            public void onResponse(BillDetailModel model) {
                // A page left before the answer came is no longer attached and has no resources.
                if (!isAdded()) {
                    return;
                }
                TipsHelper.show(scrollView);
                // The network check runs only after a response has arrived, so a dropped
                // connection at that moment shows the no-network view even though a model came
                // back.
                if (!NetworkUtils.isNetworkAvailable()) {
                    showNetworkError();
                    return;
                }
                // Success needs a non-null model, a status that ResponseUtils.isSuccess accepts,
                // and non-null data. Every other case, including a null model, shows the empty
                // view.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null){
                    // Made visible explicitly here, because this is the only path that fills the
                    // detail views.
                    scrollView.setVisibility(View.VISIBLE);
                    showBillDetail(model.getData());
                }else{
                    showEmptyState();
                }
            }
        }).setOrderNo(orderNo);
        billDetailRequest.getClient().execute();
    }

    /**
     * 显示账单详情
     */
    private void showBillDetail(BillDetailData data){
        if (data != null){
            // Types 1 to 3 choose both the label and the icon. Any other value leaves both as the
            // layout set them, while the remaining fields below are still filled.
            switch (data.getBillType()) {
                case 1: //水费
                    feeTypeText.setText(getString(R.string.life_payment_fee_water));
                    feeTypeImage.setImageResource(R.drawable.icon_life_payment_water_mid_sel);
                    break;
                case 2: //电费
                    feeTypeText.setText(getString(R.string.life_payment_fee_electricity));
                    feeTypeImage.setImageResource(R.drawable.icon_life_payment_elec_mid_sel);
                    break;
                case 3: //煤气费
                    feeTypeText.setText(getString(R.string.life_payment_fee_gas));
                    feeTypeImage.setImageResource(R.drawable.icon_life_payment_gas_mid_sel);
                    break;
                default:
                    break;
            }
            // The amount is formatted into the pay_amount string resource rather than shown raw.
            priceText.setText(ResourceUtils.getString(R.string.pay_amount, data.getPayAmount()));
            mechanismText.setText(data.getInstitutionName());
            // The account-number row shows the bill key, unlike the account list, which shows the
            // institution code in that slot.
            accountNumberText.setText(data.getBillKey());
            accountNameText.setText(data.getCustomerName());
            accountDateText.setText(data.getBillDate());
            payTimeText.setText(data.getPayTime());
            payTypeText.setText(data.getPaidWay());
        }
    }

    /**
     * 无网络状态处理
     */
    private void showNetworkError() {
        EmptyTipsHelper.show(scrollView, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The retry calls onStartLoading directly, so it sends a new request without going
                // through onPrepareLoading's loading tip.
                onStartLoading();
            }
        });
    }

    /**
     * 显示空状态界面
     */
    private void showEmptyState() {
        // Same retry path as the no-network view, but passes no message to EmptyTipsHelper.
        EmptyTipsHelper.show(scrollView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }


}
