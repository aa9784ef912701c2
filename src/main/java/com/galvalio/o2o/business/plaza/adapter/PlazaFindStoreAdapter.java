/*
 * List adapter for plaza find-store results. Rows are NPlazaFindStoreItemView instances, each
 * bound by a new StoreViewBinder that carries the plaza id given to the constructor.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.click.StoreViewBinder;
import com.galvalio.o2o.business.plaza.model.PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem;
import com.galvalio.o2o.business.plaza.view.NPlazaFindStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 广场找门店adapter
 */
public class PlazaFindStoreAdapter extends BaseListAdapter {

    private String plazaId;
    
    /**
     * The argument is stored as the plaza id and handed to every binder this adapter creates.
     */
    public PlazaFindStoreAdapter(String categoryId) {
        plazaId = categoryId;
    }
    
    @Override
    public Object getItem(int position) {
        return getFindStoreItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return  NPlazaFindStoreItemView.inflate(parent);
    }

    /**
     * Stamps the zero-based position into the item's index text on every fetch, changing the item
     * in place; the first row gets "0", the third gets "2".
     */
    public FindStoreItem getFindStoreItem(int position) {
        FindStoreItem findstoreItem = (FindStoreItem) super.getItem(position);
        findstoreItem.index = String.valueOf(position);
        return findstoreItem;
    }
    
    @Override
    protected BaseBinder createBinder(int position) {
        return new StoreViewBinder(plazaId);
    }
}
