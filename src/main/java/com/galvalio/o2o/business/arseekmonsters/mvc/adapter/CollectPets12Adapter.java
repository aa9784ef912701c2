/*
 * Presents a list of MonsterModel items as CollectPets12ItemView rows. Each row is filled by a
 * CollectPets12Binder that carries the style code given to this adapter.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.binder.CollectPets12Binder;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CollectPets12ItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CollectPets12Adapter extends BaseListAdapter<MonsterModel> {

    /**
     * Style code handed to every binder this adapter creates. The binder tests only for the value
     * 3, which selects the gray-picture look for captured monsters.
     */
    private int viewType = -1;

    public CollectPets12Adapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected BaseBinder createBinder(int i) {
        // The position argument is not used, so every row is bound with the same style.
        return new CollectPets12Binder(viewType);
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup viewGroup, int i) {
        return CollectPets12ItemView.inflate(viewGroup);
    }
}
