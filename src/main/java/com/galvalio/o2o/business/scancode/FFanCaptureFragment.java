/*
 * Extends the zxing capture fragment with a button that switches the camera flash on and off and
 * swaps the button icon to match.
 */
package com.galvalio.o2o.business.scancode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.mirero.galvalio.scancode.R;

public class FFanCaptureFragment extends CaptureFragment{

    private Button flashButton;
    /**
     * Starts false and is flipped only by the button, so it tracks the last request made and never
     * reads the camera state.
     */
    private boolean flashOn;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inherited layout must contain R.id.open_light; otherwise the lookup returns null and
        // setOnClickListener throws.
        flashButton = (Button) getView().findViewById(R.id.open_light);
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit trace calls bracket the whole click handling.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!flashOn) {
                    CodeUtils.isLightEnable(true);
                    flashOn = true;
                    flashButton.setBackgroundResource(R.drawable.icon_flash_light);
                } else {
                    CodeUtils.isLightEnable(false);
                    flashOn = false;
                    flashButton.setBackgroundResource(R.drawable.icon_flash_dark);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


}
