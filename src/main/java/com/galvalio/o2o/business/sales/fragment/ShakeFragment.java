/*
 * Hosts two child fragments in one container: a home shake screen for mode 1 and a beacon shake
 * screen for mode 2. It switches between them by showing one and hiding the other rather than
 * replacing them. The start mode comes from the "type" argument written by createArguments. A
 * ShakeSensor registered in onInflated forwards each shake to whichever child the current mode
 * selects, and the sensor is resumed, paused and released along with this fragment's lifecycle.
 * Each switch sets the title, notifies the single mode listener and refreshes the child just
 * shown.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.mirero.hardware.sensor.shake.ShakeSensor;

public class ShakeFragment extends BaseFragment {

    public static interface ModeChangeListener {
        public void onModeChanged(int newMode);
    }

    private BeaconShakeFragment beaconFragment;
    private HomeShakeFragment homeFragment;
    private int mode;
    private ModeChangeListener modeListener;
    /**
     * True only when the fragment opened in beacon mode; handleBack then finishes the activity
     * instead of returning home.
     */
    private boolean switchedToBeacon = false;
    /**
     * Cleared after the first switch, so only that switch runs without an enter animation.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.shake_fragment_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        readArguments();

        beaconFragment = (BeaconShakeFragment) Fragment.instantiate(this.getActivity(), BeaconShakeFragment.class.getName());
        homeFragment = (HomeShakeFragment) Fragment.instantiate(this.getActivity(), HomeShakeFragment.class.getName());

        // Without arguments mode stays 0, so this takes the beacon branch. An arguments bundle
        // that lacks "type" gives 1, which takes the home branch.
        if (mode == 1) {
            showHome();
        } else {
            showBeacon();
            switchedToBeacon = true;
        }
        firstLoad = false;

        ShakeSensor.register(getActivity(), new ShakeSensor.ShakeListener() {

            @Override
            public void onShake() {
                // mode is read at shake time, so shakes follow any later switch.
                if (mode == 1) {
                    homeFragment.shake();
                } else {
                    beaconFragment.shake();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ShakeSensor.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ShakeSensor.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShakeSensor.release();
    }

    public static Bundle createArguments(int fragmentMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", fragmentMode);
        return bundle;
    }

    private void readArguments() {
        if (getArguments() != null) {
            mode = getArguments()
                    .getInt("type", 1);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Example: opened with type 2, back finishes the activity. Opened with type 1 and later
     * switched to beacon, back returns home.
     */
    public void handleBack() {
        if (switchedToBeacon) {
            getActivity().finish();
        } else {
            showHome();
        }
    }

    public void showHome() {
        try {
            mode = 1;
            // mode is set before the transaction, so getMode reports 1 even if a later step
            // throws. Any exception is printed and the rest of the switch is skipped.
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            // A 0 enter animation on the first switch means the first screen appears without
            // sliding in.
            fragmentTransaction.setCustomAnimations(firstLoad ? 0 : R.anim.fragment_left_enter, R.anim.fragment_right_exit);
            if (!homeFragment.isAdded()) {
                fragmentTransaction.add(R.id.fragment, homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
            if (beaconFragment.isAdded()) {
                fragmentTransaction.hide(beaconFragment);
            }
            // commitAllowingStateLoss lets the switch run after state has been saved, but the
            // change is then not kept if state is restored.
            fragmentTransaction.commitAllowingStateLoss();
            if (modeListener != null) {
                modeListener.onModeChanged(mode);
            }
            setTitle(getString(R.string.shake_title));
            resetHome();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showBeacon() {
        try {
            mode = 2;
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(firstLoad ? 0 : R.anim.fragment_right_enter, R.anim.fragment_left_exit);
            if (!beaconFragment.isAdded()) {
                fragmentTransaction.add(R.id.fragment, beaconFragment);
            } else {
                fragmentTransaction.show(beaconFragment);
            }
            if (homeFragment.isAdded()) {
                fragmentTransaction.hide(homeFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
            if (modeListener != null) {
                modeListener.onModeChanged(mode);
            }
            setTitle(getString(R.string.label_title_live_shake));
            // Runs after the commit. The child's Bluetooth check and background restore happen
            // only if the child is already added.
            stopBeacon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopBeacon() {
        if (beaconFragment != null && beaconFragment.isAdded()) {
            beaconFragment.checkBluetooth();
            beaconFragment.restoreBgConfig();
        }
    }

    private void resetHome() {
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.reset();
        }
    }

    public void setModeListener(ModeChangeListener listener) {
        modeListener = listener;
    }

    /** Told the new shake type (the mode) on each switch. */
    public static interface OnShakeTypeChangedListener {
        public void onShakeTypeChanged(int type);
    }

    public void setOnShakeTypeChangedListener(final OnShakeTypeChangedListener listener) {
        // Both listener kinds share the modeListener slot, so setting one replaces the other;
        // passing null clears it.
        setModeListener(listener == null ? null : new ModeChangeListener() {
            @Override
            public void onModeChanged(int newMode) {
                listener.onShakeTypeChanged(newMode);
            }
        });
    }

    public int getShakeType() {
        return getMode();
    }
}
