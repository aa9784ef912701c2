/*
 * Handles a click on the ad reminder dialog's content. It logs a stat event, opens the screen
 * chosen by the fragment's jumpType, and then closes the dialog. It reads jumpType, targetId,
 * detailExtra and jumpUrl straight from the fragment, so those fields must be filled before the
 * click. A jumpType outside 1 to 4 opens nothing.
 */
package com.galvalio.movie.fragment;

import android.content.Context;
import android.view.View;

import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
@SuppressWarnings("unused")
class MovieADRemindDialogFragment$1 implements View.OnClickListener {

    final MovieADRemindDialogFragment fragment;

    MovieADRemindDialogFragment$1(MovieADRemindDialogFragment fragment) {
        this.fragment = fragment;
    }

    // Click body for the around advice closure.
    static final void handleClick(MovieADRemindDialogFragment$1 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        listener.onClick(v);
    }

    @Override
    public void onClick(View v) {
        MovieStatHelper.trackRawEventId("MOVIE_HOME_RESOURCE");
        // jump type: 1 film information, 2 film detail, 3 movie home, 4 web page
        if (1 == this.fragment.jumpType) {
            // For film information, targetId is a string and is parsed to an int before launching.
            MovieInformationActivity.launch((Context) this.fragment.getActivity(), NumberUtils.parseIntSafe(this.fragment.targetId));
        } else if (2 == this.fragment.jumpType) {
            MovieDetailActivity.launch(this.fragment.getActivity(), this.fragment.targetId, this.fragment.detailExtra);
        } else if (3 == this.fragment.jumpType) {
            MovieHomeActivity.launch(this.fragment.getActivity(), null, null, this.fragment.targetId, null);
        } else if (4 == this.fragment.jumpType) {
            // For a web page, jumpUrl is used instead of targetId.
            H5Service.getH5Service().createWebClient(this.fragment.getActivity()).setUrl(this.fragment.jumpUrl).start();
        }
        // Dismissal runs for every jumpType, including unknown ones. Allowing state loss lets it
        // succeed even after the activity has saved its state.
        this.fragment.dismissAllowingStateLoss();
    }
}
