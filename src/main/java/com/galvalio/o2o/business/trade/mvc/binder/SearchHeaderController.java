/*
 * Controls the filter header above the flash-pay list and the drop-down option view beneath it.
 * bind stores the model and header, hides the header when the model has no categories, and
 * otherwise shows it and routes header item clicks to toggleOption. toggleOption opens or closes
 * the shared option view, building a new CategoryOptionBinder for the chosen type each time it
 * opens. Choosing an option reports its name as a keyword and closes the view. model and
 * optionType are shared between these calls, so bind must run before toggleOption.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.trade.model.FlashPayModel;
import com.galvalio.o2o.business.trade.mvc.view.FlashPayListHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

public class SearchHeaderController extends BaseBinder<FlashPayListHeaderView, FlashPayModel> {

    private OnKeywordSubmitListener textListener;
    private OnHeaderCollapseListener categoryListener;
    private OnFilterChangedListener closeListener;
    private FlashPayModel model;

    private AppSearchHeaderOptionView  optionView;
    private FlashPayListHeaderView headerView;
    private SearchArea searchArea = SearchArea.CITY;
    private SearchOptionType optionType;
    /**
     * Passed to every CategoryOptionBinder created in loadOptionList, and defaults to SERVICE.
     */
    private QueryType queryType = QueryType.SERVICE;

    public SearchHeaderController(AppSearchHeaderOptionView optionView) {
        this.optionView = optionView;
    }

    public void setSearchArea(SearchArea area) {
        this.searchArea = area;
    }

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    public void setCloseListener(OnHeaderCollapseListener closeListener) {
        this.categoryListener = closeListener;
    }

    public void setTextListener(OnKeywordSubmitListener textListener) {
        this.textListener = textListener;
    }

    public void setCategoryListener(OnFilterChangedListener categoryListener) {
        this.closeListener = categoryListener;
    }

    @Override
    public void bind(FlashPayListHeaderView view, FlashPayModel data) {
        // Fields are assigned before the null check, so a null bind also replaces the model that
        // loadOptionList later reads.
        this.headerView = view;
        this.model = data;

        if(model == null || headerView == null){
            return;
        }

        //无当前类目的门店，在列表页面隐藏筛选栏
        if (CollectionUtils.isEmpty(model.getData().getCats())) {
            if (closeListener != null) {
                closeListener.onCategoryVisible(false);
            }
            //隐藏CategoryContainer
            headerView.setVisibility(View.GONE);
        } else {
            if (closeListener != null) {
                closeListener.onCategoryVisible(true);
            }
            headerView.updateItems();

            headerView.setOnClickItemListener(new FlashPayListHeaderView.OnClickItemListener() {
                @Override
                public void onItemClick(SearchOptionType type) {
                    toggleOption(type, true);
                }
            });
            headerView.setVisibility(View.VISIBLE);
            // When the option view hides, the header's selected item is cleared so the header
            // matches the closed drop-down.
            optionView.setOptionViewChangeListener(new AppSearchHeaderOptionView.OptionViewChangeListener() {
                @Override
                public void onVisibilityChanged(boolean isVisibility) {
                    if (!isVisibility) {
                        headerView.clearSelection();
                    }
                }
            });
        }
    }

    /**
     * 选中类别点击事件
     */
    public void toggleOption(SearchOptionType type, boolean closeHeader) {
        // Clicking the same type while open closes the view, and any other case opens it and
        // reloads the list. For example, CATEGORY then CATEGORY closes it, while CATEGORY then
        // SORT keeps it open with sort entries.
        if (optionView.isExpanded() && type == optionType) {
            optionView.setExpanded(false);
        } else {
            // With closeHeader true, onClose of the collapse listener runs before the view
            // expands. Header item clicks always pass true.
            if (closeHeader) {
                if (categoryListener != null) {
                    categoryListener.onClose();
                }
            }
            optionView.setExpanded(true);
            loadOptionList(type);
        }
        // Recorded after toggling, so the next call can tell a repeated type from a new one.
        this.optionType = type;
    }

    private void loadOptionList(final SearchOptionType type) {
        CategoryOptionBinder binder = new CategoryOptionBinder(type);

        //点击类别中的item后进入搜索，搜索门店
        binder.setItemListener(new CategoryOptionBinder.ItemSelectListener() {
            @Override
            public void onItemSelected(String filter) {
                // Selections that arrive after the view has closed are ignored. Otherwise the
                // option name is passed on as a keyword and the view collapses.
                if (optionView.isExpanded()) {
                    if (textListener != null) {
                        textListener.onText(filter);
                    }
                    optionView.setExpanded(false);
                }
            }
        });
        binder.setQueryType(queryType);
        // Binds into the same option view each time, replacing its list adapter, using the model
        // saved by the latest bind.
        binder.bind(optionView, model);
    }

    public interface OnKeywordSubmitListener {
        void onText(String keyword);
    }

    public interface OnHeaderCollapseListener {
        void onClose();
    }

    public interface OnFilterChangedListener {
        void onCategoryVisible(boolean show);
    }

}
