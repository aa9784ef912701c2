/*
 * Handles the camera option of the photo picker dialog. A click enters onClick, which records
 * trace events and hands itself, the view and a join point to the EventDispatcher inside a
 * TakePhotoClickClosure, whose run calls onCameraClick. onCameraClick reads and updates state held
 * by the UploadTipDetailFragment reached through parent, and launches ImageGridActivity with
 * request code 101, whose result the fragment appends to its image list.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.picker.ui.ImageGridActivity;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CameraClickListener implements View.OnClickListener {
        /**
         * Built once by the static initializer when the class loads, so it is ready before any
         * onClick passes it to Factory.makeJP.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final PhotosChangedListener parent;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("UploadTipDetailFragment.java", CameraClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipDetailFragment$2$2",
                    "android.view.View", "v", "", "void"), 173);
        }

        CameraClickListener(PhotosChangedListener parent) {
            this.parent = parent;
        }

        static final void onCameraClick(CameraClickListener listener, View v, JoinPoint joinPoint) {
            listener.parent.fragment.dismissPickerDialog();
            // The limit is maxImageCount capped at 9: with maxImageCount 4 and four images already
            // chosen, only the toast shows and no picker opens; a null list never blocks the
            // launch.
            if(listener.parent.fragment.imageList!=null&&listener.parent.fragment.imageList.size()>=(listener.parent.fragment.maxImageCount>9?9:listener.parent.fragment.maxImageCount)){
                ToastUtils2.show("最多选择"+(listener.parent.fragment.maxImageCount>9?9:listener.parent.fragment.maxImageCount)+"张图");
            }else{
                // Resets the shared picker, then re-marks every current image as selected at its
                // own index, so the grid opens with the existing choices checked.
                listener.parent.fragment.imagePicker.clearSelected();
                listener.parent.fragment.imagePicker.setMultiSelect(false);
                listener.parent.fragment.imagePicker.setCrop(false);
                for (int i = 0; listener.parent.fragment.imageList != null && i < listener.parent.fragment.imageList.size(); i++) {
                    listener.parent.fragment.imagePicker.setSelectedItem(i, listener.parent.fragment.imageList.get(i), true);
                }
                Intent intent = new Intent(listener.parent.fragment.getActivity(), ImageGridActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedImages", (Serializable) listener.parent.fragment.imageList);
                intent.putExtras(bundle);
                // TAKE marks this launch as the camera path; request code 101 makes
                // onActivityResult append the returned images rather than replace the list.
                intent.putExtra("TAKE", true);
                listener.parent.fragment.startActivityForResult(intent,101);
            }
            
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                // the click-tracking aspect runs onCameraClick through the closure
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // Order matters: TakePhotoClickClosure.run reads index 0 as the listener, 1 as the
                // view and 2 as the join point.
                Object[] args = {this, v, joinPoint};
                dispatcher.dispatchClick(new TakePhotoClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
