/*
 * Inflates the home2_profile layout and, once it is inflated, creates a ProfileController and
 * binds it to the Home2ProfileContainer found by id, passing null as the second argument; beyond
 * that binding the fragment adds no logic.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.ProfileController;
import com.galvalio.o2o.business.home2.view.Home2ProfileContainer;

public class Home2ProfileFragment extends BaseFragment{

    private ProfileController presenter;
    private Home2ProfileContainer profileContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initPresenter();
    }

    /**
     * Called from onInflated so that the lookup in mContentView happens only after the layout has
     * been inflated; a new controller is created on each call.
     */
    private void initPresenter() {
        presenter = new ProfileController();
        profileContainer = (Home2ProfileContainer) mContentView.findViewById(R.id.home2_profile);
        presenter.bind(profileContainer, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_profile;
    }
}
