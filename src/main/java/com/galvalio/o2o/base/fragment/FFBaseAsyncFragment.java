package com.galvalio.o2o.base.fragment;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;

public abstract class FFBaseAsyncFragment extends AsyncLoadFragment {

    /**
     * Relative moving is turned off for every fragment built on this class.
     */
    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

}
