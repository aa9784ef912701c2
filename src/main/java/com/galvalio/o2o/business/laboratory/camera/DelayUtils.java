/*
 * Shows the camera-not-allowed toast right away, shows it again every 3 seconds, and stops after
 * delay milliseconds. One Timer repeats the show calls; a second, one-shot Timer cancels both the
 * toast and the repeating Timer.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.widget.Toast;

import com.mirero.base.config.AppContextHolder;
import com.mirero.galvalio.laboratory.R;

import java.util.Timer;
import java.util.TimerTask;

public class DelayUtils {
    /**
     * Period between repeated show calls, in milliseconds.
     */
    private static final Long REPEAT_INTERVAL = 3000L;

    public static void showRepeatingToast(long delay) {
        final Toast toast = Toast.makeText(AppContextHolder.getContext(), R.string.distinguish_camera_not_allow,
                Toast.LENGTH_LONG);
        final Timer timerToast = new Timer();
        timerToast.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.show();
            }
        }, 0, REPEAT_INTERVAL);
        // One-shot task that runs after delay milliseconds and ends the repetition. A delay
        // shorter than 3000 allows only the initial show.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
                timerToast.cancel();
            }
        }, delay);
    }

}
