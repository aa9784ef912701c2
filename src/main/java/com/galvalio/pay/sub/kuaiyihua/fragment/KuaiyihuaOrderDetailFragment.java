/*
 * Shows one order's detail and instalment stages and lets the user pick stages to repay.
 * onStartLoading reads the trade id, account number and contact name, then requests the detail. A
 * success binds the header and the paid and outstanding amounts. It also turns each stage into a
 * WaitRepayListModel for a WaitRepayAdapter and places the header triangle. The adapter reports
 * selections back, which drive the select-all box, the submit button and the total. A receiver
 * registered on attach reloads the detail when "action_notice_refresh" is broadcast.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaOrderDetailModel;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.WaitRepayAdapter;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.KuaiyihuaOrderDetailHeaderBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.OrderBillListBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaOrderDetailHeaderView;
import com.galvalio.pay.sub.kuaiyihua.request.OrderDetailRequest;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class KuaiyihuaOrderDetailFragment extends FFBaseAsyncFragment implements WaitRepayAdapter.OnSelectionChangedListener {



    /**
     * Argument keys written by createArguments and read back by loadArguments.
     */
    private static final String ARGUMENTS_TRADE_ID = "extra.TRADE_ID";
    private static final String ARGUMENTS_ACCOUNT_NO = "extra.ACCOUNT_NO";
    private static final String ARGUMENTS_CONTACT_NAME = "contactname";

    private String tradeId;
    private String accountNo;
    private String contactName;

    private RefreshReceiver refreshReceiver;


    /**
     * Package-private like repaymentAdapter, selectAllBox and selectedRepays, which
     * KuaiyihuaOrderDetailFragment$1 reads directly.
     */
    KuaiyihuaOrderDetailHeaderView headerView;
    KuaiyihuaOrderDetailHeaderBinder headerPresenter;
    private ListView billList;
    /**
     * Replaced with a new adapter by every showStages call that finds a stage list.
     */
    WaitRepayAdapter repaymentAdapter;

    RadioButton selectAllBox;
    private TextView amountText;

    private TextView submitButton;

    private RelativeLayout bottomLayout;

    private GalvalioLoadingView loadingView;

    /**
     * Starts empty and then holds whatever list the adapter last passed to onSelectionChanged.
     */
    List<RepaymentModel.Data.WaitRepayListModel> selectedRepays = new ArrayList<>();

    public static Bundle createArguments(String tradeId, String txnAcctNo, String contactName) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_TRADE_ID, tradeId);
        bundle.putString(ARGUMENTS_ACCOUNT_NO, txnAcctNo);
        bundle.putString(ARGUMENTS_CONTACT_NAME, contactName);
        return bundle;
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_detail;
    }

    @Override
    protected void onStartLoading() {
        loadArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }


    /**
     * The bottom bar starts hidden and only showStages makes it visible. Both listeners are
     * created here with this fragment, so the views they touch must already be bound.
     */
    private void bindViews() {
        headerView = (KuaiyihuaOrderDetailHeaderView) mContentView.findViewById(R.id.order_detail_header);
        billList = (ListView) mContentView.findViewById(R.id.order_bill_list);
        selectAllBox = (RadioButton) mContentView.findViewById(R.id.repayment_select_all);
        amountText = (TextView) mContentView.findViewById(R.id.payment_amount);
        selectAllBox.setOnClickListener(new KuaiyihuaOrderDetailFragment$1(this));
        bottomLayout = (RelativeLayout) mContentView.findViewById(R.id.bottom_layout);
        bottomLayout.setVisibility(View.GONE);
        submitButton = (TextView) mContentView.findViewById(R.id.repayment_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        submitButton.setOnClickListener(new KuaiyihuaOrderDetailFragment$2(this));
    }


    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tradeId = arguments.getString(ARGUMENTS_TRADE_ID);
            accountNo = arguments.getString(ARGUMENTS_ACCOUNT_NO);
            contactName = arguments.getString(ARGUMENTS_CONTACT_NAME);
            // Both ids are required for the request. contactName may be null; it is only passed on
            // to startRepayment.
            if (tradeId != null && accountNo != null) {
                requestOrderDetail();
            }
        }
    }

    /**
     * The null check keeps a second attach from registering twice; onDetach clears the field so a
     * later attach registers again.
     */
    private void registerRefreshReceiver() {
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_notice_refresh");
            getActivity().registerReceiver(refreshReceiver, filter);
        }
    }

    /**
     * Maps each StageInfo into a WaitRepayListModel, copying the stage's own fields plus the
     * order-level ids and total stages. The stage's repay date is used both as repay date and as
     * txn time. When the stage list is null, the previous adapter and bottom bar stay as they
     * were.
     */
    private void showStages(KuaiyihuaOrderDetailModel.Data model) {
        if (model == null) return;
        List<RepaymentModel.Data.WaitRepayListModel> stageList = new ArrayList<RepaymentModel.Data.WaitRepayListModel>();
        List<KuaiyihuaOrderDetailModel.StageInfo> subStages = model.getStageList();
        if (subStages != null) {
            for (KuaiyihuaOrderDetailModel.StageInfo sub : subStages) {
                RepaymentModel.Data.WaitRepayListModel stage = new RepaymentModel.Data.WaitRepayListModel();
                stage.setCurrentStage(sub.getCurrentStage());
                stage.setTxnAcctNo(sub.getDivideTxnNo());
                stage.setTxnAmt(sub.getDivideTxnAmt());
                stage.setTxnStatus(sub.getDivideTxnStatus());
                stage.setRepayDate(sub.getDivideRepayDate());
                stage.setAteTradeId(model.getAteTradeId());
                stage.setTradeId(model.getTradeId());
                stage.setStages(model.getTotalStages());
                stage.setBillOrderId(model.getBillOrderId());
                stage.setTxnTime(sub.getDivideRepayDate());
                stageList.add(stage);
            }

            repaymentAdapter = new WaitRepayAdapter();
            repaymentAdapter.setSelectionListener(this);
            repaymentAdapter.setRepayList(stageList);
            repaymentAdapter.setSelectionMode(1);
            billList.setAdapter(repaymentAdapter);
            //根据是否支持多选 展示底部单选框 显示合计金额栏
            boolean isEnableMulti = false;
            for (RepaymentModel.Data.WaitRepayListModel model1 : stageList) {
                if (OrderBillListBinder.isPendingStatus(model1.getTxnStatus())) {
                    isEnableMulti = true;
                }
            }
            if (!isEnableMulti) {
                bottomLayout.setVisibility(View.GONE);
            }else{
                bottomLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_order_detail;
    }

    @Override
    public void onSelectionChanged(List<RepaymentModel.Data.WaitRepayListModel> stageList) {
        // Stores the adapter's list and redraws the selection controls at once.
        selectedRepays = stageList;
        refreshSelection();
    }

    private void refreshSelection() {
        if (isAdded()) {
            // The box is checked whenever at least one stage is selected, not only when all are.
            // That is why the select-all listener's next tap clears the selection.
            if (CollectionUtils.isEmpty(selectedRepays)) {
                selectAllBox.setChecked(false);
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
                selectAllBox.setChecked(true);
            }
            // The label shows the running total of the selected stages, formatted by
            // sumSelectedAmount.
            selectAllBox.setText(getString(R.string.seleted_repayment, sumSelectedAmount()));
        }
    }

    /**
     * Each txnAmt string is parsed and divided by 100 before summing, then formatted to two
     * decimals. For example, "12345" and "500" give 123.45 + 5.00 = 128.45. A non-numeric amount
     * throws NumberFormatException.
     */
    private String sumSelectedAmount() {
        float total = 0;
        for (RepaymentModel.Data.WaitRepayListModel model : selectedRepays) {
            total += Float.parseFloat(model.getTxnAmt()) / 100;
        }
        return ResourceUtils.formatDecimal(2, total);
    }

    /**
     * Does nothing with an empty selection. Otherwise it builds one request with limit type "1",
     * repay flag "00" and the selection count. Each selected stage becomes a RepaymentData marked
     * isDivide "true", and the list goes into selectRepay as JSON.
     */
    final void submitRepayment() {
        if (!CollectionUtils.isEmpty(selectedRepays)) {
            PaymentCreditRequestBuilder.RequestData requestData = new PaymentCreditRequestBuilder.RequestData();
            requestData.setLimitType(String.valueOf(1));
            requestData.setRepayFlag("00");
            requestData.setRepayTxnCount(String.valueOf(selectedRepays.size()));
            List<PaymentCreditRequestBuilder.RequestData.RepaymentData> list = new ArrayList<>();
            for (RepaymentModel.Data.WaitRepayListModel model : selectedRepays) {
                PaymentCreditRequestBuilder.RequestData.RepaymentData data = new PaymentCreditRequestBuilder.RequestData.RepaymentData();
                data.setAteTradeId(model.getAteTradeId());
                data.setCurrentStage(model.getCurrentStage());
                data.setIsDivide("true");
                data.setRepayAmt(model.getTxnAmt());
                data.setRepayInfo(model.getRepayInfo());
                data.setTradeId(model.getTradeId());
                data.setTxnAcctNo(model.getTxnAcctNo());
                list.add(data);
            }
            Gson gson = GsonProvider.getGson();
            // The instanceof test is true for any non-null Gson, so serialization goes through
            // NBSGsonInstrumentation.toJson.
            String json = !(gson instanceof Gson) ? gson.toJson(list) : NBSGsonInstrumentation.toJson(gson, list);
            requestData.setSelectRepay(json);
            // The repayment screen receives the built request and the contact name read from the
            // arguments.
            PayServiceImpl.getInstance().getNavigator().startRepayment(getContext(), requestData, contactName);
        }
    }

    /**
     * 调整三角形的位置
     */
    private void positionTriangle() {
        // Centres the triangle under the integer part of the principal amount. The left margin is
        // half the width of the text before the decimal point plus the text view's left edge. For
        // example, "1234.56" is measured as "1234"; a width of 80 px and a left of 20 give a
        // margin of 60.
        TextView textView = headerView.getmPrincipalAmount();
        FrameLayout.LayoutParams textViewParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        String text = textView.getText().toString();
        if (text.contains(".")) {
            text = text.substring(0, text.indexOf("."));
        }
        int totalLeft = textView.getLeft();
        textViewParam.setMargins((int) measureTextWidth(text, textView.getTextSize()) / 2 + totalLeft, 0, 0, 0);
        textViewParam.gravity = Gravity.BOTTOM;
        headerView.getmOrderTriangleTag().setLayoutParams(textViewParam);
    }


    /**
     * Empty or null text measures 0; otherwise the text is measured with a fresh Paint set only to
     * the given text size.
     */
    private float measureTextWidth(String text, float textSize) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    @Override
    public void onAttach(Activity activity) {
        // Registration needs getActivity(), so this runs on each attach, before super.onAttach.
        registerRefreshReceiver();
        super.onAttach(activity);
    }

    //注销刷新页面广播
    @Override
    public void onDetach() {
        // Unregisters and clears the field so the receiver is never left registered after detach.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDetach();
    }

    //收到刷新广播后重新请求订单
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The isAdded check avoids reloading into views of a fragment that has already left
            // its activity.
            if ("action_notice_refresh".equals(intent.getAction()) && isAdded()) {
                requestOrderDetail();
            }
        }
    }

    //请求订单,展示页面
    private void requestOrderDetail() {
        // The loading view cannot be cancelled while the request runs; only the response callback
        // hides it.
        loadingView.showDefault();
        loadingView.setCancelable(false);
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        orderDetailRequest.setTradeId(tradeId);
        orderDetailRequest.setTxnAcctNo(accountNo);
        orderDetailRequest.setDataCallback(new DataCallback<KuaiyihuaOrderDetailModel>() {
            @Override
            public void onDataCallback(KuaiyihuaOrderDetailModel data) {
                handleOrderDetailResult(data);
            }

            public void handleOrderDetailResult(KuaiyihuaOrderDetailModel model){
                if (isAdded()) {
                    // The loading view is hidden for every response, including a null one, which
                    // leaves the page otherwise unchanged.
                    loadingView.hide();
                    if (model != null) {
                        if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                            if (headerPresenter == null) {
                                headerPresenter = new KuaiyihuaOrderDetailHeaderBinder();
                            }
                            headerPresenter.bind(headerView, model.getData());
                            // Repaid and outstanding amounts are divided by 100 and shown with two
                            // decimals; for example 150000 becomes "1500.00".
                            amountText.setText(getString(R.string.repayment_has_pay_amount,
                                    String.format("%.2f", new Float(model.getData().getRepayAmt()).floatValue() / 100),
                                    String.format("%.2f", new Float(model.getData().getNeedRepayAmt()).floatValue() / 100)));
                            showStages(model.getData());
                            // Runs after the header is bound, so the triangle is measured against
                            // the new principal text.
                            positionTriangle();
                        } else {
                            // A failure status, or a success without data, shows the server
                            // message instead of updating the page.
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            }
        }).build().execute();
    }

}
