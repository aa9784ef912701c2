/*
 * Order detail screen for an instalment order. It loads the order by trade id and account number
 * from its arguments, then shows a header, a stage list, a line of paid and owed amounts, and a
 * bottom bar with select-all and submit. requestOrderDetail fills the header and the amount text,
 * and bindStages then builds a WaitRepayAdapter whose selection changes come back through
 * onSelectionChanged into repayList. repayList drives the select-all state, the summed amount and
 * the submit button, and submitRepayment turns it into a request. A RefreshReceiver registered on
 * attach and unregistered on detach reloads the order when the refresh broadcast arrives.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.finance.common.nav.CreditDoctorNavHolder;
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
public class OrderDetailFragment extends FFBaseAsyncFragment implements
        WaitRepayAdapter.OnSelectionChangedListener {
    private ListView billListView;
    /**
     * This field is package-private, like adapter and repayList, so that the click listener
     * classes can read it directly.
     */
    RadioButton selectAllButton;
    private TextView paymentAmountView;
    private RelativeLayout bottomLayout;
    private TextView submitButton;
    private GalvalioLoadingView loadingView;
    KuaiyihuaOrderDetailHeaderView headerView;
    KuaiyihuaOrderDetailHeaderBinder presenter;
    WaitRepayAdapter adapter;
    /**
     * The list starts empty so the sum and submit checks work before any list is bound;
     * onSelectionChanged replaces it as a whole.
     */
    List<RepaymentModel.Data.WaitRepayListModel> repayList = new ArrayList<RepaymentModel.Data.WaitRepayListModel>();

    private String tradeId;
    private String accountNo;
    private RefreshReceiver refreshReceiver;

    /**
     * These keys must match the ones loadArguments reads.
     */
    public static Bundle newArguments(String tradeId, String accountNo) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.TRADE_ID", tradeId);
        bundle.putString("extra.ACCOUNT_NO", accountNo);
        return bundle;
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_detail;
    }

    @Override
    protected void onStartLoading() {
        // Loading touches loadingView and the other views, so it relies on initViews having
        // already found them.
        loadArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        headerView = (KuaiyihuaOrderDetailHeaderView) mContentView.findViewById(R.id.order_detail_header);
        billListView = (ListView) mContentView.findViewById(R.id.order_bill_list);
        selectAllButton = (RadioButton) mContentView.findViewById(R.id.repayment_select_all);
        paymentAmountView = (TextView) mContentView.findViewById(R.id.payment_amount);
        selectAllButton.setOnClickListener(new OrderDetailFragment$1(this));
        bottomLayout = (RelativeLayout) mContentView.findViewById(R.id.bottom_layout);
        // The bar stays hidden until bindStages finds at least one pending stage.
        bottomLayout.setVisibility(View.GONE);
        submitButton = (TextView) mContentView.findViewById(R.id.repayment_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        submitButton.setOnClickListener(new OrderDetailFragment$2(this));
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tradeId = arguments.getString("extra.TRADE_ID");
            accountNo = arguments.getString("extra.ACCOUNT_NO");
            // Both ids are needed for the request; if either is missing nothing is requested and
            // the loading view is never shown.
            if (tradeId != null && accountNo != null) {
                requestOrderDetail();
            }
        }
    }

    /**
     * The null check stops repeated attaches from registering a second receiver; onDetach clears
     * the field so that the next attach registers again.
     */
    private void registerReceiver3() {
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_notice_refresh");
            //接收刷新广播, 刷新账单列表, 广播监听在RefreshReceiver中
            getActivity().registerReceiver(refreshReceiver, intentFilter);
        }
    }

    private void bindStages(KuaiyihuaOrderDetailModel.Data data) {
        if (data != null) {
            // Each stage becomes one row model, and the order-level fields (trade ids, total
            // stages, bill order id) are copied into every row so that a single row can later
            // build a repayment entry.
            List<RepaymentModel.Data.WaitRepayListModel> list = new ArrayList<RepaymentModel.Data.WaitRepayListModel>();
            List<KuaiyihuaOrderDetailModel.StageInfo> stageInfoList = data.getStageList();
            // With no stage list, the previous adapter and the previous bar visibility stay as
            // they were.
            if (stageInfoList != null) {
                for (KuaiyihuaOrderDetailModel.StageInfo stageInfo : stageInfoList) {
                    RepaymentModel.Data.WaitRepayListModel model = new RepaymentModel.Data.WaitRepayListModel();
                    model.setCurrentStage(stageInfo.getCurrentStage());
                    model.setTxnAcctNo(stageInfo.getDivideTxnNo());
                    model.setTxnAmt(stageInfo.getDivideTxnAmt());
                    model.setTxnStatus(stageInfo.getDivideTxnStatus());
                    model.setRepayDate(stageInfo.getDivideRepayDate());
                    model.setAteTradeId(data.getAteTradeId());
                    model.setTradeId(data.getTradeId());
                    model.setStages(data.getTotalStages());
                    model.setBillOrderId(data.getBillOrderId());
                    // The transaction time is filled from the stage's repay date as well, not from
                    // a separate time value.
                    model.setTxnTime(stageInfo.getDivideRepayDate());
                    list.add(model);
                }
                // A new adapter is built on every bind, refreshes included, so the list view drops
                // the previous adapter and its selection.
                adapter = new WaitRepayAdapter();
                adapter.setSelectionListener(this);
                adapter.setData(list);
                adapter.setSelectionMode(1);
                billListView.setAdapter(adapter);

                // 底部显示全选栏
                boolean hasStage = false;
                // The bar shows if any row is pending; for example, three stages with only one
                // pending still show it, since the loop never stops early.
                for (RepaymentModel.Data.WaitRepayListModel model : list) {
                    if (OrderBillListBinder.isPendingStatus(model.getTxnStatus())) {
                        hasStage = true;
                    }
                }
                if (!hasStage) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_order_detail;
    }

    @Override
    public void onSelectionChanged(List<RepaymentModel.Data.WaitRepayListModel> selections) {
        // The fragment keeps the list it is given as it is, without making a copy.
        repayList = selections;
        refreshSelection();
    }

    private void refreshSelection() {
        // Selection callbacks can arrive after the fragment has left its activity, and getString
        // needs an attached fragment.
        if (isAdded()) {
            // 如果还款列表为空，则取消该还款列表对应的状态和支付的按钮状态
            if (CollectionUtils.isEmpty(repayList)) {
                selectAllButton.setChecked(false);
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
                selectAllButton.setChecked(true);
            }
            // 在选择还款列表之后，刷新按钮内容
            selectAllButton.setText(getString(R.string.seleted_repayment, sumSelectedAmount()));
        }
    }

    private String sumSelectedAmount() {
        float repaySum = 0.00f;
        for (RepaymentModel.Data.WaitRepayListModel model : repayList) {
            // txnAmt is a string in cents: rows of 12345 and 500 become 123.45 and 5.0, for a
            // total of 128.45 before formatting. An amount that is not numeric makes parseFloat
            // throw.
            repaySum += Float.parseFloat(model.getTxnAmt()) / 100f;
        }
        return ResourceUtils.format(2, repaySum);
    }

    /*
     * 提交还款
     * 未选中任何账单时不执行操作
     */
    final void submitRepayment() {
        if (!CollectionUtils.isEmpty(repayList)) {
            PaymentCreditRequestBuilder.RequestData request = new PaymentCreditRequestBuilder.RequestData();
            request.setLimitType(String.valueOf(1));
            request.setRepayFlag("00");
            // The count is the number of selected rows, which matches the number of entries in the
            // JSON list built below.
            request.setRepayTxnCount(String.valueOf(repayList.size()));
            List<PaymentCreditRequestBuilder.RequestData.RepaymentData> list = new ArrayList<PaymentCreditRequestBuilder.RequestData.RepaymentData>();
            for (RepaymentModel.Data.WaitRepayListModel model : repayList) {
                PaymentCreditRequestBuilder.RequestData.RepaymentData re = new PaymentCreditRequestBuilder.RequestData.RepaymentData();
                re.setAteTradeId(model.getAteTradeId());
                re.setCurrentStage(model.getCurrentStage());
                // Every entry is marked as a divided payment, because every row on this screen
                // comes from a stage.
                re.setIsDivide("true");
                re.setRepayAmt(model.getTxnAmt());
                re.setRepayInfo(model.getRepayInfo());
                re.setTradeId(model.getTradeId());
                re.setTxnAcctNo(model.getTxnAcctNo());
                list.add(re);
            }
            Gson gson = GsonProvider.getGson();
            // The selected entries go into the request as a single JSON array string, built with
            // the instrumented toJson when the provider's object is a Gson instance.
            request.setSelectRepay(!(gson instanceof Gson) ? gson.toJson(list)
                    : NBSGsonInstrumentation.toJson(gson, list));
            // Nothing here changes repayList afterwards, so the selection stays until the adapter
            // reports again.
            CreditDoctorNavHolder.nav.gotoEnSureRepayment(getContext(), request);
        }
    }

    /*
     * 将三角标签对齐到本金整数部分的中点
     */
    private void alignTriangleTag() {
        //获取本金金额所在textView
        TextView principleView = headerView.getmPrincipalAmount();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The integer part is the text before the first dot, so 1234.56 gives 1234; when there is
        // no dot, the whole text is used.
        String number = principleView.getText().toString();
        int index;
        if (number.contains(".")) {
            index = number.indexOf(".");
        } else {
            index = number.length();
        }
        String picNumber = number.substring(0, index);
        // Example: a view left of 40 px and integer text 60 px wide put the tag's left margin at
        // 70 px.
        int left = principleView.getLeft();
        //计算文字宽度
        float textWidth = measureTextWidth(picNumber, principleView.getTextSize());
        //偏移量为本金textView + 整数文本宽度的1/2
        layoutParams.setMargins((int) textWidth / 2 + left, 0, 0, 0);
        layoutParams.gravity = Gravity.BOTTOM;
        // A new LayoutParams replaces whatever layout params the tag had before, so any earlier
        // margin or gravity is dropped.
        headerView.getmOrderTriangleTag().setLayoutParams(layoutParams);
    }

    /*
    *测量文字宽度
     */
    private float measureTextWidth(String string, float fontSize) {
        float length = 0;
        // Empty text measures 0, which leaves the tag at the view's left edge.
        if (!TextUtils.isEmpty(string)) {
            Paint paint = new Paint();
            paint.setTextSize(fontSize);
            length = paint.measureText(string);
        }
        return length;
    }

    @Override
    public void onAttach(Activity activity) {
        // This pairs with onDetach, which unregisters the receiver and clears the field.
        registerReceiver3();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if (refreshReceiver != null) {
            // The receiver is unregistered from the activity before super.onDetach runs.
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDetach();
    }

    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This action string must match the one RepaymentFailFragment broadcasts when it is
            // destroyed.
            if ("action_notice_refresh".equals(intent.getAction())) {
                // The isAdded check skips reloading once the fragment is no longer in its
                // activity.
                if (isAdded()) {
                    requestOrderDetail();
                }
            }
        }
    }

    private void requestOrderDetail() {
        // The loading view is not cancelable, so the user waits for the callback; the callback
        // hides it only if the fragment is still added.
        loadingView.showDefault();
        loadingView.setCancelable(false);
        OrderDetailRequest request = new OrderDetailRequest();
        request.setTradeId(tradeId);
        request.setTxnAcctNo(accountNo);
        request.setDataCallback(new DataCallback<KuaiyihuaOrderDetailModel>() {
            @Override
            public void onDataCallback(KuaiyihuaOrderDetailModel model) {
                // A response that arrives after the fragment is gone is dropped without touching
                // any view.
                if (isAdded()) {
                    loadingView.hide();
                    // A null model leaves the loading view hidden and shows nothing else.
                    if (model != null) {
                        // The header, the amount line and the stages are refreshed only for a
                        // success status with data; otherwise the server's message is shown as a
                        // toast.
                        if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                            if (presenter == null) {
                                presenter = new KuaiyihuaOrderDetailHeaderBinder();
                            }
                            presenter.bind(headerView, model.getData());
                            // Both amounts are in cents and are shown with two decimals: a
                            // repayAmt of 150000 and a needRepayAmt of 30050 give 1500.00 and
                            // 300.50.
                            paymentAmountView.setText(getString(R.string.repayment_has_pay_amount, String.format("%.2f", Float.valueOf(model.getData().getRepayAmt()) / 100), String.format("%.2f", Float.valueOf(model.getData().getNeedRepayAmt()) / 100)));
                            bindStages(model.getData());
                            //底部三角形TAG布局
                            alignTriangleTag();
                        } else {
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            }
        }).build().start();
    }
}
