/*
 * Per-item click listener for the FAQ category grid, created anew in each
 * ProblemTypeAdapter.bindViewHolder with the adapter and the bound category model. onClick routes
 * through EventDispatcher.aroundClick like the other assistant listeners. onClickAdvice opens the
 * question list for that category, asking for a result with request code 100, and then records a
 * category-click statistic.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.galvalio.o2o.business.setting.activity.CommonQuestionsListActivity;
import com.galvalio.o2o.business.setting.model.AssistantTypeDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserAssistantFragment$ProblemTypeAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Gives access to the outer fragment through adapter.fragment, which is used to start the
     * activity.
     */
    final UserAssistantFragment.ProblemTypeAdapter adapter;
    /**
     * The category captured at bind time; a recycled view gets a new listener with its new model.
     */
    final AssistantTypeDataModel model;

    UserAssistantFragment$ProblemTypeAdapter$1(UserAssistantFragment.ProblemTypeAdapter adapter, AssistantTypeDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, v, makeJP};
            instance.aroundClick(new UserAssistantFragmentNestedClickRunner(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static final /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("UserAssistantFragment.java", UserAssistantFragment$ProblemTypeAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.UserAssistantFragment$ProblemTypeAdapter$1", "android.view.View", "v", "", "void"), 311);
    }

    static final /* synthetic */ void onClickAdvice(UserAssistantFragment$ProblemTypeAdapter$1 listener, View v, JoinPoint joinPoint) {
        // The Intent is built from the fragment's Activity, so the fragment must be attached when
        // the closure runs.
        Intent intent = new Intent(listener.adapter.fragment.getActivity(), CommonQuestionsListActivity.class);
        Bundle bundle = new Bundle();
        // AssistantTypeId and AssistantTypeName are the keys the list screen receives, and both
        // come from the same model.
        bundle.putString("AssistantTypeId", listener.model.getId());
        bundle.putString("AssistantTypeName", listener.model.getName());
        intent.putExtras(bundle);
        // Started from the fragment rather than the Activity, so the result reaches
        // UserAssistantFragment.onActivityResult, which reads the eventModels extra.
        listener.adapter.fragment.startActivityForResult(intent, 100);
        MemberCardStatTracker.trackCategoryClick(listener.model.getName());
    }
}
