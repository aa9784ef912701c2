/*
 * Single-method callback; implementers put the work to run in perform.
 */
package com.galvalio.brand.food.mvc.controller;

public interface ActionCallback {
    public void perform();
}
