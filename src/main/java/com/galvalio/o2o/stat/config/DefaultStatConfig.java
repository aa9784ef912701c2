/*
 * Gives the statistics library its settings: upload address, save directory, strategy list and
 * cache size. The three strategies are created once per instance and kept in the order they are
 * added. The other values come from static state each time they are asked for, with the cache size
 * taken from StatManager.quantitativeAutoNumber.
 */
package com.galvalio.o2o.stat.config;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.strategy.BasicLogStrategy;
import com.galvalio.o2o.stat.strategy.LogTypeStrategy;
import com.galvalio.o2o.stat.strategy.TimedLogStrategy;
import com.mirero.stat.common.Constants;
import com.mirero.stat.common.IStatConfig;
import com.mirero.stat.controller.IStrategy;
import com.mirero.stat.utils.StatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认配置
 * 
 */
public class DefaultStatConfig implements IStatConfig {

	private List<IStrategy> strategies = new ArrayList<IStrategy>();
	
	public DefaultStatConfig(){
		strategies.add(new TimedLogStrategy());
		strategies.add(new BasicLogStrategy());
		strategies.add(new LogTypeStrategy());
	}
	
	@Override
	public String getReportUrl() {
	    // Debuggable builds always report to the fixed test host; other builds read
	    // ServerUrls.apiHost at call time.
	    return StatUtils.isApkDebugable(StatManager.getContext()) ? "http://api.sit.mall.example" : ServerUrls.apiHost;
	}

	@Override
	public String getFileSaveDirectory() {
		return Constants.ROOT_PATH;
	}

	@Override
	public List<IStrategy> getStrategies() {
		return strategies;
	}

	@Override
	public int getCacheLogsCount() {
		return StatManager.quantitativeAutoNumber;
	}
}
