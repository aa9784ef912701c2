/*
 * Abstract AsyncLoadFragment that hosts a ViewPager whose pages come from the subclass's
 * getFragmentDelegates(). onInflated finds the pager, creates the adapter, loads the delegates and
 * picks the first page; after that, the page-change listener records the selected index and passes
 * scroll states to the adapter, which switches loading on or off in child pages. The selected
 * position is written in onSaveInstanceState and selected again in onViewStateRestored. Many
 * methods use mViewPager or mPagerAdapter directly, so they depend on onInflated having run.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.R;
import com.galvalio.basecore.data.cache.PageCache;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.widget.PagerScrollHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * base class in fragment viewpager
 * 
 */
@NBSInstrumented
public abstract class PagerFragment extends AsyncLoadFragment {
    protected FragmentPagerAdapter mPagerAdapter;
    public ViewPager mViewPager;
    /**
     * Both indices are assigned together in each place shown, from getInitIndex() or from a
     * selected page.
     */
    private int mCurrentFragmentIndex;
    private int mLastFragmentIndex;
    private PageCache mPageCache = new PageCache();
    /**
     * Pager-level loading flag; setAllowPagerLoading combines it with isAllowLoading().
     */
    private boolean mAllowedPagerLoading = true;
   
    /**
     * Key read from the fragment arguments in onInflated and written to or read from the
     * saved-state Bundle.
     */
    public static final String LAST_SELECTED_ITEM_POS = "last_selected_item_pos";
    
    @Override
    protected int getLayoutResId() {
        return R.layout.common_pager_layout;
    }

    protected int getInitIndex() {
        return 0;
    }
    
    /**
     * Hook: a non-null result is used as the pager instead of looking up R.id.common_view_pager.
     */
    protected ViewPager getViewPager() {
        return null;
    }

    protected FragmentPagerAdapter getPagerAdapter() {
        // Uses the child fragment manager, so pages are nested in this fragment.
        return new FragmentPagerAdapter(getActivity(), getChildFragmentManager());
    }

    @Override
    protected void onPrepareLoading() {
        super.onPrepareLoading();

    }

    @Override
    protected void onStartLoading() {
        // Applies the stored pager flag again, through the check in setAllowPagerLoading.
        setAllowPagerLoading(mAllowedPagerLoading);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        if (getViewPager() != null) {
            mViewPager = getViewPager();
        } else {
            mViewPager = (ViewPager)contentView.findViewById(R.id.common_view_pager);
        }
        mPagerAdapter = getPagerAdapter();
        List<? extends FragmentDelegate> lst = getFragmentDelegates();
        // The adapter is attached while still empty; setFragments below fills it.
        mViewPager.setAdapter(mPagerAdapter);
        if(getUseSmoothScroller()) {
            PagerScrollHelper.applySmoothScroller(getActivity(), mViewPager);
        }
        // With no delegates the pager stays empty and both indices stay at their default of 0.
        if (!CollectionUtils.isEmpty(lst)) {
            mPagerAdapter.setFragments(getFragmentDelegates());
            mPagerAdapter.notifyDataSetChanged();
            mCurrentFragmentIndex = getInitIndex();
            mLastFragmentIndex = mCurrentFragmentIndex;
            // A position in the arguments wins over getInitIndex() and is selected without
            // animation; the listener is added only afterwards, so this first selection does not
            // reach onPageSelected and the indices keep getInitIndex().
            if (getArguments() != null && getArguments().containsKey(LAST_SELECTED_ITEM_POS)) {
                mViewPager.setCurrentItem(getArguments().getInt(LAST_SELECTED_ITEM_POS), false);
            } else {
                mViewPager.setCurrentItem(mCurrentFragmentIndex);
            }
        }
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }
    
    public  void setAllowPagerLoading(boolean allowed) {
        mAllowedPagerLoading = allowed;
        // The adapter allows loading only if both flags are true: e.g. allowed is true but
        // isAllowLoading() is false, so the adapter gets false.
        if(isAllowLoading() && allowed) {
            mPagerAdapter.setAllowLoading(true);
        } else {
            mPagerAdapter.setAllowLoading(false);
        }
    }
	/**
	 * Set fragment retain quantity on both sides.
	 * 
	 * @param offLimit
	 */
    public void setOffScreenPageLimit(int offLimit) {
        mViewPager.setOffscreenPageLimit(offLimit);
    }
    
    /*
     * add {@link ViewPager.OnPageChangeListener} to viewpager 
     * @param listener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if(listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }
    
    /**
     * Passes page events to the overridable methods below, with NBS tracing around page selection.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            PagerFragment.this.onPageSelected(position);
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            PagerFragment.this.onPageScrollStateChanged(state);
        }
    };
    

    
    public int getCurrentFragmentIndex() {
        return mCurrentFragmentIndex;
    }
    
    public int getLastFragmentIndex() {
        return mLastFragmentIndex;
    }

    /*
     * update spectail fragment with args then select it
     * @param position
     * @param args
     */
    public void selectTab(int position, Bundle args) {
        mPagerAdapter.updateFragmentArguments(position, args);
        
        if (mViewPager != null) {
            // Selected without animation after the merge, so the page sees the merged arguments,
            // whether it is live or created later.
            mViewPager.setCurrentItem(position, false);
        }
    }

    public void selectTabWithoutNotify(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
    }
    
    public void setTabArgs(int position, Bundle args) {
        
        if (mViewPager != null) {
            // Merges only once a pager exists; otherwise the call is ignored.
            mPagerAdapter.updateFragmentArguments(position, args);
        }
    }

    public int getCurrentItem() {
        // Before a pager exists, falls back to the initial index.
        return mViewPager != null ? mViewPager.getCurrentItem() : getInitIndex();
    }
    
    public Fragment getFragment(int position) {
        return mPagerAdapter != null ? mPagerAdapter.getFragment(position) : null;
    }
    
    public Fragment getCurrentFragment() {
        return getFragment(getCurrentItem());
    }
    
    /**
     * Get all alive fragments, but not all fragments of view pager.
     * 
     * @return Alive fragment list, include: current item fragment, previous items and next items with offset.
     */
    public List<Fragment> getAliveFragments() {
        List<Fragment> list = new ArrayList<Fragment>();
        
        int current = mViewPager.getCurrentItem();
        list.add(getFragment(current));
        
        // Example: current 2, limit 1, count 5 gives positions 2, 3 and 1; an entry is null when
        // that position has no live fragment.
        for (int i = 1; i <= mViewPager.getOffscreenPageLimit(); i++) {
            if (current + i < mPagerAdapter.getCount()) {
                list.add(getFragment(current + i));
            }
            if (current - i >= 0) {
                list.add(getFragment(current - i));
            }
        }
        return list;
    }
    
    public boolean isDefaultFragment(Fragment fragment) {
        // Compares by identity with the live fragment at getInitIndex(); false if that page has
        // not been created.
        return mPagerAdapter.getFragment(getInitIndex()) == fragment;
    }
    
    /**
     * Add fragments to viewpager.
     * 
     * @param list
     */
    public void appendFragment(List<? extends FragmentDelegate> list) {
        mPagerAdapter.appendFragments(list);
    }
    
    /**
     * Clear current fragments and add new fragments with delegates input.
     * @param list
     */
    public void setFragments(List<? extends FragmentDelegate> list) {
        mPagerAdapter.setFragments(list);
    }
    
    /**
     * You must add OnSaveInstanceState if you had override this.
     * <pre>
     * super(outState); 
     * </pre>
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the position is in outState, where onViewStateRestored reads it
        // back.
        outState.putInt(LAST_SELECTED_ITEM_POS, getCurrentItem());
        super.onSaveInstanceState(outState);
    }
    /**
     * You must add    onViewStateRestored if you had override this.
     * <pre>
     * onViewStateRestored(bundle);
     *  super.onViewStateRestored(savedInstanceState);
     * </pre>
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // -1 means the key is absent; a found position is selected through selectTab, which
            // also merges the whole saved Bundle into that page's arguments.
            int state = savedInstanceState.getInt(LAST_SELECTED_ITEM_POS, -1);
            if (state != -1) {
                selectTab(state, savedInstanceState);
            }
        }
        super.onViewStateRestored(savedInstanceState);
    };
    
    public abstract List<? extends FragmentDelegate> getFragmentDelegates();
    
    public abstract boolean getUseSmoothScroller();
    
    protected void notifyDataSetChangeByInitIndex() {
        // Same sequence as onInflated, without the empty check or adding the listener; selection
        // goes back to the argument position or the initial index.
        mPagerAdapter.setFragments(getFragmentDelegates());
        mPagerAdapter.notifyDataSetChanged();
        mCurrentFragmentIndex = getInitIndex();
        mLastFragmentIndex = mCurrentFragmentIndex;
        if (getArguments() != null && getArguments().containsKey(LAST_SELECTED_ITEM_POS)) {
            mViewPager.setCurrentItem(getArguments().getInt(LAST_SELECTED_ITEM_POS), false);
        } else {
            mViewPager.setCurrentItem(mCurrentFragmentIndex);
        }
    }
    
    /**
     * Instead of notifyDataSetChangeByInitIndex, choose current index as default to switch fragment;
     */
    protected void notifyDataSetChange() {
        // Keeps the pager's current index; because getItemPosition returns POSITION_NONE, all
        // present pages are rebuilt.
        mPagerAdapter.setFragments(getFragmentDelegates());
        mPagerAdapter.notifyDataSetChanged();
    }
    
    protected void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        mCurrentFragmentIndex = position;
        mLastFragmentIndex = position;
        NBSEventTraceEngine.onPageSelectedExit();
    }
    
    protected void onPageScrollStateChanged(int state) {
        // The adapter turns loading off while dragging or settling and on when idle, whatever
        // mAllowedPagerLoading or isAllowLoading() hold.
        mPagerAdapter.onScrollStateChanged(state);
    }

    public PageCache getPageCache() {
        // One cache per fragment instance, created with it.
        return mPageCache;
    }
    
}
