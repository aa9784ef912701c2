/*
 * Declares an address service with no members of its own; everything comes from GenericService.
 */
package com.galvalio.o2o.business.receiveaddress.service;

import com.galvalio.o2ocommon.ffservice.al.GenericService;

public class AddressService extends GenericService {
}
