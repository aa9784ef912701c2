/*
 * Contract SupermarketService implements to hand out a Supermarket implementation.
 */
package com.galvalio.o2ocommon.ffservice.supermarket;

/**
 * Supermarket服务的提供者
 */
public interface SupermarketProvider {
    Supermarket getSupermarket();
}
