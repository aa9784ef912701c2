/*
 * List fragment whose cursor adapter is a ViewPagerCursorAdapter shown in a ViewPager, with
 * pull-to-refresh mode defaulting to BOTH.
 */
package com.mirero.uicomp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.mirero.sdk.adapter.ViewPagerCursorAdapter;
import com.mirero.sdk.model.ModelResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class ViewPagerListModelFragment<U extends ModelResponse> extends ListAbstractModelFragment<U> {

    protected ViewPager mViewPager;
    protected ViewPagerCursorAdapter mAdapter;

    protected PullToRefreshBase.Mode mRefreshMode = PullToRefreshBase.Mode.BOTH;
    protected int mPageSize;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Subclasses must set both fields before this runs; the adapter is installed as
        // mCursorAdapterImpl before super, whose own null check would otherwise throw.
        if (mAdapter == null || mViewPager == null) {
            throw new IllegalArgumentException();
        }
        mCursorAdapterImpl = mAdapter;
        super.onActivityCreated(savedInstanceState);
    }
}
