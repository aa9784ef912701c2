/*
 * Shows a brand's goods as a paged list that loads in the background. The brand id is read from
 * the fragment arguments in onInflated. Each page request made by the data source goes through
 * updateHasMore, which runs a blocking HTTP request off the main thread and turns the page number
 * into an offset. A failed or empty page comes back as null.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandDetailsGoodsAdapter;
import com.galvalio.brand.brand.model.BrandDetailsGoodsDataItemModel;
import com.galvalio.brand.brand.model.BrandDetailsGoodsModel;
import com.galvalio.brand.brand.request.BrandDetailsGoodsRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

public class BrandDetailsGoodsFragment extends AsyncLoadListFragment<BrandDetailsGoodsDataItemModel> {
    /**
     * 品牌ID
     */
    private String brandId;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            brandId = bundle.getString("intent_extra_brand_id", null);
        }
    }

    @Override
    protected DataSource<BrandDetailsGoodsDataItemModel> createDataSource() {
        return new DataSource<BrandDetailsGoodsDataItemModel>() {

            @Override
            protected List<BrandDetailsGoodsDataItemModel> fetchPage(int startPage, int pageIndex) {
                List<BrandDetailsGoodsDataItemModel> resultData = null;
                // Any failure comes back as a null model: no response at all, a response with no
                // result, or a status that ResponseUtils does not accept. All of these, and an
                // empty list, return null.
                BrandDetailsGoodsModel model = updateHasMore(startPage, pageIndex);
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    List<BrandDetailsGoodsDataItemModel> dataList = model.getData();
                    if (!CollectionUtils.isEmpty(dataList)) {
                        resultData = dataList;
                    }
                }

                return resultData;
            }
        };
    }

    @Override
    protected int getPageSize() {
        // Overrides the base class page size with a fixed 200.
        return 200;
    }

    @Override
    protected BaseListAdapter2<BrandDetailsGoodsDataItemModel> createAdapter() {
        return new BrandDetailsGoodsAdapter();
    }

    public BrandDetailsGoodsModel updateHasMore(int startPage, int pageIndex) {
        // execute() below blocks until the response arrives, so this guard keeps the call off the
        // main thread.
        BrandApi.assertNotOnMainThread();

        BrandDetailsGoodsRequest request = new BrandDetailsGoodsRequest();
        // The first argument is used both as the limit and as the multiplier for the offset. For
        // example, 200 and pageIndex 2 give offset 400 and limit 200, so the server must count
        // pages from 0 for the first page to begin at offset 0.
        request.setBrandId(brandId).setOffset(pageIndex * startPage).setLimit(startPage);

        HttpResponse<BrandDetailsGoodsModel> response = request.build().execute();

        if (response == null) {
            return null;
        }

        return response.getResult();
    }

    @Override
    public boolean isChildScrollable() {
        ListView listView = getListView();
        // With no list view yet, the answer is false. Otherwise DragLayoutHelper decides from the
        // list's scroll state.
        return null != listView ? com.mirero.widget.draglayout.DragLayoutHelper.canScroll(listView) : false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_goods_fragment;
    }

}
