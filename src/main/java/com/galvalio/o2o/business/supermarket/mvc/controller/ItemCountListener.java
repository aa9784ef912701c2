/*
 * Declares one callback method that receives an int count.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

public interface ItemCountListener {
    void onCountChanged(int count);
}
