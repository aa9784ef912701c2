/*
 * Shows report-line entries, each ReportLineResponseDataInfo in a ContributionReportLineItemView
 * bound by a new ReportLineController.
 */
package com.galvalio.o2o.business.mycontribution.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.mycontribution.controller.ReportLineController;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponseDataInfo;
import com.galvalio.o2o.business.mycontribution.view.ContributionReportLineItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;

public class ContributionReportLineAdapter extends BaseListAdapter<ReportLineResponseDataInfo> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int type) {
        return ContributionReportLineItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        return new ReportLineController();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View view = super.getView(position,convertView,parent);
        // Only position 0 gets 10dp top padding, and only when the base adapter returned a
        // ContributionReportLineItemView. No branch here sets padding for other positions, so they
        // keep whatever padding the view already carries.
        if(position==0&&view instanceof ContributionReportLineItemView){
            view.setPadding(0, ScreenUtils.dip2px(10), 0, 0);
        }
        return view;
    }
}
