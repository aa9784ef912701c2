/*
 * Search results screen with a two-tab title. The left and right tabs each carry their own label
 * and SearchListParamsModel, all read from the intent. One SearchListFragment is shared by both
 * tabs. Tapping a tab pushes that tab's params into the fragment through setSearchParams. The
 * search tab opens a new search scoped by the left params' area and source type.
 */
package com.galvalio.o2o.business.search.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.activity.title.AppTabTitleView.TitleState;
import com.galvalio.o2o.business.search.activity.title.BaseTabTitleActivity;
import com.galvalio.o2o.business.search.fragment.SearchListFragment;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.mirero.thememanager.ThemeManager;

public class SearchEngineTabActivity extends BaseTabTitleActivity {
    private String leftTitle;
    private String rightTitle;
    private TitleState titleState;
    private SearchListParamsModel leftParams;
    private SearchListParamsModel rightParams;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate, so they already hold the intent values if
        // the base class calls getLeftTitle, getRightTitle or getTitleState during its own
        // onCreate.
        Bundle b = null;
        Intent intent = getIntent();
        if (null != intent) {
            // The extra is an enum ordinal used as an index into values(). Missing means
            // TITLE_LEFT; passing TITLE_RIGHT.ordinal() maps back to TITLE_RIGHT. A value outside
            // the array throws ArrayIndexOutOfBoundsException.
            titleState = TitleState.values()[intent.getIntExtra("search_default_title", TitleState.TITLE_LEFT.ordinal())];
            // Either params object is null when its extra was not supplied.
            leftParams = (SearchListParamsModel) intent.getSerializableExtra("search_left_data");
            rightParams = (SearchListParamsModel) intent.getSerializableExtra("search_right_data");
            leftTitle = intent.getStringExtra("search_activity_left_title");
            rightTitle = intent.getStringExtra("search_activity_right_title");
            b = intent.getExtras();
        }
        super.onCreate(savedInstanceState);
        // One fragment serves both tabs and gets the full extras as its arguments; tab switches
        // change its params rather than replacing it.
        fragment = (BaseFragment)Fragment.instantiate(this, SearchListFragment.class.getName(), b);
        setContentFragment(fragment);
    }
    
    @Override
    protected void onTitleTabClick(TitleState titleState) {
        // The cast holds because onCreate always puts a SearchListFragment in this field.
        SearchListFragment fragment = (SearchListFragment) this.fragment;
        switch (titleState) {
            case TITLE_LEFT:
                // Passes leftParams as is, even when it is null.
                fragment.setSearchParams(leftParams);
                break;
            case TITLE_RIGHT:
                fragment.setSearchParams(rightParams);
                break;
            // Any other title state leaves the fragment's params unchanged.
            default:
                break;
        }
    }
    
    @Override
    protected void onSearchTabClick() {
        // Only the left tab's params scope the new search; nothing is launched when they are
        // absent.
        if (null != leftParams) {
            SearchLauncher.launch(this, leftParams.getSearchArea(), leftParams.getSourceType());
        }
    }
    @Override
    protected String getLeftTitle() {
        return leftTitle;
    }
    @Override
    protected String getRightTitle() {
        return rightTitle;
    }
    
    @Override
    public TitleState getTitleState() {
        // Null when the activity was started without an intent, because the field is only set from
        // the intent.
        return titleState;
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void setupStatusBar() {
        // Tints the status and navigation bars with the skin's title colour, only on API 19 and
        // later.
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
