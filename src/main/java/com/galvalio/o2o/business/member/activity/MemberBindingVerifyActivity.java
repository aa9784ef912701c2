/*
 * Hosts MemberBindingVerifyFragment for the verification step of member binding. start copies its
 * six strings into intent extras under keys matching the parameter names, and onCreate passes all
 * extras to the fragment as its arguments. Unlike the member screens above, it is started directly
 * with startActivity rather than through launchAfterLogin.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.member.fragment.MemberBindingVerifyFragment;

/**
 * 确认短信验证码界面
 */
public class MemberBindingVerifyActivity extends GalvalioBaseTitleActivity {

    @Override
    protected String getTitleText() {
        return "验证";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberBindingVerifyFragment fragment = (MemberBindingVerifyFragment) Fragment.instantiate(this, MemberBindingVerifyFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
    }

    /**
     * All six parameters are Strings, so arguments passed in the wrong order still compile. The
     * order must be mobile, smobile, bizName, plazaId, bizId, spuid.
     */
    public static void start(Context context,String mobile,String smobile,String bizName,String plazaId,String bizId,String spuid){
        Intent intent = new Intent(context, MemberBindingVerifyActivity.class);
        // A null argument is stored as a null extra, and the fragment then reads that key as null.
        intent.putExtra("mobile",mobile);
        intent.putExtra("smobile",smobile);
        intent.putExtra("bizName",bizName);
        intent.putExtra("plazaId",plazaId);
        intent.putExtra("bizId",bizId);
        intent.putExtra("spuid",spuid);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
