/*
 * Shows the static home2_profile_edit layout; onInflated does nothing more, so the fragment holds
 * no state or logic of its own.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

public class Home2ProfileEditFragment extends BaseFragment{
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_profile_edit;
    }
}
