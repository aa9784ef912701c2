/*
 * Activity base that only changes BaseActivity by answering false to getCanRelativeMove.
 */
package com.galvalio.o2o.base.activity;

import com.galvalio.basecore.base.activity.BaseActivity;

public class FFBaseActivity extends BaseActivity {

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }
}
