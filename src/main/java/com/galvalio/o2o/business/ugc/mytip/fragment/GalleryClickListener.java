/*
 * Handles the gallery option of the photo picker dialog. onClick records trace events and hands
 * itself, the view and a join point to the EventDispatcher inside a GalleryClickClosure, whose run
 * calls onGalleryClick. onGalleryClick closes the dialog, prepares the shared ImagePicker from the
 * fragment's current images and launches ImageGridActivity with request code 102.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.image.picker.ui.ImageGridActivity;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GalleryClickListener implements View.OnClickListener {
        /**
         * Set once by the static initializer when the class loads, before any onClick needs it.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final PhotosChangedListener parent;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("UploadTipDetailFragment.java", GalleryClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipDetailFragment$2$1",
                    "android.view.View", "v", "", "void"), 153);
        }

        GalleryClickListener(PhotosChangedListener parent) {
            this.parent = parent;
        }

        static final void onGalleryClick(GalleryClickListener listener, View v, JoinPoint joinPoint) {
            // Closing first also clears the fragment's pickerDialog field, so the next photo tap
            // builds a fresh dialog.
            listener.parent.fragment.dismissPickerDialog();
            listener.parent.fragment.imagePicker.clearSelected();
            listener.parent.fragment.imagePicker.setMultiSelect(false);
            listener.parent.fragment.imagePicker.setCrop(false);
            // The null check sits in the loop condition, so a null or empty list just skips
            // marking; otherwise each existing image is marked selected at its index.
            for (int i = 0; listener.parent.fragment.imageList != null && i < listener.parent.fragment.imageList.size(); i++) {
                listener.parent.fragment.imagePicker.setSelectedItem(i, listener.parent.fragment.imageList.get(i), true);
            }
            Intent intent = new Intent(listener.parent.fragment.getActivity(), ImageGridActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedImages", (Serializable) listener.parent.fragment.imageList);
            intent.putExtras(bundle);
            // Unlike the camera path there is no count check and no TAKE extra; request code 102
            // makes onActivityResult replace the whole list with the returned images.
            listener.parent.fragment.startActivityForResult(intent, 102);
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                // the click-tracking aspect runs onGalleryClick through the closure
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                // Listener, view, join point: the order GalleryClickClosure.run unpacks.
                Object[] args = {this, v, joinPoint};
                dispatcher.dispatchClick(new GalleryClickClosure(args).linkClosureAndJoinPoint(69648));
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
