/*
 * A tab spec that adds click handling to the tab view built by its parent class, carrying an
 * optional listener and an opaque user-data object that the listener receives on click.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;

public class ContributionTaggedTab extends TabSpec {
    /**
     * Package-private so TaggedTabClickListener can read it; while it is null, clicks only move
     * the pager.
     */
    TabClickListener clickListener;
    private Object userData;
    public ContributionTaggedTab(String tag, CharSequence title) {
        super(tag, title);
    }
    @Override
    public View createView(Context context, int index, ViewPager viewPager) {
        // Each created view gets its own listener bound to this tab, the pager and the index,
        // replacing any click listener already on the view.
        View view = super.createView(context, index, viewPager);
        view.setOnClickListener(new TaggedTabClickListener(this, viewPager, index));
        return view;
    }
    public void setClickListener(TabClickListener listener){
        clickListener = listener;
    }
    /**
     * Passed to the click listener when this tab is clicked; null until set.
     */
    public Object getUserData() {
        return userData;
    }
    public void setUserData(Object userData) {
        this.userData = userData;
    }
    public interface TabClickListener {
        void onClick(Object userData);
    }
}
