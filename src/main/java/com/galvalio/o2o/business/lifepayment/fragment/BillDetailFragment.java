/*
 * Shows one bill from a BillListData passed in the fragment's arguments and starts its payment.
 * onCreate reads the data and a list index into billData and position. onInflated then binds the
 * views and calls showBill, which fills in the fee type, amount, bill date, institution, account
 * key and customer name. A pay click sets payPending and calls startPayment, which sends a
 * BillPaymentRequest built from the bill and the selected list item. A response with a data
 * payload is handed to openPaymentPage, which opens the payment selection activity with a
 * CreateOrderInfo built from that payload.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.request.BillPaymentRequest;
import com.galvalio.o2o.business.lifepayment.model.BillListData;
import com.galvalio.o2o.business.lifepayment.model.BillListItemModel;
import com.galvalio.o2o.business.lifepayment.model.PayResultModel;
import com.galvalio.o2o.business.lifepayment.views.DottedLineView;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 生活缴费详情页面
 */
public class BillDetailFragment extends AsyncLoadFragment {

    private ScrollView scrollView;
    private DottedLineView dottedLineView;
    private Button     payButton;
    private ImageView  feeTypeImage;
    private TextView   feeTypeText;
    private TextView   priceText;
    private TextView   mechanismText;
    private TextView   accountNumberText;
    private TextView   accountNameText;
    private LinearLayout paymentAccountDateLayout;
    private TextView   accountDateText;
    
    /**
     * Stays -1 when the fragment has no arguments; showBill and startPayment both do nothing for a
     * negative index.
     */
    private int           position = -1;        // 具体哪个账单的下标(List index)
    private BillListData  billData;             // 账单数据
    
    /**
     * Set by a pay click. onResume clears it when the user comes back; it sends no request, so
     * each click sends one.
     */
    private boolean payPending = false; // 是否等待支付

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here so that billData and position are already set when
        // onInflated calls showBill.
        readArguments();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the payment page only clears the flag: the order was made by the click,
        // and another request would make a second one.
        if (payPending) {
            payPending = false;
        }
    }
    /**
     * Nothing loads asynchronously: all data comes from the arguments read in onCreate.
     */
    @Override
    protected void onStartLoading() {}

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        bindViews(view);
        bindListeners();
        // Runs after bindViews because showBill writes into the view fields that bindViews
        // assigns.
        showBill(billData, position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_bill_detail_fragment;
    }

    private void bindViews(View view) {
        scrollView              = (ScrollView)      view.findViewById(R.id.scrollview);
        dottedLineView          = (DottedLineView)  view.findViewById(R.id.dotted_line);
        payButton               = (Button)          view.findViewById(R.id.btn_pay);
        feeTypeImage            = (ImageView)       view.findViewById(R.id.img_fee_type);
        feeTypeText             = (TextView)        view.findViewById(R.id.tv_fee_type);

        priceText               = (TextView)        view.findViewById(R.id.price);
        mechanismText           = (TextView)        view.findViewById(R.id.tv_mechanism);
        accountNumberText       = (TextView)        view.findViewById(R.id.tv_account_number);
        accountNameText         = (TextView)        view.findViewById(R.id.tv_account_name);
        paymentAccountDateLayout= (LinearLayout)    view.findViewById(R.id.lL_payment_account_date);
        accountDateText         = (TextView)        view.findViewById(R.id.tv_account_date);

        // These four views are made visible here whatever state the layout gives them;
        // EmptyBillDetailFragment uses the same layout but makes only the dotted line and the pay
        // button visible.
        paymentAccountDateLayout.setVisibility(View.VISIBLE);
        dottedLineView.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set before the request starts, so it is already true when the user
                // leaves for the payment page.
                payPending = true;
                startPayment();
            }
        });
    }

    /**
     * The keys written here are the ones readArguments reads, so createArguments(data, 2) gives
     * billData = data and position = 2 in the new fragment.
     */
    public static Bundle createArguments(final BillListData data, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bill_list_data", data);
        bundle.putInt("position", position);
        return bundle;
    }
    
    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            billData = bundle.getParcelable("bill_list_data");
            // Bundle.getInt returns 0 when the key is missing, so a bundle without "position"
            // selects the first bill item rather than -1.
            position = bundle.getInt("position");
        }
    }

    private void showBill(BillListData data, int position) {
        if (null != data && 0 <= position) {
            // 图标、名称
            switch (data.getBillType()) {
            case 1:     // 水
                feeTypeText.setText(getString(R.string.life_payment_fee_water));
                feeTypeImage.setImageResource(R.drawable.icon_life_payment_water_small_sel);
                break;
            case 2:     // 电
                feeTypeText.setText(getString(R.string.life_payment_fee_electricity));
                feeTypeImage.setImageResource(R.drawable.icon_life_payment_elec_small_sel);
                break;
            case 3:     // 煤气
                feeTypeText.setText(getString(R.string.life_payment_fee_gas));
                feeTypeImage.setImageResource(R.drawable.icon_life_payment_gas_small_sel);
                break;
            default:
                break;
            }
            // 总金额、账单日
            BillListItemModel[] billList = data.getBillList();
            // With a null or empty list, the price and date views keep their layout text;
            // otherwise position picks the item, so position 1 shows the second item's amount and
            // date.
            if (null != billList && 0 < billList.length) {
                BillListItemModel billListItem = billList[position];
                if (null != billListItem) {
                    // The pay amount is passed as the single format argument of the pay_amount
                    // string resource.
                    priceText.setText(ResourceUtils.getString(R.string.pay_amount, new Object[]{billListItem.getPayAmount()}));
                    accountDateText.setText(billListItem.getBillDate());
                }
            }
            // 机构
            mechanismText.setText(data.getInstitutionName());
            // 户号
            accountNumberText.setText(data.getBillKey());
            // 户主名称
            accountNameText.setText(data.getCustomerName());
        }
    }
    
    /**
     * 开始支付
     */
    private void startPayment() {
        // Same guard as showBill: without bill data or with a negative index, a click sends no
        // request.
        if (null != billData && 0 <= position) {
            final String billKey = billData.getBillKey();
            final int billType = billData.getBillType();
            final String institutionCode = billData.getInstitutionCode();
            final String customerName = billData.getCustomerName();
            
            // Contract number and amount stay empty strings when the list is null or empty or the
            // selected item is null, and are sent that way.
            String contractNo = "";
            String payAmount = "";
            BillListItemModel[] billList = billData.getBillList();
            if (null != billList && 0 < billList.length) {
                BillListItemModel billListItem = billList[position];
                if (null != billListItem) {
                    contractNo = billListItem.getContractNo();
                    payAmount = billListItem.getPayAmount();
                }
            }
            
            BillPaymentRequest request = new BillPaymentRequest();
            // Only onResponse is overridden, so the response is just forwarded to openPaymentPage.
            request.setCallback(new ResponseCallback<PayResultModel>() {

                @Override
                public void onResponse(PayResultModel data) {
                    openPaymentPage(data);
                }
            });
            // The setters are chained, so each of them returns the request; the bill-level fields
            // come from billData and the contract number and amount from the selected item.
            request.setBillKey(billKey).setBillType(billType).setInstitutionCode(institutionCode).setContractNo(contractNo).setCustomerName(customerName).setPayAmount(payAmount);
            // The request is sent by calling start on the object that build returns.
            request.build()
            .start();
        }
        
    }
    
    /**
     * 打开支付方式选择页面
     */
    private void openPaymentPage(PayResultModel data) {
        // A response without a data payload does not open the payment page, nor one that comes
        // after the user has left this page, which then has no context to open it from.
        if (null != data && null != data.getData() && isAdded()) {
            CreateOrderInfo info = new CreateOrderInfo(9999, 2010, 2, 1, "illegal");
            // The real pay amount is the payload's pay order amount converted to a Double.
            info.setRealPayAmount(Double.valueOf(data.getData().getPayOrderAmount()));
            // The order, merchant and pay-order identifiers are copied from the same payload, so
            // the payment page acts on the order that the request just created.
            info.setOrderId(data.getData().getOrderNo());
            info.setMerchantId(data.getData().getMerchantNo());
            info.setPayOrderId(data.getData().getPayOrderNo());
            info.setCashierType("illegal");
            
            // getContext() is non-null here because isAdded() was checked above.
            TradeSelectPaymentActivity.launch(getContext(), info);
        }
    }
}
