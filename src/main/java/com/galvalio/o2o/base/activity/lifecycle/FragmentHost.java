/*
 * Joins FullHost and LifecycleBinder without adding methods, so one type offers both contracts.
 */
package com.galvalio.o2o.base.activity.lifecycle;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.o2o.base.rx.LifecycleBinder;

public interface FragmentHost extends FullHost, LifecycleBinder {

}
