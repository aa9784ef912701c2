/*
 * Hosts a merchant search page scoped to one coupon, whose id comes from the fragment arguments.
 * Each text change in the action bar drives a child result list. The first change creates a
 * HappyBuyStoreListFragment with the coupon id and keyword and swaps it into fragment_container.
 * Later changes pass the new keyword to that same child through applyKeyword.
 */
package com.galvalio.o2o.business.coupon.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.views.HappyBuySearchActionBar;
import com.galvalio.o2o.business.search.click.KeyboardUtil;

/**
 * 欢乐购商家搜索页面
 */

public class HappyBuySearchFragment extends BaseFragment {

    private HappyBuySearchActionBar actionBar;
    private HappyBuyStoreListFragment storeListFragment;
    private String couponId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            couponId = bundle.getString("couponId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT on, the content is pushed down by the status bar height so the action
            // bar starts below the status bar.
            mContentView.setPadding(0, KeyboardUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
        actionBar = (HappyBuySearchActionBar) mContentView.findViewById(R.id.action_bar);
        actionBar.setOnActionListener(new HappyBuySearchActionBar.SearchActionListener() {
            @Override
            public void onBackClicked(String string) {

            }

            @Override
            public void onSearchTextChanged(String string) {
                //设置清除按钮是否可见
                if (TextUtils.isEmpty(string)) {
                    actionBar.setClearIconVisible(false);
                } else {
                    actionBar.setClearIconVisible(true);
                }
                // The child is created only once. On the first change, even an empty string
                // creates it; later empty strings reach applyKeyword, which hides the list.
                if (null == storeListFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couponId", couponId);
                    bundle.putString("keyword", string);
                    // The bundle becomes the child's arguments, which it reads in its own
                    // onCreate.
                    storeListFragment = (HappyBuyStoreListFragment) Fragment.instantiate(HappyBuySearchFragment.this.getContext(), HappyBuyStoreListFragment.class.getName(), bundle);
                    replaceFragment(storeListFragment);
                } else {
                    storeListFragment.applyKeyword(string);
                }
            }

            @Override
            public void onSearchClicked(String string) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_happy_buy_search;
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Skips the transaction when this fragment is detached or its activity is missing or
        // finishing, since there is then no live host for the child.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing())
            return;

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        // Lets the replace go through even after the host state was saved, though the change may
        // be lost on restore. The back stack entry is named after the child's class.
        transaction.commitAllowingStateLoss();
    }
}
