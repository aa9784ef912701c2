/*
 * Shows MonsterModel items as PetsGalleryItemView cards. A stateless PetsGalleryBinder fills each
 * card, and createViewProvider inflates the card into the parent it is given.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.binder.PetsGalleryBinder;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.PetsGalleryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PetsGalleryAdapter extends BaseListAdapter<MonsterModel> {

    @Override
    protected BaseBinder createBinder(final int position) {
        // Position is not used; every card gets the same binding logic.
        return new PetsGalleryBinder();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return PetsGalleryItemView.inflate(parent);
    }
}
