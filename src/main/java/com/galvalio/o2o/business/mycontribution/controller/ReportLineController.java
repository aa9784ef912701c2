/*
 * Binds one ReportLineResponseDataInfo record into a ContributionReportLineItemView row: coupon
 * image, dates, title, optional store details, publish time and a status badge. The status string
 * chooses the badge drawable. The withdrawn code also grays the row, and every other known code
 * restores normal colors. It ends by attaching coupon and store click listeners. Both listeners
 * ignore clicks on withdrawn records.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponseDataInfo;
import com.galvalio.o2o.business.mycontribution.model.ReportLineStoreInfo;
import com.galvalio.o2o.business.mycontribution.view.ContributionReportLineItemView;
import com.mirero.mvc.BaseBinder;

public class ReportLineController extends BaseBinder<ContributionReportLineItemView, ReportLineResponseDataInfo> {
    
    /**
     * These must be compile-time constants so they can serve as String switch labels below.
     */
    private final String reviewingCode = "1";//审核中
    private final String verifiedCode = "2";//已通过
    private final String refusedCode = "3";//未通过
    private final String withdrawnCode = "4";//已撤回
    
    @Override
    public void bindItem(ContributionReportLineItemView view, final ReportLineResponseDataInfo model) {
        if (model == null) {
            return;
        }
        view.getIvReportLineCoupon().loadImage(model.getHeadImg());
        view.setActivityDate(model.getStartDat(), model.getEndDate());
        view.getTvReportLineCouponTitle().setText(model.getTitle());
        ReportLineStoreInfo storeInfo = model.getStoreInfo();
        // Without store info the store fields are not touched and keep their previous contents.
        if (storeInfo != null) {
            view.getIvReportLineStore().loadImage(storeInfo.getStorePicsrc());
            view.getTvReportLineStoreTitle().setText(storeInfo.getStoreName());
            view.getTvReportLineStoreLocation().setText(storeInfo.getStoreAddress());
        }
        view.setReportLinePublishTime(model.getPubDate());
        switch (model.getStatus()) {
        case reviewingCode:
            view.getIvReportLineStatus().setBackgroundResource(R.drawable.contribution_report_line_reviewing);
            // Each non-withdrawn branch restores colors, undoing grayscale that a reused row may
            // carry from a withdrawn record.
            view.restoreColors();
            break;
        case verifiedCode:
            view.getIvReportLineStatus().setBackgroundResource(R.drawable.contribution_report_line_veryfied);  
            view.restoreColors();
            break;
        case refusedCode:
            view.getIvReportLineStatus().setBackgroundResource(R.drawable.contribution_report_line_refused);
            view.restoreColors();
            break;
        case withdrawnCode:
            view.getIvReportLineStatus().setBackgroundResource(R.drawable.contribution_report_line_withdraw);
            // Matches the "4" the click listeners check, so grayed rows are also unclickable.
            view.applyGrayscale();
            break;
        // An unknown status leaves both the badge and the colors as they were before this bind.
        default:
            break;
        }
        
        view.getCouponContainer().setOnClickListener(new ReportLineController$1(this, model));
        view.getStoreContainer().setOnClickListener(new ReportLineController$2(this, model));
    }
}
