/*
 * Builds the filter header bar for a keyword search result and turns the user's picks back into
 * search parameters. bindView reads five option lists from the result and adds one dropdown for
 * each non-empty list, in a fixed order: type, store type, floor, an optional single title tab,
 * plaza, sort. These are bound through a new MultipleHeadersDropdownPresenter. A selection is
 * routed by the dropdown's real key, its title is matched back to an option, the shared params
 * object is changed in place, and the listener is told. When all five lists are empty the bar is
 * hidden.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView;
import com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListViewModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.KeyWordSearchPlazaModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchSortModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchStoreFloorModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchStoreTypeModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchTypeModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.contract.KeyWordSearchResult;
import com.galvalio.o2o.business.search.model.contract.NamedValue;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索条件选择工具栏
 */
public class SearchFilterBinder<M extends KeyWordSearchResult> extends BaseBinder<MultipleHeadersDropdownListView, M> {
    /**
     * Optional; when null, selections still change params, but nobody is told.
     */
    private SelectionListener listener;
    /**
     * The same params object is read to mark the current choices and written on selection, so the
     * caller sees changes directly.
     */
    private SearchListParamsModel params;

    public SearchFilterBinder(SearchListParamsModel params) {
        this.params = params;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(MultipleHeadersDropdownListView view, final M model) {
        if (view == null || model == null) {
            return;
        }

        List<MultipleHeadersDropdownListViewModel> items = new ArrayList<MultipleHeadersDropdownListViewModel>();
        final List<KeyWordSearchTypeModel> types = model.getTypes();
        final List<KeyWordSearchPlazaModel> plazas = model.getPlazas();
        final List<KeyWordSearchStoreFloorModel> storeFlooers = model.getStoreFloors();
        final List<KeyWordSearchStoreTypeModel> storeTypes = model.getStoreTypes();
        final List<KeyWordSearchSortModel> sorts = model.getSorts();

        boolean typeExisted = !CollectionUtils.isEmpty(types);
        boolean plazaExisted = !CollectionUtils.isEmpty(plazas);
        boolean storeFloorExisted = !CollectionUtils.isEmpty(storeFlooers);
        boolean storeTypeExisted = !CollectionUtils.isEmpty(storeTypes);
        boolean sortExisted = !CollectionUtils.isEmpty(sorts);
        // The bar is shown when at least one list has entries; otherwise it is set to GONE and no
        // presenter is bound.
        if (typeExisted || plazaExisted || storeFloorExisted || storeTypeExisted || sortExisted) {
            view.setVisibility(View.VISIBLE);

            if (typeExisted) {
                // Type and store-type dropdowns both use the all_category text as their real key,
                // which is why the selection handler tries both lists under that key.
                items.add(buildDropdownModel(types, ResourceUtils.getString(R.string.all_category), params.getResourceType().getValue()));
            }

            if (storeTypeExisted) {
                items.add(buildDropdownModel(storeTypes, ResourceUtils.getString(R.string.all_category), params.getStoreType()));
            }
            
            if (storeFloorExisted) {
                items.add(buildDropdownModel(storeFlooers, ResourceUtils.getString(R.string.all_floor), params.getFloor()));
            }
            
            // The title tab is added only outside tip-word searches and only for the CITY_FOOD and
            // CITY_PARENTING sources; other sources add nothing here.
            if (!params.isSearchTipWord()) {
                switch (params.getSourceType()) {
                    case CITY_FOOD:
                        items.add(buildSingleModel(ResourceUtils.getString(R.string.oc_title_restaurant)));
                        break;
                    case CITY_PARENTING:
                        items.add(buildSingleModel(ResourceUtils.getString(R.string.oc_title_parenting)));
                        break;
                }
            }
            if (plazaExisted) {
                items.add(buildDropdownModel(plazas, ResourceUtils.getString(R.string.all_plaza), params.getPlazaId()));
            }
           
            
            
            if (sortExisted) {
                items.add(buildDropdownModel(sorts, ResourceUtils.getString(R.string.smart_search), params.getSortValue()));
            }
            
            // A new presenter is made on every bind, and its selection listener is set after the
            // items are bound.
            MultipleHeadersDropdownPresenter presenter = new MultipleHeadersDropdownPresenter();
            presenter.bindDropdownItems(view, items);

            presenter.setSelectionListener(new MultipleHeadersDropdownPresenter.KeySelectListener() {
                @Override
                public void onKeySelected(String selection, String realKey) {
                    //分类下拉菜单
                    if (TextUtils.equals(ResourceUtils.getString(R.string.all_category), realKey)) {
                        int index = indexOfTitle(types, selection);
                        if (index != -1) {
                            KeyWordSearchTypeModel type = types.get(index);
                            if (type == null) {
                                return;
                            }
                            SearchResourceType curType = SearchResourceType.getType(type.getValue());
                            SearchResourceType oldType = params.getResourceType();
                            // Changing the resource type clears the sort field and type and resets
                            // the sort value, because sort options can differ by type. Picking the
                            // same type keeps the sort but still notifies the listener.
                            if (curType != oldType) {
                                params.setResourceType(curType);
                                params.setSortField(null);
                                params.setSortType(null);
                                params.initSortValue();
                            }
                            if(listener != null){
                                listener.onParamsChanged(params);
                            }
                            return;
                        }

                        // Reached only when the title is not among the types.
                        index = indexOfTitle(storeTypes, selection);
                        if(index != -1){
                            KeyWordSearchStoreTypeModel storeType = storeTypes.get(index);
                            if(storeType != null){
                                params.setStoreType(storeType.getValue());
                                if(listener != null){
                                    listener.onParamsChanged(params);
                                }
                            }
                            return;
                        }
                    }

                    // Each branch below returns once its title is found, even when the option
                    // itself is null, so only one parameter change happens per selection.
                    if (TextUtils.equals(ResourceUtils.getString(R.string.all_plaza), realKey)) {
                        int index = indexOfTitle(plazas, selection);
                        if (index != -1) {
                            KeyWordSearchPlazaModel plaza = plazas.get(index);
                            if (plaza != null) {
                                params.setPlazaId(plaza.getValue());
                                if (listener != null) {
                                    listener.onParamsChanged(params);
                                }
                            }
                            return;
                        }

                    }

                    if (TextUtils.equals(ResourceUtils.getString(R.string.all_floor), realKey)) {
                        int index = indexOfTitle(storeFlooers, selection);
                        if (index != -1) {
                            KeyWordSearchStoreFloorModel floor = storeFlooers.get(index);
                            if (floor != null) {
                                params.setFloor(floor.getValue());
                                if (listener != null) {
                                    listener.onParamsChanged(params);
                                }
                            }
                            return;
                        }
                    }

                    // The sort choice sets the field, the direction and the combined sort value
                    // together; it is the last check, so it needs no return.
                    if (TextUtils.equals(ResourceUtils.getString(R.string.smart_search), realKey)) {
                        int index = indexOfTitle(sorts, selection);
                        if (index != -1) {
                            KeyWordSearchSortModel sort = sorts.get(index);
                            if (sort != null) {
                                params.setSortField(sort.getSortField());
                                params.setSortType(sort.getSortType());
                                params.setSortValue(sort.getSortField(), sort.getSortType());
                                if (listener != null) {
                                    listener.onParamsChanged(params);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the index of the first non-null item whose title equals the given one, so with
     * duplicate titles the earlier option wins. Returns -1 for an empty list or when nothing
     * matches.
     */
    private <T extends NamedValue> int indexOfTitle(List<T> list, String title) {
        if (CollectionUtils.isEmpty(list)) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            NamedValue item = list.get(i);
            if (item != null && TextUtils.equals(item.getTitle(), title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 生成下拉框
     */
    private <T extends NamedValue> MultipleHeadersDropdownListViewModel buildDropdownModel(List<T> items, String realKey, String selectedValue) {
        MultipleHeadersDropdownListViewModel dropdown = new MultipleHeadersDropdownListViewModel();
        if (items.size() == 1) {
            dropdown.setKey(items.get(0).getTitle());
        } else {
            dropdown.setKey(realKey);
            dropdown.setRealKey(realKey);
            List<String> values = new ArrayList<String>();

            for (NamedValue item : items) {
                values.add(item.getTitle());
                // Options with an empty value never mark the selection, so a null or empty
                // selectedValue leaves the header showing realKey.
                if (TextUtils.isEmpty(item.getValue()) || !TextUtils.equals(item.getValue(), selectedValue)) {
                    //non-action
                } else {
                    dropdown.setKey(item.getTitle());
                }
            }
            dropdown.setValues(values);

        }
        return dropdown;
    }

    /**
     * The title tab carries only a key, with no real key or values.
     */
    private MultipleHeadersDropdownListViewModel buildSingleModel(String title) {
        MultipleHeadersDropdownListViewModel sortModel = new MultipleHeadersDropdownListViewModel();
        sortModel.setKey(title);
        return sortModel;
    }


    /**
     * Called with the params object that was just changed.
     */
    public interface SelectionListener {
        void onParamsChanged(SearchListParamsModel params);
    }
}
