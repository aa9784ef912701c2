/*
 * Binds one option in the search header's filter list (plaza, category, floor or sort) to its
 * view. bindItem picks a branch by the model's runtime type and marks the item selected when its
 * key equals the one held by the SearchCondition singleton. It then shows the item's name and
 * attaches a click listener that carries this controller and that key. On click, those listeners
 * update SearchCondition and notify the OptionSelectedListener stored here, reading it at click
 * time, so a listener set after binding still applies.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.click.SearchCondition;
import com.galvalio.o2o.business.search.model.AppSearchPlazasModel;
import com.galvalio.o2o.business.search.model.AppSearchScatsModel;
import com.galvalio.o2o.business.search.model.AppSearchSfloorsModel;
import com.galvalio.o2o.business.search.model.AppSearchSortModel;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionItemView;
import com.galvalio.o2o.business.search.type.AppSortType;
import com.galvalio.o2o.business.search.type.QueryType;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class AppSearchHeaderOptionItemController extends BaseBinder<AppSearchHeaderOptionItemView, BaseModel> {
    /**
     * Decides which value each AppSortType yields for sort items. That value is computed in
     * bindItem and captured in the SortClickListener, so a change here affects only rows bound
     * afterwards.
     */
    private QueryType queryType = QueryType.SERVICE;
    /**
     * Package-private so the click listener classes in this package can read it on click. It may
     * be null, and they check for that before calling it.
     */
    OptionSelectedListener listener;

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    public interface OptionSelectedListener {
        void onOptionSelected(String optionName);
    }

    public void setOptionSelectedListener(OptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(AppSearchHeaderOptionItemView view, BaseModel itemData) {
        // A null model or view, or a model of none of the four types below, leaves the view
        // untouched.
        if (itemData == null || view == null) {
            return;
        }
        if (itemData instanceof AppSearchPlazasModel) {
            final AppSearchPlazasModel model = (AppSearchPlazasModel) itemData;
            final long id = model.getPlazaId();
            final String name=model.getPlazaName();
            long originPlazaId = SearchCondition.getInstance().getPlazaId();
            // Selection is by id equality: an item with plaza id 12 shows as selected only when
            // SearchCondition holds plaza 12.
            if (id == originPlazaId) {
                view.setStatus(true);
            } else {
                view.setStatus(false);
            }
            view.setName(name);
            view.setOnClickListener(new PlazaClickListener(this, id, name));
        } else if (itemData instanceof AppSearchScatsModel) {
            final AppSearchScatsModel model = (AppSearchScatsModel) itemData;
            final long id = model.getCategoryId();
            final String name = model.getCategoryName();
            long originCategoryId = SearchCondition.getInstance().getCategoryId();
            if (id == originCategoryId) {
                view.setStatus(true);
            } else {
                view.setStatus(false);
            }
            view.setName(name);
            view.setOnClickListener(new CategoryClickListener(this, id, name));
        } else if (itemData instanceof AppSearchSfloorsModel) {
            final AppSearchSfloorsModel model = (AppSearchSfloorsModel) itemData;
            // Floors are keyed by storeZ and compared with the sub-category id, the slot
            // FloorClickListener writes through setSubCategory.
            final long id = model.getStoreZ();
            final String name=model.getFname();
            long originSubCategoryId = SearchCondition.getInstance().getSubCategoryId();
            if (id == originSubCategoryId) {
                view.setStatus(true);
            } else {
                view.setStatus(false);
            }
            view.setName(name);
            view.setOnClickListener(new FloorClickListener(this, id, name));
        } else if (itemData instanceof AppSearchSortModel) {
            final AppSearchSortModel model = (AppSearchSortModel) itemData;
            final AppSortType sortType = model.getSortType();
            final String value = sortType.getValue(queryType);
            final String name = sortType.getText();
            String originValue = SearchCondition.getInstance().getSortValue(queryType);
            // TextUtils.equals is null-safe, so a null value and a null current sort value also
            // count as selected.
            if (TextUtils.equals(value, originValue)) {
                view.setStatus(true);
            } else {
                view.setStatus(false);
            }
            view.setName(name);
            view.setOnClickListener(new SortClickListener(this, sortType, name, value));
        }
    }
}
