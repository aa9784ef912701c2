/*
 * Hosts a horizontally scrolling RecyclerView of icons. onFinishInflate finds the list, gives it a
 * horizontal LinearLayoutManager and a ShoppingDirectoryItemDecoration, and getRecyclerView
 * exposes it so callers can attach an adapter.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.modelview.ShoppingDirectoryItemDecoration;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class IconViewPagerGroup extends LinearLayout  implements ViewProvider {

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    public IconViewPagerGroup(Context context) {
        super(context);
    }

    public IconViewPagerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static IconViewPagerGroup inflate(Context context) {
        return (IconViewPagerGroup) ViewInflater.inflate(context, R.layout.baihuo_icon_view_group);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);

        // The orientation is set before the manager is attached, so the first layout pass is
        // already horizontal.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each inflated instance gets its own decoration object.
        recyclerView.addItemDecoration(new ShoppingDirectoryItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
    }
    @Override
    public View getView() {
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
