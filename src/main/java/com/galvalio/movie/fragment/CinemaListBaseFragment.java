package com.galvalio.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;

/**
 * 影院列表界面 (the cinema tab of MovieTabActivity): hosts a CinemaSelectFragment as child, with
 * this fragment's arguments, and passes new intents on to it.
 */
public class CinemaListBaseFragment extends BaseFragment {

    /**
     * Created once in onInflated; the child finds this fragment as its parent.
     */
    private CinemaSelectFragment cinemaSelectFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        if (cinemaSelectFragment == null) {
            Bundle args = getArguments() == null ? new Bundle() : new Bundle(getArguments());
            cinemaSelectFragment = (CinemaSelectFragment) Fragment.instantiate(getActivity(),
                    CinemaSelectFragment.class.getName(), args);
        }
        replaceFragment(cinemaSelectFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (cinemaSelectFragment != null && intent != null && intent.getExtras() != null) {
            cinemaSelectFragment.onNewIntent(intent);
        }
    }

}
