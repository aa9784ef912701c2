/*
 * Drives a ViewPager from a fixed list of Fragments, using each Fragment's own View as the page: a
 * Fragment is added once through a FragmentManager transaction and its View stays in the pager
 * afterwards. The constructor registers this object as both the pager's adapter and its
 * page-change listener, so creating it is all the wiring needed. Scroll, selection and state
 * events are forwarded to an optional PageChangeCallback, and onPageSelected is also bracketed by
 * NBSEventTraceEngine hooks.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * ViewPager控制一组Fragment的创建与显示
 */
@NBSInstrumented
public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private List<Fragment> fragments;
    private PageChangeCallback listener;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;

    private int currentPosition = 0;

    public FragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        this.fragments = fragments;
        fragmentManager = fm;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //销魂View 由Fragment内部控制
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes fragments directly, so it stays valid only while it is below the size
        // getCount reported.
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { //如果这个Fragment还没有添加进Activity，手动添加，并且调用Fragments容器执行事务的立即执行方法
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName()); //新增
            transaction.commit();//提交事务
            // executePendingTransactions runs the add synchronously, so the Fragment has created
            // its View before getView is read below; commit alone would leave the add pending.
            fragmentManager.executePendingTransactions();
        }

        // The parent check keeps a View from being added twice when the pager asks for the same
        // page again, since destroyItem leaves it in the container.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); //为viewpager增加布局
        }
        return fragment.getView();
    }

    public void setListener(PageChangeCallback callback) {
        listener = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        /*** Start instrumented code ***/
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        /*** End instrumented code ***/

        if (fragments.get(position).isAdded()) {
        }
        currentPosition = position;
        if (listener != null) {
            listener.onPageSelected2(position);
        }

        /*** Start instrumented code ***/
        NBSEventTraceEngine.onPageSelectedExit();
        /*** End instrumented code ***/
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageStateChanged(state);
        }
    }

    /**
     * Default callback with empty bodies: subclasses override only the events they need, and a
     * null listener means no events are forwarded at all.
     */
    public static class PageChangeCallback {
        public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {}

        public void onPageSelected2(int position) {}

        public void onPageStateChanged(int state) {}
    }
}
