package com.galvalio.o2ocommon.ffservice.baihuohome;

/**
 * 尖货首页服务的提供者
 */
public interface BaihuoHomeProvider {
    /**
     * Returns the home page entry that this service exposes to callers.
     */
    BaihuoHome getProvider();
}
