/*
 * Host whose view is a DataCallback for results of type R.
 */
package com.galvalio.o2o.business.home2.controller;

import com.galvalio.o2o.business.home2.view2.DataCallback;

public interface ViewHost<R, V extends DataCallback<R>> extends HasView<V> {

}
