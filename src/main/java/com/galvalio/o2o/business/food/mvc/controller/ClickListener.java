package com.galvalio.o2o.business.food.mvc.controller;

/**
 * Click of one navigator circle.
 */
public interface ClickListener {
    void onItemClick();
}
