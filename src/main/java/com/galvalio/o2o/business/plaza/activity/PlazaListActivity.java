/*
 * Shows the full plaza list with a custom title bar instead of the base one: getTitleText returns
 * null and showsTitleBar returns false, getLayoutId supplies the activity layout, and onCreate
 * builds a text-mode explore title before hosting the list fragment. The title's search button
 * opens search scoped to cities.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.plaza.fragment.PlazaListFragment;
import com.galvalio.o2o.business.safari.activity.title.HomeExploreTitleView;
import com.galvalio.o2o.business.safari.activity.title.HomeTitleRightMenuView;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

/**
 * 全部广场列表
 * 
 *
 */
public class PlazaListActivity extends GalvalioBaseAsyncActivity {
    
    /**
     * NEW_TASK is added only for non-activity contexts, which have no task to start the activity
     * in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlazaListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    public static void launch(View v) {
        start(ActivityUtils.getActivity(v));
    }

    @Override
    protected String getTitleText() {
        return null;
    }
    
    @Override
    public boolean showsTitleBar() {
        return false;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.plaza_fragment_activity;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the custom title after the base setup, in place of the title bar that
        // showsTitleBar turns off.
        setupTitleBar();
        
        contentFragment = (PlazaListFragment)Fragment.instantiate(this, PlazaListFragment.class.getName(), null);
        setContentFragment(contentFragment);
    }

    
    /**
     * Assigned in setupTitleBar during onCreate; null before that.
     */
    private HomeExploreTitleView titleView;
    
    protected void setupTitleBar() {
        titleView = HomeExploreTitleView.newInstance(this);
        titleView.setTitleState(HomeExploreTitleView.TitleState.TITLE_TEXT);
        titleView.setTitle(getResources().getString(R.string.plaza_list_all));
        
        HomeTitleRightMenuView rightMenuView = HomeTitleRightMenuView.newInstance(titleView, R.layout.home_title_right_menu_search);
        rightMenuView.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context, with CITY as both the search area and the
                // source type.
                SearchLauncher.launch(v.getContext(), SearchArea.CITY, SourceType.CITY);
            }
        });
        titleView.setRightMenuView(rightMenuView, null);
        setTitleView(titleView);
    }
}
