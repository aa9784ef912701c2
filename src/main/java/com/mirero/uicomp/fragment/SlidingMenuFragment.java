/*
 * Base fragment for a sliding-menu host: it requires the activity to implement
 * OnSlidingMenuFragmentAttachListener and, in onActivityCreated, reports the primary and optional
 * secondary menu fragment classes to it. The listener reference is dropped in onDetach.
 */
package com.mirero.uicomp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class SlidingMenuFragment extends Fragment {
    /**
     * Both callbacks receive the simple class name first and the fully qualified name second, or
     * two nulls when no class is given.
     */
    public interface OnSlidingMenuFragmentAttachListener {
        public void onMenuAttach(String fragmentClassName, String fragmentName);
        public void onSecondaryMenuAttach(String fragmentClassName, String fragmentName);
    }

    protected OnSlidingMenuFragmentAttachListener mSlidingMenuFragmentAttachListener;


    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof OnSlidingMenuFragmentAttachListener) {
            mSlidingMenuFragmentAttachListener = (OnSlidingMenuFragmentAttachListener)activity;
        } else {
            // Thrown before super.onAttach, so attaching to an activity without the interface
            // fails.
            throw new ClassCastException(activity.toString()
                    + "must implemenet SlidingMenuFragment.OnSlidingMenuAttachListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Class<? extends Fragment> clz = getMenuFragmentClass();
        if (clz == null) {
            mSlidingMenuFragmentAttachListener.onMenuAttach(null, null);
        } else {
            mSlidingMenuFragmentAttachListener.onMenuAttach(clz.getSimpleName(), clz.getName());
        }
        clz = getSecondaryMenuFragmentClass();
        if(clz == null  ){
            mSlidingMenuFragmentAttachListener.onSecondaryMenuAttach(null, null);
        } else  {
            mSlidingMenuFragmentAttachListener.onSecondaryMenuAttach(clz.getSimpleName(), clz.getName());
        }

        super.onActivityCreated(savedInstanceState);

    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        mSlidingMenuFragmentAttachListener = null;
    }
    
    /**
     * Optional: the default null reports (null, null) to onSecondaryMenuAttach.
     */
    protected Class<? extends Fragment> getSecondaryMenuFragmentClass() {
    	return null;
    }
    
    protected abstract Class<? extends Fragment> getMenuFragmentClass();
}
