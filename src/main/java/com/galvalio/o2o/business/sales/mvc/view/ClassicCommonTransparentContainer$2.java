/*
 * Click handler for the overlay's close button: it records the legacy close event and the layer-ad
 * close statistic, then finishes the activity hosting the view, without opening any link.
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
class ClassicCommonTransparentContainer$2 implements View.OnClickListener {

    final ClassicCommonTransparentContainer container;

    ClassicCommonTransparentContainer$2(ClassicCommonTransparentContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {

        StatHelper.trackLegacy(AppContextHolder.getContext(), "FFAN_NOVEMBER11_ACTIVITY_CLOSE");
        AppLayerAdStats.logLayerAdClose();
        // A view with no Activity behind it yields null here, and then only the statistics are
        // sent.
        Activity activity = ActivityUtils.findActivity(v);
        if (activity != null) {
            activity.finish();
        }
    }

}
