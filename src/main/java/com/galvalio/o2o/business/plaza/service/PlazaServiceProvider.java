/*
 * Supplies PlazaService to PlazaServiceHolder, building one PlazaServiceImpl on first request and
 * returning that same instance afterwards.
 */
package com.galvalio.o2o.business.plaza.service;

import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaService;

public class PlazaServiceProvider extends PlazaServiceHolder {

	private PlazaServiceImpl service;
	
	@Override
	public PlazaService getService() {
		return getServiceImpl();
	}
	
	public PlazaServiceImpl getServiceImpl() {
		if(service==null){
			service = new PlazaServiceImpl();
		}
		return service;
	}
}
