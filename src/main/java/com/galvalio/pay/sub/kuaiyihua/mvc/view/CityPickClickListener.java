/*
 * Click handler that opens the city picker for a company edit view. It creates the multiple picker
 * on first use and stores it back on the edit view. Each click passes in the view's current city
 * list and sets CITY mode before showing the picker, so a city list set after the first click
 * still takes effect.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.pay.sub.main.util.MultiplePickerHandler;

class CityPickClickListener implements View.OnClickListener {

    final KuaiyihuaApplyCompanyEditView editView;

    CityPickClickListener(KuaiyihuaApplyCompanyEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // Created once per edit view; later clicks reuse the stored handler.
        if(editView.multiplePickerHandler == null) {
            editView.multiplePickerHandler = new MultiplePickerHandler(editView.getContext());
        }

        editView.multiplePickerHandler.setCityResult(editView.mCityResultModel);
        editView.multiplePickerHandler.setMode(MultiplePickerHandler.MultipleMode.CITY);
        editView.multiplePickerHandler.show();
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void handleClick(CityPickClickListener listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
