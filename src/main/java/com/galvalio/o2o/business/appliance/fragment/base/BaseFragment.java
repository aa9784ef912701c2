package com.galvalio.o2o.business.appliance.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Runs loadData once, when the host activity has been created and the view exists.
 */
public abstract class BaseFragment extends Fragment {

    private boolean dataLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    protected abstract void loadData();
}
