/*
 * A title bar with back, search and two mutually exclusive tabs. onFinishInflate finds the four
 * children by id, selects the first tab and routes every click through one shared listener field.
 * That field forwards each click to a TabTitleBarListener. Tab selection flips before the listener
 * is told, so its callback already sees the new state.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class TabTitleBar extends RelativeLayout {

    private View backArrow;
    private View searchIcon;
    private View tab1;
    private View tab2;
    private TabTitleBarListener listener;

    public TabTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabTitleBar(Context context) {
        this(context, null);
    }

    public TabTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public void setOnTabTitleBarListener(TabTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        backArrow = findViewById(R.id.iv_back_arrow);
        searchIcon = findViewById(R.id.iv_search_icon);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        
        // The first tab starts selected. Every later tab click also leaves exactly one of the pair
        // selected.
        tab1.setSelected(true);
        tab2.setSelected(false);
        
        backArrow.setOnClickListener(clickListener);
        searchIcon.setOnClickListener(clickListener);
        tab1.setOnClickListener(clickListener);
        tab2.setOnClickListener(clickListener);
        
        // Set after inflation, so this fixed opaque color replaces any background given in XML.
        setBackgroundColor(0xfff3f3f3);
    }

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // With no listener set, taps do nothing at all, tab switching included.
            if (listener == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            int id = v.getId();
            if (id == R.id.iv_back_arrow) {
                listener.onBackClick();
            } else if (id == R.id.iv_search_icon) {
                listener.onSearchClick();
            } else if (id == R.id.tab1) {
                tab1.setSelected(true);
                tab2.setSelected(false);
                // onTabClick receives the view id, so callers compare it with R.id.tab1 or
                // R.id.tab2.
                listener.onTabClick(id);
            } else if (id == R.id.tab2) {
                tab1.setSelected(false);
                tab2.setSelected(true);
                listener.onTabClick(id);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    
    public interface TabTitleBarListener {
        public void onBackClick();
        public void onSearchClick();
        public void onTabClick(int id);
    }
}
