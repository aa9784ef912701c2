/*
 * Checkbox listener for an ImageGridAdapter image cell, holding the holder, adapter, position,
 * item view and model captured when the cell was bound. onClick builds a join point from the
 * static part made at class load and hands an ImageClickClosure to EventDispatcher.aroundClick.
 * The closure calls handleClick, which enforces the selection limit on the checkbox and forwards
 * the click to the adapter's ItemClickListener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ViewHolderClickListener implements View.OnClickListener {
    final ImageGridAdapter.ViewHolder viewHolder;
    final ImageGridAdapter adapter;
    final int position;
    final View itemView;
    final ImageInfoModel model;

    /**
     * The position is the adapter position, so it counts the camera cell when one is shown.
     */
    ViewHolderClickListener(ImageGridAdapter.ViewHolder viewHolder, ImageGridAdapter adapter, int position, View itemView, ImageInfoModel model) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
        this.model = model;
    }

    static {
        // Runs at class load so joinPoint is set before any checkbox click.
        initJoinPoints();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    /**
     * Builds the static join point of onClick for this class
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory( "ImageGridAdapter.java", com.galvalio.o2o.business.home2.adapter.ViewHolderClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.ImageGridAdapter$ViewHolde$1", "android.view.View", "v", "", "void"), 244);

    }

    static final void handleClick(ViewHolderClickListener clickListener, View v, org.aspectj.lang.JoinPoint thisJoinPoint) {
        // A CheckBox toggles itself before its click listener runs. With maxSelectable 9 and 9
        // images selected, tapping an unchecked box checks it and this line unchecks it again;
        // tapping a checked box leaves it unchecked. The test is equality, so it acts only when
        // the count is exactly the limit. selectedImages itself is not changed here.
        if (clickListener.adapter.selectedImages.size() == ImageGridAdapter.maxSelectable) {
            clickListener.viewHolder.checkBox.setChecked(false);
        }

        // The callback runs whether or not the box was just unchecked, so whether selectedImages
        // changes is left to it. Without a registered listener the click has no further effect.
        if (clickListener.adapter.clickListener != null) {
            clickListener.adapter.clickListener.onItemClick2(clickListener.position, clickListener.itemView, clickListener.model);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Trace entry is reported before the join point is built, and exit only after
            // aroundClick returns normally.
            NBSEventTraceEngine.onClickEventEnter(v, this);final org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ViewHolderClickListener.joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new com.galvalio.o2o.business.home2.adapter.ImageClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable leaves unchanged, checked ones included, through the generic cast in
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
