package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.model.GoodsListAndCategoryModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsCategoryAdapter;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsFirstCategoryAdapter;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsSortAdapter;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHeaderOptionView;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHeaderView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties the category/sort header of the goods list to its option panel. The panel lists the
 * first-level categories beside the second- and third-level ones of the chosen category, and the
 * sort options; the clicks inside the panel are handled by GoodsHeaderOptionView itself.
 */
public class GoodsHeaderController2 extends BaseBinder<GoodsHeaderView, GoodsListAndCategoryModel> {

    private final GoodsHeaderOptionView optionView;
    private GoodsHeaderView headerView;
    private SearchOptionType shownType;

    private final GoodsFirstCategoryAdapter firstCategoryAdapter = new GoodsFirstCategoryAdapter();
    private final GoodsCategoryAdapter categoryAdapter = new GoodsCategoryAdapter();
    private final GoodsSortAdapter sortAdapter = new GoodsSortAdapter();

    public GoodsHeaderController2(GoodsHeaderOptionView optionView) {
        this.optionView = optionView;
    }

    @Override
    public void bind(final GoodsHeaderView view, GoodsListAndCategoryModel model) {
        if (view == null || model == null || optionView == null) {
            return;
        }
        headerView = view;
        view.bindItemTexts();
        bindCategories(model.getCategory());
        bindSorts(model.getSort());

        view.setOnClickItemListener(new GoodsHeaderView.OnClickItemListener() {
            @Override
            public void onOptionItemClick(SearchOptionType optionType) {
                toggleOption(optionType);
            }
        });
        optionView.setOptionViewChangeListener(new GoodsHeaderOptionView.OptionViewChangeListener() {
            @Override
            public void onOptionViewChanged(boolean isShownToUser) {
                // Once the panel is gone the header shows the filter that was chosen in it.
                if (!isShownToUser) {
                    shownType = null;
                    headerView.clearItemSelection();
                    headerView.bindItemTexts();
                }
            }
        });
    }

    /**
     * Tapping the open option closes the panel; any other tap opens it on that option.
     */
    private void toggleOption(SearchOptionType optionType) {
        boolean showing = optionView.isOptionShowing();
        optionView.showWithType(!showing, optionType, shownType);
        if (showing && optionType == shownType) {
            shownType = null;
            headerView.clearItemSelection();
        } else {
            shownType = optionType;
            headerView.setItemSelected(SearchOptionType.CATEGORY == optionType ? headerView.getViewItem1()
                    : headerView.getViewItem2());
        }
    }

    private void bindCategories(final List<GoodsCategoryModel> categories) {
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }
        // The category of the current filter starts selected, the first one otherwise.
        int selected = 0;
        for (int i = 0; i < categories.size(); i++) {
            GoodsCategoryModel category = categories.get(i);
            if (category != null && category.getId() == GoodsFilter.getInstance().getCategoryId()) {
                selected = i;
                break;
            }
        }
        firstCategoryAdapter.setData(categories);
        ListView firstList = optionView.getCategoryListView();
        firstList.setAdapter(firstCategoryAdapter);
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectCategory(categories, position);
            }
        });
        optionView.getExpandableListView().setAdapter(categoryAdapter);
        selectCategory(categories, selected);
    }

    /**
     * Marks the category at position as the only selected one and lists its second levels.
     */
    private void selectCategory(List<GoodsCategoryModel> categories, int position) {
        if (position < 0 || position >= categories.size()) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            GoodsCategoryModel category = categories.get(i);
            if (category != null) {
                category.setSelected(i == position);
            }
        }
        firstCategoryAdapter.notifyDataSetChanged();

        GoodsCategoryModel category = categories.get(position);
        List<GoodsSecondCategoryModel> seconds = category == null ? null : category.getSecondCate();
        if (seconds == null) {
            seconds = new ArrayList<GoodsSecondCategoryModel>();
        }
        categoryAdapter.setGroups(seconds.toArray());
        categoryAdapter.notifyDataSetChanged();
    }

    private void bindSorts(List sorts) {
        if (CollectionUtils.isEmpty(sorts)) {
            return;
        }
        sortAdapter.setData(sorts);
        optionView.getSortListView().setAdapter(sortAdapter);
    }
}
