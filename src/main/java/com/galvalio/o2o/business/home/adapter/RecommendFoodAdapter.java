/*
 * 元食刻：picks the view and binder for each recommendation through RecommendFoodUtils according to
 * its type string. "coupon" items use view type 1 and all others use 0. The Context given at
 * construction is handed to RecommendFoodUtils for inflation.
 */
package com.galvalio.o2o.business.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.model.RecommendFoodResponseModel;
import com.galvalio.o2o.business.home.utils.RecommendFoodUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 元食刻adapter
 */
public class RecommendFoodAdapter extends BaseListAdapter<RecommendFoodResponseModel.Data.RecommendItemModel> {

    /**
     * Stored so that createViewProvider can pass it to RecommendFoodUtils.getRecommendView.
     */
    private Context context;

    public RecommendFoodAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return RecommendFoodUtils.getRecommendView(context, viewType);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return RecommendFoodUtils.getRecommendController(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        final RecommendFoodResponseModel.Data.RecommendItemModel mRecommendFoodItemModel =
                getItem(position);
        final String type = mRecommendFoodItemModel.type;
        // Only the exact string "coupon" gives 1. A null, empty or differently cased type gives 0,
        // because equals is called on the literal.
        return "coupon".equals(type) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Has to allow for both types 0 and 1 returned above.
        return RecommendFoodUtils.getViewTypeCount();
    }

}
