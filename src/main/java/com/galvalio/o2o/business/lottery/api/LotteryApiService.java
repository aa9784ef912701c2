package com.galvalio.o2o.business.lottery.api;

import com.galvalio.o2ocommon.ffservice.plugin.PluginService;

/**
 * 抽奖插件API服务
 *
 */
public class LotteryApiService extends PluginService {
	
}
