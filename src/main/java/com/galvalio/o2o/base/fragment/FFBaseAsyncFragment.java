/*
 * Async-loading fragment base that serves as a FragmentHost, answers false to getCanRelativeMove,
 * and gives access to the hosting activity's support action bar.
 */
package com.galvalio.o2o.base.fragment;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;

public abstract class FFBaseAsyncFragment extends AsyncLoadFragment implements FragmentHost {

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

    /**
     * The action bar of the hosting activity, or null when it has none.
     */
    public android.support.v7.app.ActionBar getSupportActionBar() {
        // getActivity() is null while the fragment isn't attached, and instanceof is false for
        // null, so that case also returns null.
        if (getActivity() instanceof android.support.v7.app.AppCompatActivity) {
            return ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

}
