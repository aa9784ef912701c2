package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.PlazaListFragment;
import com.mirero.uicomp.activity.FragmentGroupActivity;

/**
 * Plaza list, indexed by letter, where the user picks the current plaza; PlazaListFragment builds
 * the title bar and the list and opens Home with the chosen plaza. It needs no intent extras.
 */
public class PlazaList extends FragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return PlazaListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, PlazaList.class);
    }
}
