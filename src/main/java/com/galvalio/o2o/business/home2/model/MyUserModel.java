/*
 * An empty serializable type with no fields or methods.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class MyUserModel implements Serializable {
}
