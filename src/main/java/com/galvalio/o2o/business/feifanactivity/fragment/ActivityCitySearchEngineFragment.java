/*
 * Frames the city picker. On first creation it puts an ActivityCityListFragment into its own
 * fragment container, passes along its arguments, and fills the header with the current city name.
 * It also replaces the host's left title view with a close icon, so the host must be a
 * BaseTitleActivity. The child is added only when there is no saved state, because the child
 * fragment manager restores it otherwise.
 */
package com.galvalio.o2o.business.feifanactivity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;

/**
 * 活动专区城市选择搜索Fragment
 */

public class ActivityCitySearchEngineFragment extends BaseFragment {

    private Bundle arguments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // A missing arguments Bundle is replaced by an empty one, so switchTo never creates the
        // child with null arguments.
        if (null == arguments) {
            arguments = new Bundle();
        }
        if (savedInstanceState == null) {
            this.switchTo(ActivityCityListFragment.class);
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        ImageView closeView = new ImageView(getActivity());
        closeView.setImageResource(R.drawable.icon_search_city_close);
        ((BaseTitleActivity) getActivity()).setLeftTitleView(closeView);

        TextView localCityTextView = (TextView) contentView.findViewById(R.id.tv_location_city);
        
        if (!TextUtils.isEmpty(PlazaManager.getInstance().getCurrentCityName())) {
            localCityTextView.setText(PlazaManager.getInstance().getCurrentCityName());
        } else {
            // When no current city name is known, the label falls back to the Beijing string
            // resource.
            localCityTextView.setText(R.string.city_beijing);
        }
    }
    
    private void switchTo(Class<? extends BaseFragment> fragmentClazz) {
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(getActivity(), fragmentClazz.getName(), arguments);
        replaceFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // Each replacement goes on the child back stack under the fragment's class name.
        // commitAllowingStateLoss does not throw if it is called after the state has been saved.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_activity_city_search_engine;
    }
}
