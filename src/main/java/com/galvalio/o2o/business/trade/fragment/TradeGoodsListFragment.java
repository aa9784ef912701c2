/*
 * Shows the products of an order as a list, with a header row that shows the store name.
 * onInflated finds the list and inflates the header, and onStartLoading reads a
 * TradeGoodsListModel from the fragment arguments and binds it to those views. Binding therefore
 * needs the views set up first.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.mvc.adapter.CreateOrderGoodsAdapter;
import com.galvalio.o2o.business.trade.mvc.model.TradeGoodsListModel;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * 商品列表Fragment
 *
 */
public class TradeGoodsListFragment extends AsyncLoadFragment {

    private ListView listView; //商品列表
    private CreateOrderGoodsAdapter adapter;
    private View headerView;
    private TextView storeNameView; //店铺名称

    @Override
    protected void onStartLoading() {
        loadModelFromArguments();
    }

    private void loadModelFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key or a model of another class gives null or ClassCastException. With
            // null, bindModel leaves the list empty.
            TradeGoodsListModel model = (TradeGoodsListModel) args.getSerializable("EXTRAS_BUNDLE_KEY");
            bindModel(model);
        }
    }

    private void bindModel(TradeGoodsListModel model) {
        if (model != null) {
            // This throws NullPointerException if initViews has not run yet, because
            // storeNameView, listView and headerView are still null.
            List tradeGoodsList = model.getProducts();
            storeNameView.setText(model.getStoreName());
            adapter = new CreateOrderGoodsAdapter();
            adapter.setData(tradeGoodsList);
            // The header is added before setAdapter, which older ListView versions require.
            // Binding a second time would add the header again.
            listView.addHeaderView(headerView);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // This reads the inherited mContentView field, not the parameter of onInflated.
        listView = (ListView) mContentView.findViewById(R.id.trade_goods_list);
        headerView = ViewInflater.inflate(getActivity(), R.layout.layout_trade_create_order_detail_header);
        storeNameView = (TextView) headerView.findViewById(R.id.tv_trade_detail_address);
        adapter = new CreateOrderGoodsAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_goods_list;
    }
}
