package com.galvalio.o2o.framework.view.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A picker laid over the activity's content: a dimmed layer with the picker's content at the
 * bottom. Touching the dimmed layer dismisses it.
 */
public class BasePickerView {

    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

    protected final Context context;
    protected ViewGroup contentContainer;
    private ViewGroup decorView;
    private ViewGroup rootView;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new DismissClickListener(this));
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(params);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer);
    }

    public void show() {
        if (isShowing() || decorView == null) {
            return;
        }
        decorView.addView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (dismissing || decorView == null) {
            return;
        }
        dismissing = true;
        decorView.removeView(rootView);
        dismissing = false;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    private static final class DismissClickListener implements View.OnClickListener {
        private final BasePickerView picker;

        DismissClickListener(BasePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View v) {
            picker.dismiss();
        }
    }
}
