/*
 * Screen with a navigation drawer. onCreate looks up the drawer layout, navigation view and header
 * text, wires the drawer, and then places a SampleRecylerFragment, created without arguments,
 * through the base class's replaceFragment. The title comes from the discovery tab string
 * resource. The drawer is wired only when the navigation view exists in the layout, and selecting
 * any menu item just closes the drawers.
 */
package com.galvalio.sample.design;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.sample.recycleview.SampleRecylerFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * Demo class
 */

public class SampleDesignSearchActivity extends BaseAsyncActivity {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView navHeaderText;

    @Override
    protected int getLayoutId() {
        return R.layout.sample_design_activty;
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.main_tab_discovery);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupDrawer();
        mFragment = (SampleRecylerFragment) Fragment.instantiate(this, SampleRecylerFragment.class.getName(), null);
        replaceFragment(mFragment);
    }

    private void initViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navHeaderText = (TextView) findViewById(R.id.sample_nav_header_text);
    }

    /**
     * Only navigationView is null-checked here; drawerLayout is dereferenced directly, so a layout
     * that has nav_view must also have drawer_layout.
     */
    private void setupDrawer() {
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    drawerLayout.closeDrawers();
                    // Returning true marks the selection as handled, so NavigationView shows the
                    // tapped item as selected.
                    return true;
                }
            });
            // All four callbacks do nothing, and setDrawerListener replaces any listener set
            // earlier rather than adding another one.
            drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(View drawerView) {

                }

                @Override
                public void onDrawerClosed(View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        }
    }
}
