/*
 * Supplies trial report operations, creating one TrialNavigator on first request and returning
 * that same instance on every later call to this provider.
 */
package com.galvalio.o2o.business.shopping.service;

import com.galvalio.o2ocommon.ffservice.as.TrialReportOperations;
import com.galvalio.o2ocommon.ffservice.as.TrialReportService;

public class TrialServiceProvider extends TrialReportService {

    private TrialReportOperations trialNavigator;

    @Override
    public TrialReportOperations getTrialReportOperations() {
        if (trialNavigator == null) {
            trialNavigator = new TrialNavigator();
        }
        return trialNavigator;
    }
}
