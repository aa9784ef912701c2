/*
 * Opens the full-size review of an uploaded picture when its thumbnail is tapped. onClick builds a
 * JoinPoint from the class-wide static part, wraps {listener, view, joinPoint} in an
 * UploadPictureClickClosure and passes it to EventDispatcher.aroundClick. The closure's run calls
 * onItemClick, which looks up the tapped picture's position in the controller's pictureList and
 * launches UploadPicturesReviewActivity with that position.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.activity.UploadPicturesReviewActivity;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadPictureClickListener implements View.OnClickListener {

    // onClick的连接点信息
    private static JoinPoint.StaticPart onClickStaticPart = null;
    
    final UploadPictureController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UploadPictureListController.java", UploadPictureClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.UploadPictureListController$1",
                "android.view.View", "v", "", "void"), 84);
    }
    
    UploadPictureClickListener(UploadPictureController controller){
        this.controller = controller;
    }

    // 点击的实际处理，由UploadPictureClickClosure回调
    static final void onItemClick(UploadPictureClickListener listener, View v, JoinPoint joinPoint){
    
        // The tag is the model set by UploadPictureController.addPictureView. indexOf compares
        // with equals, so a picture that is no longer in pictureList yields -1, and -1 is then the
        // index the activity receives.
        if (v.getTag() instanceof UploadPictureItemModel) {
            UploadPicturesReviewActivity.launch(v.getContext(), listener.controller.pictureList.indexOf((UploadPictureItemModel) v.getTag()));
        }// 只有图片才有点击事件,只查看大图
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the indices read in UploadPictureClickClosure.run.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new UploadPictureClickClosure(args).linkClosureAndJoinPoint(69648));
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
