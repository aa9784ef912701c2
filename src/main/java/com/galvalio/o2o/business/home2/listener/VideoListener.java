package com.galvalio.o2o.business.home2.listener;

/**
 * Adds no members; implementers need only satisfy cn.jzvd.c_2.
 */
public interface VideoListener extends cn.jzvd.c_2 {
}
