/*
 * Handles the yes and no answers to a common question, with one instance attached to both buttons
 * of an item. onClick passes {listener, view, joinPoint} to EventDispatcher.aroundClick inside a
 * CommonQuestionHelpfulClosure, whose run calls onHelpItemClick. That method disables the buttons
 * and marks the model as answered, so later binds keep the buttons disabled. It then reports the
 * choice to the controller's itemClickListener.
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
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommonQuestionHelpfulListener implements View.OnClickListener{

    // onClick的连接点信息
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final CommonQuestionController controller;
    final CommonQuestionDataModel model;
    final CommonQuestionsListItemView view;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CommonQuestionItemController.java", CommonQuestionHelpfulListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.CommonQuestionItemController$2",
                "android.view.View", "v", "", "void"), 85);
    }
    
    /**
     * Unlike CommonQuestionExpandListener, this constructor takes the view before the model.
     */
    CommonQuestionHelpfulListener(CommonQuestionController controller,CommonQuestionsListItemView view,CommonQuestionDataModel model){
        this.controller = controller;
        this.model = model;
        this.view = view;
       }

    // 有用/无用的点击处理，由CommonQuestionHelpfulClosure回调
    static final void onHelpItemClick(CommonQuestionHelpfulListener listener, View v, JoinPoint joinPoint){
        // These two steps run even when no itemClickListener is set, so the answered state is kept
        // whether or not anything is reported.
        listener.view.setClickEnable(false);
        listener.model.hasClicked = true;
        if (listener.controller.itemClickListener != null) {
            CommonQuestionItemClickEventModel eventModel = null;
            // The clicked button's id picks the event type: 1 for the yes button and 2 for the no
            // button. For example, a click on tv_question_helpful_n sends the model's id with type
            // 2.
            switch (v.getId()) {
                case R.id.tv_question_helpful_y:
                    eventModel = new CommonQuestionItemClickEventModel(listener.model.getId(),
                            1);
                    break;
                case R.id.tv_question_helpful_n:
                    eventModel = new CommonQuestionItemClickEventModel(listener.model.getId(),
                            2);
                    break;
                default:
            }
            listener.controller.itemClickListener.onItemClick(eventModel);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new CommonQuestionHelpfulClosure(args).linkClosureAndJoinPoint(69648));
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
