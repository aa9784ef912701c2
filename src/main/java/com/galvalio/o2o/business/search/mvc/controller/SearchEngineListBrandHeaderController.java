/*
 * Fills the search result header when the keyword matches brands. bind hides the header, then for
 * a non-empty brand list shows one clickable brand row per entry, each followed by a 6 dp divider.
 * It uses the count of normal results to decide whether to show them inline and whether to show
 * the recommendation tip. Each brand row gets a BrandHeaderClickListener that reads params back
 * from this controller for statistics.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchTypeViewUtils;
import com.galvalio.o2o.business.search.model.KeyWordSearchBrandDataModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.TipWordSearchModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemBrandView;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

/**
 * @desc  搜索结果List头部typeTitle部分控制层(品牌头Header)
 */

public class SearchEngineListBrandHeaderController extends BaseBinder<SearchEngineListHeaderView, TipWordSearchModel> {

    //搜索参数Model
    SearchListParamsModel params;
    
    public SearchEngineListBrandHeaderController(SearchListParamsModel params) {
        this.params = params;
    }
    
    @Override
    public void bind(SearchEngineListHeaderView view, TipWordSearchModel model) {
        if (view == null || model == null) {
            return;
        }
        
        // Hidden first so that an empty brand list leaves the header hidden.
        view.setVisibility(View.GONE);

        List<KeyWordSearchBrandDataModel> brandData = model.getBrandData();
        if (!CollectionUtils.isEmpty(brandData)) {
            
            view.setVisibility(View.VISIBLE);
            
            view.setTypeViewVisible(true);
            // Cleared before adding so that rebinding does not stack rows. Null entries are
            // skipped, and if all are null the header stays visible with no rows.
            view.getTypeView().removeAllViews();
            for (KeyWordSearchBrandDataModel brandModel : brandData) {
                if (brandModel != null) {
                    view.getTypeView().addView(createBrandView(view, brandModel));
                    view.getTypeView().addView(createDividerView(view.getContext()));
                }
            }
            
            // Three cases by normal result count: none shows only the tip; five or more hide both
            // the inline list and the tip; one to four render inline with the tip.
            if (CollectionUtils.isEmpty(model.getNormalData())) {
                view.setSearchResultViewVisible(false);
                view.setSearchRecommendTipViewVisible(true);
            } else if (model.getNormalData().size() >= 5) {
                view.setSearchResultViewVisible(false);
                view.setSearchRecommendTipViewVisible(false);
            } else {
                view.setSearchResultViewVisible(true);
                view.setSearchRecommendTipViewVisible(true);
                view.getSearchResultTipView().setVisibility(View.GONE);
                
                view.getSearchResultView().removeAllViews();
                // Null rows, rows whose type maps to DEFAULT and types that build no view are left
                // out; e.g. three results with one DEFAULT give two rows, each with a divider.
                for (KeyWordSearchDataModel resultModel : model.getNormalData()) {
                    if(resultModel == null) {
                        continue;
                    }
                    SearchResourceType type = SearchResourceType.getType(resultModel.getType());
                    if (type == SearchResourceType.DEFAULT) {
                        continue;
                    }

                    // Row building is delegated to the type, which also receives params.
                    View typeView = type.getTypeView(view, resultModel, params);
                    if (typeView != null) {
                        view.getSearchResultView().addView(typeView);
                        view.getSearchResultView().addView(createDividerView(view.getContext()));
                    }
                }
            }
        }
    }
    
    private View createBrandView(final SearchEngineListHeaderView view, KeyWordSearchBrandDataModel model) {
        SearchListItemBrandView brandView =
                SearchListItemBrandView.inflate(view);
        
        SearchTypeViewUtils.loadImage(brandView.getIcon(), model.getPic());
        SearchTypeViewUtils.setTextOrHide(brandView.getTitleView(), model.getTitle());
        SearchTypeViewUtils.setTextOrHide(brandView.getCategoryView(), model.getBrandCategoryName());
        // The brand hot value is formatted into the brand_hot string resource.
        SearchTypeViewUtils.setTextOrHide(brandView.getBrandHotView(), ResourceUtils.getString(R.string.brand_hot, model.getBrandHot()));
        
        // The listener keeps this controller, the header view and the brand model for its click
        // handling.
        View.OnClickListener clickListener = new BrandHeaderClickListener(this,view,model);
        brandView.setOnClickListener(clickListener);
        

        
        return brandView;
    }
    
    /**
     * Builds a full-width 6 dp strip in the divider colour. It creates a new View on each call,
     * since one view can be added to only one parent.
     */
    private View createDividerView(Context context) {
        View divider = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(context, 6));
        divider.setLayoutParams(params);
        divider.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        return divider;
    }

}
