package com.mirero.model;

import java.io.Serializable;

/**
 * Marker for the result models that a payment page passes on in its arguments.
 */
public interface PayExtraData extends Serializable {

}
