/*
 * Paged list of pending repayments, from which the user selects items and submits them for
 * confirmation. The DataLoader pages with a server cursor, lastRowNum, that starts at "-1" and is
 * updated from each successful response. refresh resets the cursor. The adapter reports selection
 * changes through onSelectionChanged, and refreshSelection then updates the select-all control,
 * its running total and the submit button. Submitting turns the selected items into a request
 * model with a JSON list and opens the confirmation screen. A broadcast receiver that lives from
 * attach to detach refreshes the list when "action_notice_refresh" is sent.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.activity.KuaiyihuaOrderDetailActivity;
import com.galvalio.pay.activity.KuaiyihuaRepaymentConfirmActivity;
import com.galvalio.pay.model.RepayMentConfirmRequestModel;
import com.galvalio.pay.model.RepayMentData;
import com.galvalio.pay.model.RepaymentModel;
import com.galvalio.pay.model.RepaymentModel.RepaymentDataModel.WaitRepayListModel;
import com.galvalio.pay.mvc.adapter.RepaymentAdapter;
import com.google.gson.Gson;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingRepaymentFragment extends AsyncLoadListFragment<WaitRepayListModel> implements
        View.OnClickListener, RepaymentAdapter.SelectionListener {

    private RadioButton selectAllButton;
    private TextView submitText;

    private RepaymentAdapter adapter;

    /**
     * Server paging cursor. "-1" asks for the first page, and each successful load replaces it
     * with the value returned for the next page.
     */
    private String lastRowNum = "-1";
    /**
     * Read from arguments in createAdapter, where it defaults to 2. It is sent with every query,
     * chooses the stat event on submit and goes into the confirm request.
     */
    private int limitType;

    private RepaymentRefreshReceiver refreshReceiver;

    /**
     * Replaced as a whole by the adapter callback, never changed in place. Starts empty, so the
     * initial refreshSelection shows nothing selected.
     */
    private List<WaitRepayListModel> selectedList = new ArrayList<WaitRepayListModel>();
    private String contactName;

    private View bottomLayout;

    @Override
    protected DataLoader<WaitRepayListModel> createDataLoader() {
        return new DataLoader<RepaymentModel.RepaymentDataModel.WaitRepayListModel>() {

            @Override
            protected List<WaitRepayListModel> load(int offset, int limit) {
                RepaymentModel model = PayApi.queryRepayments(String.valueOf(getPageSize()),
                        String.valueOf(limitType), lastRowNum);
                List<WaitRepayListModel> list = null;

                // A failed or empty response returns a null list and leaves the cursor unchanged,
                // so a retry asks for the same page again.
                if (model != null && model.getData() != null && ResponseUtils.isSuccess(model.getStatus())) {
                    lastRowNum = model.getData().getLastRowNum();
                    list = model.getData().getWaitRepayList();
                }
                return list;
            }
        };
    }

    @Override
    protected void onDataLoaded(int offset, int count, List<WaitRepayListModel> data) {
        super.onDataLoaded(offset, count, data);
        dismissLoadingView();
        // The bottom action bar is hidden only when nothing was loaded at all.
        if (count == 0 && (data == null || data.isEmpty())) {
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
    protected BaseListAdapter<WaitRepayListModel> createAdapter() {
        // The arguments Bundle must be present. A missing "contactname" leaves contactName null,
        // and it is passed on as null.
        limitType = getArguments().getInt("limit_type", 2);
        contactName = getArguments().getString("contactname", null);
        adapter = new RepaymentAdapter();
        adapter.setSelectionListener(this);
        adapter.setLimitType(limitType);
        return adapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_repayment_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        initHeader();
        initViews();
        // initViews dereferences the adapter field, so createAdapter must have run before this
        // point.
        refreshSelection();
    }

    private void initHeader() {
        View view = pullRefreshView.getRefreshableView();
        if (view instanceof ListView) {
            View header = new View(getActivity());
            // Adds a header of about 7dp, converted to pixels with rounding. For example, a
            // density of 3.0 gives 3.0 * 7 + 0.5 = 21.5, which truncates to 21 px.
            header.setMinimumHeight((int) (getResources().getDisplayMetrics().density * 7.0F + 0.5F));
            ((ListView) view).addHeaderView(header);
        }
    }

    private void initViews() {
        bottomLayout = mContentView.findViewById(R.id.bottom_layout);
        bottomLayout.setVisibility(View.GONE);

        submitText = (TextView) mContentView.findViewById(R.id.repayment_submit);
        submitText.setOnClickListener(this);

        selectAllButton = (RadioButton) mContentView.findViewById(R.id.repayment_select_all);
        selectAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no items, the click is undone by unchecking the button.
                if (listAdapter == null || CollectionUtils.isEmpty(listAdapter.getItems())) {
                    selectAllButton.setChecked(false);
                    return;
                }
                // The button acts as a toggle: it selects everything when nothing is selected, and
                // clears everything when anything is selected.
                if (CollectionUtils.isEmpty(selectedList)) {
                    ((RepaymentAdapter) listAdapter).selectAll();
                } else {
                    ((RepaymentAdapter) listAdapter).clearSelection();
                }
            }
        });

        adapter.setItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each row view carries its model in its tag. A row without a tag is ignored.
                WaitRepayListModel model = (WaitRepayListModel) view.getTag();
                if (model != null) {
                    KuaiyihuaOrderDetailActivity.start(getActivity(), model.getTradeId(), model.getTxnAcctNo(),
                            contactName);
                }
            }
        });
    }

    private void registerRefreshReceiver() {
        // The null check prevents a second registration. onDetach clears the field, so
        // re-attaching registers again.
        if (null == refreshReceiver) {
            refreshReceiver = new RepaymentRefreshReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_notice_refresh");
            getActivity().registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    public void onSelectionChanged(List<WaitRepayListModel> list) {
        selectedList = list;
        refreshSelection();
    }

    private void refreshSelection() {
        if (!isAdded()) {
            return;
        }
        // The RadioButton is checked whenever anything is selected. Its label always shows the
        // current total.
        if (CollectionUtils.isEmpty(selectedList)) {
            selectAllButton.setChecked(false);
            submitText.setEnabled(false);
        } else {
            submitText.setEnabled(true);
            selectAllButton.setChecked(true);
        }
        selectAllButton.setText(getString(R.string.seleted_repayment, selectedTotalText()));
    }

    /**
     * 计算总金额
     */
    private String selectedTotalText() {
        float total = 0.0f;
        for (WaitRepayListModel model : selectedList) {
            // Each txnAmt is divided by 100 and added up. For example, "1250" and "300" give 12.5
            // + 3.0 = 15.5, which is then formatted with 2 as the first argument. A non-numeric
            // amount makes Float.parseFloat throw.
            total = total + (Float.parseFloat(model.getTxnAmt()) / 100);
        }
        return ResourceUtils.formatNumber(2, total);
    }

    @Override
    protected void refresh() {
        showLoadingView();
        // Resetting the cursor makes the reload start again from the first page, not from the last
        // page fetched.
        lastRowNum = "-1";
        super.refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.repayment_submit) {
            // limitType 1 logs one stat event. Any other value logs the other.
            if (limitType == 1) {
                StatManager.onEvent("CARD_KYHSEVENREFUND_REFUND");
            } else {
                StatManager.onEvent("CARD_KYHALLREFUND_REFUND");
            }
            submitRepayment();
        }
    }

    /**
     * 提交还款信息
     */
    private void submitRepayment() {
        // An empty selection does nothing.
        if (!CollectionUtils.isEmpty(selectedList)) {
            RepayMentConfirmRequestModel model = new RepayMentConfirmRequestModel();
            model.setLimitType(String.valueOf(limitType));
            // Fixed request values: repayFlag "00", and isDivide "true" for every item. The count
            // is the size of the selection list.
            model.setRepayFlag("00");
            model.setRepayTxnCount(String.valueOf(selectedList.size()));
            List<RepayMentData> repayMentDatas = new ArrayList<RepayMentData>();
            for (WaitRepayListModel element : selectedList) {
                RepayMentData repayMentData = new RepayMentData();
                repayMentData.setAteTradeId(element.getAteTradeId());
                repayMentData.setCurrentStage(element.getCurrentStage());
                repayMentData.setIsDivide("true");
                repayMentData.setRepayAmt(element.getTxnAmt());
                repayMentData.setRepayInfo(element.getRepayInfo());
                repayMentData.setTradeId(element.getTradeId());
                repayMentData.setTxnAcctNo(element.getTxnAcctNo());
                repayMentDatas.add(repayMentData);
            }
            Gson gson = GsonProvider.getGson();
            // The per-item list is sent as one JSON string inside the model, not as nested
            // objects.
            model.setSelectRepay(gson.toJson(repayMentDatas));
            KuaiyihuaRepaymentConfirmActivity.start(getActivity(), model, contactName);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        registerRefreshReceiver();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDetach();
    }

    private class RepaymentRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, and the refresh only runs while the fragment is added,
            // so broadcasts during teardown are ignored.
            if ("action_notice_refresh".equals(intent.getAction())) {
                if (isAdded()) {
                    refresh();
                }
            }
        }
    }

}
