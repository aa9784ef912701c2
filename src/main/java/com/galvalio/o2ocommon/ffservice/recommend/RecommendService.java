package com.galvalio.o2ocommon.ffservice.recommend;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 推荐服务
 */
public abstract class RecommendService extends ServiceLocator implements RecommendProvider {

    /**
     * Looks up key "recommend" and returns null when none is registered, so callers must check
     * before use.
     */
    public static RecommendService getInstance() {
        RecommendService service = null;
        try {
            service = (RecommendService) getService("recommend");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }
}
