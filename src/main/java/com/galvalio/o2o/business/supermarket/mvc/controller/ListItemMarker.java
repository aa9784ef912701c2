package com.galvalio.o2o.business.supermarket.mvc.controller;

/**
 * Declares no methods; classes implement it only so they can be recognised by type.
 */
public interface ListItemMarker {
    // Just a marker interface!
}
