/*
 * Marker subtype of PageIdentity for views; it adds no methods.
 */
package com.galvalio.event.model;

public interface ViewInfo extends PageIdentity {
}
