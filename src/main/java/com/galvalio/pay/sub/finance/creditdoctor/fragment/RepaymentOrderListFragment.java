/*
 * Lists pending repayments page by page, lets the user pick rows, shows the picked total and sends
 * the picks to the confirm-repayment screen. createDataSource fetches 20 rows at a time, keyed by
 * limitType and the lastRowNum cursor. The adapter reports picks through onSelectionChanged, which
 * stores selectedList and redraws the select-all label and submit button. Taps on submit,
 * select-all and rows go through EventDispatcher.aroundClick closures. A RefreshReceiver,
 * registered in onAttach and removed in onDetach, reloads from the first page on
 * "action_notice_refresh".
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseListFragment;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.base.PayModelRequests;
import com.galvalio.pay.sub.finance.common.nav.CreditDoctorNavHolder;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepayMentListAdapter;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:还款列表页面
 */
@NBSInstrumented
public class RepaymentOrderListFragment extends FFBaseListFragment<RepaymentModel.Data.WaitRepayListModel>
        implements View.OnClickListener, RepayMentListAdapter.OnSelectionChangedListener{
    /**
     * Shared by all instances and set once by initStaticParts. Factory.makeJP pairs it with this
     * fragment and the clicked view on each onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Paging cursor sent with every fetch. "-1" is the value for the first fetch; each successful
     * page replaces it with the server's lastRowNum, and refreshData resets it.
     */
    private String lastRowNum = "-1";
    /**
     * Stays 0 until createAdapter reads it from the arguments, defaulting to 2. It is sent with
     * each fetch, sets the adapter's selection mode, chooses the stat event and is copied into the
     * submit request.
     */
    private int limitType;
    private TextView submitButton;
    /**
     * Package-private so RepaymentOrderListFragment$2 can uncheck it when the list is empty.
     */
    RadioButton selectAllButton;
    private View bottomLayout;
    private RepayMentListAdapter repaymentAdapter;
    private RepaymentOrderListFragment.RefreshReceiver refreshReceiver;
    /**
     * Replaced by the adapter's list in onSelectionChanged. Starting empty makes the first
     * refreshSelectionState show an unchecked button, a disabled submit and a total of 0.
     */
    List<RepaymentModel.Data.WaitRepayListModel> selectedList = new ArrayList<>();

    static {
        initStaticParts();
    }

    // Join point metadata for the woven onClick
    private static void initStaticParts() {
        Factory factory = new Factory("RepaymentOrderListFragment.java", RepaymentOrderListFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.RepaymentOrderListFragment",
                        "android.view.View", "v", "", "void"), 239);
    }

    /**
     * Bundles for the two list variants: limit type 2 with R.string.all_repayment here, and 1 with
     * R.string.week_repayment below.
     */
    public static Bundle allRepaymentArguments() {
        return createArguments(2, R.string.all_repayment);
    }

    public static Bundle weekRepaymentArguments() {
        return createArguments(1, R.string.week_repayment);
    }

    /**
     * Writes the keys that createAdapter and getTitleResId read back. A fragment given no bundle
     * at all fails in createAdapter, which calls getInt on getArguments() with no null check.
     */
    private static Bundle createArguments(int limitType,
            int extraTitle) {
        Bundle bundle = new Bundle();

        bundle.putInt("limit_type", limitType);
        bundle.putInt("extra_title", extraTitle);

        return bundle;
    }

    @Override
    protected int getTitleResId() {
        // Falls back to the base title when there are no arguments or no extra_title key.
        int title = super.getTitleResId();
        Bundle arg = getArguments();
        if (arg != null) {
            title = arg.getInt("extra_title", title);
        }
        return title;
    }

    @Override
    protected DataSource<RepaymentModel.Data.WaitRepayListModel> createDataSource() {
        return new DataSource<RepaymentModel.Data.WaitRepayListModel>() {
            @Override
            protected List<RepaymentModel.Data.WaitRepayListModel> fetchPage(int pageNumber, int pageSize) {
                // Always requests getPageSize() rows (20), not the pageSize argument, and pages by
                // the lastRowNum cursor rather than by pageNumber.
                RepaymentModel repaymentModel = PayModelRequests.getRepayment(String.valueOf(getPageSize()), String.valueOf(limitType) , lastRowNum);
                List<RepaymentModel.Data.WaitRepayListModel> result = null;
                // On a null model, null data or a non-success status, the method returns null and
                // leaves lastRowNum unchanged, so the next fetch asks for the same page again.
                if (null != repaymentModel && null != repaymentModel.getData() &&
                        ResponseUtils.isSuccess(repaymentModel.getStatus())) {
                    // The cursor advances before the rows are returned, so the next fetch
                    // continues after this page.
                    lastRowNum = repaymentModel.getData().getLastRowNum();
                    result = repaymentModel.getData().getWaitRepayList();
                }
                return result;
            }
        };
    }

    @Override
    protected void onDataLoaded(int pageNumber, int pageSize, List<RepaymentModel.Data.WaitRepayListModel> dataList) {
        super.onDataLoaded(pageNumber, pageSize, dataList);
        dismissLoadingView();

        // The bottom bar is hidden only when pageSize is 0 and no rows came back. pageSize 0 with
        // 3 rows, or any nonzero pageSize, shows it.
        if (0 == pageSize && (null == dataList || dataList.isEmpty())) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected BaseListAdapter2<RepaymentModel.Data.WaitRepayListModel> createAdapter() {
        // bindViews dereferences repaymentAdapter, so this method must already have run by then.
        Bundle arguments = getArguments();
        limitType = arguments.getInt("limit_type", 2);

        repaymentAdapter = new RepayMentListAdapter();
        repaymentAdapter.setSelectionListener(this);
        repaymentAdapter.setSelectionMode(limitType);
        return repaymentAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_repayment_list;
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        super.onInflated(v, savedInstanceState);

        // bindViews must come before refreshSelectionState, which writes to submitButton and
        // selectAllButton.
        setupListHeader();
        bindViews();

        refreshSelectionState();
    }

    private void setupListHeader() {
        View refreshableView = mRefreshView.getRefreshableView();
        if (refreshableView instanceof ListView) {
            View headView = new View(getActivity());
            // Converts 7 dp to pixels with rounding: density 1.5 gives 10.5 + 0.5 = 11, and
            // density 3 gives 21.5, which truncates to 21.
            headView.setMinimumHeight((int)((7 * getResources().getDisplayMetrics().density) + 0.5F));
            ((ListView) refreshableView).addHeaderView(headView);
        }
    }

    private void bindViews() {
        bottomLayout = mContentView.findViewById(R.id.bottom_layout);
        // Stays hidden until onDataLoaded sees rows or a nonzero pageSize.
        bottomLayout.setVisibility(View.GONE);

        submitButton = (TextView) mContentView.findViewById(R.id.repayment_submit);
        submitButton.setOnClickListener(this);

        selectAllButton = (RadioButton) mContentView.findViewById(R.id.repayment_select_all);
        selectAllButton.setOnClickListener(new RepaymentOrderListFragment$2(this));

        repaymentAdapter.setItemClickListener(new RepaymentOrderListFragment$3(this));
    }

    private void registerRefreshReceiver() {
        // The null check keeps a single receiver registered. onDetach unregisters it and clears
        // the field so the next onAttach can register again.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction("action_notice_refresh");
            getActivity().registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    public void onSelectionChanged(List<RepaymentModel.Data.WaitRepayListModel> selected) {
        selectedList = selected;
        refreshSelectionState();
    }

    private void refreshSelectionState() {
        // Skipped while detached, because getString needs an attached fragment. The state is drawn
        // again from selectedList on the next call.
        if (isAdded()) {
            if (CollectionUtils.isEmpty(selectedList)) {
                selectAllButton.setChecked(false);
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
                selectAllButton.setChecked(true);
            }

            // The label shows the total from calculateTotalAmount, recomputed over the whole
            // selection on every call.
            selectAllButton.setText(getString(R.string.seleted_repayment, calculateTotalAmount()));
        }
    }

    /**
     * Each getTxnAmt string is parsed and divided by 100: "1250" and "300" give 12.5 + 3.0 = 15.5,
     * which goes to formatFloat with 2. An empty list gives 0, and a non-numeric amount throws
     * NumberFormatException.
     */
    private String calculateTotalAmount() {
        float selected = 0f;
        for (RepaymentModel.Data.WaitRepayListModel w : selectedList) {
            selected += Float.parseFloat(w.getTxnAmt()) / 100f;
        }
        return ResourceUtils.formatFloat(2, selected);
    }

    @Override
    protected void refreshData() {
        showLoadingView();
        // Reset before super.refreshData so the reload starts from the first-fetch cursor.
        lastRowNum = "-1";
        super.refreshData();
    }

    /**
     * Click body for the submit button. limitType 1 logs one stat event and any other value logs
     * the other, then submitRepayment runs.
     */
    static final void handleSubmitClick(RepaymentOrderListFragment fragment, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.repayment_submit) {
            if (fragment.limitType == 1) {
                StatHelper.trackEvent("CARD_KYHSEVENREFUND_REFUND");
            } else {
                StatHelper.trackEvent("CARD_KYHALLREFUND_REFUND");
            }
            fragment.submitRepayment();
        }
    }

    /**
     * Traces the tap, builds a JoinPoint for this fragment and view, and hands [this, v,
     * joinPoint] to EventDispatcher.aroundClick in a RepaymentOrderListClickHandler. Any throwable
     * passes through rethrow unchanged.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            eventDispatcher.aroundClick(new RepaymentOrderListClickHandler(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing when the selection is empty. Otherwise it builds one RepaymentData per selected
     * row in list order, serializes them to JSON into selectRepay, and passes the request to the
     * confirm screen through CreditDoctorNavHolder.nav.
     */
    private void submitRepayment() {
        if (!CollectionUtils.isEmpty(selectedList)) {
            PaymentCreditRequestBuilder.RequestData requestData = new PaymentCreditRequestBuilder.RequestData();
            requestData.setLimitType(String.valueOf(limitType));
            requestData.setRepayFlag("00");
            // Number of selected rows as text; three rows give "3".
            requestData.setRepayTxnCount(String.valueOf(selectedList.size()));

            List<PaymentCreditRequestBuilder.RequestData.RepaymentData> clientRepayList = new ArrayList<>();
            for (RepaymentModel.Data.WaitRepayListModel bean : selectedList) {
                PaymentCreditRequestBuilder.RequestData.RepaymentData repaymentData = new PaymentCreditRequestBuilder
                        .RequestData.RepaymentData();
                repaymentData.setAteTradeId(bean.getAteTradeId());
                repaymentData.setCurrentStage(bean.getCurrentStage());
                repaymentData.setIsDivide("true");
                // Sends the raw txnAmt string, not the value divided by 100 that the label shows.
                repaymentData.setRepayAmt(bean.getTxnAmt());
                repaymentData.setRepayInfo(bean.getRepayInfo());
                repaymentData.setTradeId(bean.getTradeId());
                repaymentData.setTxnAcctNo(bean.getTxnAcctNo());
                clientRepayList.add(repaymentData);
            }
            Gson gson = GsonProvider.getGson();
            requestData.setSelectRepay(!(gson instanceof Gson) ? gson.toJson(clientRepayList)
                    : NBSGsonInstrumentation.toJson(gson, clientRepayList));
            CreditDoctorNavHolder.nav.gotoEnSureRepayment(getContext(), requestData);
        }
    }

    @Override
    public void onAttach(Context context) {
        registerRefreshReceiver();
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDetach();
    }

    /**
     * Rethrows the Throwable unchanged, checked or not, because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only for the refresh action and only while attached. refreshData resets
            // lastRowNum so the list starts over.
            if ("action_notice_refresh".equals(intent.getAction())) {
                if (isAdded()) {
                    refreshData();
                }
            }
        }
    }
}
