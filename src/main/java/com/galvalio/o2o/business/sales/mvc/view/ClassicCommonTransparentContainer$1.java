/*
 * Click handler for the overlay's background image: it routes to the container's link, records a
 * legacy stat event and a layer-ad click, then closes the hosting activity.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.app.Activity;
import android.view.View;

import com.galvalio.o2o.business.sales.util.AppLayerAdStats;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

@NBSInstrumented
class ClassicCommonTransparentContainer$1 implements View.OnClickListener {

    final ClassicCommonTransparentContainer container;

    ClassicCommonTransparentContainer$1(ClassicCommonTransparentContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        container.openLink(v.getContext());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "FFAN_NOVEMBER11_ACTIVITY_JUMP");
        AppLayerAdStats.logLayerAdClick();

        // Routing is issued from the clicked view's context before the activity is finished; when
        // no Activity can be found for the view, the finish step is skipped.
        Activity activity = ActivityUtils.findActivity(v);
        if (activity != null) {
            activity.finish();
        }
    }

}
