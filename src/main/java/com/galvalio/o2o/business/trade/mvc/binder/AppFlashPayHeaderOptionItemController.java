/*
 * Binds a header option that is either a flash pay category or a sort choice. Each kind is
 * highlighted when it matches the selection held by TradeManager and is labeled with its name.
 * Each also gets a click listener that updates TradeManager and then notifies the optional
 * OptionSelectListener.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionItemView;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.trade.entity.Sort;
import com.galvalio.o2o.business.trade.manager.TradeManager;
import com.galvalio.o2o.business.trade.model.FlashPayCatsModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class AppFlashPayHeaderOptionItemController extends
        BaseBinder<AppSearchHeaderOptionItemView, BaseModel> {
    private QueryType queryType;
    /**
     * Left package-visible so the category and sort click listeners can call it. It may be null,
     * and those listeners check for that.
     */
    OptionSelectListener listener;

    public interface OptionSelectListener {
        public void onOptionSelected(String optionText);
    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public AppFlashPayHeaderOptionItemController() {
        queryType = QueryType.SERVICE;
    }

    @Override
    public void bindView(final AppSearchHeaderOptionItemView rootView, BaseModel baseModel) {
        if(baseModel == null || rootView == null) {
            return;
        }

        // A model of any other type is skipped, so the view keeps its earlier name, status and
        // listener.
        if (baseModel instanceof FlashPayCatsModel) {
            FlashPayCatsModel flashPayCatsModel = (FlashPayCatsModel) baseModel;
            long categoryId = flashPayCatsModel.getCategoryId();
            String categoryName = flashPayCatsModel.getCategoryName();

            // Compares ids. For example, category 7 is highlighted only while TradeManager holds
            // 7.
            if (categoryId == TradeManager.getInstance().getCategoryId()) {
                rootView.setStatus(true);
            }else{
                rootView.setStatus(false);
            }
            rootView.setName(categoryName);
            rootView.setOnClickListener(new FlashPayCategoryClickListener(this, categoryName, categoryId));
        }else if(baseModel instanceof Sort){
            Sort sort = (Sort)baseModel;
            // Compares by name. getSortName() is dereferenced here, so it must not return null.
            if(TradeManager.getInstance().getSortName().equals(sort.getName())) {
                rootView.setStatus(true);
            }else{
                rootView.setStatus(false);
            }
            rootView.setName(sort.getName());
            rootView.setOnClickListener(new FlashPaySortClickListener(this, sort));
        }
    }
}
