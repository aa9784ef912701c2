package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.search.model.AppSearchModel;
import com.galvalio.o2o.business.search.model.AppSearchSortModel;
import com.galvalio.o2o.business.search.mvc.adapter.AppSearchHeaderOptionAdapter;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderView;
import com.galvalio.o2o.business.search.type.AppSortType;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the filter header of the app search list and its drop-down option panel. Tapping a
 * header item opens the panel with that item's options (plazas, categories, floors or sorts of
 * the search answer); choosing one (which the option rows write into SearchCondition) closes the
 * panel and is passed on as keyword.
 */
public class SearchHeaderController extends BaseBinder<AppSearchHeaderView, AppSearchModel> {

    private final AppSearchHeaderOptionView optionView;
    private AppSearchHeaderView headerView;
    private AppSearchModel model;
    private SearchArea searchArea = SearchArea.CITY;
    private QueryType queryType = QueryType.SERVICE;
    private SearchOptionType optionType;
    private KeywordSelectListener keywordListener;
    private OptionVisibilityListener optionVisibilityListener;

    public SearchHeaderController(AppSearchHeaderOptionView optionView) {
        this.optionView = optionView;
    }

    public void setSearchArea(SearchArea searchArea) {
        this.searchArea = searchArea;
    }

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    public void setKeywordListener(KeywordSelectListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    public void setOptionVisibilityListener(OptionVisibilityListener optionVisibilityListener) {
        this.optionVisibilityListener = optionVisibilityListener;
    }

    /**
     * A search answer without data hides the header; otherwise the header shows the current
     * filter names. The visibility listener is told which.
     */
    @Override
    public void bind(AppSearchHeaderView view, AppSearchModel data) {
        this.headerView = view;
        this.model = data;
        if (headerView == null || model == null) {
            return;
        }
        boolean visible = !CollectionUtils.isEmpty(model.getData());
        if (!visible) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.updateItems(queryType, searchArea);
            headerView.setOnClickItemListener(new HeaderItemClickListener());
            headerView.setVisibility(View.VISIBLE);
            if (optionView != null) {
                optionView.setOptionViewChangeListener(new OptionPanelListener());
            }
        }
        if (optionVisibilityListener != null) {
            optionVisibilityListener.onOptionVisibilityChanged(visible);
        }
    }

    /**
     * Tapping the item whose options are open closes the panel; any other item opens its options.
     */
    public void toggleOption(SearchOptionType type) {
        if (optionView == null) {
            return;
        }
        if (optionView.isExpanded() && type == optionType) {
            optionView.setExpanded(false);
        } else {
            optionView.setExpanded(true);
            headerView.setSelected(type);
            loadOptionList(type);
        }
        this.optionType = type;
    }

    private void loadOptionList(SearchOptionType type) {
        AppSearchHeaderOptionAdapter adapter = new AppSearchHeaderOptionAdapter();
        adapter.setQueryType(queryType);
        adapter.setData(optionsOf(type));
        adapter.setListener(new OptionClickListener());
        optionView.getListView().setAdapter(adapter);
    }

    private List optionsOf(SearchOptionType type) {
        List options = new ArrayList();
        if (type == SearchOptionType.PLAZA && model.getPlazas() != null) {
            options.addAll(model.getPlazas());
        } else if (type == SearchOptionType.CATEGORY && model.getScats() != null) {
            options.addAll(model.getScats());
        } else if (type == SearchOptionType.FLOOR && model.getSfloors() != null) {
            options.addAll(model.getSfloors());
        } else if (type == SearchOptionType.SORT) {
            for (AppSortType sortType : AppSortType.values()) {
                options.add(new AppSearchSortModel(sortType));
            }
        }
        return options;
    }

    private class HeaderItemClickListener implements AppSearchHeaderView.OnClickItemListener {
        @Override
        public void onItemClick(SearchOptionType itemType) {
            toggleOption(itemType);
        }
    }

    /**
     * A closed panel leaves no header item highlighted.
     */
    private class OptionPanelListener implements AppSearchHeaderOptionView.OptionViewChangeListener {
        @Override
        public void onVisibilityChanged(boolean isVisible) {
            if (!isVisible && headerView != null) {
                headerView.clearSelection();
            }
        }
    }

    /**
     * A choice counts only while the panel is open: the panel closes, the header shows the new
     * filter names and the choice is passed on.
     */
    private class OptionClickListener implements AppSearchHeaderOptionAdapter.OptionSelectListener {
        @Override
        public void onOptionClick(String name) {
            if (!optionView.isExpanded()) {
                return;
            }
            optionView.setExpanded(false);
            headerView.updateItems(queryType, searchArea);
            if (keywordListener != null) {
                keywordListener.onKeywordSelected(name);
            }
        }
    }

    public interface KeywordSelectListener {
        void onKeywordSelected(String keyword);
    }

    public interface OptionVisibilityListener {
        void onOptionVisibilityChanged(boolean visible);
    }
}
