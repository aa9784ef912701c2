/*
 * Two-tab card-collecting screen over a ViewPager. Both pages show MemberCardGridFragment: the
 * first gets no arguments and the second gets category 2. onInflated logs a view event, builds the
 * views and pager adapter, then attaches listeners, so the widgets exist before any listener uses
 * them. Tab taps go to TabOneClickListener and TabTwoClickListener, which set currentTab, move the
 * pager and restyle the headers through selectTab and deselectTab. Swipes restyle the headers in
 * onPageSelected. The pager, tab widgets and currentTab are package-private so those listener
 * classes can reach them.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.base.fragment.viewpager.FragmentDelegate;
import com.galvalio.basecore.base.fragment.viewpager.FragmentPagerAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ApplyMemberCardFragment extends AsyncLoadFragment {
    @Override
    protected void onStartLoading() {
    // 空实现
    }

    /**
     * Package-private so the tab click listeners in this package can change its page.
     */
    ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;

    /**
     * The tab titles and underlines are package-private, so the listener classes can pass them to
     * selectTab and deselectTab.
     */
    TextView tabName1;
    TextView tabName2;
    private LinearLayout tab1Layout;
    private LinearLayout tab2Layout;

    View tabLine1;
    View tabLine2;

    private float lastOffset = -1;

    /**
     * Only tab taps set this, to 0 for the first tab and 1 for the second. A swipe changes the
     * page but leaves this value as it was.
     */
    int currentTab = 0;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The screen-view event is logged before any view setup.
        StatHelper.trackEvent("MY_MYHOMECARDPACK_GETCARD_SW");
        initViews(contentView);
        // Listeners must come after initViews, because they dereference the tab layouts and
        // viewPager assigned there.
        bindListeners();
        initPager();
    }

    private void initViews(View view) {
        // Tab widgets are looked up through mContentView and the pager through the passed view, so
        // both must already refer to the inflated layout.
        tabName1 = (TextView) mContentView.findViewById(R.id.tab_name_1);
        tabName2 = (TextView) mContentView.findViewById(R.id.tab_name_2);

        tab1Layout = (LinearLayout) mContentView.findViewById(R.id.tab1);
        tab2Layout = (LinearLayout) mContentView.findViewById(R.id.tab2);

        tabLine1 = mContentView.findViewById(R.id.tab_line_1);
        tabLine2 = mContentView.findViewById(R.id.tab_line_2);

        viewPager = (ViewPager) view.findViewById(R.id.recycler_view);

        pagerAdapter = new FragmentPagerAdapter(getContext(), getChildFragmentManager());

        // Only the second page gets category 2. The first page's delegate is built with null
        // arguments.
        Bundle args = new Bundle();
        args.putInt("category", 2);
        FragmentDelegate tab1 = new FragmentDelegate(MemberCardGridFragment.class, null);

        FragmentDelegate tab2 = new FragmentDelegate(MemberCardGridFragment.class, args);

        pagerAdapter.appendFragment(tab1);
        pagerAdapter.appendFragment(tab2);
        viewPager.setAdapter(pagerAdapter);

        // The first tab starts highlighted, which matches the pager's initial page 0.
        selectTab(tabName1, tabLine1);
        deselectTab(tabName2, tabLine2);
    }

    private void initPager() {
    }

    private void bindListeners() {

        tab1Layout.setOnClickListener(new TabOneClickListener(this));
        tab2Layout.setOnClickListener(new TabTwoClickListener(this));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Even positions highlight the first tab and odd positions the second. With the
                // two pages added here, 0 selects tab one and 1 selects tab two.
                if (0 == position % 2) {
                    selectTab(tabName1, tabLine1);
                    deselectTab(tabName2, tabLine2);
                } else {
                    selectTab(tabName2, tabLine2);
                    deselectTab(tabName1, tabLine1);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Highlights a tab with color c2 and shows its underline. deselectTab uses c3 and INVISIBLE,
     * and INVISIBLE keeps the underline's space in the layout, so the headers do not shift between
     * states.
     */
    final void selectTab(TextView textView, View line) {
        textView.setTextColor(getResources().getColor(R.color.c2));
        line.setVisibility(View.VISIBLE);
    }

    final void deselectTab(TextView textView, View line) {
        textView.setTextColor(getResources().getColor(R.color.c3));
        line.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.card_applyfor_fragment_view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
