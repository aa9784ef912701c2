/*
 * Container screen that hosts a single ParkBindFragment in park_bind_container. It passes on the
 * otherPay flag it receives under the same argument key. On view creation it adds the child only
 * if that slot does not already hold one, replacing any other fragment found there. setCityName
 * forwards a city name to the child when it is present.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;

/**
 * 车牌输入页父类
 * 
 */
public class ParkBindParentFragment extends ParkBaseFragment {
    // 绑定车牌时是否需要去支付
    private boolean otherPay = false;

    /**
     * Uses the same key as ParkBindFragment, so the flag reads the same at both levels.
     */
    public static ParkBindParentFragment newInstance(boolean otherPay) {
        ParkBindParentFragment fragment = new ParkBindParentFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGoToInputLicenceAndPay", otherPay);
        fragment.setArguments(args);
        return fragment;
    }

    public ParkBindParentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_bind_parent, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before onViewCreated builds the child with it.
        if (getArguments() != null) {
            otherPay = getArguments().getBoolean("isGoToInputLicenceAndPay");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBindFragment();
    }

    private void addBindFragment() {

        // After recreation the child manager restores the previous child, and this check keeps a
        // second ParkBindFragment from being added over it.
        Fragment old = getChildFragmentManager().findFragmentById(R.id.park_bind_container);
        if (old == null || !(old instanceof ParkBindFragment)) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (old != null) {
                fragmentTransaction.remove(old);
            }
            fragmentTransaction.add(R.id.park_bind_container, ParkBindFragment.newInstance(otherPay));
            // Allowing state loss means adding after state is saved does not throw, though the add
            // may then not be restored.
            fragmentTransaction.commitAllowingStateLoss();

        }

    }

    public void setCityName(CharSequence s) {
        Fragment old = getChildFragmentManager().findFragmentById(R.id.park_bind_container);
        // Does nothing when the slot is empty or holds another fragment type; the child also
        // ignores the call before its view exists.
        if (old != null && old instanceof ParkBindFragment)
            ((ParkBindFragment) old).setCityName(s);
    }
}
