/*
 * Abstract fragment base whose loadData and onStartLoading do nothing unless a subclass overrides
 * them.
 */
package com.galvalio.o2o.business.laboratory.base;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;

abstract  public class LaboratoryBaseFragment extends AsyncLoadFragment {
    public void loadData() {

    }

    @Override
    protected void onStartLoading() {

    }
}
