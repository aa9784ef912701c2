/*
 * A two-button toggle that tracks whether the AR view is in outdoor or indoor mode. Clicks and
 * setMode both go through applyMode, which updates the selected state of the two buttons and
 * notifies the listener only when the mode actually changes. The view starts in OUTDOOR with the
 * outdoor button selected, so setting OUTDOOR first changes nothing and reports nothing.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.utils.ARConstants.ModeEnum;

public class ARModeSwitchView extends RelativeLayout {
    private View outdoorButton;
    private View indoorButton;
    private OnModeChangeListener modeListener;
    /**
     * Must match the button selected in onFinishInflate, or the first applyMode would skip a real
     * change.
     */
    private ModeEnum mode = ModeEnum.OUTDOOR;

    public static interface OnModeChangeListener {
        public void onModeChanged(ModeEnum mode);
    }

    public ARModeSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        modeListener = listener;
    }

    public void setMode(ModeEnum mode) {
        applyMode(mode);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // setMode depends on these lookups whenever it changes the mode, because applyMode then
        // touches both buttons.
        outdoorButton = findViewById(R.id.ourdoor);
        outdoorButton.setSelected(true);

        indoorButton = findViewById(R.id.indoor);

        ((TextView)outdoorButton.findViewById(R.id.text)).setText(R.string.look_for_plaza);
        ((TextView)indoorButton.findViewById(R.id.text)).setText(R.string.look_for_store);

        outdoorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyMode(ModeEnum.OUTDOOR);
            }
        });

        indoorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyMode(ModeEnum.INDOOR);
            }
        });
    }

    /**
     * A null argument throws NullPointerException at the switch, because switching on an enum
     * reads its ordinal.
     */
    private void applyMode(ModeEnum ARmode) {
        switch (ARmode) {
            case OUTDOOR: {
                if (mode == ModeEnum.OUTDOOR) {
                    return;
                }
                mode = ModeEnum.OUTDOOR;
                outdoorButton.setSelected(true);
                indoorButton.setSelected(false);

                if (modeListener != null) {
                    modeListener.onModeChanged(mode);
                }
            }
            break;
            case INDOOR: {
                if (mode == ModeEnum.INDOOR) {
                    return;
                }
                mode = ModeEnum.INDOOR;
                outdoorButton.setSelected(false);
                indoorButton.setSelected(true);

                if (modeListener != null) {
                    modeListener.onModeChanged(mode);
                }
            }
            break;
        }
    }
}
