/*
 * Click listener for the save-and-share button, wired the same way as the back listener. onClick
 * traces the click, builds a join point and passes a SaveClickClosure to
 * EventDispatcher.aroundClick, which leads to handleSaveClick. That method works on the fragment's
 * currentModel. The first time, it writes the loaded bitmap to a file named from a hash of the
 * image URL and records the file path on the model. It then opens a share sheet with the bitmap
 * and the path. Because the path stays on the model, later presses for the same decoration go
 * straight to sharing.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.starface.fragment.ShareBottomSheetDialogFragment;
import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.HashUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.FileNotFoundException;

@NBSInstrumented
    class LeadingRoleFragment$3 implements View.OnClickListener {
        /**
         * static part of the onClick join point
         */
        private static JoinPoint.StaticPart clickPointcut = null;
        /**
         * build the onClick join point static part
         */
        static {
            Factory factory = new Factory("LeadingRoleFragment.java",
                    LeadingRoleFragment$3.class);
            // This is built once per class and reused for each click on the save button.
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "onClick", "com.galvalio.o2o.business.laboratory.leadingrole.fragment.LeadingRoleFragment$3", "android.view.View", "v", "", "void"), 112);
        }
    final LeadingRoleFragment fragment;

    /**
     * 构造函数，获取外部类变量
     * @param fragment
     */
       LeadingRoleFragment$3(LeadingRoleFragment fragment) {
            this.fragment = fragment;
        }

    /**
     * 处理onClick的逻辑
     * @param this_
     * @param v
     * @param joinPoint
     */
    final static void handleSaveClick(LeadingRoleFragment$3 this_ , View v, JoinPoint joinPoint) {
        // The image is still null until loadIntegratedImage finishes the download, so an early
        // press only shows the downloading toast.
        if (this_.fragment.currentModel.image == null) {
            ToastUtils2.show(R.string.lab_image_downloading);
            return;
        }
        // Each model in the fragment's cache keeps its own localPath, so switching decorations and
        // saving again writes one file per decoration.
        if (TextUtils.isEmpty(this_.fragment.currentModel.localPath)) {// save to device
            try {
                // The file name comes from a hash of the result URL plus ".png", so the same
                // result image always maps to the same name.
                this_.fragment.currentModel.localPath = StarFaceImageUtils.saveBitmap(this_.fragment.getContext(),
                        this_.fragment.currentModel.image, HashUtils.encode(this_.fragment.currentModel.getUrl()) + ".png");
                // An empty returned path or a missing file counts as a failure and is thrown so
                // that it takes the same catch path as an exception from saveBitmap.
                if (TextUtils.isEmpty(this_.fragment.currentModel.localPath) || !new File(this_.fragment.currentModel.localPath).exists()) {
                    throw new FileNotFoundException("image not save success");
                } else {
                    ToastUtils2.show("图片已保存到相册");
                }
            } catch (Exception e) {
                // On any save failure the toast is shown and the share dialog is not opened.
                ToastUtils2.show(R.string.lab_save_image_fail);
                return;
            }
        }
        // show share dialog when save success
        ShareBottomSheetDialogFragment fragment = new ShareBottomSheetDialogFragment();
        // The dialog receives both the bitmap in memory and the saved file path.
        fragment.setBitmap(this_.fragment.currentModel.image);
        fragment.setImagePath(this_.fragment.currentModel.localPath);
        // The child fragment manager ties the dialog to this result fragment rather than to the
        // activity.
        fragment.show(this_.fragment.getChildFragmentManager(), "dialog");
    }

        /**
         * 这里为Aop切面的核心逻辑，这里兼容aop方法和NBS方法两种
         * @param v
         */
        @Override
        public void onClick(final View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickPointcut,this,this,v);
                // The array order must match what SaveClickClosure.run reads: listener, view, join
                // point.
                EventDispatcher.getInstance().aroundClick(new SaveClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                // The throwable is rethrown unchanged so the click handler's errors are not
                // wrapped.
                throw sneakyThrow(throwable);
            }
        }

    // rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so checked exceptions escape without being declared.
        throw (T) thrown;
    }

    }
