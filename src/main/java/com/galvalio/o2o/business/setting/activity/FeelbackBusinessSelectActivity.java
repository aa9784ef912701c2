/*
 * Lets the user pick the business that a piece of feedback concerns and returns the choice to the
 * caller. startForResult passes the current selection in the extras, and onCreate gives them to
 * FeelbackBusinessSelectListFragment. finish reads the fragment's selection and sets it as an OK
 * result under the same key. Because this happens in finish, every close that goes through finish
 * returns a result.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.FeelbackBusinessSelectListFragment;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessModel;
import com.galvalio.o2o.stat.StatisticsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 *投诉反馈：意见所在的业务类型
 * 
 */
public class FeelbackBusinessSelectActivity extends GalvalioBaseAsyncActivity {
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Kept so that finish can ask the fragment for the current selection; it is assigned in
     * onCreate.
     */
    FeelbackBusinessSelectListFragment listFragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeelbackBusinessSelectActivity.java", FeelbackBusinessSelectActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.FeelbackBusinessSelectActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.setting_feelback_business_select_titile);
    }

    public static void startForResult(Activity activity, FeelbackBusinessModel feelbackBusinessSelected, int requestCode) {
        Intent intent = new Intent(activity, FeelbackBusinessSelectActivity.class);
        if (!(activity instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("feelback_business_selected", feelbackBusinessSelected);
        intent.putExtras(bundle);
        // The caller receives the result in its onActivityResult, tagged with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        listFragment =
                (FeelbackBusinessSelectListFragment) Fragment.instantiate(this,
                        FeelbackBusinessSelectListFragment.class.getName(), getIntent().getExtras());
        addFragment(listFragment);
    }

    @Override
    public void finish() {
        // setResult must run before super.finish for the result to reach the caller; it is
        // RESULT_OK with the fragment's selection even when the user made no new choice.
        Intent intent = new Intent();
        intent.putExtra("feelback_business_selected", listFragment.getSelectedBusiness());
        setResult(RESULT_OK, intent);
        super.finish();
    }

}
