/*
 * Shows one of three lottery overlays (rules, prize list or tips) in an activity with no title
 * bar, no swipe-back and a transparent container. Callers pass an integer type in the
 * "fragment_type" extra. onCreate reads that type, maps it to a fragment class through
 * FragmentClassResolver, and hands every intent extra to the fragment as its arguments.
 * startForResultWithCount also adds a tip type and an optional count, and it starts the activity
 * through a Fragment so the result goes back to that fragment.
 */
package com.galvalio.o2o.business.lottery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.lottery.fragment.LotteryPrizeListFragment;
import com.galvalio.o2o.business.lottery.fragment.LotteryRulesFragment;
import com.galvalio.o2o.business.lottery.fragment.LotteryTipsFragment;

public class LotteryTransparentActivity extends GalvalioBaseActivity {

    /**
     * -1 marks a missing type, and in that case onCreate shows no fragment.
     */
    private int fragmentType = -1;

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 因为此界面要背景透明，所以main layout 不能设置背景色，
        // 但是父view有背景色，所以手动设置一下
        super.onCreate(savedInstanceState);
        findViewById(R.id.fragment_container).setBackgroundColor(getResources().getColor(R.color.transparent));

        Bundle bundle = null;
        if(getIntent() != null){
            // Falls back to -1 when the extra is absent, which matches the field's initial value.
            fragmentType = getIntent().getIntExtra("fragment_type", -1);
            // The whole extras bundle becomes the fragment's arguments, including lottery_tip_type
            // and count when they were put there.
            bundle = getIntent().getExtras();
        }
        if(fragmentType != -1){
            // Example: type 2 resolves to LotteryPrizeListFragment, which is then shown with the
            // intent's extras.
            contentFragment = (BaseFragment) Fragment.instantiate(this, FragmentClassResolver.getFragmentClassName(fragmentType), null);
            showFragmentWithArguments(contentFragment, bundle, false);
        }
    }

    public static void start(Context context, int fragmentType){
        Intent intent = new Intent(context, LotteryTransparentActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void startForResult(Fragment fragment, int fragmentType, int tipsType,int requestCode){
        startForResultWithCount(fragment, fragmentType, tipsType,null,requestCode);
    }

    public static void startForResultWithCount(Fragment fragment, int fragmentType, int tipsType, String count, int requestCode){
        // Nothing is launched when tipsType is -1, when fragmentType is -1, or when the fragment
        // has no activity.
        if(tipsType == -1) {
            return;
        }
        // getActivity() returns null when the fragment is not attached, and the null check below
        // returns early in that case.
        FragmentActivity context = fragment.getActivity();
        if(context == null || fragmentType == -1){
            return;
        }
        Intent intent = new Intent(context, LotteryTransparentActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        intent.putExtra("lottery_tip_type", tipsType);
        // count is null when the call comes through startForResult.
        intent.putExtra("count", count);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starting through the fragment rather than the activity delivers onActivityResult to this
        // fragment with requestCode.
        fragment.startActivityForResult(intent,requestCode);
    }

    public static class FragmentClassResolver {

        // 1: rules, 2: prize list, 3: tips
        public static String getFragmentClassName(int type){
            String fragmentClassName = null;
            switch (type){
                case 1:
                    fragmentClassName = LotteryRulesFragment.class.getName();
                    break;
                case 2:
                    fragmentClassName = LotteryPrizeListFragment.class.getName();
                    break;
                case 3:
                    fragmentClassName = LotteryTipsFragment.class.getName();
                    break;
            }
            return fragmentClassName;
        }
    }
}
