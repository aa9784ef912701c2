/*
 * Paged list of pending repayments where the user picks rows and submits them for repayment.
 * limitType, read from the arguments, chooses the list (1 from createWeekRepaymentArgs, 2 from
 * createAllRepaymentArgs) and is sent with each page request, which pages by the server's
 * lastRowNum cursor, not by page number. The adapter reports its selection through
 * onSelectionChanged, which replaces waitRepayList and refreshes the submit button and the
 * select-all label showing the summed amount. Submit turns the selection into a JSON request and
 * hands it to the navigator. While the fragment is attached, an "action_notice_refresh" broadcast
 * reloads the list from the first page.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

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
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel.Data.WaitRepayListModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepayMentListAdapter;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder.RequestData.RepaymentData;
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
 * 快易花 待还款列表页面
 */
@NBSInstrumented
public class PendingRepaymentFragment extends FFBaseListFragment<WaitRepayListModel> implements View.OnClickListener,
        RepayMentListAdapter.OnSelectionChangedListener {

    /**
     * Static part for this fragment's own onClick, made once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Set in createAdapter from "limit_type", default 2. It drives the request filter, the
     * adapter's selection mode and which analytics event submit records.
     */
    private int limitType;
    /**
     * The same object createAdapter returns as the list adapter, so the mAdapter read by the
     * select-all listener is this instance.
     */
    private RepayMentListAdapter presenter;
    private TextView submitButton;
    private View bottomLayout;

    RadioButton selectAllButton;
    /**
     * Server cursor for the next page. "-1" asks for the first page; refreshData resets it and
     * each successful fetch replaces it with the value the server returns.
     */
    private String lastRowNum = "-1";
    /**
     * Currently selected rows, not the loaded list. It is replaced by the adapter's own list in
     * onSelectionChanged, and is package-private so the select-all listener can read it.
     */
    List<WaitRepayListModel> waitRepayList = new ArrayList<RepaymentModel.Data.WaitRepayListModel>();
    private RefreshReceiver refreshReceiver;
    /**
     * Read from "contactname" in createAdapter and passed on to both navigator calls.
     */
    String contactName;

    static {
        initJoinPoints();
    }

    // 创建 onClick 的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("PendingRepaymentFragment.java", PendingRepaymentFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.PendingRepaymentFragment",
                        "android.view.View", "v", "", "void"), 242);
    }

    /**
     * Example: createAllRepaymentArgs("x") yields limit_type 2, contactname "x" and the
     * all_repayment string id as title.
     */
    public static Bundle createAllRepaymentArgs(String contactName) {
        return buildArguments(contactName, 2, R.string.all_repayment);
    }

    public static Bundle createWeekRepaymentArgs(String contactName) {
        return buildArguments(contactName, 1, R.string.week_repayment);
    }

    /**
     * Keys must match the ones read back in getTitleResId and createAdapter; renaming one here
     * silently falls back to the defaults there.
     */
    private static Bundle buildArguments(String contactName, int limitType, int titleResId) {
        Bundle bundle = new Bundle();
        bundle.putInt("limit_type", limitType);
        bundle.putString("contactname", contactName);
        bundle.putInt("extra_title", titleResId);
        return bundle;
    }

    @Override
    protected int getTitleResId() {
        int defaultId = super.getTitleResId();
        Bundle args = getArguments();
        // Without arguments, or without "extra_title", the base class title is kept.
        return args != null ? args.getInt("extra_title", defaultId) : defaultId;
    }

    @Override
    protected DataSource<WaitRepayListModel> createDataSource() {
        return new DataSource<WaitRepayListModel>() {

            @Override
            protected List<WaitRepayListModel> fetchPage(int pageNum, int pageSize) {
                // The request uses getPageSize(), which is 20, together with limitType and the
                // stored cursor. The pageNum and pageSize parameters are ignored, so paging relies
                // only on lastRowNum.
                RepaymentModel model = PayModelRequests.getRepayment(String.valueOf(getPageSize()), String.valueOf(limitType),
                        lastRowNum);
                List<WaitRepayListModel> waitRepayList = null;
                // On a missing model, missing data or a non-success status, null is returned and
                // lastRowNum is left unchanged, so the next fetch repeats the same cursor.
                if (model != null && model.getData() != null && ResponseUtils.isSuccess(model.getStatus())) {

                    lastRowNum = model.getData().getLastRowNum();
                    waitRepayList = model.getData().getWaitRepayList();
                }
                return waitRepayList;
            }
        };

    }

    @Override
    protected void onDataLoaded(int complete, int offset, List<WaitRepayListModel> dataList) {
        super.onDataLoaded(complete, offset, dataList);
        dismissLoadingView();
        // The bottom bar is hidden only when the first page (offset 0) is empty or null; an empty
        // later page leaves it visible because rows already exist.
        if (offset == 0 && (dataList == null || dataList.isEmpty())) {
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
    protected BaseListAdapter2<WaitRepayListModel> createAdapter() {
        // getArguments() must be non-null here, so the fragment is expected to be created with one
        // of the factory bundles.
        limitType = getArguments().getInt("limit_type", 2);
        contactName = getArguments().getString("contactname", null);
        presenter = new RepayMentListAdapter();
        presenter.setSelectionListener(this);
        // Forwards the list kind to the adapter so it can apply its selection rules for that list.
        presenter.setSelectionMode(limitType);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_repayment_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // bindViews calls presenter.setItemClickListener, so createAdapter must already have run.
        // refreshSubmitState comes last because it uses the buttons that bindViews looks up.
        addListHeaderSpacer();
        bindViews();
        refreshSubmitState();
    }

    private void addListHeaderSpacer() {

        View contentView = mRefreshView.getRefreshableView();
        if (contentView instanceof ListView) {
            View spacerView = new View(getActivity());
            float density = getResources().getDisplayMetrics().density;
            // Converts 7 dp to pixels with rounding: at density 2.0, 7*2+0.5 = 14.5 truncates to
            // 14 px; at density 3.0 it gives 21 px.
            spacerView.setMinimumHeight((int) (7 * density + 0.5f));
            ((ListView) contentView).addHeaderView(spacerView);
        }
    }

    private void bindViews() {
        bottomLayout = mContentView.findViewById(R.id.bottom_layout);
        // Hidden until onDataLoaded reports that the first page has rows.
        bottomLayout.setVisibility(View.GONE);
        submitButton = (TextView) mContentView.findViewById(R.id.repayment_submit);
        submitButton.setOnClickListener(this);
        selectAllButton = (RadioButton) mContentView.findViewById(R.id.repayment_select_all);
        selectAllButton.setOnClickListener(new PendingRepaymentFragment$2(this));
        presenter.setItemClickListener(new PendingRepaymentFragment$3(this));
    }

    private void registerRefreshReceiver() {
        // The null check stops a second registration if onAttach runs again before onDetach has
        // cleared the field.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_notice_refresh");
            getActivity().registerReceiver(refreshReceiver, filter);
        }

    }

    @Override
    public void onSelectionChanged(List<WaitRepayListModel> selected) {
        // Keeps the adapter's list object itself rather than a copy.
        waitRepayList = selected;
        refreshSubmitState();
    }

    // 刷新提交按钮状态
    private void refreshSubmitState() {
        if (isAdded()) {
            // The select-all check mirrors whether anything is selected, not whether every row is
            // selected: one selected row out of twenty still shows it checked.
            if (CollectionUtils.isEmpty(waitRepayList)) {
                selectAllButton.setChecked(false);
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
                selectAllButton.setChecked(true);
            }
            // The label is rebuilt on every selection change with the formatted sum; an empty
            // selection shows a sum of 0.
            selectAllButton.setText(getString(R.string.seleted_repayment, sumSelectedAmount()));
        }
    }

    // 统计已选中列表项的总额，金额字段单位为分，结果换算为元
    private String sumSelectedAmount() {
        float sum = 0f;
        for (WaitRepayListModel model : waitRepayList) {
            // txnAmt is in fen: "1050" and "299" add 10.5 and 2.99 for 13.49. Float.parseFloat
            // throws on a non-numeric or null amount, and float addition can drift slightly before
            // ResourceUtils.formatFloat formats the result to two decimals.
            sum += Float.parseFloat(model.getTxnAmt()) / 100;
        }

        return ResourceUtils.formatFloat(2, sum);
    }


    @Override
    protected void refreshData() {
        showLoadingView();
        // The cursor must be reset before super.refreshData reloads the list, or the reload would
        // continue from the last page instead of starting again.
        lastRowNum = "-1";
        super.refreshData();
    }

    static final void handleClick(PendingRepaymentFragment fragment, View view, JoinPoint joinPoint) {
        // Only the submit button is handled; clicks from any other view do nothing. limitType 1
        // records the week event, and every other value records the all-repayment event.
        if (view.getId() == R.id.repayment_submit) {
            if (fragment.limitType == 1) {
                StatHelper.trackEvent("CARD_KYHSEVENREFUND_REFUND");
            } else {
                StatHelper.trackEvent("CARD_KYHALLREFUND_REFUND");
            }
            fragment.submitRepayment();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, joinPoint};
            // Same dispatch pattern as the listeners: the state order this, View, JoinPoint
            // matches the handleClick parameters.
            dispatcher.dispatch(new PendingRepaymentClickAdvice(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void submitRepayment() {
        // Nothing is submitted while the selection is empty, which is also when the submit button
        // is disabled.
        if (CollectionUtils.isEmpty(waitRepayList)) {
            return;
        } else {
            PaymentCreditRequestBuilder.RequestData args = new PaymentCreditRequestBuilder.RequestData();
            args.setLimitType(String.valueOf(limitType));
            args.setRepayFlag("00");
            // The count is taken from the selection size, so it always matches the number of
            // entries serialized below.
            args.setRepayTxnCount(String.valueOf(waitRepayList.size()));
            List<RepaymentData> selectedData = new ArrayList<RepaymentData>();
            for (WaitRepayListModel selected : waitRepayList) {
                RepaymentData listModel = new RepaymentData();
                listModel.setAteTradeId(selected.getAteTradeId());
                listModel.setCurrentStage(selected.getCurrentStage());
                listModel.setIsDivide("true");
                // The raw txnAmt string is sent unchanged, unlike the label, which divides it by
                // 100.
                listModel.setRepayAmt(selected.getTxnAmt());
                listModel.setRepayInfo(selected.getRepayInfo());
                listModel.setTradeId(selected.getTradeId());
                listModel.setTxnAcctNo(selected.getTxnAcctNo());
                selectedData.add(listModel);
            }
            Gson gson = GsonProvider.getGson();
            // For any non-null Gson the instanceof test holds, so serialization goes through
            // NBSGsonInstrumentation.toJson. Either branch produces the JSON array stored as
            // selectRepay.
            args.setSelectRepay(!(gson instanceof Gson) ? gson.toJson(selectedData)
                    : NBSGsonInstrumentation.toJson(gson, selectedData));

            PayServiceImpl.getInstance().getNavigator().openRepayment(getContext(), args, contactName);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The receiver is registered on the host activity here and removed in onDetach, so the
        // fragment only hears refresh broadcasts while it is attached.
        registerRefreshReceiver();
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Clearing the field lets the next onAttach register a fresh receiver.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDetach();
    }

    // 不包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner class so onReceive can call the fragment's refreshData, which resets the cursor and
     * reloads from the first page.
     */
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_notice_refresh"
                    .equals(intent.getAction())) {
                // A broadcast that arrives after the fragment has been removed is ignored, so no
                // reload runs on a detached fragment.
                if (isAdded()) {
                    refreshData();
                }
            }
        }

    }


}
