/*
 * Shows the repayment history under the apply_pay_history title. start sends no extras, and
 * onCreate shows a KuaiyihuaRepaymentRecordFragment built with its constructor.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentRecordFragment;

/**
 * 还款记录
 */
public class KuaiyihuaRepaymentRecordActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.apply_pay_history);
    }

    public static void start(Context context){
        // Does nothing for a null context. Otherwise it adds FLAG_ACTIVITY_NEW_TASK for
        // non-Activity contexts before starting.
        if(context != null) {
            Intent intent = new Intent(context, KuaiyihuaRepaymentRecordActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment receives no extras.
        showFragment(new KuaiyihuaRepaymentRecordFragment());
    }
}
