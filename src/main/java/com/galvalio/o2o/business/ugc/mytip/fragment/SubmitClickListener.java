/*
 * Handles the submit button of UploadTipDetailFragment. onClick runs between trace enter and exit
 * calls and hands itself, the view and a join point to the EventDispatcher inside a
 * SubmitClickClosure, whose run calls onSubmitClick. onSubmitClick checks the fragment's text and
 * image list, packs them into a TipsDetailModel and returns it to the calling activity as the
 * result.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.ugc.mytip.model.TipsDetailModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SubmitClickListener implements View.OnClickListener {
        /**
         * Set once by the static initializer when the class loads, so onClick never sees it unset.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final UploadTipDetailFragment fragment;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("UploadTipDetailFragment.java", SubmitClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipDetailFragment$3",
                    "android.view.View", "v", "", "void"), 219);
        }

        SubmitClickListener(UploadTipDetailFragment fragment) {
            this.fragment = fragment;
        }

        static final void onSubmitClick(SubmitClickListener listener, View v, JoinPoint joinPoint) {
            // Rejects only when both parts are empty, and whitespace-only text counts as empty
            // after trim: text "  " with no images shows the toast, while text "  " with two
            // images passes with empty content.
            if(TextUtils.isEmpty(listener.fragment.contentEditText.getText().toString().trim())&&(listener.fragment.imageList==null||listener.fragment.imageList.size()==0)){
                ToastUtils2.show("线报详情与线报图片不能同时为空！");
            }else{
                // The new model replaces any model read from the fragment's arguments.
                listener.fragment.tipsDetail = new TipsDetailModel();
                listener.fragment.tipsDetail.setContent(listener.fragment.contentEditText.getText().toString().trim());
                listener.fragment.tipsDetail.setImgList(listener.fragment.imageList);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("TipsDetail", listener.fragment.tipsDetail);
                intent.putExtras(bundle);
                // The result is set before finish so the caller receives RESULT_OK with the
                // TipsDetail extra.
                listener.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                listener.fragment.getActivity().finish();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                // the click-tracking aspect runs onSubmitClick through the closure
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // Listener, view, join point: the order SubmitClickClosure.run unpacks.
                Object[] args = {this, v, joinPoint};
                dispatcher.dispatchClick(new SubmitClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // A throw skips onClickEventExit and leaves rethrow to pass the original throwable
                // on unchanged.
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
