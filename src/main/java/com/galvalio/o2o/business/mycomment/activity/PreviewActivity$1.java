/*
 * Page-change listener for PreviewActivity's ViewPager that rewrites the page label whenever a
 * page is selected; the scroll callbacks do nothing.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.support.v4.view.ViewPager;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PreviewActivity$1
  implements ViewPager.OnPageChangeListener
{
  final PreviewActivity activity;
  
  PreviewActivity$1(PreviewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    // The label gets a one-based index and the adapter's count, so selecting position 2 of 5 pages
    // formats with 3 and 5.
    activity.pageText.setText(activity.getString(R.string.image_picker_select_number_divide_total, new Object[] { Integer.valueOf(position + 1), Integer.valueOf(activity.previewAdapter.getCount()) }));
    NBSEventTraceEngine.onPageSelectedExit();
  }
}
