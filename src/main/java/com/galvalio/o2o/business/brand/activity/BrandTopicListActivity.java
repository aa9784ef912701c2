/*
 * Shows the brand topic list as the content of a titled screen and adds a search entry to the
 * right of the title bar. onCreate passes the launching intent's extras straight to the list
 * fragment, which it also keeps in mContentFragment. start adds no extras of its own. Tapping the
 * search entry opens search scoped to the city area with a city-brand source.
 */
package com.galvalio.o2o.business.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.brand.fragment.TopicListFragment;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.mirero.base.config.AppConfig;

/**
 * 品牌热点
 * 
 */
public class BrandTopicListActivity extends GalvalioBaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When launched through start the intent carries no extras, so getExtras returns null and
        // the fragment gets no arguments.
        mContentFragment = (BaseFragment) Fragment.instantiate(this,TopicListFragment.class.getName(), getIntent().getExtras());
        setContentFragment(mContentFragment);
    }
    
    @Override
    protected String getTitleText() {
        return getString(R.string.brand_hots_title);
    }
    
    public static void start(Context context) {
        Intent i = new Intent(context, BrandTopicListActivity.class);
        // Needed for the same reason as elsewhere: a non-Activity context can only start an
        // activity in a new task.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        SearchEntryView searchView = SearchEntryView.newInstance(this);
        // Only the right side is padded, by the default horizontal margin, keeping the icon away
        // from the title bar's edge.
        searchView.setPadding(0, 0, AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchView.setSearchEntryImage(R.drawable.ic_title_search);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLauncher.launch(v.getContext(), SearchArea.CITY, SourceType.CITY_BRAND);
            }
        });
        setRightTitleView(searchView);
    }
}
