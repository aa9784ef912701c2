package com.galvalio.o2o.business.appliance.model.base;

/**
 * A list row that belongs to an advertised section.
 */
public interface AdRowModel extends ViewTypeItemModel {
}
