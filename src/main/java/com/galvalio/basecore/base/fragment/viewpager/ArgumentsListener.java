/*
 * Callback through which a pager page receives the arguments FragmentPagerAdapter has just merged
 * or replaced for it.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.os.Bundle;

public interface ArgumentsListener {
    void onLoadData(Bundle args);
}
