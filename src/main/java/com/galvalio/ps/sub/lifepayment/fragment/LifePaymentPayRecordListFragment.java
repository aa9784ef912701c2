/*
 * Lists payment records for one bill type and one family group, loading them through a DataSource
 * that runs a PayRecordListRequest. The bill type and group id come from arguments built by
 * createArguments. The group id can later change through group-bill events on the RxBus; each
 * event resets the loader to page 1 and reloads. Pages start at 1, and hasMoreData returns false,
 * so the list reports no further pages. An empty or failed load shows a no-network view with retry
 * when offline, or a no-record notice otherwise.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.model.PayRecordListModel;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.PayRecordListAdapter;
import com.galvalio.ps.sub.lifepayment.request.PayRecordListRequest;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 支付记录-子页面fragment
 *
 */
public class LifePaymentPayRecordListFragment extends AsyncLoadListFragment<PayRecordListModel.Data> {
    /**
     * Bill type sent with every request; it is 0 when the arguments lack it.
     */
    private int billType;
    /**
     * Group filter sent with requests; it starts from the arguments and is replaced by each
     * group-bill event.
     */
    private String groupId;

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before subscribing, so a later event overrides the initial group id.
        readArguments();

        ServiceProvider.getRxBus()
                .getGroupBillEvents()
                .stream()
                .compose(bindToLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        handleGroup((FamilyGroupBillListModel.Data) o);
                    }

                    public void handleGroup(@io.reactivex.annotations.NonNull FamilyGroupBillListModel.Data item) throws Exception {
                        groupId = item.getGroupId();
                        // Resetting to page 1 makes the reload for the new group start at the
                        // first page. The loader can be null, in which case only requestLoad runs.
                        if (getLoader() != null) {
                            getLoader().setPage(1);
                        }
                        requestLoad();
                    }
                });
    }

    @Override
    protected BaseListAdapter2<PayRecordListModel.Data> createAdapter() {
        return new PayRecordListAdapter();
    }

    @Override
    protected boolean hasMoreData() {
        return false;
    }

    @Override
    protected DataSource<PayRecordListModel.Data> createDataSource() {
        return new DataSource<PayRecordListModel.Data>() {
            @Override
            protected List<PayRecordListModel.Data> fetchPage(int pageSize, int page) {
                // Returns null without issuing a request once the fragment is detached.
                if (!isAdded()) {
                    return null;
                }
                PayRecordListModel model = new PayRecordListRequest()
                        .setPageIndex(page)
                        .setPageSize(pageSize)
                        .setBillType(billType)
                        .setGroupId(groupId)
                        .execute();
                // A null model, a failing status, null data and an empty list all give null, so
                // this method never returns an empty list.
                if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null || model.getData().size() <= 0) {
                    return null;
                }
                return model.getData();
            }
        };
    }

    @Override
    protected void showEmptyView() {
        if (!isAdded()) {
            return;
        }
        // When offline, shows the no-network message with a retry that restarts loading. When
        // online, the load simply found no records, so no retry is offered.
        if (!NetworkUtils.isNetworkAvailable()) {
            EmptyTipsHelper.showEmpty(mRefreshView, getStringSafe(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    onStartLoading();
                }
            });
        } else {
            EmptyTipsHelper.showEmpty(mRefreshView, getStringSafe(R.string.life_payment_no_record), null);
        }
    }

    protected String getStringSafe(@StringRes int res) {
        // Falls back to ResourceUtils when there is no context, because the fragment's getString
        // needs one.
        return getContext() == null ? ResourceUtils.getString(res) : super.getString(res);
    }

    public static Bundle createArguments(int billType, String groupId) {
        Bundle args = new Bundle();
        // These keys must match the ones readArguments reads.
        args.putInt("bill_type", billType);
        args.putString("group_id", groupId);
        return args;
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments, billType stays 0 and groupId stays null.
        if (args != null) {
            billType = args.getInt("bill_type", 0);
            groupId = args.getString("group_id");
        }
    }
}
