/*
 * Binds one search result row. bind clears the row, adds the view built for the item's resource
 * type plus a thin divider, and records a tracking call. Rows whose fromPage is navigation are
 * tracked as guide items with their sort index; all others are tracked by result id.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.fragment.SearchListDataFragment;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemView;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.mirero.mvc.BaseBinder;

public class SearchListItemController extends BaseBinder<SearchListItemView, KeyWordSearchDataModel> {

    /**
     * Holds the model from the latest bind.
     */
    private KeyWordSearchDataModel currentItem;
    private SearchListParamsModel searchParams;

    public SearchListItemController(SearchListParamsModel searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public void bind(SearchListItemView containerView, KeyWordSearchDataModel model) {
        if (containerView == null || model == null) return;
        currentItem = model;
        // Raises the fragment's high-water mark of shown rows to this row's sort index before the row is built.
        SearchListDataFragment.setMaxPage(model.getSortIndex());

        // Cleared first so a second bind replaces the previous item's views rather than appending
        // to them.
        containerView.removeAllViews();

        SearchResourceType searchResourceType = SearchResourceType.getType(model.getType());
        // May be null, in which case the row holds only the divider.
        View typeView = searchResourceType.getTypeView(containerView, model, searchParams);

        if (typeView != null) {
            containerView.addView(typeView);
        }
        //加分割线
        containerView.addView(createDividerView(containerView.getContext()));

        //埋点
        if("navigation".equals(model.getFromPage())){
            // Navigation rows report type "user" as "author", and other types pass unchanged. The
            // sort index is sent as it is, so 0 becomes "0", unlike the 1-based index used in
            // plaza click tracking.
            String type = model.getType();
            type = "user".equals(type)?"author":type;
            SearchStatistics.trackGuideId(PlazaManager.getInstance().getCurrentCityId(), model.getId(), type, String.valueOf(model.getSortIndex()));
        }else{
            SearchStatistics.trackResultId(PlazaManager.getInstance().getCurrentCityId(), model.getId(), model.getType());
        }
    }

    private View createDividerView(Context context) {
        View divider = new View(context);
        // Builds a full-width line whose height is 1 passed through Utils.dip2px, in
        // citizen_card_list_div_line.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 1f)));
        divider.setBackgroundColor(context.getResources().getColor(R.color.citizen_card_list_div_line));
        return divider;
    }
}
