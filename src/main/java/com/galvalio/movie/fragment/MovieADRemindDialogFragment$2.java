/*
 * Handles the ad reminder dialog's close action. It logs a close stat event and dismisses the
 * dialog without opening any screen, allowing state loss so this works after the activity saves
 * its state.
 */
package com.galvalio.movie.fragment;

import android.view.View;

import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
@SuppressWarnings("unused")
class MovieADRemindDialogFragment$2 implements View.OnClickListener {

    final MovieADRemindDialogFragment fragment;

    MovieADRemindDialogFragment$2(MovieADRemindDialogFragment fragment) {
        this.fragment = fragment;
    }

    // Click body for the around advice closure.
    static final void closeReminder(MovieADRemindDialogFragment$2 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        listener.onClick(v);
    }

    @Override
    public void onClick(View v) {
        MovieStatHelper.trackRawEventId("MOVIE_HOME_RESOURCECLOSE");
        this.fragment.dismissAllowingStateLoss();
    }
}
