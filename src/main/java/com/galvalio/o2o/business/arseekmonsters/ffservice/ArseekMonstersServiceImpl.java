/*
 * Supplies this module's MonsterApi by lazily creating one ArseekMonstersServiceApi per service
 * instance and returning it on every later call.
 */
package com.galvalio.o2o.business.arseekmonsters.ffservice;

import com.galvalio.o2ocommon.ffservice.monster.MonsterApi;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;

public class ArseekMonstersServiceImpl extends MonsterService{
	private ArseekMonstersServiceApi service;
	@Override
	public MonsterApi getApi(){
		return getService();
	}
	public ArseekMonstersServiceApi getService(){
		if(service == null){
			service = new ArseekMonstersServiceApi();
		}
		return service;
	}
}
