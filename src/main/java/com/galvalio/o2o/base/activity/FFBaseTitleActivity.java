/*
 * Abstract titled activity base whose only change to BaseTitleActivity is that getCanRelativeMove
 * returns false.
 */
package com.galvalio.o2o.base.activity;

import com.galvalio.basecore.base.activity.BaseTitleActivity;

public abstract class FFBaseTitleActivity extends BaseTitleActivity {

    
    @Override
    public boolean getCanRelativeMove() {
        return false;
    }
}
