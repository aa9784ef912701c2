/*
 * Hosts the city search screen: a search action bar above a child container that swaps between the
 * city list and the search suggestions. Typing a keyword switches to or updates the suggestion
 * child, and clearing the text pops back to the city list. Every child is created with the shared
 * args bundle and pushed onto the child back stack under its class name, which popToFragment and
 * saveKeyword rely on.
 */
package com.galvalio.ps.sub.hotcity.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.hotcity.widget.CitySearchActionBar;

import java.lang.reflect.Field;

/**
 * 城市搜索引擎 fragment
 */
public class CitySearchEngineFragment extends BaseFragment {

    private String keyword;
    private CitySearchActionBar actionBar;
    /**
     * Passed to every child when it is created. saveKeyword writes the pending keyword here so a
     * newly created suggestion child can read it.
     */
    private Bundle args;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        // On first creation, the city list becomes the first child and the first back stack
        // entry. popToFragment returns to that entry by its class name.
        if (savedInstanceState == null) {
            switchFragment(CityListFragment.class);
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        // From KitKat on, the content is padded down by the status bar height; on older versions
        // the top margin is set to zero instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置contentview预留状态栏高度
            mContentView.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            layoutParams.topMargin = 0;
            mContentView.setLayoutParams(layoutParams);
        }

        actionBar = (CitySearchActionBar) mContentView.findViewById(R.id.search_action_bar);
        actionBar.setBackgroundColor(getResources().getColor(
                R.color.skin_common_title_color));
        actionBar.setOnActionListener(new CitySearchActionBar.OnActionListener() {
            @Override
            public void onSearchTextChanged(String keyword) {
                if (TextUtils.isEmpty(keyword)) {
                    actionBar.getLocaltionLayout().setVisibility(View.VISIBLE);
                    popToFragment(CityListFragment.class);

                } else {
                    actionBar.getLocaltionLayout().setVisibility(View.GONE);
                    CitySearchEngineFragment.this.keyword = keyword;
                    Fragment fragment = getCurrentFragment();
                    // An existing suggestion child is reused and simply searched again. Otherwise
                    // the keyword must be saved before switchFragment, so the new child finds it
                    // in its arguments.
                    if (fragment instanceof CitySearchSuggestFragment) {
                        ((CitySearchSuggestFragment) fragment).search(CitySearchEngineFragment.this.keyword);
                    } else {
                        saveKeyword(CitySearchEngineFragment.this.keyword);
                        switchFragment(CitySearchSuggestFragment.class);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled entirely by the current child; the cast requires every child in the
            // container to be a BaseFragment.
            return ((BaseFragment) getCurrentFragment()).onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void saveKeyword(String keyword) {
        if (args != null) {
            args.putString("search_key_word_temp", keyword);
        }
    }

    public void switchFragment(Class<? extends BaseFragment> fragmentClass) {
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(getActivity(),
                fragmentClass.getName(), args);
        replaceFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // Naming each entry by class lets popToFragment find it. commitAllowingStateLoss lets the
        // swap commit even after the state has been saved.
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void popToFragment(Class<? extends Fragment> fragmentClass) {
        // Flag 0 pops every entry above the most recent one with this name and keeps that entry,
        // so the city list becomes current again.
        getChildFragmentManager().popBackStackImmediate(fragmentClass.getName(), 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_search_engine;
    }

    /**
     * 获取状态栏高度，失败时返回默认值38
     */
    public static int getStatusBarHeight(Context context) {
        int height = 38;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection, then
            // converts that dimension to pixels; any exception along the way keeps the default.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            height = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }
}
