/*
 * Marker subclass of H5Fragment annotated to skip show events.
 */
package com.galvalio.o2o.business.home.fragment;

import com.galvalio.event.annotation.IgnoreShowEvent;
import com.galvalio.o2o.h5.H5Fragment;

@IgnoreShowEvent
public class FoodTubeDetailH5Fragment extends H5Fragment {
}
