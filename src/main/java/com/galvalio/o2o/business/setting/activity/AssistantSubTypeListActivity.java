/*
 * Hosts AssistantSubTypeListFragment as the whole screen and passes it the launching intent's
 * extras. The screen title is the assistant type name taken from those same extras.
 */
package com.galvalio.o2o.business.setting.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.AssistantSubTypeListFragment;

public class AssistantSubTypeListActivity extends GalvalioBaseAsyncActivity {
    /**
     * 创建Activity时所调用
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment gets the caller's extras as its arguments. It is kept in the inherited
        // mFragment field before replaceFragment displays it.
        mFragment = (BaseFragment) Fragment.instantiate(this,
                AssistantSubTypeListFragment.class.getName(), getIntent()
                        .getExtras());
        mFragment.setArguments(getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        // The launching intent must carry extras with an AssistantTypeName string; if the intent
        // has no extras, getExtras() returns null and this line throws.
        return getIntent().getExtras().getString("AssistantTypeName");
    }

    
}
