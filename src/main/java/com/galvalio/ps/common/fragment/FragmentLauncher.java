/*
 * Chainable builder that describes one fragment page (class, arguments, title, tag, enabled flag
 * and toolbar flag) and creates the fragment on the first getFragment call, caching it afterwards.
 * Configure it fully before that first call, because later changes to the class, the arguments or
 * the toolbar flag do not reach an already created fragment.
 */
package com.galvalio.ps.common.fragment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.framework.util.FragmentUtils;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

public class FragmentLauncher<T extends Fragment> {
    private Bundle arguments;
    private Class<T> fragmentClass;
    private CharSequence title;
    private String tag;
    private T fragment;
    private boolean enabled = true;
    private boolean autoSetToolbarOutside = true;//是否自动替换toolbar

    public String getTag() {
        return tag;
    }

    public FragmentLauncher setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FragmentLauncher<T> setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public FragmentLauncher<T> setFragmentClass(Class<T> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public FragmentLauncher<T> setTitle(@StringRes int titleRes) {
        // The resource is resolved to text once here, and the launcher keeps the string, not the
        // id.
        this.title = ResourceUtils.getString(titleRes);
        return this;
    }

    public FragmentLauncher<T> setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 是否自动替换toolbar
     */
    public FragmentLauncher setAutoSetToolbarOutside(boolean auto) {
        this.autoSetToolbarOutside = auto;
        return this;
    }

    public final T getFragment() {
        // Creates the fragment on the first call and stores it, so every later call returns that
        // same instance.
        T tmp = fragment;
        if (tmp == null) {
            tmp = createFragment();
            fragment = tmp;
        }
        return tmp;
    }

    private T createFragment() {
        Bundle bundle = this.arguments;
        // With no arguments set, a new Bundle is made; otherwise the caller's own Bundle receives
        // the toolbar flag, since it is used as-is.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Always written, true unless setAutoSetToolbarOutside changed it.
        bundle.putBoolean("can_auto_set_toolbar_outside", autoSetToolbarOutside);
        // Instantiated with the context from AppContextHolder, not an activity.
        return FragmentUtils.instantiate(AppContextHolder.getContext(), fragmentClass
                , bundle);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CharSequence getTitle() {
        return title;
    }
}
