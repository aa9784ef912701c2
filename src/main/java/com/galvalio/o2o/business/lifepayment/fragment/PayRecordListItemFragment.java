/*
 * Shows the list of payment records for the single bill type read from the fragment arguments. The
 * DataLoader calls ApiClient.getPayRecordList with that type, rejects failed or empty responses,
 * and converts the returned array into a list whose final item is flagged. BillListAdapter renders
 * the rows. startLoadingData checks the network first and shows a retry view instead of loading
 * when offline.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.lifepayment.model.BillListItemModel;
import com.galvalio.o2o.business.lifepayment.model.PayRecordListModel;
import com.galvalio.o2o.business.lifepayment.mvc.adapter.BillListAdapter;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费历史记录列表项Fragment
 */
public class PayRecordListItemFragment extends AsyncLoadListFragment<BillListItemModel>{

    /**
     * Stays 0 when there are no arguments or no "bill_type" entry; PayRecordListFragment passes 1
     * to 3.
     */
    private int billType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    protected BaseListAdapter<BillListItemModel> createAdapter() {
        return new BillListAdapter();
    }

    @Override
    protected DataLoader<BillListItemModel> createDataLoader() {
        return new DataLoader<BillListItemModel>(){
            @Override
            protected List<BillListItemModel> loadData(int pageIndex, int pageSize) {
                // Returns null for a null model, a status that ResponseUtils.isSuccess rejects,
                // missing data, or a null or zero-length bill array; otherwise it returns the
                // converted list.
                PayRecordListModel model = ApiClient.getPayRecordList(billType, pageIndex, pageSize);
                if (model == null || !ResponseUtils.isSuccess(model.getStatus())
                        || model.getData() == null || model.getData().getBillList() == null || model.getData().getBillList().length <= 0){
                    return null;
                }
                return toBillList(model.getData().getBillList());
            }
        };
    }

    @Override
    protected int getPageSize() {
        // A page size of Integer.MAX_VALUE places no practical limit on the number of records per
        // page.
        return Integer.MAX_VALUE;
    }

    /**
     * Pairs with readArguments through the key "bill_type".
     */
    public static Bundle newArguments(int type) {
        Bundle args = new Bundle();
        args.putInt("bill_type", type);
        return args;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            billType = arguments.getInt("bill_type", 0);
        }
    }

    private List<BillListItemModel> toBillList(BillListItemModel[] billListItemModels){
        List<BillListItemModel> billListItems = new ArrayList<BillListItemModel>();
        if (billListItemModels != null && billListItemModels.length > 0){
            for(int i = 0, length = billListItemModels.length; i < length; i++){
                // Only the final element is marked, and the flag is set on the array's own
                // objects. For example, with three records, index 2 gets setLast(true), and
                // indexes 0 and 1 are not touched.
                if (i == length - 1){ //标记列表最后一条数据
                    billListItemModels[i].setLast(true);
                }
                billListItems.add(billListItemModels[i]);
            }
        }
        return billListItems;
    }

    @Override
    protected void startLoadingData() {
        // When offline, this shows the no-network view on contentView and returns without calling
        // super, so no load starts; the retry calls onStartLoading.
        if (!NetworkUtils.isNetworkAvailable()) {
            EmptyTipsHelper.show(contentView, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    onStartLoading();
                }
            });
            return;
        }
        super.startLoadingData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
    }
}
