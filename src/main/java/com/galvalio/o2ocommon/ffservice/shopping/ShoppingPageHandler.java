package com.galvalio.o2ocommon.ffservice.shopping;

import com.galvalio.o2ocommon.ffservice.as.ShoppingNavigator;

/**
 * The shopping navigator as the shopping module serves it: opens a shopping page handed over from
 * an H5 page.
 */
public interface ShoppingPageHandler extends ShoppingNavigator {
}
