/*
 * Shows one credit order's detail (a header plus one row per instalment stage) and lets the user
 * pick stages to repay. onStartLoading reads the trade id, account number and contact name, and
 * when both ids are present, loadOrderDetail fetches the detail. The response binds the header,
 * fills the paid and needed amounts, turns the stages into bill rows for BillListAdapter and
 * aligns the triangle tag. The adapter reports selection changes through onBillsChanged; the
 * stored selectedBills drives the select-all toggle, the total label and the submit. A receiver
 * registered in onAttach reloads on "action_notice_refresh" broadcasts until onDetach removes it.
 */
package com.galvalio.pay.fragment;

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

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyihuaRepaymentConfirmActivity;
import com.galvalio.pay.request.OrderDetailApi;
import com.galvalio.pay.model.KuaiyihuaOrderDetailModel;
import com.galvalio.pay.model.KuaiyihuaOrderDetailModel.StageInfoModel;
import com.galvalio.pay.model.RepayMentConfirmRequestModel;
import com.galvalio.pay.model.RepayMentData;
import com.galvalio.pay.model.RepaymentModel;
import com.galvalio.pay.model.RepaymentModel.RepaymentDataModel.WaitRepayListModel;
import com.galvalio.pay.mvc.adapter.BillListAdapter;
import com.galvalio.pay.mvc.binder.RepayStatusChecker;
import com.galvalio.pay.mvc.binder.OrderDetailBinder;
import com.galvalio.pay.mvc.view.KuaiyihuaOrderDetailHeaderView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快一花账单详情fragment
 */
public class KuaiyihuaOrderDetailFragment extends AsyncLoadFragment implements BillListAdapter.BillSelectionListener {
    private String tradeId;//订单号
    /**
     * Sent together with tradeId in the detail request; both must be present for any load to
     * happen.
     */
    private String accountNo;
    KuaiyihuaOrderDetailHeaderView headerView;
    OrderDetailBinder detailBinder;
    private ListView billList;
    private BillListAdapter billAdapter;
    private RadioButton selectAllButton;
    private TextView paymentAmountView;
    private TextView submitButton;
    private RelativeLayout bottomLayout;
    private GalvalioLoadingView loadingView;
    /**
     * Taken from the arguments and passed unchanged to the confirm activity.
     */
    private String contactName;

    /**
     * Starts empty so that submit and the total see no bills before the adapter's first callback;
     * afterwards it is replaced with whatever list the adapter reports.
     */
    private List<RepaymentModel.RepaymentDataModel.WaitRepayListModel> selectedBills = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_order_detail;
    }

    @Override
    protected void onStartLoading() {
        readArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();

    }

    private void initViews() {
        headerView = (KuaiyihuaOrderDetailHeaderView) mContentView.findViewById(R.id.order_detail_header);
        billList = (ListView) mContentView.findViewById(R.id.order_bill_list);
        selectAllButton = (RadioButton) mContentView.findViewById(R.id.repayment_select_all);
        paymentAmountView = (TextView) mContentView.findViewById(R.id.payment_amount);
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // When no adapter exists yet, this undoes the tap's check and returns without
                // calling selectAll.
                if (billAdapter == null) {
                    selectAllButton.setChecked(false);
                    return;
                }
                // Works as a toggle: with nothing selected it selects all, and with any selection,
                // even one bill out of three, it clears everything.
                if (CollectionUtils.isEmpty(selectedBills)) {
                    billAdapter.selectAll();
                } else {
                    billAdapter.clearSelection();
                }
            }
        });
        bottomLayout = (RelativeLayout) mContentView.findViewById(R.id.bottom_layout);
        // The bottom bar stays hidden until showOrderDetail finds at least one repayable stage.
        bottomLayout.setVisibility(View.GONE);
        submitButton = (TextView) mContentView.findViewById(R.id.repayment_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                StatManager.onEvent("CARD_KYHORDERDETAIL_REFUND");
                submitRepayment();
            }
        });
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tradeId = bundle.getString("extra.TRADE_ID");
            accountNo = bundle.getString("extra.ACCOUNT_NO");
            contactName = bundle.getString("contactname");
            // If either id is missing, no request is made and the list stays empty.
            if (tradeId != null && accountNo != null) {
                loadOrderDetail();
            }
        }
    }

    /**
     * Null means no receiver is registered; the null check in registerRefreshReceiver prevents a
     * second registration.
     */
    private RefreshReceiver refreshReceiver;

    private void registerRefreshReceiver() {
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_notice_refresh");
            getActivity().registerReceiver(refreshReceiver, filter);
        }
    }

    private void showOrderDetail(KuaiyihuaOrderDetailModel.CreditOrderDetailData detailData) {
        if (null != detailData) {
            // Each stage becomes one bill row, and the order-level fields (ate trade id, trade id,
            // total stages, bill order id) are copied onto every row.
            List<WaitRepayListModel> waitRepay = new ArrayList<WaitRepayListModel>();
            List<StageInfoModel> stages = detailData.getStageList();
            if (null != stages) {
                for (StageInfoModel stage : stages) {
                    WaitRepayListModel bill = new WaitRepayListModel();
                    bill.setCurrentStage(stage.getCurrentStage());//期数
                    bill.setTxnAcctNo(stage.getDivideTxnNo());
                    bill.setTxnAmt(stage.getDivideTxnAmt());
                    bill.setTxnStatus(stage.getDivideTxnStatus());
                    bill.setRepayDate(stage.getDivideRepayDate());
                    bill.setAteTradeId(detailData.getAteTradeId());
                    bill.setTradeId(detailData.getTradeId());
                    bill.setStages(detailData.getTotalStages());
                    bill.setBillOrderId(detailData.getBillOrderId());
                    // The transaction time is filled with the same repay date as repayDate.
                    bill.setTxnTime(stage.getDivideRepayDate());
                    waitRepay.add(bill);
                }
                // A fresh adapter is built on each successful load. When the stage list is null,
                // no adapter is built and the bottom bar keeps its previous visibility.
                billAdapter = new BillListAdapter();
                billAdapter.setSelectionListener(this);
                billAdapter.setBills(waitRepay);
                billAdapter.setSelectionMode(1);
                billList.setAdapter(billAdapter);
                boolean hasRepayable = false;
                for (RepaymentModel.RepaymentDataModel.WaitRepayListModel item : waitRepay) {
                    // The OR keeps the flag true once any stage's status passes isRepayable, so a
                    // single repayable stage among many is enough to show the bar.
                    hasRepayable = RepayStatusChecker.isRepayable(item.getTxnStatus()) || hasRepayable;
                }
                if (hasRepayable) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBillsChanged(List<WaitRepayListModel> selectedBills) {
        // Keeps the adapter's list reference as-is rather than a copy made here.
        this.selectedBills = selectedBills;
        updateSelectAll();
    }

    private void updateSelectAll() {
        if (isAdded()) {
            // The button shows as checked whenever anything is selected, not only when every bill
            // is selected.
            if (CollectionUtils.isEmpty(selectedBills)) {
                selectAllButton.setChecked(false);
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
                selectAllButton.setChecked(true);
            }
            // The label is refreshed with the selected total on every change, including when the
            // total is zero.
            selectAllButton.setText(getString(R.string.seleted_repayment, formatSelectedTotal()));
        }
    }

    private String formatSelectedTotal() {
        float total = 0;
        for (WaitRepayListModel item : selectedBills) {
            // Each amount string is divided by 100 before summing. For example, "1250" and "300"
            // give 12.5 + 3 = 15.5, which is then formatted with 2 as the first argument. A null
            // or non-numeric amount makes parseFloat throw.
            total += Float.parseFloat(item.getTxnAmt()) / 100;
        }
        return ResourceUtils.formatFloat(2, total);
    }

    private void submitRepayment() {
        if (!CollectionUtils.isEmpty(selectedBills)) {
            RepayMentConfirmRequestModel model = new RepayMentConfirmRequestModel();
            model.setLimitType(String.valueOf(1));
            model.setRepayFlag("00");
            // The count always matches the number of entries serialized below.
            model.setRepayTxnCount(String.valueOf(selectedBills.size()));
            List<RepayMentData> datas = new ArrayList<RepayMentData>();
            for (RepaymentModel.RepaymentDataModel.WaitRepayListModel data : selectedBills) {
                RepayMentData repayMentData = new RepayMentData();
                repayMentData.setAteTradeId(data.getAteTradeId());
                repayMentData.setCurrentStage(data.getCurrentStage());
                repayMentData.setIsDivide("true");
                repayMentData.setRepayAmt(data.getTxnAmt());
                repayMentData.setRepayInfo(data.getRepayInfo());
                repayMentData.setTradeId(data.getTradeId());
                repayMentData.setTxnAcctNo(data.getTxnAcctNo());
                datas.add(repayMentData);
            }
            Gson repayGson = GsonProvider.getGson();
            // The list is serialized to a JSON string through the instrumentation wrapper and
            // becomes the selectRepay field.
            String selectRepay = (repayGson instanceof Gson) ? NBSGsonInstrumentation.toJson((Gson) repayGson, datas) : repayGson.toJson(datas);
            model.setSelectRepay(selectRepay);

            // Nothing is sent from here; the confirm activity receives the built model and the
            // contact name.
            KuaiyihuaRepaymentConfirmActivity.start(getActivity(), model, contactName);
        }
    }

    /**
     * Places the triangle tag under the middle of the integer part of the principal amount. For
     * example, with text "1234.56" only "1234" is measured; if it is 40 px wide and the view's
     * left is 20, the left margin is 20 + 40/2 = 40. It runs after the binder has set the text,
     * and getLeft reflects the last layout pass.
     */
    private void alignTriangleTag() {
        TextView amountView = headerView.getmPrincipalAmount();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        String sample = amountView.getText().toString();
        if (sample.contains(".")) {
            sample = sample.substring(0, sample.indexOf("."));
        }
        int orderDetailHeaderViewLeft = amountView.getLeft();
        int tagMargin = (int) measureTextWidth(sample, amountView.getTextSize()) / 2;
        layoutParams.setMargins(orderDetailHeaderViewLeft + tagMargin, 0, 0, 0);
        layoutParams.gravity = Gravity.BOTTOM;
        headerView.getmOrderTriangleTag().setLayoutParams(layoutParams);
    }

    private float measureTextWidth(String sample, float textSize) {
        // An empty sample gives a width of 0, so the tag sits at the amount view's left edge.
        if (TextUtils.isEmpty(sample)) {
            return 0f;
        } else {
            // Only the view's text size is copied into the Paint used for measuring.
            Paint mTextPaint = new Paint();
            mTextPaint.setTextSize(textSize);
            return mTextPaint.measureText(sample);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Registration happens before super.onAttach, using the activity the fragment is being
        // attached to.
        registerRefreshReceiver();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Unregisters the receiver and resets it to null so a later attach registers it again.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDetach();
    }

    private void loadOrderDetail() {
        loadingView.show();
        // The loading view cannot be cancelled while the request is in flight.
        loadingView.setCancelable(false);
        OrderDetailApi request = new OrderDetailApi();
        request.setTradeId(tradeId);
        request.setAccountNo(accountNo);
        request.setResponseListener(new ResponseListener<KuaiyihuaOrderDetailModel>() {

            @Override
            public void onResponse(KuaiyihuaOrderDetailModel response) {
                if (isAdded()) {
                    loadingView.hide();
                    if (response != null) {
                        // A non-success status or missing data shows the server message as a
                        // toast; a null response only hides the loading view.
                        if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                            if (detailBinder == null) {
                                detailBinder = new OrderDetailBinder();
                            }
                            detailBinder.bind(headerView, response.getData());

                            // Both amounts are divided by 100 and shown with two decimals, so
                            // "12345" becomes "123.45". A null amount makes Float.valueOf throw.
                            paymentAmountView.setText(getString(R.string.repayment_has_pay_amount,
                                    String.format("%.2f", (Float.valueOf(response.getData().getRepayAmt()) / 100f)),
                                    String.format("%.2f", (Float.valueOf(response.getData().getNeedRepayAmt()) / 100f))));
                            showOrderDetail(response.getData());
                            // Runs after the header has been bound, so the amount text it measures
                            // is the new one.
                            alignTriangleTag();
                        } else {
                            ToastUtils2.show(response.getMessage());
                        }
                    }
                }
            }
        }).prepare().execute();
       
    }

    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored once the fragment is removed. A reload re-fetches everything
            // and rebuilds the adapter.
            if ("action_notice_refresh".equals(intent.getAction()) && isAdded()) {
                loadOrderDetail();
            }
        }
    }


}
