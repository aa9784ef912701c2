/*
 * Hosts the movie section as two tabs, films on the left title button and cinemas on the right,
 * with a search button and a themed title and status bar. The tab to open arrives as a MovieType
 * ordinal in the Intent. restoreTab and onNewIntent turn that ordinal back into a MovieType, mark
 * its button selected and call showFragment. showFragment keeps one fragment per button id and
 * hides the current one before adding or showing the chosen one, so every tab keeps its state
 * across switches.
 */
package com.galvalio.o2o.business.movie.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.movie.mvc.view.MovieTabTitle;
import com.galvalio.o2o.business.movie.utils.MovieType;
import com.galvalio.o2o.business.movie.utils.MovieUtils;
import com.mirero.thememanager.ThemeManager;
import com.mirero.thememanager.utils.ThemeViewUtils;
import com.systembar.tint.SystemBarManager;

import java.util.HashMap;

/**
 * 影讯Tab页
 * 
 */
public class MovieTabActivity extends GalvalioBaseActivity {

    private MovieTabTitle titleBar;
    
    private ImageView searchButton;

    /**
     * The visible tab fragment. showFragment hides it before showing another, and onNewIntent
     * forwards new intents to it.
     */
    private BaseFragment currentFragment;

    /**
     * Latest Intent from onNewIntent, null until one arrives. Tab fragments created afterwards
     * take their arguments from it instead of from the launching Intent.
     */
    private Intent tabIntent;
    
    private int selectedTabId;

    /**
     * Tab fragments keyed by title button id, so each tab is created once and reused on later
     * switches.
     */
    private HashMap<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();

    public static void launch(Context ctx, MovieType tabType, String cityId) {
        if (tabType != null) {
            Intent intent = new Intent(ctx, MovieTabActivity.class);
            if (!(ctx instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The ordinal travels as an int and is turned back with MovieType.values()[ordinal];
            // for example, the second constant is sent as 1.
            intent.putExtra("movie_tab_type", tabType.ordinal());
            intent.putExtra("movie_city_id", true);
            ctx.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        restoreTab();
        MovieUtils.trackTabPageView();
    }

    private void restoreTab() {
        if (getIntent() != null) {
            // A missing extra gives 0, which is the first MovieType. An ordinal outside values()
            // throws ArrayIndexOutOfBoundsException.
            int type = getIntent().getIntExtra("movie_tab_type", 0);
            MovieType movieType = MovieType.values()[type];
            if (movieType != null) {
                setupTitleBar(movieType);
                // tabIntent is still null during onCreate, so showFragment falls back to the
                // launching Intent's extras.
                showFragment(movieType.getResId(), tabIntent);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.tabIntent = intent;
        int type = intent.getIntExtra("movie_tab_type", 0);
        MovieType movieType = MovieType.values()[type];
        // A tab is selected and shown only when the type's id matches one of the two buttons. With
        // any other id, the fragment shown before stays current.
        if (movieType.getResId() == R.id.movie_left_title_button) {
            selectLeftTab();
            showFragment(movieType.getResId(), tabIntent);
        } else if (movieType.getResId() == R.id.movie_right_title_button) {
            selectRightTab();
            showFragment(movieType.getResId(), tabIntent);
        }
        // This runs after showFragment, so the new intent goes to the fragment of the tab just
        // shown.
        currentFragment.onNewIntent(intent);
        MovieUtils.trackTabPageView();
    }
    
    private void setupTitleBar(MovieType movieType) {
        selectedTabId = movieType.getResId();
        
        titleBar = (MovieTabTitle) findViewById(R.id.movie_tab_title);
        
        searchButton = (ImageView) findViewById(R.id.iv_cinema_search);
        
        titleBar.getRightBtn().setText(getString(R.string.ticket_cinema_lable));
        titleBar.getLeftBtn().setText(getString(R.string.ticket_film_lable));
        titleBar.getLeftBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectLeftTab();
                // The button id is also the MovieType resId, the cache key and the fragment tag.
                selectedTabId = view.getId();
                showFragment(view.getId(), tabIntent);
            }
        });
        
        titleBar.getRightBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectRightTab();
                selectedTabId = view.getId();
                showFragment(view.getId(), tabIntent);
            }
        });

        titleBar.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        ThemeViewUtils.setThemedBackground(titleBar.getLeftBtn(), R.drawable.app_tab_title_left_selector);
        titleBar.getLeftBtn().setTextColor(ThemeManager.getInstance().getColorStateList(R.color.app_tab_title_color_selector));
        ThemeViewUtils.setThemedBackground(titleBar.getRightBtn(), R.drawable.app_tab_title_right_selector);
        titleBar.getRightBtn().setTextColor(ThemeManager.getInstance().getColorStateList(R.color.app_tab_title_color_selector));
        
        if (movieType.getResId() == R.id.movie_right_title_button) {
            selectRightTab();
        } else {
            selectLeftTab();
        }
        
        searchButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                MovieUtils.trackSearchClick();
                String hint = null;
                // Only the film tab gets a movie-name hint. From the cinema tab, null is passed to
                // CinemaSearchActivity.start.
                if (selectedTabId == R.id.movie_left_title_button) {
                    hint = MovieTabActivity.this.getResources().getString(R.string.input_movie_name);
                }
                CinemaSearchActivity.start(MovieTabActivity.this, hint);
            }
        });
    }

    private void selectLeftTab() {
        titleBar.getLeftBtn().setSelected(true);
        titleBar.getRightBtn().setSelected(false);
    }

    private void selectRightTab() {
        titleBar.getRightBtn().setSelected(true);
        titleBar.getLeftBtn().setSelected(false);
    }

    private void showFragment(int resId, Intent intent) {
        MovieType type = null;
        // There is no break, so the last MovieType with a matching resId wins. type is used only
        // when a new fragment has to be created.
        for (MovieType movieType : MovieType.values()) {
            if (movieType.getResId() == resId) {
                type = movieType;
            }
        }
        
        BaseFragment fragment = fragmentCache.get(resId);
        if (fragment == null) {
            // After the activity is recreated, the cache starts empty while the FragmentManager
            // may still hold fragments restored under their tags. This lookup reuses those
            // fragments instead of adding duplicates.
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(resId));
        }

        if (fragment == null) {
            if (intent == null) {
                fragment = (BaseFragment) Fragment.instantiate(this, type.getFragmentName(),
                        getIntentExtras());
            } else {
                fragment = (BaseFragment) Fragment.instantiate(this, type.getFragmentName(),
                        intent.getExtras());
            }
            fragmentCache.put(type.getResId(), fragment);
        }
        
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            tx.hide(currentFragment);
        }
        // A fragment is added only once, with its id as tag. After that it is only shown or
        // hidden, which keeps its views and state across tab switches.
        if (!fragment.isAdded()) {
            tx.add(R.id.fragment_container, fragment, String.valueOf(resId));
        } else {
            tx.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through after state has been saved, where
        // commit would throw. Such a change may be lost if the activity is later restored.
        tx.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private Bundle getIntentExtras() {
        return getIntent() == null ? null : getIntent().getExtras();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.movie_activity;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setupStatusBar() {
        // On KitKat and later, the status bar is made translucent and tinted with the title bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
}
