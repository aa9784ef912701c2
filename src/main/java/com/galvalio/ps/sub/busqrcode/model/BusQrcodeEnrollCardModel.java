/*
 * Wraps a response whose payload is a BusQrcodeBaseModel card type and number.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

public class BusQrcodeEnrollCardModel extends Response<BusQrcodeBaseModel> {
}
