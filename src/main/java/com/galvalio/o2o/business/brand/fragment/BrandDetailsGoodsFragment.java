/*
 * Shows the goods of one brand as a paged list. The brand ID is read from the arguments when the
 * view is inflated. The base list fragment's DataLoader calls requestGoods, which turns the page
 * index into an offset and runs the request synchronously; failures and empty pages both come back
 * as null. canChildScrollUp reports whether the list can still scroll up, for the surrounding drag
 * layout.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.adapter.BrandDetailsGoodsAdapter;
import com.galvalio.o2o.business.brand.model.BrandDetailsGoodsDataItemModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsGoodsModel;
import com.galvalio.o2o.business.brand.request.BrandDetailsGoodsRequest;
import com.galvalio.o2o.common.ApiClient;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.List;

/**
 * Description: 品牌-商品列表
 */
public class BrandDetailsGoodsFragment extends AsyncLoadListFragment<BrandDetailsGoodsDataItemModel> {
    
    private String brandId;
    
    /**
     * 获取brandId
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Calls super first so the base list setup runs before the brand ID is read.
        super.onInflated(contentView, savedInstanceState);
        Bundle arguments = this.getArguments();
        if (null != arguments) {
            brandId = arguments.getString("intent_extra_brand_id", null);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_goods_fragment;
    }

    @Override
    protected DataLoader<BrandDetailsGoodsDataItemModel> createDataSource() {
        return new DataLoader<BrandDetailsGoodsDataItemModel>() {
            @Override
            protected List<BrandDetailsGoodsDataItemModel> loadData(int pageSize, int page) {
                BrandDetailsGoodsModel model = requestGoods(pageSize, page);
                if (null != model
                        && ResponseUtils.isSuccess(model.getStatus())) {
                    List<BrandDetailsGoodsDataItemModel> list = model.getData();
                    // An empty list is returned as null, the same value as a failed request, so
                    // the loader cannot tell the two apart.
                    return CollectionUtils.isEmpty(list) ? null : list;
                } else return null;
            }
        };
    }
    
    @Override
    protected int getPageSize() {
        // 200 items per page; page 2 maps to offset 400.
        return 200;
    }
    
    @Override
    protected BaseListAdapter<BrandDetailsGoodsDataItemModel> createAdapter() {
        return new BrandDetailsGoodsAdapter();
    }
    
    /**
     * 请求品牌-商品列表
     * @param pageSize 每页数量
     * @param page 页下标
     */
    public BrandDetailsGoodsModel requestGoods(int pageSize, int page) {
        ApiClient.prepare();
        BrandDetailsGoodsRequest request = new BrandDetailsGoodsRequest();
        // Offset is page times pageSize: page 1 with size 200 gives offset 200, limit 200.
        request.setBrandId(brandId).setOffset(page * pageSize).setLimit(pageSize);
        HttpResponse<BrandDetailsGoodsModel> resp = request.build().execute();
        // A null response gives a null model, which loadData treats as a failure.
        return null == resp ? null : resp.getData();
    }

    @Override
    public boolean canChildScrollUp() {
        ListView struggle = getListView();
        // Returns false when the list view is missing.
        return null != struggle && DragLayoutUtils.canScrollUp(struggle);
    }
}
