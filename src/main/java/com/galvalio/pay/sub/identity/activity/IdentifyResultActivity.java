/*
 * Shows the success page after pocket member information is submitted. The caller passes an int
 * business type in the "identify_bussiness" extra. onCreate chooses the title from that type
 * before the base onCreate runs, then hands the type to IdentifyResultFragment as an argument.
 * onNewIntent reuses the fragment, or creates it if there is none, sets the new type on it and
 * applies the matching title. Back presses go only to the fragment.
 */
package com.galvalio.pay.sub.identity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.identity.fragment.IdentifyResultFragment;

/**
 * @Description 口袋会员信息提交相关成功页
 */
public class IdentifyResultActivity extends FFPayBaseAsyncActivity{
    private IdentifyResultFragment resultFragment;
    /**
     * Starts empty; business types other than 100, 101 and 102 leave it as it was.
     */
    private String title = "";
    private int businessType;


    /**
     * A null context starts nothing.
     */
    public static void start(Context context,int type){
        if (context != null){
            context.startActivity(createIntent(context, type));
        }

    }
    public static void launch(Context context, int type) {
        start(context, type);
    }

    // Same as start.
    public static void startIdentifyResult(Context context, int type) {
        start(context, type);
    }

    public static Intent createIntent(Context context,int type){
        Intent intent = new Intent(context,IdentifyResultActivity.class);
        // The same key is read back in onCreate and onNewIntent.
        intent.putExtra("identify_bussiness", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;

    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra reads as 0, which matches no title case, so the previous title stays.
        businessType = intent.getIntExtra("identify_bussiness",0);
        if (resultFragment == null) {
            resultFragment = (IdentifyResultFragment)Fragment.instantiate(this, IdentifyResultFragment.class.getName(), null);
            showFragment(resultFragment);
            resultFragment.setBusinessType(businessType);
        }else {
            resultFragment.setBusinessType(businessType);
        }


        // 100 maps to the occupation title; 101 and 102 share the ID-card upload title.
        switch (businessType) {
            case 100:
                title = getString(R.string.pocket_identify_setoccupation_succ_title);
                break;
            case 101:
                title = getString(R.string.pocket_identify_uploadidcard_succ_title);
                break;
            case 102:
                title = getString(R.string.pocket_identify_uploadidcard_succ_title);
                break;
        }
        // The activity already exists here, so the new title is applied directly rather than
        // through getTitleText.
        setTitle(title);
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        businessType = intent.getIntExtra("identify_bussiness",0);
        // The title is worked out before super.onCreate, so it is ready if the base reads
        // getTitleText during creation.
        switch (businessType) {
            case 100:
                title = getString(R.string.pocket_identify_setoccupation_succ_title);
                break;
            case 101:
                title = getString(R.string.pocket_identify_uploadidcard_succ_title);
                break;
            case 102:
                title = getString(R.string.pocket_identify_uploadidcard_succ_title);
                break;
        }
        super.onCreate(savedInstanceState);

        // The type arrives here as a fragment argument; later intents deliver it through
        // setBusinessType instead.
        resultFragment = (IdentifyResultFragment)Fragment.instantiate(this, IdentifyResultFragment.class.getName());
        int type = getIntent().getIntExtra("identify_bussiness",0);
        Bundle bundle = new Bundle();
        bundle.putInt("identify_bussiness",type);
        resultFragment.setArguments(bundle);
        showFragment(resultFragment);
    }

    @Override
    protected String getTitleText() {
        return title;
    }



    @Override
    public void onBackPressed() {
        // The activity's default back behaviour is never invoked here; closing the screen is left
        // to the fragment.
        if (resultFragment.isAdded()) {
            resultFragment.handleBackPressed();
        }
    }
}
