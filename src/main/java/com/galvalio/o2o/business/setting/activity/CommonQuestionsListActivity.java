/*
 * Shows the common questions for one question type by hosting CommonQuestionsListFragment. start
 * packs the optional type id and name into the Intent extras. onCreate forwards those extras to
 * the fragment, and getPageTitle uses the type name as the title, falling back to a fixed label.
 * Like the other screens here, onCreate reports a statistics join point before calling the base
 * onCreate.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.CommonQuestionsListFragment;
import com.galvalio.o2o.stat.StatisticsAspect;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class Introduction  常见问题列表
 */
public class CommonQuestionsListActivity extends GalvalioBaseAsyncActivity {    
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CommonQuestionsListActivity.java", CommonQuestionsListActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.CommonQuestionsListActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        StatisticsAspect.aspectOf().beforeMethod(joinPoint);
        super.onCreate(savedInstanceState);
        // The extras reach the fragment both through instantiate and through setArguments; the
        // fragment is stored in the inherited fragment field.
        fragment = (BaseFragment)Fragment.instantiate(this, CommonQuestionsListFragment.class.getName(), getIntent().getExtras());
        fragment.setArguments(getIntent().getExtras());
        addFragment(fragment);
    }
    
    @Override
    protected String getPageTitle() {
        // With no extras, or with a missing or empty AssistantTypeName, the question list label is
        // used; otherwise the passed name is shown, e.g. start(ctx, "3", "Payment") gives the page
        // the title Payment.
        String titleGet = "";
        if (null != getIntent().getExtras()){
            titleGet = getIntent().getExtras().getString("AssistantTypeName", "");
        } 
        
        if (TextUtils.isEmpty(titleGet)) {
            return ResourceUtils.getString(R.string.label_txt_question_list);
        } else {
            return titleGet;
        }
    }
    
    /**
     * 启动"常见问题列表"界面
     * @param context
     * @param typeId 问题类型id
     * @param typeName 问题类型名称
     */
    public static void start(Context context, String typeId, String typeName) {
        Intent intent = new Intent(context, CommonQuestionsListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        Bundle bundle = new Bundle();
        // Null or empty values are left out of the bundle, so readers see them as absent; the
        // bundle is attached even when it is empty.
        if (!TextUtils.isEmpty(typeId)) {
            bundle.putString("AssistantTypeId", typeId);
        }
        if (!TextUtils.isEmpty(typeName)) {
            bundle.putString("AssistantTypeName", typeName);
        }
        intent.putExtras(bundle);        
        
        context.startActivity(intent);
    }

    public static void launch(Context context, String typeId, String typeName) {
        start(context, typeId, typeName);
    }
}
