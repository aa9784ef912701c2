/*
 * Upload response; the fragment reads only its status and message, never the data.
 */
package com.galvalio.pay.sub.identity.model;

import com.galvalio.o2ocommon.base.http.Response;

public class IdentityCardPassModel extends Response<Object> {
//data 没意义
}
