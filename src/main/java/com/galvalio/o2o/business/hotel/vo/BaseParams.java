package com.galvalio.o2o.business.hotel.vo;

import java.io.Serializable;

/**
 * Base of the parameter objects that requests send field by field.
 */
public class BaseParams implements Serializable {
}
