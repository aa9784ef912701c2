package com.galvalio.o2o.business.scancode.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.google.gson.JsonObject;

/**
 * Reply of the QR code lookup (QrCodeRequest). The data block differs by the kind of code that
 * was scanned, so it stays a raw Gson JsonObject and callers read the fields they need.
 */
public class QrCode extends Response<JsonObject> {
}
