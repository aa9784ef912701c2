package com.galvalio.pay.sub.point.model;

import com.galvalio.o2ocommon.base.http.Response;

/**
 * Whether the points exchange entry is open: data "1" shows it.
 */
public class PointExchangeEntryResultModel extends Response<String> {
}
