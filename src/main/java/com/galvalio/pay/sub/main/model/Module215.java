/*
 * Binds PayResponse to ResponseF215 as a concrete class with no members of its own.
 */
package com.galvalio.pay.sub.main.model;

import com.dalvonor.kuaiqian.module.pay.data.model.response.PayResponse;

public class Module215 extends PayResponse<ResponseF215> {

}
