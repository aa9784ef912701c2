/*
 * Hosts SearchEngineFragment and hands it whatever extras the launching call set. start and launch
 * put a SearchListParamsModel under "search_data". launchWithParams puts a string map under
 * "imageSearchParams". The overrides turn off the base search bar and back button. initStatusBar
 * tints the system bars and is called directly from onCreate rather than through an override.
 */
package com.galvalio.o2o.business.search.activity;

import java.util.HashMap;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.search.fragment.SearchEngineFragment;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.mirero.thememanager.ThemeManager;

public class SearchEngineActivity extends GalvalioBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate and before the content fragment is set, so the
        // translucent flag is on the window when the content is attached.
        initStatusBar();
        
        Bundle b = null;
        Intent intent = getIntent();
        if (null != intent) {
            // Holds whichever of "search_data" or "imageSearchParams" the launching method wrote.
            b = intent.getExtras();
        }
        // The fragment is kept in the inherited fragment field and receives the extras as its
        // arguments.
        fragment = (BaseFragment) Fragment.instantiate(this,
                SearchEngineFragment.class.getName(), b);
        setContentFragment(fragment);
    }
    
    public static void start(Context context, SearchListParamsModel paramModel) {
        Intent intent = new Intent(context, SearchEngineActivity.class);
        intent.putExtra("search_data", paramModel);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task to join, so the new activity needs its
            // own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, SearchListParamsModel paramModel) {
        // Alias of start.
        start(context, paramModel);
    }

    /**
     * Opens the search page with image search params; the fragments read them as
     * "imageSearchParams".
     */
    public static void launchWithParams(Context context, HashMap<String, String> params) {
        Intent intent = new Intent(context, SearchEngineActivity.class);
        // Unlike start, this leaves "search_data" unset, so the fragment sees only the map.
        intent.putExtra("imageSearchParams", params);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    /* (non-Javadoc)
     * @see com.galvalio.o2o.app.activity.GalvalioBaseActivity#isSearchBarEnabled()
     */
    @Override
    public boolean isSearchBarEnabled() {
        // Returning false turns off the search bar the base activity offers.
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.galvalio.o2o.app.activity.GalvalioBaseActivity#isBackEnabled()
     */
    @Override
    public boolean isBackEnabled() {
        // Returning false turns off the back control of the base title bar.
        return false;
    }

    // Translucent status bar tinted with the title color
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void initStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip the tinting
        // entirely.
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
