package com.galvalio.o2ocommon.ffservice.baihuohome;

/**
 * 尖货首页入口
 */
public interface BaihuoHome {
    /** Opens the home page of the module. */
    void open();
}
