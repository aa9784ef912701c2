/*
 * Pager page that shows comment lists in four categories, one tab each. On inflation it builds a
 * FragmentDelegate per tab carrying the tab name, with its index as the category type. It then
 * lets PagerFragment set up the pager, disables pager swiping and connects the tag container to
 * the pager.
 */
package com.galvalio.o2o.business.mycontribution.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.FragmentDelegate;
import com.galvalio.basecore.base.fragment.viewpager.PagerFragment;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.fragment.CommentListFragment;
import com.galvalio.o2o.business.mycontribution.view.ContributionCommontTagContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评分类页
 */

public class ContributionCommonFragment extends PagerFragment {
    /**
     * 分类名称参数键
     */
    private static final String ARG_CATEGORY_NAME = "category name";

    /**
     * 分类类型参数键
     */
    private static final String ARG_CATEGORY_TYPE = "category type";

    /**
     * 各分类对应的fragment
     */
    private Class[] fragmentClasses = { CommentListFragment.class, CommentListFragment.class, CommentListFragment.class, CommentListFragment.class };

    /**
     * 各分类标题
     */
    private String[] tabNames = { "商品", "门店", "电影", "酒店" };

    /**
     * 各分类fragment代理
     */
    private List<FragmentDelegate> delegates = new ArrayList<FragmentDelegate>();

    private ContributionCommontTagContainer tagContainer;

    @Override
    protected void onInflated(View mInflatedView, Bundle savedInstanceState) {

        // Index i is both the tab position and the category type, so tabNames and fragmentClasses
        // must keep the same length and order. Every tab uses CommentListFragment and differs only
        // in its arguments.
        for (int i = 0; i < tabNames.length; i++) {
            Bundle arguments = new Bundle();
            arguments.putString(ARG_CATEGORY_NAME, tabNames[i]);
            arguments.putInt(ARG_CATEGORY_TYPE, i);
            delegates.add(new FragmentDelegate(fragmentClasses[i], arguments));
        }

        // Delegates are added first so that the list returned by getFragmentDelegates is complete
        // when the base class sets up the pager.
        super.onInflated(mInflatedView, savedInstanceState);

        ((CommonViewPager) mViewPager).setScrollEnabled(false);

        // With swiping disabled above, the tag container bound here is what the pager is connected
        // to.
        tagContainer = (ContributionCommontTagContainer) mInflatedView.findViewById(R.id.ll_contribution_commont_tag_contariner);
        tagContainer.setViewPager(mViewPager);
    }

    @Override
    public List<FragmentDelegate> getFragmentDelegates() {
        return delegates;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution_common;
    }
}
