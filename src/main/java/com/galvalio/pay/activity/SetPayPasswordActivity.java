/*
 * Hosts SetPayPasswordFragment for setting a payment password and passes it the launch extras. It
 * keeps a reference to the fragment so that a back press can tell it to cancel. It can be started
 * from any context, or for a result from a fragment.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.SetPayPasswordFragment;

public class SetPayPasswordActivity extends GalvalioBaseAsyncActivity {

    private SetPayPasswordFragment passwordFragment;

    @Override
    protected String getTitleText() {
        return getString(R.string.pay_set_pay_password);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Neither starter adds extras, so getExtras returns null and the fragment is instantiated with
     * null arguments.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SetPayPasswordActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.passwordFragment = (SetPayPasswordFragment) Fragment.instantiate(
                this, SetPayPasswordFragment.class.getName(), getIntent().getExtras());
        setContentFragment(this.passwordFragment);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the fragment's cancelAndFinish. The null
        // check covers the field not being set.
        super.onBackPressed();
        if (this.passwordFragment != null) {
            this.passwordFragment.cancelAndFinish();
        }
    }
}
