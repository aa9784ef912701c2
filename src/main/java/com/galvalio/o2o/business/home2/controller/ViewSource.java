/*
 * View holder using raw HasView, so getView returns a ViewMarker.
 */
package com.galvalio.o2o.business.home2.controller;

public interface ViewSource extends HasView {

}
