/*
 * StubService subclass that adds no fields or methods.
 */
package com.galvalio.o2o.business.classic.service;

import com.galvalio.o2ocommon.ffservice.stub.StubService;

public class ClassicService extends StubService {
}
