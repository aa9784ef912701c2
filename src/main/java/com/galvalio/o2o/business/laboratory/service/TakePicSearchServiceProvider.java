/*
 * Supplies a lazily created AideActivityLauncher as its popup and TakePicSearchFragment as its
 * fragment class.
 */
package com.galvalio.o2o.business.laboratory.service;

import com.galvalio.o2o.business.laboratory.takepicsearch.TakePicSearchFragment;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryPopup;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;

public class TakePicSearchServiceProvider extends LaboratoryService {
    private LaboratoryPopup popup;

    @Override
    public LaboratoryPopup getPopup() {
        // Created on the first call and returned again on later calls to this provider.
        if (popup == null) {
            popup = new AideActivityLauncher();
        }

        return popup;
    }

    @Override
    public Class<TakePicSearchFragment> getFragmentClass() {
        return TakePicSearchFragment.class;
    }
}
