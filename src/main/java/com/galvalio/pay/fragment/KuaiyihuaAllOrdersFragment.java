/*
 * Pages through all Kuaiyihua orders for a list fragment. The base class calls the loader with a
 * page size and page number, and the loader asks PayApi for the rows after the cursor returned by
 * the previous page instead of using the page number. Tapping a row reads the Trade stored in the
 * view's tag and opens its detail activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.activity.KuaiyihuaOrderDetailActivity;
import com.galvalio.pay.model.KuaiyihuaAllOrdersResultModel;
import com.galvalio.pay.mvc.adapter.KuaiyihuaOrdersAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 快益花所有订单
 */

public class KuaiyihuaAllOrdersFragment extends AsyncLoadListFragment<KuaiyihuaAllOrdersResultModel.Data.Trade> {

    /**
     * Server-side row cursor shared across loader calls, where -1 means start from the beginning,
     * so pages must be requested in order.
     */
    private int lastRowNum = -1;

    private KuaiyihuaOrdersAdapter ordersAdapter;

    public static KuaiyihuaAllOrdersFragment newInstance() {
        return new KuaiyihuaAllOrdersFragment();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // This relies on createAdapter having already assigned ordersAdapter by the time
        // super.onInflated returns.
        this.ordersAdapter.setOnItemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The adapter is expected to tag each row view with its Trade, and views without a
                // tag are ignored.
                KuaiyihuaAllOrdersResultModel.Data.Trade trade = (KuaiyihuaAllOrdersResultModel.Data.Trade) v.getTag();
                if (null != trade) {
                    KuaiyihuaOrderDetailActivity.start(getActivity(), trade.getTradeId(), trade.getTxnAcctNo(), null);
                }
            }
        });
    }

    @Override
    protected DataLoader<KuaiyihuaAllOrdersResultModel.Data.Trade> createDataLoader() {
        return new DataLoader<KuaiyihuaAllOrdersResultModel.Data.Trade>() {

            @Override
            protected List<KuaiyihuaAllOrdersResultModel.Data.Trade> loadData(int pageSize, int pageNum) {
                // the first page starts paging from scratch
                if (pageNum == 0) {
                    lastRowNum = -1;
                }

                // The first call sends -1 with the page size, and if that reply carries a
                // lastRowNum of "20", the next page request sends 20.
                KuaiyihuaAllOrdersResultModel model = PayApi.queryAllOrders(lastRowNum, pageSize);
                if (null != model && ResponseUtils.isSuccess(model.getStatus())) {
                    KuaiyihuaAllOrdersResultModel.Data data = model.getData();
                    if (null != data) {
                        // The cursor arrives as a string, and parseInt throws
                        // NumberFormatException if it is not a decimal integer.
                        lastRowNum = Integer.parseInt(data.getLastRowNum());
                        return data.getTradeList();
                    }
                }

                // A null model, a failed status and null data all give the loader a null list.
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter<KuaiyihuaAllOrdersResultModel.Data.Trade> createAdapter() {
        this.ordersAdapter = new KuaiyihuaOrdersAdapter();
        return ordersAdapter;
    }

}
