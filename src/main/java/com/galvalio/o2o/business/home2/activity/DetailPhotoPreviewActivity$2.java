/*
 * Removes the shown photo from the preview and then closes the preview. onClick brackets the work
 * with click trace hooks and packs this listener, the view and an AspectJ join point into a
 * closure for the click event dispatcher. handleClick reads the pager's current index. In the
 * cancel mode it first flips that item's selected flag, then removes the item, updates the
 * indicator and finishes the activity.
 */
package com.galvalio.o2o.business.home2.activity;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DetailPhotoPreviewActivity$2 implements View.OnClickListener {
    final DetailPhotoPreviewActivity activity;

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new DetailPhotoPreviewClickClosure2(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    DetailPhotoPreviewActivity$2(DetailPhotoPreviewActivity activity){
        this.activity = activity;
    }
    static final void handleClick(DetailPhotoPreviewActivity$2 clickListener ,  View v , JoinPoint joinPoint)
    {
        // Read before removeItem, because the index is needed both to find the item and to rebuild
        // the indicator text.
        int current = clickListener.activity.viewPager.getCurrentItem();
        // The flag toggle must come before removeItem. Afterwards the same index would point at
        // the next item, or past the end if the last one was shown.
        if (TextUtils.equals(clickListener.activity.getMode(), "image-picker_mode-cancel")) {
            ImageItem imgItem = (ImageItem)clickListener.activity.previewAdapter.getItem(current);
            imgItem.setSelected(!imgItem.isSelected());
        }
        // Example: with 5 items and index 2 shown, this leaves 4 items, and the next line passes 3
        // and 4 to the indicator format.
        clickListener.activity.previewAdapter.removeItem(current);
        clickListener.activity.indicatorText.setText(clickListener.activity.getString(R.string.image_picker_select_number_divide_total, current + 1, clickListener.activity.previewAdapter.getCount()));
        // The activity finishes right after the indicator update, so each click removes at most
        // one item.
        clickListener.activity.finish();
    }
    static {
        // Sets joinPointStaticPart at class load, before onClick can build a join point from it.
        initPointcut();
    }
    /**
     * No initializer, because static initializers run in text order and one here would undo the
     * static block's assignment.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("DetailPhotoPreviewActivity.java", DetailPhotoPreviewActivity$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.activity.DetailPhotoPreviewActivity$2",
                        "android.view.View", "v", "", "void"), 108);
    }

    /**
     * Rethrows any throwable as an unchecked T. It always throws, so the throw in onClick never
     * runs.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
