package com.galvalio.o2o.business.home2.listener;

/**
 * Adds no members; implementers need only satisfy cn.jzvd.JZUserAction.
 */
public interface VideoListener extends cn.jzvd.JZUserAction {
}
