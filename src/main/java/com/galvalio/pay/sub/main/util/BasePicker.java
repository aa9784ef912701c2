/*
 * Shared base for bottom wheel pickers: subclasses fill items, create the dialog and wheel, and
 * call setupWheel. dismiss closes the dialog and clears the reference so a later show builds a
 * fresh one.
 */
package com.galvalio.pay.sub.main.util;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnticipateOvershootInterpolator;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.o2o.ffcommon.view.adapter.TruncatedTextAdapter;

public abstract class BasePicker {
	protected String[] items;
	protected Context context;
	protected Dialog dialog;
	protected WheelView wheelView;
	protected String styleName;
	
	public BasePicker(Context context){
		this.context = context;
	}

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }
    
    protected void setupWheel(final WheelView wheel, String label,
			int size, String[] items, int visibleCount, int current) {
		final TruncatedTextAdapter adapt = new TruncatedTextAdapter(context, items);
		// Negative sizes are taken as their magnitude, so -60 and 60 both give 60 for the adapter
		// and the wheel.
		adapt.setTextSize(Math.abs(size));
		wheel.setCurrentItem(current);
		wheel.setCyclic(false);
		wheel.setTextSize(Math.abs(size));
		wheel.setInterpolator(new AnticipateOvershootInterpolator());
		wheel.setVisibleItems(visibleCount);
		// The adapter is attached 200 ms later on the wheel's own queue, so the wheel shows no
		// rows until then.
		wheel.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				wheel.setAdapter(adapt);
			}
		}, 200);
		
	}
 
}
