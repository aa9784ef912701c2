/*
 * Marker for request objects: it adds Serializable and declares no methods.
 */
package com.galvalio.pay.sub.main.interf;

import java.io.Serializable;

public interface IFfpayRequest extends Serializable {
}
