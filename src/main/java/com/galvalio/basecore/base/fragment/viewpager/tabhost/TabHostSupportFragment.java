package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import com.galvalio.basecore.base.fragment.viewpager.PagerSupportFragment;

/**
 * 带 TAB 头部的Fragment v4
 */
public abstract class TabHostSupportFragment extends PagerSupportFragment {

}
