/*
 * Hosts the city search screen: a search action bar on top and a child fragment container below.
 * Typing decides what the container shows. Empty text pops the back stack to the hot-city list.
 * Non-empty text either passes the keyword to a suggestion fragment that is already showing, or
 * stores it in the shared arguments bundle and replaces the container with a new suggestion
 * fragment. The back key is passed on to whichever child is showing.
 */
package com.galvalio.o2o.business.hotcity.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotcity.widget.SearchCityEngineActionBar;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.mirero.thememanager.ThemeManager;

/**
 * 以热门搜索页为主展开的fragment,这个类里面处理搜索事件
 *
 */
public class HotCitySearchEngineFragment extends BaseFragment {
    private Bundle arguments;
    private String keyword;
    private SearchCityEngineActionBar actionBar;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bundle is passed to every child that switchFragment creates, so a keyword saved
        // here reaches the next child through its arguments.
        arguments = getArguments();
        if(arguments == null){
            arguments = new Bundle();
        }
        // On first creation, the list fragment becomes the first back-stack entry, and popFragment
        // returns to it when the search text is cleared.
        if (savedInstanceState == null) {
            switchFragment(HotCityListFragment.class);
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hot_city_search_engine;
    }

    @Override
    protected void onInflated(View itemView, Bundle savedInstanceState) {
        // From API 19 on, the content is padded down by the status bar height. Older versions
        // instead clear the top margin, which assumes the parent uses FrameLayout layout params.
        if (Build.VERSION.SDK_INT >= 19) {
            mContentView.setPadding(0, KeyboardUtil.getStatusBarHeight(getActivity()), 0, 0);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            params.topMargin = 0;
            mContentView.setLayoutParams(params);
        }
        actionBar = (SearchCityEngineActionBar)mContentView.findViewById(R.id.search_action_bar);
        actionBar.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        actionBar.setOnActionListener(new SearchCityEngineActionBar.OnActionListener() {
            @Override
            public void onSearchTextChanged(String text) {
                if (TextUtils.isEmpty(text)) {
                    actionBar.getLocaltionLayout().setVisibility(View.VISIBLE);
                    // Every entry above the list fragment is popped, leaving the list visible
                    // again.
                    popFragment(HotCityListFragment.class);
                } else {
                    actionBar.getLocaltionLayout().setVisibility(View.GONE);
                    keyword = text;
                    Fragment currentFragment = currentFragment();
                    // A suggestion fragment that is already showing is reused by giving it the new
                    // keyword, which avoids stacking another suggestion entry.
                    if (currentFragment instanceof HotCitySearchSuggestFragment) {
                        HotCitySearchSuggestFragment f = (HotCitySearchSuggestFragment) currentFragment;
                        f.setKeyword(keyword);
                    } else {
                        // The keyword is saved before switching, because the new fragment reads it
                        // from its arguments in onCreate.
                        saveKeyword(keyword);
                        switchFragment(HotCitySearchSuggestFragment.class);
                    }
                }
            }
        });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes to the current child, and its result is returned unchanged.
            return ((BaseFragment) currentFragment()).onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public void saveKeyword(String keyword) {
        if (arguments != null) {
            // HotCitySearchSuggestFragment reads this key in onCreate.
            arguments.putString("search_key_word", keyword);
        }
    }

    public void switchFragment(Class<? extends BaseFragment> clazz) {
        replaceFragment((BaseFragment) Fragment.instantiate(getActivity(), clazz.getName(), arguments));
    }
    
    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // Each entry is named after its fragment class, which is the name popFragment looks for.
        transaction.addToBackStack(fragment.getClass().getName());
        // The commit is allowed even after state has been saved; such a transaction may be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
    
    
    public Fragment currentFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }
    
    public void popFragment(Class<? extends Fragment> clazz) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Passing flag 0 pops the entries above the named one and keeps the named entry, and it
        // does this synchronously.
        fragmentManager.popBackStackImmediate(clazz.getName(), 0);
    }
}
