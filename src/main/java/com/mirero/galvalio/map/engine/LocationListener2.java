/*
 * Receives pointer updates; either argument is null when only the other one changed.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.SimpleVector;

public interface LocationListener2 {
	void onLocationChanged(SimpleVector location, SimpleVector direction);
}
