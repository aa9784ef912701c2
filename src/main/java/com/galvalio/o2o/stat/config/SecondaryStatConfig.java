/*
 * Same kind of statistics config as DefaultStatConfig, but with a different set of three
 * strategies. Its cache size comes from StatManager.quantitativeNumber, read on each call.
 */
package com.galvalio.o2o.stat.config;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.strategy.ExtendedLogStrategy;
import com.galvalio.o2o.stat.strategy.FileCountLogStrategy;
import com.galvalio.o2o.stat.strategy.TypeListLogStrategy;
import com.mirero.stat.common.Constants;
import com.mirero.stat.common.IStatConfig;
import com.mirero.stat.controller.IStrategy;
import com.mirero.stat.utils.StatUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondaryStatConfig implements IStatConfig {

	/**
	 * One list per instance, built in the constructor; getStrategies returns this list itself, not
	 * a copy, so a caller's changes alter the config.
	 */
	private List<IStrategy> strategies = new ArrayList<IStrategy>();
	
	public SecondaryStatConfig(){
		strategies.add(new TypeListLogStrategy());
		strategies.add(new FileCountLogStrategy());
		strategies.add(new ExtendedLogStrategy());
	}

	@Override
	public String getReportUrl() {
        // Debuggable builds go to the fixed test host; others use whatever ServerUrls.apiHost
        // holds at that moment.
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
		return StatManager.quantitativeNumber;
	}
}
