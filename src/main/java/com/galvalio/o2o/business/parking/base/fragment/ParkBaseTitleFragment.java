package com.galvalio.o2o.business.parking.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Parking page with a title: its layout comes from getLayoutRes (or getLayoutResId) and its title
 * from getTitleRes (or getTitleResId), put on the host's title bar once the activity exists.
 */
public class ParkBaseTitleFragment extends ParkBaseFragment {

    protected int getLayoutRes() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getTitleRes() {
        return getTitleResId();
    }

    protected int getTitleResId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        if (layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int titleRes = getTitleRes();
        if (titleRes != 0) {
            setTitle(getString(titleRes));
        }
    }
}
