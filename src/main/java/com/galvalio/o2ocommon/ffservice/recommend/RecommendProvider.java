package com.galvalio.o2ocommon.ffservice.recommend;

/**
 * 推荐服务的提供者
 */
public interface RecommendProvider {
    /**
     * Returns the recommend entry that this service exposes to callers.
     */
    Recommend getProvider();
}
