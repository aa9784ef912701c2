/*
 * Expands and collapses one question item, and through CommonQuestionController.expandedItems
 * keeps only the latest opened item open. onClick wraps the click in a JoinPoint and passes
 * {listener, view, joinPoint} to EventDispatcher.aroundClick inside a CommonQuestionExpandClosure,
 * whose run calls onExpandItemClick. That method first reports a first expansion. It then either
 * hides the answer and clears the map, or shows the answer, collapses whatever the map held and
 * records this item as the open one. Finally it flips view.expanded.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.CommonQuestionDataModel;
import com.galvalio.o2o.business.setting.model.CommonQuestionItemClickEventModel;
import com.galvalio.o2o.business.setting.mvc.view.CommonQuestionsListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommonQuestionExpandListener implements View.OnClickListener{

    // onClick的连接点信息
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final CommonQuestionController controller;
    final CommonQuestionDataModel model;
    final CommonQuestionsListItemView view;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CommonQuestionItemController.java", CommonQuestionExpandListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.CommonQuestionItemController$1",
                "android.view.View", "v", "", "void"), 40);
    }
    
    CommonQuestionExpandListener(CommonQuestionController controller,CommonQuestionDataModel model,CommonQuestionsListItemView view){
        this.controller = controller;
        this.model = model;
        this.view = view;
    }
    
    // 展开/收起问题，由CommonQuestionExpandClosure回调
    static final void onExpandItemClick(CommonQuestionExpandListener listener, View v, JoinPoint joinPoint){
        // This is checked before hasExpand is set below, so a type 0 event goes out only when
        // hasExpand is false. Collapsing the item itself leaves hasExpand true, but being
        // collapsed by another item resets it to false. For example, opening A, then B, then A
        // again reports A twice.
        if (listener.controller.itemClickListener != null && !listener.model.hasExpand) {
            listener.controller.itemClickListener.onItemClick(new CommonQuestionItemClickEventModel(listener.model.getId(),
                    0));
        }

        listener.model.hasExpand = true;
        // view.expanded still holds the state from before this click; it is flipped at the end of
        // the method.
        if (listener.view.expanded) {
            listener.view.getQuetionContainer().setVisibility(View.GONE);
            CommonQuestionController.expandedItems.clear();
            listener.view.setRightDrawable(R.drawable.question_down);
         } else {
             listener.view.getQuetionContainer().setVisibility(View.VISIBLE);
             // Within the code here the map holds at most the previously opened item, because
             // every expansion clears the map before putting its own entry.
             if(! CollectionUtils.isEmpty(CommonQuestionController.expandedItems)){
                 for(CommonQuestionDataModel k : CommonQuestionController.expandedItems.keySet()){
                     if(k != null){
                         CommonQuestionsListItemView temp = CommonQuestionController.expandedItems.get(k);
                         k.hasExpand = false;
                         
                         if(null == temp){
                             break;
                         }
                         temp.expanded = false;
                         temp.setRightDrawable(R.drawable.question_down);
                         temp.getQuetionContainer().setVisibility(View.GONE);
                     }
                 }
             }
             CommonQuestionController.expandedItems.clear();
             // The key is the model and the value its view, so the next expansion can collapse
             // this view and reset this model's hasExpand.
             CommonQuestionController.expandedItems.put(listener.model, listener.view);
             listener.view.setRightDrawable(R.drawable.question_up);
         }
         listener.view.expanded = !listener.view.expanded;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new CommonQuestionExpandClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
