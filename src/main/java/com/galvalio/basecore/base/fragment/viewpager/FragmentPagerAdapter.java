/*
 * PagerAdapter that builds fragment pages lazily from an ordered list of FragmentDelegates and
 * keeps per-position SparseArrays of live fragments, saved instance states and argument Bundles.
 * ViewPager calls instantiateItem and destroyItem, which queue adds and removes on one shared
 * FragmentTransaction; finishUpdate commits that transaction and executes it. destroyItem captures
 * a page's state so that a later instantiateFragment at the same position restores it. Arguments
 * can be merged or replaced per position and pushed to live pages through ArgumentsListener, and
 * the pager's scroll state switches loading on or off in every live AsyncLoadFragment.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments in view pager.
 */
public class FragmentPagerAdapter extends PagerAdapter {
    protected final FragmentManager fragmentManager;
    protected final Context context;
    /**
     * Ordered page list: its size is getCount(), and index i matches key i in the SparseArrays
     * below.
     */
    protected final List<FragmentDelegate> fragmentDelegates = new ArrayList<FragmentDelegate>();

    /**
     * Begun lazily by instantiateFragment or destroyItem and shared by both until finishUpdate
     * commits it and sets it back to null.
     */
    protected FragmentTransaction currentTransaction = null;
    /**
     * Holds only the fragments currently created, keyed by position; instantiateFragment fills it
     * and destroyItem removes from it.
     */
    protected SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    /**
     * States captured in destroyItem and keyed by position; they are written to saveState's
     * "state" entry.
     */
    protected SparseArray<Fragment.SavedState> savedStates = new SparseArray<Fragment.SavedState>();
    /**
     * Argument Bundle per position, used when a fragment is created and changed later by the
     * update and set methods.
     */
    protected SparseArray<Bundle> arguments = new SparseArray<Bundle>();
    protected Fragment currentPrimaryItem = null;
    /**
     * Last loading gate pushed to AsyncLoadFragment pages; pages created afterwards receive it in
     * createFragment.
     */
    protected boolean allowLoading = true;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateFragment(container, position);
    }

    public FragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /** 
     * Get fragment by position.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
    
    /**
     * The live fragments by position.
     */
    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Clear current fragments and set a process of delegates.
     *
     * @param delegates
     */
    public void setFragments(List<? extends FragmentDelegate> delegates) {
        // The delegate list and saved states are cleared here; appendFragments then overwrites
        // arguments from position 0, while live fragments keep their positions.
        fragmentDelegates.clear();
        savedStates.clear();
        appendFragments(delegates);
    }

    public void setDelegates(List<? extends FragmentDelegate> delegates) {
        setFragments(delegates);
    }

    /**
     * Add several fragments at once.
     *
     * @param delegates
     */
    public void appendFragments(List<? extends FragmentDelegate> delegates) {
        // A null list throws; the message names setFragments because setFragments routes through
        // here.
        if (delegates == null) {
            throw new RuntimeException("delegates should not be null for setFragments()");
        }

        // Positions continue from the current size: with 3 delegates present, appending 2 stores
        // their arguments at keys 3 and 4 (firstIndex 3, lastIndex 5).
        int firstIndex = fragmentDelegates.size();
        int lastIndex = firstIndex + delegates.size();
        for (int i = firstIndex; i < lastIndex; i++) {
            FragmentDelegate delegate = delegates.get(i - firstIndex);
            // The delegate's own Bundle object is stored, so later merges in
            // updateFragmentArguments change that same object.
            arguments.put(i, delegate.getArguments());
        }

        fragmentDelegates.addAll(delegates);
        // Makes the pager read getCount again and, through getItemPosition, rebuild its pages.
        notifyDataSetChanged();
    }

    /**
     * Add only one fragment.
     *
     * @param delegate
     */
    public void appendFragment(FragmentDelegate delegate) {
        // Wraps the single delegate so that index bookkeeping stays in appendFragments.
        List<FragmentDelegate> delegates = new ArrayList<FragmentDelegate>();
        delegates.add(delegate);
        appendFragments(delegates);
    }

    /**
     * Update fragment arguments.
     *
     * @param position
     * @param args
     */
    public void updateFragmentArguments(int position, Bundle args) {
        // A null args does nothing: nothing is stored and no page is told.
        if (args != null) {
            Bundle oldArgs = arguments.get(position);

            if (oldArgs != null) {
                // Merge: old keys survive unless overwritten, e.g. old {a=1, b=2} plus {b=3} gives
                // {a=1, b=3}, and the stored Bundle is changed in place.
                oldArgs.putAll(args);
                args = oldArgs;
            }

            arguments.put(position, args);

            // A position with no live fragment only keeps the Bundle; a fragment created there
            // later receives it in createFragment.
            Fragment fragment = getFragment(position);
            if (fragment instanceof ArgumentsListener) {
                ((ArgumentsListener) fragment).onLoadData(args);
            }
        }
    }

    /**
     * Merges args into the arguments of a position (as updateFragmentArguments) and tells a live
     * ViewPagerBundleListener page.
     */
    public void updateArguments(int position, Bundle args) {
        // After the merge, arguments.get(position) is the merged Bundle, and that merged Bundle,
        // not args, is what clearInputErrors receives.
        updateFragmentArguments(position, args);
        Fragment fragment = getFragment(position);
        if (args != null && fragment instanceof ViewPagerBundleListener) {
            ((ViewPagerBundleListener) fragment).clearInputErrors(arguments.get(position));
        }
    }

    /**
     * Replaces the arguments of a position (unlike updateFragmentArguments, nothing old is kept);
     * a live fragment is told.
     */
    public void setFragmentArguments(int position, Bundle args) {
        // A null args stores null for the position, so a fragment created there later gets no
        // arguments, and no page is told.
        arguments.put(position, args);
        Fragment fragment = getFragment(position);
        if (args != null && fragment instanceof ArgumentsListener) {
            ((ArgumentsListener) fragment).onLoadData(args);
        }
    }

    @Override
    public int getCount() {
        return fragmentDelegates.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, so on notifyDataSetChanged the pager destroys and
        // recreates all present pages, and new delegates at old positions take effect.
        return PagerAdapter.POSITION_NONE;
    }

    protected Fragment createFragment(int position) {
    	// The fragment is built from the delegate's class name and the position's current
    	// arguments; an AsyncLoadFragment also gets the current loading gate.
    	Fragment fragment = Fragment.instantiate(context, fragmentDelegates.get(position).getFragmentClass()
    		.getName(), arguments.get(position));
    	if(fragment instanceof AsyncLoadFragment) {
    	    ((AsyncLoadFragment)fragment).setAllowLoading(allowLoading);
    	}
        return fragment;
    }

    public Fragment instantiateFragment(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);

        // A fragment already known for the position, such as one brought back by restoreState, is
        // returned without being added again.
        if (fragment == null) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            
            fragment = createFragment(position);
            // Restores the state destroyItem saved for this position, if any.
            Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }

            // Starts hidden from the options menu and not user-visible; setPrimaryItem turns these
            // on for the selected page.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            fragments.put(position, fragment);
            // Queued into the pager container; the add happens when finishUpdate commits.
            currentTransaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // State is captured before removal, if the position still holds this fragment class, so
        // revisiting the position restores it.
        if (position < fragmentDelegates.size()
                && fragment.getClass().equals(fragmentDelegates.get(position).getFragmentClass())) {
            savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
        } else {
            // Otherwise the old state is dropped, so a different class at this position (e.g.
            // after setFragments replaced it) does not receive it.
            savedStates.remove(position);
        }
        // Freeing the position makes the next instantiateFragment create a new fragment.
        fragments.remove(position);
        currentTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        // Acts only on a change, and hides the previous page first, so at most one page has its
        // menu and user-visible hint on.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    /**
     * Get fragment selected by pager.
     *
     * @return
     */
    public Fragment getPrimaryFragment() {
        return currentPrimaryItem;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Commits only when work is queued and the manager is not destroyed;
        // commitAllowingStateLoss does not throw after the host saved its state, and
        // executePendingTransactions runs the adds and removes before this returns.
        if (currentTransaction != null && fragmentManager != null && !fragmentManager.isDestroyed()) {
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches the view its fragment created.
        return ((Fragment)object).getView() == view;
    }

    @Override //NOPMD
    public Parcelable saveState() {
        Bundle state = null;
        // Bundle layout: "state" holds savedStates and each live fragment is stored under "f" plus
        // its position, e.g. "f2"; null is returned when there is nothing to save.
        if (savedStates.size() > 0) {
            // Save off the framework state.
            state = new Bundle();
            state.putSparseParcelableArray("state", savedStates);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(fragments.keyAt(i));
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + fragments.keyAt(i);
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override //NOPMD
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle)state;
            bundle.setClassLoader(loader);
            SparseArray<Fragment.SavedState> states = bundle.getSparseParcelableArray("state");
            // savedStates is replaced by the restored array, or left empty if there was none;
            // delegates and arguments are not restored here.
            savedStates.clear();
            fragments.clear();
            if (states != null) {
                savedStates = states;
            }
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                // Only fragment entries start with "f" ("state" does not): "f3" parses to position
                // 3, and the fragment comes back with its menu hidden.
                if (key.startsWith("f")) {
                    int position = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        f.setMenuVisibility(false);
                        fragments.put(position, f);
                    }
                }
            }
        }
    }

    public final void onScrollStateChanged(int state) {
        // DRAGGING and SETTLING turn loading off; IDLE, or any other value, turns it on.
        boolean ui = true;
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
                ui = false;
                break;
            default:
                break;
        }
        setAllowLoading(ui);
    }
    
    public final void setAllowLoading(boolean ui) {
        // Does nothing if the value is unchanged; otherwise it pushes the new value to each live
        // AsyncLoadFragment, and later pages get it in createFragment.
        if (allowLoading != ui) {
            allowLoading = ui;
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.valueAt(i);
                if(f instanceof AsyncLoadFragment) {
                    ((AsyncLoadFragment)f).setAllowLoading(ui);
                }
            }
        }
    }
}
