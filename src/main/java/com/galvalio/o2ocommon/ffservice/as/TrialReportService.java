/*
 * Finds the trial report module registered with ServiceLocator under "trial_report" and exposes
 * its TrialReportOperations.
 */
package com.galvalio.o2ocommon.ffservice.as;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 试用品模块
 */
public abstract class TrialReportService extends ServiceLocator implements TrialReportProvider {

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static TrialReportService getInstance() {

        TrialReportService service = null;
        try {
            service = (TrialReportService) ServiceLocator.getService("trial_report");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }

        // Null when NoServiceExcepion was caught; its trace goes to standard error.
        return service;
    }
}
