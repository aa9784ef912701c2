/*
 * Opens a search results screen whose content fragment is picked from the search parameters it is
 * started with. start turns an AppSearchParamsModel into JSON under "extra_data" and stores a
 * title under "extra_title". onCreate reads both back and asks SearchTypeHints.getListItemType
 * which list type to show. It then builds the service, store or coupon fragment with the whole
 * extras bundle as its arguments. setupStatusBar tints the system bars on KitKat and later.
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
import com.galvalio.o2o.business.search.fragment.AppSearchCouponFragment;
import com.galvalio.o2o.business.search.fragment.AppSearchServiceFragment;
import com.galvalio.o2o.business.search.fragment.AppSearchStoreFragment;
import com.galvalio.o2o.business.search.click.SearchTypeHints;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.thememanager.ThemeManager;

public class AppSearchActivity extends GalvalioBaseAsyncActivity {
    /**
     * Stays null when the intent has no "extra_data" or it is empty, so getListItemType can
     * receive null.
     */
    private AppSearchParamsModel searchParams;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Left null when there is no intent, in which case the fragment is created without
        // arguments.
        Bundle data = null;
        Intent intent = getIntent();
        if (null != intent) {
            String title = intent.getStringExtra("extra_title");
            if (!TextUtils.isEmpty(title)) {
                // A non-empty title extra replaces the default from getTitleText; an empty or
                // missing one keeps it.
                setTitle(title);
            }
            
            String extra = intent.getStringExtra("extra_data");
            if (!TextUtils.isEmpty(extra)) {
                // Parsed with the same GsonProvider instance that start used to write it, so the
                // JSON written there is what is read back here.
                searchParams = GsonProvider.get().fromJson(extra, AppSearchParamsModel.class);
            }
            // The raw extras, including the "extra_data" JSON string and the title, are passed on
            // unchanged as fragment arguments.
            data = intent.getExtras();
        }
        
        switch (SearchTypeHints.getListItemType(searchParams)) {
            case SERVICE:
                fragment = createFragment(AppSearchServiceFragment.class, data);
                break;
            case STORE:
                fragment = createFragment(AppSearchStoreFragment.class, data);
                break;
            case COUPON:
                fragment = createFragment(AppSearchCouponFragment.class, data);
                break;
            // Any other list item type creates no fragment in this switch.
            default:
                break;
        }
        setContentFragment(fragment);
    }
    
    /**
     * Fragment.instantiate builds the fragment by class name and attaches b as its arguments; the
     * bound on clazz is what makes the BaseFragment cast hold.
     */
    private BaseFragment createFragment(Class<? extends BaseFragment> clazz, Bundle b) {
        return (BaseFragment) Fragment.instantiate(this, clazz.getName(), b);
    }
    
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_text_search);
    }
    
    public static void start(Context context, AppSearchParamsModel params, String title) {
        Intent intent = new Intent(context, AppSearchActivity.class);
        if (null != params) {
            intent.putExtra("extra_data", GsonProvider.get().toJson(params));
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("extra_title", title);
        } else {
            // With no title given, the title falls back to a hint derived from params, which may
            // itself be null at this point.
            intent.putExtra("extra_title", SearchTypeHints.getSearchHintByQueryType(params));
        }
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK. setFlags replaces the flags, but none are set before this.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Alias of start with identical behaviour.
     */
    public static void launch(Context context, AppSearchParamsModel params, String title) {
        start(context, params, title);
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void setupStatusBar() {
        // @TargetApi only silences the lint check; this runtime test is what keeps
        // FLAG_TRANSLUCENT_STATUS, an API 19 flag, off older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // The colour is read from ThemeManager, so the status and navigation bar tint follows
            // the current skin's title colour.
            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
}
