/*
 * Tab for the sliding strip whose created view gets a TabClickListener, so a click moves the pager
 * to this tab's position or, when the tab is already selected, scrolls its content to the top.
 */
package com.galvalio.basecore.base.fragment.viewpager.tabhost;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mirero.widget.tab.PagerSlidingTabStrip;

public class TabSpec extends PagerSlidingTabStrip.Tab {

    public TabSpec(String tabId, CharSequence imageUrl) {
        super(tabId, imageUrl);
    }
    
    public TabSpec(String tabId, View view) {
        super(tabId, view);
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
    }

    @Override
    public View createView(Context context, final int position, final ViewPager pager) {
        View view = super.createView(context, position, pager);
        view.setOnClickListener(new TabClickListener(this, pager, position));
        return view;
    }
}
