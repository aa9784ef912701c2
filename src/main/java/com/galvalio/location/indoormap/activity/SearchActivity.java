/*
 * A full-screen search page with no base title bar. It tints a translucent status bar with the
 * theme's title colour and hosts a SearchFragment that receives a copy of all Intent extras.
 * Callers launch it with startForResult, so the result returns to the calling fragment.
 */
package com.galvalio.location.indoormap.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.statusbar.tint.SystemBarManager;
import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.fragment.SearchFragment;
import com.mirero.thememanager.ThemeManager;

public class SearchActivity extends BaseActivity {

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    public static void startForResult(Fragment fragment, int requestCode, String plazaId) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("plaza_id", plazaId);
        // Launching through the fragment rather than its activity routes the result to that
        // fragment's onActivityResult with the request code intact.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBarTint();
        fragment = (BaseFragment) Fragment.instantiate(this, SearchFragment.class.getName(), getFragmentArguments());
        showFragment(fragment);
    }

    /**
     * Always returns a fresh, non-null bundle, which is empty when the Intent has no extras;
     * copying keeps the fragment from sharing the Intent's own Bundle.
     */
    protected Bundle getFragmentArguments() {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                bundle.putAll(extra);
            }
        }
        return bundle;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setupStatusBarTint() {
        // Below API 19 nothing is changed and the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager mTintManager = new SystemBarManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            //获取标题栏的颜色
            mTintManager.setStatusBarTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
}
