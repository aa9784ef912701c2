/*
 * Operations the trial report module offers: report a trial, optionally with a trial type.
 */
package com.galvalio.o2ocommon.ffservice.as;

import android.content.Context;

/**
 * 试用报告模块外部操作接口
 */
public interface TrialReportOperations {

    void reportTrial(Context context, String shoppingID, String trialReportID);
    void reportTrialWithExtra(Context context, String shoppingID, String trialreportID,String trialType);
}
