/*
 * Runs a two-step safety-question verification. onCreate places the first question fragment,
 * showSecondQuestion adds the second, and finishVerification returns RESULT_OK to the caller and
 * closes the screen. Both fragments get the same intent extras as their arguments. The create,
 * resume and destroy callbacks each build an AspectJ join point from a static part prepared once
 * when the class loads, and pass it to StatTracker.
 */
package com.galvalio.o2o.business.member.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.VerifySaftyQuestionFirstFragment;
import com.galvalio.o2o.business.member.fragment.VerifySaftyQuestionSecondFragment;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerifySaftyQuestActivity extends GalvalioBaseAsyncActivity
{
    // 统计埋点的连接点
    private static JoinPoint.StaticPart onCreatePoint = null;
    private static JoinPoint.StaticPart onResumePoint = null;
    private static JoinPoint.StaticPart onDestroyPoint = null;

    static
    {
        // Runs at class load, so the static parts already exist when any lifecycle method calls
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("VerifySaftyQuestActivity.java", VerifySaftyQuestActivity.class);
        // Each static part describes a method execution: a modifier flag ("4" is the protected bit
        // in java.lang.reflect.Modifier), the method name, the declaring class, parameter types
        // and names, the return type and a source line number.
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.member.activity.VerifySaftyQuestActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 24);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.galvalio.o2o.business.member.activity.VerifySaftyQuestActivity", "", "", "", "void"), 49);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.galvalio.o2o.business.member.activity.VerifySaftyQuestActivity", "", "", "", "void"), 54);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The join point records this activity as both caller and target, plus the bundle
        // argument. Create is tracked before super.onCreate runs.
        JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
        StatTracker.getInstance().trackCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // contentFragment is an inherited field. Fragment.instantiate builds the fragment with its
        // no-argument constructor and uses the intent extras as its arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, VerifySaftyQuestionFirstFragment.class.getName(), getIntent().getExtras());
        addFragmentToActivity(contentFragment);
    }

    @Override
    protected String getTitleText()
    {
        return ResourceUtils.getString(R.string.verify_safty_question_title);
    }

    @Override
    protected void onResume()
    {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        // Resume is tracked in finally. It is recorded after super.onResume returns, and also when
        // super.onResume throws.
        try
        {
            super.onResume();
        }
        finally
        {
            StatTracker.getInstance().trackResume(joinPoint);
        }
    }

    @Override
    protected void onDestroy()
    {
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        // Destroy is tracked before the base class starts its teardown.
        StatTracker.getInstance().trackDestroy(joinPoint);
        super.onDestroy();
    }

    public void showSecondQuestion()
    {
        // The second question gets the same extras as the first, through the same inherited
        // addFragmentToActivity.
        addFragmentToActivity((BaseFragment) Fragment.instantiate(this, VerifySaftyQuestionSecondFragment.class.getName(), getIntent().getExtras()));
    }

    public void finishVerification()
    {
        // The result is set before finish, so the calling screen gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
