/*
 * Implements a press-twice-to-exit check. With the 2000 ms window, a press at 0 ms gives false
 * plus a toast, a press at 1500 ms gives true, and a press after the window gives false again.
 */
package com.galvalio.o2o.business.safari.util;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ToastUtils2;

public class BackPressUtil {
    
    private static int exitWindowMillis = 2000;
    /**
     * Static, so every caller shares one armed state.
     */
    private static boolean exitArmed = true;
    
    public static boolean shouldExit() {
        return !showExitPrompt();
    }

    private static boolean showExitPrompt() {
        boolean result = false;
        if (exitArmed){
            exitArmed = false;
            ToastUtils2.showToast(R.string.press_again_to_quit);
            // re-arms the prompt once the exit window has passed
            ToastUtils2.runDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            exitArmed = true;
                        }
                    }, exitWindowMillis);
            // true means a prompt was shown, which shouldExit turns into "do not exit".
            result = true;
        }
        return result;
    }

}
