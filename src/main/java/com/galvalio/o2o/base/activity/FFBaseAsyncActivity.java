/*
 * Abstract async activity base that answers false to getCanRelativeMove and gives
 * BaseAsyncActivity a null title text.
 */
package com.galvalio.o2o.base.activity;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;

public abstract class FFBaseAsyncActivity extends BaseAsyncActivity {

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

}
