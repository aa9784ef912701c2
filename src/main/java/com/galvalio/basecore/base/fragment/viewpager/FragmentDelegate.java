/*
 * Describes one pager page as a pair: the Fragment class to instantiate and the Bundle given to it
 * as arguments. FragmentPagerAdapter reads both when it stores arguments and builds pages.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentDelegate {

    private Class<? extends Fragment> fragmentClass;
    private Bundle arguments;

    public FragmentDelegate(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
