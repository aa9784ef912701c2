/*
 * Keeps the preview's page indicator in step with the pager. Only onPageSelected does work: it
 * formats the indicator string with the one-based page number and the adapter's item count,
 * between the trace engine's page hooks.
 */
package com.galvalio.o2o.business.home2.activity;

import android.support.v4.view.ViewPager;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DetailPhotoPreviewActivity$1 implements ViewPager.OnPageChangeListener {
    final DetailPhotoPreviewActivity activity;

    DetailPhotoPreviewActivity$1(DetailPhotoPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * The scroll callbacks are empty; the interface requires them.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position,this);
        // Position is zero-based, so selecting the first of 5 pages passes 1 and 5 to the format
        // string.
        activity.indicatorText.setText(activity.getString(R.string.image_picker_select_number_divide_total, position + 1, activity.previewAdapter.getCount()));
        NBSEventTraceEngine.onPageSelectedExit();
    }
}
