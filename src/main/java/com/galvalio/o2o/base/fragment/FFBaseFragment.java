/*
 * Abstract titled fragment base whose only change to BaseTitleFragment is that getCanRelativeMove
 * returns false.
 */
package com.galvalio.o2o.base.fragment;

import com.galvalio.basecore.base.fragment.BaseTitleFragment;

public abstract class FFBaseFragment extends BaseTitleFragment {

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

}
