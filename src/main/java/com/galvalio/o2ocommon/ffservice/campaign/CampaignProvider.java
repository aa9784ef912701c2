package com.galvalio.o2ocommon.ffservice.campaign;

/**
 * 描述：Campaign服务接口
 */
interface CampaignProvider {

    /**
     * 获取门面
     */
    CampaignApi getApi();
}
