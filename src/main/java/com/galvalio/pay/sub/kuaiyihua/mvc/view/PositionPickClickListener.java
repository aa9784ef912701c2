/*
 * Click handler that opens the position-level picker for a company edit view. It creates the
 * single picker on first use and caches it on the edit view. Each click passes in the view's
 * current position-level data and sets COMPANYLEVEL mode before calling showPicker, so data set
 * after the first click is still used.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.pay.sub.main.util.SinglePickerHandler;

class PositionPickClickListener implements View.OnClickListener {

    final KuaiyihuaApplyCompanyEditView editView;

    PositionPickClickListener(KuaiyihuaApplyCompanyEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // Created only on the first click; later clicks reuse the instance stored on the edit
        // view.
        if(editView.singlePickerHandler == null) {
            editView.singlePickerHandler = new SinglePickerHandler(editView.getContext());
        }

        editView.singlePickerHandler.setCodeDetail(editView.mPositionLevelCodeDetailDto);
        editView.singlePickerHandler.setModeType(SinglePickerHandler.SingleModeType.COMPANYLEVEL);
        editView.singlePickerHandler.showPicker();
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void handleClick(PositionPickClickListener listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
