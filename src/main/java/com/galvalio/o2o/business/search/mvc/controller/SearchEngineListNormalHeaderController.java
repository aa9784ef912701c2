/*
 * Fills the search header from the normal and recommended results. bind hides the header and shows
 * it again only when either list has items. The number of normal results then picks one of three
 * layouts: a no-result hint in the type view, nothing at all, or the results drawn inline under an
 * extra view. That extra view comes from setExtraView, which SearchEngineListTypeHeaderController
 * calls just before it delegates to bind.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.TipWordSearchModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchMoreEntryView;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class SearchEngineListNormalHeaderController extends BaseBinder<SearchEngineListHeaderView, TipWordSearchModel> {
    private SearchListParamsModel searchParams;
    /**
     * Set by setExtraView and placed first in the result area when there are one to four normal
     * results.
     */
    private View view;

    public SearchEngineListNormalHeaderController(SearchListParamsModel searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * Returns this so a caller can chain bind directly, as the type header controller does.
     */
    @Override
    public BaseBinder setExtraView(View view) {
        this.view = view;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(SearchEngineListHeaderView containerView, TipWordSearchModel model) {
        if (containerView == null || model == null)
            return;
        // Starts hidden, so the header stays gone when both lists are empty.
        containerView.setVisibility(View.GONE);

        List<KeyWordSearchDataModel> list = model.getNormalData();
        List<KeyWordSearchDataModel> recommendList = model.getRecommendData();

        if (!CollectionUtils.isEmpty(list) || !CollectionUtils.isEmpty(recommendList)) {
            containerView.setVisibility(View.VISIBLE);

            // Here only recommended results exist, so the recommend tip shows and the type view
            // holds just the no-result hint.
            if (CollectionUtils.isEmpty(list)) {
                // 无普通搜索结果
                containerView.setSearchRecommendTipViewVisible(true);
                containerView.setSearchResultViewVisible(false);
                containerView.setTypeViewVisible(true);
                containerView.getTypeView().removeAllViews();
                // removeAllViews just above keeps the type view from holding the reused hint twice
                // across repeated binds.
                containerView.getTypeView().addView(createNoResultView(containerView));
            } else if (model.getNormalData().size() >= 5) {
                // 普通搜索结果不少于5条
                containerView.getTypeView().removeAllViews();
                // Five or more normal results empty both areas and hide the whole header again.
                // For example, 5 results hide it, while 4 use the inline layout below.
                containerView.getSearchResultView().removeAllViews();

                containerView.setTypeViewVisible(false);
                containerView.setSearchResultViewVisible(false);
                containerView.setSearchRecommendTipViewVisible(false);
                containerView.setVisibility(View.GONE);
            } else {
                containerView.setTypeViewVisible(false);
                containerView.setSearchRecommendTipViewVisible(true);
                containerView.setSearchResultViewVisible(true);
                // One to four normal results: the results tip is hidden and the items are drawn
                // inline.
                containerView.getSearchResultTipView().setVisibility(View.GONE);
                containerView.getSearchResultView().removeAllViews();

                // This comes after removeAllViews, so each bind adds the same extra view to an
                // empty result area.
                containerView.getSearchResultView().addView(view);

                // For example, three items of non-DEFAULT types that each yield a view give the
                // extra view plus three item-and-divider pairs, seven children in all. A DEFAULT
                // type or a null view adds nothing, not even a divider.
                for (KeyWordSearchDataModel normalModel : model.getNormalData()) {
                    // 加到View中
                    if (normalModel != null) {
                        SearchResourceType searchResourceType = SearchResourceType.getType(normalModel.getType());
                        if (searchResourceType != SearchResourceType.DEFAULT) {
                            View typeView = searchResourceType.getTypeView(containerView, normalModel, searchParams);
                            if (typeView != null) {
                                containerView.getSearchResultView().addView(typeView);
                                containerView.getSearchResultView().addView(createDividerView(containerView.getContext()));
                            }
                        }
                    }
                }
            }
        }
    }

    // 无结果提示View
    private View createNoResultView(SearchEngineListHeaderView containerView) {
        // Reuses the header's more-entry view as the hint and replaces its text with the no-result
        // string.
        SearchMoreEntryView moreView = containerView.getmSearchMoreEntryView();
        moreView.getTextTypeView().setText(R.string.search_no_result);
        return moreView;
    }

    private View createDividerView(Context context) {
        View divider = new View(context);
        // Builds a full-width divider whose height is 6 passed through Utils.dip2px, in
        // divider_color.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 6f)));
        divider.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        return divider;
    }

}
