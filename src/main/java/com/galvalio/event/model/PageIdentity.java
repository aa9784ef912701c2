/*
 * Contract for objects identified by a string, signature and description.
 */
package com.galvalio.event.model;

public interface PageIdentity {

	String getMd5String();

	String getMd5Sign();

	String getDesc();

}
