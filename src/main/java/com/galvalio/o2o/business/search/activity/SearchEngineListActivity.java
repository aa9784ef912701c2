/*
 * Shows a search results list in SearchListFragment. Its title comes from "search_activity_title",
 * and a search menu view sits in the title bar's right slot. start writes the
 * SearchListParamsModel under "search_data" along with the title. onCreate uses those params to
 * set the menu's source type and search area. It then passes all extras to the fragment as its
 * arguments. setupStatusBar tints the system bars on KitKat and later.
 */
package com.galvalio.o2o.business.search.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.fragment.SearchListFragment;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.widget.SearchMenuView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.thememanager.ThemeManager;

public class SearchEngineListActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        Bundle data = null;
        if (null != intent) {
            // The title extra may be null, because start stores it even when the caller passed
            // null.
            String title = intent.getStringExtra("search_activity_title");
            if (!TextUtils.isEmpty(title)) {
                // Only a non-empty title replaces the default label from getTitleText.
                setTitle(title);
            }
            
            SearchListParamsModel params = (SearchListParamsModel) intent.getSerializableExtra("search_data");
            // Without params no search menu is added, so the right side of the title bar stays as
            // the base activity leaves it.
            if (null != params) {
                setupSearchMenu(params.getSourceType(), params.getSearchArea());
            }
            // The fragment gets the same extras bundle, including "search_data", so the list and
            // the menu are built from one params object.
            data = intent.getExtras();
        }
        // Created whether or not an intent was present; data is null in the latter case.
        fragment = (BaseFragment)Fragment.instantiate(this, SearchListFragment.class.getName(), data);
        setContentFragment(fragment);
    }
    
    /**
     * Source type and area are set on the menu view before it is placed in the title bar, so it
     * shows the current search scope from the start.
     */
    private void setupSearchMenu(SourceType sourceType, SearchArea currentArea) {
        SearchMenuView menuView = SearchMenuView.create(this);
        menuView.setSourceType(sourceType);
        menuView.setSearchArea(currentArea);
        setRightTitleView(menuView);
    }
    
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_text_search);
    }
    
    public static void start(Context context, SearchListParamsModel paramModel, String title) {
        Intent intent = new Intent(context, SearchEngineListActivity.class);
        intent.putExtra("search_data", paramModel);
        // Written even when title is null or empty; onCreate then keeps the default title.
        intent.putExtra("search_activity_title", title);
        if (!(context instanceof Activity)) {
            // Required when starting from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, SearchListParamsModel paramModel, String title) {
        // Alias of start.
        start(context, paramModel, title);
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void setupStatusBar() {
        // The runtime check keeps API 19 window flags off older devices; @TargetApi does not do
        // that by itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
}
