/*
 * Hosts a two-tab pager, store and master, with a back arrow that closes the activity. onInflated
 * collects each tab's label and underline into parallel lists whose order matches the pages in
 * TopPagerAdapter, so a page position indexes straight into them. The page listener recolours the
 * labels and toggles the underlines, and tab clicks only move the pager.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TopFragment extends AsyncLoadFragment implements View.OnClickListener{
    private LinearLayout storeTab;
    private TextView storeLabel;
    private View storeLine;
    private LinearLayout masterTab;
    private TextView masterLabel;
    private View masterLine;
    /**
     * Index i here and in tabLines must be page i of TopPagerAdapter; onPageSelected relies on
     * that pairing.
     */
    private List<TextView> tabLabels = new ArrayList();
    private ArrayList<View> tabLines = new ArrayList<>();
    private int tabCount;
    private ImageView leftArrow;
    private ViewPager viewPager;
    private TopPagerAdapter pagerAdapter;

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View mainContent, Bundle savedInstanceState) {
        storeTab = (LinearLayout) mainContent.findViewById(R.id.ll_store);
        storeTab.setOnClickListener(this);
        storeLabel = (TextView) mainContent.findViewById(R.id.tv_store);
        storeLine = mainContent.findViewById(R.id.tab_line_1);
        masterTab = (LinearLayout) mainContent.findViewById(R.id.layout_master);
        masterTab.setOnClickListener(this);
        masterLabel = (TextView) mainContent.findViewById(R.id.tv_master);
        masterLine = mainContent.findViewById(R.id.tab_line_2);
        tabLabels.add(storeLabel);
        tabLabels.add(masterLabel);
        // Taken from the label list, so it is 2; it sizes the offscreen limit and the highlight
        // loop.
        tabCount = tabLabels.size();
        tabLines.add(storeLine);
        tabLines.add(masterLine);

        leftArrow = (ImageView) mainContent.findViewById(R.id.left_arrow);
        leftArrow.setOnClickListener(this);
        viewPager = (ViewPager) mainContent.findViewById(R.id.view_pager);
        pagerAdapter = new TopPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Called before the listener is attached while page 0 is already current, so
        // onPageSelected does not run here and this code sets no initial highlight.
        viewPager.setCurrentItem(0, true);
        // With two pages and a limit of 2, both pages stay alive instead of being destroyed when
        // off screen.
        viewPager.setOffscreenPageLimit(tabCount);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every tab first and then highlights only the selected one, so exactly one
                // label is coloured and one underline is visible.
                for (int i = 0; i < tabCount; i++) {
                    tabLabels.get(i).setTextColor(Color.parseColor("#2b2b2b"));
                    tabLines.get(i).setVisibility(View.INVISIBLE);
                }
                tabLabels.get(position).setTextColor(Color.parseColor("#00badb"));
                tabLines.get(position).setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_top;
    }


    class TopPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both pages are created once, up front, and getItem hands back the same instances.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public TopPagerAdapter(FragmentManager fm) {
            super(fm);
            // The order here sets page positions: store is 0 and master is 1, matching the tab
            // click handler.
            fragments.add(Fragment.instantiate(getContext(), TopStoreFragment.class.getName()));
            fragments.add(Fragment.instantiate(getContext(), TopMasterFragment.class.getName()));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_store:
                viewPager.setCurrentItem(0,true);
                break;
            case R.id.layout_master:
                viewPager.setCurrentItem(1,true);
                break;
            case R.id.left_arrow:
                // Skips finishing when the fragment is detached, since getActivity would then
                // return null.
                if(isAdded()) {
                    getActivity().finish();
                }
                break;
        }
    }
}
