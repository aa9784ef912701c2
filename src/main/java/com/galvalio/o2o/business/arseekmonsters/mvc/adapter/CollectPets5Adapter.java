/*
 * Presents a list of MonsterModel items as CollectPets5ItemView rows. Each row is filled by a
 * CollectPets5Binder that carries the style code given to this adapter.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.binder.CollectPets5Binder;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CollectPets5ItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CollectPets5Adapter extends BaseListAdapter<MonsterModel> {

    /**
     * Style code passed to each CollectPets5Binder. A value of 3 makes captured monsters show
     * their gray picture; any other value shows the collection picture.
     */
    private int viewType = -1;

    public CollectPets5Adapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected BaseBinder createBinder(int position) {
        // Position is ignored, so all rows share one style.
        return new CollectPets5Binder(viewType);
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CollectPets5ItemView.inflate(parent);
    }
}
