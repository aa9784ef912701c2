/*
 * Toggles whether the image on the fragment's current preview page is picked, and caps the picks
 * at nine paths. It changes the shared list transportData.getSelectedImgsPath() in place, swaps
 * the check icon, and posts a TextWithCode carrying the path as JSON on the "photo_pick_rxbus"
 * topic. It then refreshes the fragment's count label. The click goes through the same trace and
 * aroundClick wrapping as the fragment's other listeners. The static part in ajc$tjp_0 is set when
 * the class loads, before onClick builds a join point from it.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.model.TextWithCode;
import com.galvalio.o2o.business.home2.util.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoPreviewFragment$3 implements View.OnClickListener {
    final PhotoPreviewFragment fragment;

    PhotoPreviewFragment$3(PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Finds the image by the fragment's currentPos, which the pager listener keeps in step with
     * the visible page, and treats the presence of its path in the list as the picked state. Code
     * 1 marks a removal and code 0 an addition for whatever listens on the bus.
     */
    static final void toggleSelectionAdvice(PhotoPreviewFragment$3 listener, View view, JoinPoint joinPoint) {
        // deselect
        if(listener.fragment.transportData.getSelectedImgsPath().contains(
                listener.fragment.transportData.getSelectedFolderImgs().get(listener.fragment.currentPos).path)) {
            listener.fragment.transportData.getSelectedImgsPath().remove(
                    listener.fragment.transportData.getSelectedFolderImgs().get(listener.fragment.currentPos).path);
            listener.fragment.selectIv.setImageResource(R.drawable.pic_unselect);
            // post the deselection on the bus
            TextWithCode textWithCode = new TextWithCode(1, listener.fragment.transportData.getSelectedFolderImgs().get(listener.fragment.currentPos).path);
            EventBus.getInstance().post("photo_pick_rxbus", JsonUtils.toJson(textWithCode));
        } else {
            // select
            int selectedNum = listener.fragment.transportData.getSelectedImgsPath().size();
            // With 9 paths already held, tapping an unpicked image only shows a toast and returns,
            // so the list, icon, bus and count all stay as they were. The removal branch never
            // checks this limit.
            if (selectedNum >= 9) {
                ToastUtils2.show(R.string.home2_image_picker_exceed_max_num);
                return;
            }
            listener.fragment.transportData.getSelectedImgsPath().add(listener.fragment.transportData.getSelectedFolderImgs().get(listener.fragment.currentPos).path);
            listener.fragment.selectIv.setImageResource(R.drawable.pic_selected);

            TextWithCode textWithCode = new TextWithCode(0, listener.fragment.transportData.getSelectedFolderImgs().get(listener.fragment.currentPos).path);
            EventBus.getInstance().post("photo_pick_rxbus", JsonUtils.toJson(textWithCode));
        }
        // Runs after either branch so the label matches the list; for example, 8 picks plus one
        // addition shows 9.
        listener.fragment.updateSelectNum(listener.fragment.transportData.getSelectedImgsPath().size());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick((new PhotoPreviewFragment3Advice(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException, so the catch block reads as ending
            // in a throw while still passing checked throwables through.
            throw rethrow(thrown);
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoPreviewFragment.java", PhotoPreviewFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.PhotoPreviewFragment$3",
                "android.view.View", "v", "", "void"), 81);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(PhotoPreviewFragment$3 listener, View v, JoinPoint joinPoint) {
        toggleSelectionAdvice(listener, v, joinPoint);
    }
}
