package com.galvalio.o2ocommon.ffservice.flashbuy;

import android.app.Activity;

import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;

/**
 * 描述：提供者接口定义
 */
public interface FlashBuyProvider {

    /**
     * 获取接口提供者
     */
    FlashBuyApi getApi();

    /**
     * 管理码输入弹框
     */
    ScanCodeCapability createDialog(Activity context, String merchant);
}
