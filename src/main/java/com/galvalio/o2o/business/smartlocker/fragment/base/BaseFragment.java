package com.galvalio.o2o.business.smartlocker.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Base of the smart locker pages: initData and then loadData run once when the host activity
 * exists; closePage (and by default onConfirm) closes the host activity.
 */
public class BaseFragment extends Fragment {

    private boolean dataLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
            loadData();
        }
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /**
     * The user confirmed the page's message; closes the page.
     */
    protected void onConfirm() {
        closePage();
    }

    protected void closePage() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
