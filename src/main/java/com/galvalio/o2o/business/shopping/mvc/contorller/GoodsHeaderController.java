/*
 * Binds a goods category header to a shared option panel, so tapping a header item opens, switches
 * or closes the panel, and a value chosen in it reaches the option listener. bindData stores the
 * view and data. Only when the category list is non-empty does it wire header item clicks to
 * toggleOption and clear the header selection when the panel reports it is hidden. toggleOption
 * and showOptionPopup share selectedOption and the panel's expanded flag. Each opening builds a
 * new SearchOptionController on the same panel, bound with the categoryData stored by bindData.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryData;
import com.galvalio.o2o.business.shopping.mvc.view.AppGoodsHeaderView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

public class GoodsHeaderController extends BaseBinder<AppGoodsHeaderView, GoodsCategoryData> {

    private AppGoodsHeaderView goodsHeaderView;
    private GoodsCategoryData categoryData;
    /**
     * Last option passed to toggleOption; compared with the next tap to tell a repeat tap from a
     * switch to another option.
     */
    private SearchOptionType selectedOption;
    private OptionSelectListener optionSelectListener;
    /**
     * Given at construction and shared by every popup controller; its expanded flag is the
     * open/closed state that toggling reads.
     */
    private AppSearchHeaderOptionView searchHeaderOptionView;
    private HeaderStateListener stateListener;

    public GoodsHeaderController(AppSearchHeaderOptionView searchHeaderOptionView){
        this.searchHeaderOptionView = searchHeaderOptionView;
    }

    @Override
    public void bindData(AppGoodsHeaderView view, GoodsCategoryData data) {
        this.goodsHeaderView = view;
        this.categoryData = data;

        // A null view or data leaves every listener unset, so header taps do nothing.
        if (categoryData != null && goodsHeaderView != null){
            if (!CollectionUtils.isEmpty(categoryData.getCategory())){                
                if(stateListener != null){
                	stateListener.onStateChanged(true);
                }
                goodsHeaderView.refreshNames();
                goodsHeaderView.setOnClickItemListener(new AppGoodsHeaderView.OnClickItemListener() {
                    @Override
                    public void onItemClicked(SearchOptionType optionType) {
                        toggleOption(optionType);
                    }

                });
                searchHeaderOptionView.setOptionViewChangeListener(new AppSearchHeaderOptionView.OptionViewChangeListener() {
                    @Override
                    public void onVisibilityChanged(boolean isVisible) {
                        // Keeps the header highlight in step with the panel: once the panel
                        // reports it is hidden, no header item stays selected.
                        if(!isVisible){
                            goodsHeaderView.clearSelection();
                        }
                    }
                });
            }
        }
    }
    
    public void toggleOption(SearchOptionType optionType){
        // A repeat tap on the open option closes the panel. Any other tap opens it and rebuilds
        // the popup. selectedOption is updated either way, so after a close the same option
        // reopens, because isExpanded is then false.
        if (searchHeaderOptionView.isExpanded() && optionType == selectedOption){
            searchHeaderOptionView.setExpanded(false);
        } else {
            searchHeaderOptionView.setExpanded(true);
            showOptionPopup(optionType);
        }
        selectedOption = optionType;
    }
    
    private void showOptionPopup(SearchOptionType optionType){
        SearchOptionController searchOptionController = new SearchOptionController(optionType);
        searchOptionController.setSelectionListener(new SearchOptionController.SelectionListener() {
            @Override
            public void onSelected(String selectedOption) {
                // A selection is forwarded only while the panel is open; it then closes the panel,
                // and selections arriving after it closed are dropped.
                if(searchHeaderOptionView.isExpanded()) {
                    if (optionSelectListener != null) {
                        optionSelectListener.onOptionValueSelected(selectedOption);
                    }
                    searchHeaderOptionView.setExpanded(false);
                }
            }
        });
        searchOptionController.bindData(searchHeaderOptionView, categoryData);
    }
    
    public void setOptionSelectListener(OptionSelectListener listener){
        this.optionSelectListener = listener;
    }


    /**
     * 监听筛选栏头部状态改变
     */
    public interface HeaderStateListener{
    	/**
    	 * 状态改变方法回调
    	 */
        void onStateChanged(boolean isVisible);
    }

    /**
     * 筛选栏选择监听器
     */
    public interface OptionSelectListener {
        void onOptionValueSelected(String selectedOption);
    }
}
