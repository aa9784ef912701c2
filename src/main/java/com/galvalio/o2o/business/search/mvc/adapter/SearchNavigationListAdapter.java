/*
 * Shows navigation filter groups and collects the choices made in them. Each binder is a
 * controller built with shared params, the pending navigation position and the current listener.
 * It is remembered both in a set and as the latest one. getSelectedKeyWords walks the set, and
 * setPendingType updates the latest controller or stores the value for the first one.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.SearchNavigationDataModel;
import com.galvalio.o2o.business.search.mvc.controller.SearchNavigationListItemController;
import com.galvalio.o2o.business.search.mvc.view.SearchNavigationListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SearchNavigationListAdapter extends BaseListAdapter<SearchNavigationDataModel.DataBean.ArrayBean> {

    /**
     * Holds every controller ever created, and is read by getSelectedKeyWords.
     */
    Set<SearchNavigationListItemController> presenters;
    /**
     * The most recently created controller. It is null until the first createBinder call, which is
     * what setPendingType tests.
     */
    SearchNavigationListItemController currentPresenter;

    SearchNavigationListItemController.NavigationItemListener listener;

    /**
     * This is only updated while no controller exists, yet every later binder still starts from
     * the value stored here.
     */
    private int pendingType = 0;//used for the first time before presenter was created
    SearchListParamsModel params;

    public SearchNavigationListAdapter(SearchListParamsModel params) {
        super();
        this.presenters = new HashSet<>();
        this.params = params;
    }

    /**
     * Maps each controller's bean type to the ids of its list entries. For example, a bean of type
     * T with entries a and b gives T -> [a, b]. Empty lists are skipped, and a duplicate type
     * keeps whichever controller the HashSet iterates last.
     */
    public Map<String,String[]> getSelectedKeyWords(){
        Map<String, String[]> map = new HashMap<>();
        for (SearchNavigationListItemController itemController : presenters) {
            SearchNavigationDataModel.DataBean.ArrayBean bean = itemController.getNavigationBean();
            if (!CollectionUtils.isEmpty(bean.getList())) {
                String[] keys = new String[bean.getList().size()];
                for (int index = 0; index < bean.getList().size(); index++) {
                    keys[index] = bean.getList().get(index).getId();
                }
                map.put(bean.getType(),keys);
            }
        }
        return map;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return SearchNavigationListItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int dataPosition) {
        currentPresenter = new SearchNavigationListItemController(params);
        currentPresenter.setNavigationPosition(pendingType);
        currentPresenter.setNavigationListener(listener);

        presenters.add(currentPresenter);
        return currentPresenter;
    }

    public void setListener(SearchNavigationListItemController.NavigationItemListener listener){
        this.listener = listener;
    }

    public void setPendingType(int type){
        if(currentPresenter!=null){
            currentPresenter.setNavigationPosition(type);
        }else{
            pendingType = type;
        }
    }
}
