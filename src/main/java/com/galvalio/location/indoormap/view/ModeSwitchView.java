/*
 * A three-button switch (close, indoor, food) where indoor and food are mutually exclusive
 * selections and every choice is reported to a ModeSwitchListener as the clicked view's id. Indoor
 * starts selected after inflation. setMode selects a mode in code and can optionally notify the
 * listener.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ModeSwitchView extends RelativeLayout {
    private View closeButton;
    private View indoorButton;
    private View foodButton;

    private ModeSwitchListener listener;
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Without a listener, clicks change neither the selection nor anything else.
            if (ModeSwitchView.this.listener != null) {
                int id = view.getId();
                if (id == R.id.close) {
                    // Close is reported like the others but leaves the indoor and food selection
                    // unchanged.
                    listener.onModeSelected(id);
                } else if (id == R.id.indoor) {
                    listener.onModeSelected(id);
                    indoorButton.setSelected(true);
                    foodButton.setSelected(false);
                } else if (id == R.id.food) {
                    listener.onModeSelected(id);
                    indoorButton.setSelected(false);
                    foodButton.setSelected(true);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public ModeSwitchView(Context context) {
        this(context, null);
    }

    public ModeSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModeSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnModeSwitchListener(ModeSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeButton = findViewById(R.id.close);
        indoorButton = findViewById(R.id.indoor);
        foodButton = findViewById(R.id.food);
        // Indoor is the initial mode, matching setMode(0).
        indoorButton.setSelected(true);
        foodButton.setSelected(false);

        closeButton.setOnClickListener(clickListener);
        indoorButton.setOnClickListener(clickListener);
        foodButton.setOnClickListener(clickListener);
    }

    public void setMode(int mode, boolean callback) {
        // Only 0 (indoor) and 1 (food) are handled; any other value leaves the selection unchanged
        // and calls nothing.
        switch (mode) {
            case 0:
                indoorButton.setSelected(true);
                foodButton.setSelected(false);
                if (listener != null && callback) {
                    // The listener receives the view id, as in the click path, not the mode number
                    // passed to setMode.
                    listener.onModeSelected(indoorButton.getId());
                }
                break;
            case 1:
                indoorButton.setSelected(false);
                foodButton.setSelected(true);
                if (listener != null && callback) {
                    listener.onModeSelected(foodButton.getId());
                }
                break;
        }
    }

    /**
     * Reads the food button's selected state, which setMode and food or indoor clicks keep
     * opposite to indoor.
     */
    public boolean isFoodSelected() {
        return  foodButton.isSelected();
    }

    public interface ModeSwitchListener {
        public void onModeSelected(int mode);
    }
}
