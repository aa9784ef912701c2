/*
 * Abstract generic list fragment base over a BaseModel type that only answers false to
 * getCanRelativeMove.
 */
package com.galvalio.o2o.base.fragment;

import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.mirero.mvc.BaseModel;

public abstract class FFBaseListFragment<M extends BaseModel> extends AsyncLoadListFragment<M> {

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

}
