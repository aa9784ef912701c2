/*
 * Lazily picks one HomeRouter per provider and caches it: HomeNavigationImpl if isHomeSupported()
 * is true on the first getRouter() call, otherwise HomeNavigator.
 */
package com.galvalio.o2o.business.home.ffservice;

import com.galvalio.o2o.business.home2.ffservice.HomeNavigationImpl;
import com.galvalio.o2ocommon.ffservice.s.HomeRouter;
import com.galvalio.o2ocommon.ffservice.s.HomeService;

public class HomeServiceProvider extends HomeService {

	private HomeRouter cachedService;

	@Override
	public HomeRouter getRouter() {
		// isHomeSupported() is consulted only while the cache is empty.
		if (cachedService == null) {
			if (isHomeSupported()) {
				cachedService = new HomeNavigationImpl();
			} else {
				cachedService = new HomeNavigator();
			}
		}

		return cachedService;
	}
}
