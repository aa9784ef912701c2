package com.galvalio.pay.util;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.o2o.ffcommon.view.adapter.TruncatedTextAdapter;

/**
 * A bottom dialog with wheel pickers; subclasses build the dialog in show().
 */
public abstract class PickerHandler {

    protected Context context;
    protected Dialog dialog;
    protected WheelView wheel;
    protected String[] items;
    protected String title;

    public PickerHandler(Context context) {
        this.context = context;
    }

    public abstract void show();

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Fills the wheel with items; size is the text size, current the first selected index.
     */
    protected void setupWheel(final WheelView wheel, String label, int size, String[] items, int visibleCount, int current) {
        final TruncatedTextAdapter adapter = new TruncatedTextAdapter(context, items);
        adapter.setTextSize(Math.abs(size));
        wheel.setCurrentItem(current);
        wheel.setCyclic(false);
        wheel.setTextSize(Math.abs(size));
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
        wheel.setVisibleItems(visibleCount);
        wheel.postDelayed(new Runnable() {

            @Override
            public void run() {
                wheel.setAdapter(adapter);
            }
        }, 200);
    }
}
