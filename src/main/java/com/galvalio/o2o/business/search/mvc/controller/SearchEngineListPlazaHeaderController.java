/*
 * Fills the search header when the results include plazas. bind hides the header and returns if
 * there is no plaza data. Otherwise it calls showPlazaData in collapsed mode, then sets the
 * recommend tip and the result area from the count of normal results. showPlazaData rebuilds the
 * type view from plaza rows and dividers. In collapsed mode, a tap on the type view goes to
 * PlazaMoreClickListener, which calls showPlazaData again with every plaza. Each plaza row gets
 * its own PlazaItemClickListener, which reads searchParams from this controller for its click
 * statistic.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.SearchTypeViewUtils;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchPlazaDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.TipWordSearchModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemPlazaView;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class SearchEngineListPlazaHeaderController extends BaseBinder<SearchEngineListHeaderView, TipWordSearchModel> {
    /**
     * Package-level because PlazaItemClickListener reads it directly when it tracks a plaza click.
     */
    SearchListParamsModel searchParams;

    public SearchEngineListPlazaHeaderController(SearchListParamsModel searchParams) {
        this.searchParams = searchParams;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(SearchEngineListHeaderView containerView, TipWordSearchModel model) {
        if (containerView == null || model == null)
            return;
        // Hidden first so the header stays gone when the model has no plazas.
        containerView.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(model.getPlazaData()))
            return;

        containerView.setVisibility(View.VISIBLE);
        containerView.setTypeViewVisible(true);
        // 城市 广场
        List<KeyWordSearchPlazaDataModel> plazaDataModels = model.getPlazaData();
        // true selects the collapsed layout whenever there is more than one plaza.
        this.showPlazaData(containerView, plazaDataModels, true);

        if (CollectionUtils.isEmpty(model.getNormalData())) {
            // 无普通搜索结果
            containerView.setSearchResultViewVisible(false);// 其他热门搜索结果
            containerView.setSearchRecommendTipViewVisible(true);// 为你推荐
        } else if (model.getNormalData().size() >= 5) {
            // 普通搜索结果不少于5条
            containerView.setSearchResultViewVisible(false);
            // Five or more normal results hide both areas, which leaves only the plaza rows.
            containerView.setSearchRecommendTipViewVisible(false);
        } else {
            containerView.setSearchResultViewVisible(true);
            containerView.setSearchRecommendTipViewVisible(true);
            containerView.getSearchResultTipView().setVisibility(View.GONE);
            // Cleared before the loop so a second bind does not append to the earlier rows. An
            // item whose type is DEFAULT, or whose type view is null, adds nothing, not even a
            // divider.
            containerView.getSearchResultView().removeAllViews();

            for (KeyWordSearchDataModel normalModel : model.getNormalData()) {
                // 加到View中
                if (normalModel != null) {
                    SearchResourceType searchResourceType = SearchResourceType.getType(normalModel.getType());
                    if (searchResourceType != SearchResourceType.DEFAULT) {
                        View typeView = searchResourceType.getTypeView(containerView, normalModel, searchParams);
                        if (typeView != null) {
                            containerView.getSearchResultView().addView(typeView);
                            containerView.getSearchResultView().addView(createDividerView(containerView.getContext(), 6));
                        }
                    }
                }
            }
        }
    }

    /**
     * The height goes through Utils.dip2px: 6 separates blocks, and 1 sits between the first plaza
     * and the count row in collapsed mode.
     */
    private View createDividerView(Context context, int height) {
        View divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, height)));
        divider.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        return divider;
    }

    // 城市广场Item
    private View createPlazaItemView(final SearchEngineListHeaderView containerView, KeyWordSearchPlazaDataModel model) {
        // Each call inflates a new row, so every plaza gets its own view and its own click
        // listener.
        SearchListItemPlazaView plazaView = SearchListItemPlazaView.inflate(containerView);

        SearchTypeViewUtils.loadImage(plazaView.getIcon(), model.getPic());//图标
        SearchTypeViewUtils.setTextOrHide(plazaView.getTitleView(), model.getTitle());//标题
        SearchTypeViewUtils.setTextOrHide(plazaView.getSubtitleView(), model.getSubtitle());//次标题
        SearchTypeViewUtils.setTextOrHide(plazaView.getDescView(), model.getDesc());
        SearchTypeViewUtils.setTextOrHide(plazaView.getDistanceView(), model.getDistance());

        // The listener carries this controller, the header and this row's model, which
        // onPlazaClick uses for tracking and for the city and plaza ids it opens.
        plazaView.setOnClickListener(new PlazaItemClickListener(this, containerView, model));
        return plazaView;
    }

    private TextView createOtherCountView(SearchEngineListHeaderView containerView, int count) {
        // Reuses the header's single text type view. removeAllViews in showPlazaData detaches it
        // before it is added again.
        TextView textView = containerView.getTextTypeView();
        textView.setText(ResourceUtils.getString(R.string.search_plaza_other, count));
        // Puts the drawable on the right side only, padded by 7 through Utils.dip2px.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_bottom, 0);
        textView.setCompoundDrawablePadding(Utils.dip2px(textView.getContext(), 7));
        return textView;
    }

    public void showPlazaData(final SearchEngineListHeaderView containerView, List<KeyWordSearchPlazaDataModel> plazaDataModels, boolean isOther) {
        // Cleared first, so switching from collapsed to expanded replaces the rows instead of
        // appending to them.
        containerView.getTypeView().removeAllViews();
        if (!CollectionUtils.isEmpty(plazaDataModels))
            if (plazaDataModels.size() == 1) {
                containerView.getTypeView().addView(createPlazaItemView(containerView, plazaDataModels.get(0)));
                containerView.getTypeView().addView(createDividerView(containerView.getContext(), 6));
            } else if (isOther) {
                // 只显示第一个广场，点击后展开全部
                containerView.getTypeView().addView(createPlazaItemView(containerView, plazaDataModels.get(0)));
                containerView.getTypeView().addView(createDividerView(containerView.getContext(), 1));
                // The count is the number of hidden plazas, so 3 plazas give 2. The layout is then
                // first plaza, thin divider, count row and thick divider: 4 children.
                containerView.getTypeView().addView(createOtherCountView(containerView, plazaDataModels.size() - 1));
                // Set on the whole type view and holding the full list. Showing the expanded list
                // does not remove it, so a later tap redraws the same full list.
                containerView.getTypeView().setOnClickListener(new PlazaMoreClickListener(this, containerView, plazaDataModels));
                containerView.getTypeView().addView(createDividerView(containerView.getContext(), 6));
            } else {
                // Expanded mode, reached from PlazaMoreClickListener: every plaza is followed by a
                // 6 divider, so 3 plazas give 6 children.
                for (KeyWordSearchPlazaDataModel model : plazaDataModels) {
                    containerView.getTypeView().addView(createPlazaItemView(containerView, model));
                    containerView.getTypeView().addView(createDividerView(containerView.getContext(), 6));
                }
            }
    }
}
