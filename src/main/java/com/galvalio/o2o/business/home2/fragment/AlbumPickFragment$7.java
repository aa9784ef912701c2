/*
 * Done-button listener: a click is wrapped in a join point and sent through
 * EventDispatcher.aroundClick, and handleDoneClick does the work. It rejects an empty selection
 * with a toast. Otherwise it builds the intent for PhotoEditActivity, adds a model for every
 * selected path not yet in selectedImages, shows a loading view and starts a thread running
 * AlbumPickFragment$7$1, which finishes the work and opens the editor.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PhotoEditActivity;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.Img;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import java.util.Iterator;

@NBSInstrumented
class AlbumPickFragment$7 implements View.OnClickListener {
    final AlbumPickFragment fragment;
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AlbumPickFragment.java", AlbumPickFragment$7.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.AlbumPickFragment$4", "android.view.View", "v", "", "void"), 229);
    }

    AlbumPickFragment$7(AlbumPickFragment fragment) {
        this.fragment = fragment;
    }


    static final void handleDoneClick(AlbumPickFragment$7 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Both lists must be null or empty to count as no selection; images passed in through the
        // arguments are enough on their own to proceed.
        if ((listener.fragment.selectedImages == null || listener.fragment.selectedImages.size() == 0) && (listener.fragment.selectedPaths == null || listener.fragment.selectedPaths.size() == 0)) {
            ToastUtils2.show(R.string.home2_no_image_selected);
        } else {
            // Stored on the fragment because finishWithResults reads it after the background
            // thread, so it must be set before that thread starts.
            listener.fragment.editIntent = new Intent(listener.fragment.getActivity(), PhotoEditActivity.class);
            if (listener.fragment.selectedPaths != null && listener.fragment.selectedPaths.size() != 0) {
                Iterator pathIterator = listener.fragment.selectedPaths.iterator();

                while(pathIterator.hasNext()) {
                    String p = (String)pathIterator.next();
                    // containsImage compares getData exactly, so paths already present from the
                    // arguments or from updateCropList are not added twice.
                    if (!listener.fragment.containsImage(p)) {
                        ImageWithTagsModel mm = new ImageWithTagsModel();
                        Img img = new Img();
                        mm.setData(p);
                        mm.setCropData(p);
                        Iterator imageIterator = listener.fragment.currentImages.iterator();

                        // Width and height come from the first currentImages entry whose path
                        // matches exactly; when none matches, the model gets no Img at all.
                        while(imageIterator.hasNext()) {
                            ImageInfoModel m = (ImageInfoModel)imageIterator.next();
                            if (m.path.equals(p)) {
                                img.setWidth(m.width);
                                img.setHeight(m.height);
                                mm.setImg(img);
                                break;
                            }
                        }

                        listener.fragment.selectedImages.add(mm);
                    }
                }
            }

            // The loading view stays up until AlbumPickFragment$7$1 dismisses it after rotation
            // and cropping.
            listener.fragment.showLoadingView("图片处理中...");
            (new Thread(new AlbumPickFragment$7$1(listener))).start();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        org.aspectj.lang.JoinPoint clickJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);

        try {
            // Same wrapping as the other listeners; a Throwable from aroundClick leaves through
            // rethrow and skips onClickEventExit.
            EventDispatcher.getInstance().aroundClick((new AlbumPickFragment7Advice(new Object[]{this, v, clickJoinPoint})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
