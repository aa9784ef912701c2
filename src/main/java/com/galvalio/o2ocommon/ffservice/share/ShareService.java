/*
 * getInstance casts the ServiceLocator result to ShareService. When the lookup throws
 * NoServiceExcepion, the trace is printed and null comes back, so callers must test for null.
 */
package com.galvalio.o2ocommon.ffservice.share;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class ShareService extends ServiceLocator implements ShareProvider {
    public static ShareService getInstance() {
        ShareService service = null;
        try {
            service = (ShareService) getService("");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }
}
