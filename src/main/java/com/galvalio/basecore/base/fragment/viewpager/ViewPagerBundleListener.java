package com.galvalio.basecore.base.fragment.viewpager;

import android.os.Bundle;

/**
 * A page of a view pager that is told when the pager updates its arguments
 * (FragmentPagerAdapter.updateArguments); pages with input fields clear their errors.
 */
public interface ViewPagerBundleListener {
    void clearInputErrors(Bundle bundle);
}
