package com.galvalio.o2o.business.mobilerecharge.service;

import com.galvalio.o2ocommon.ffservice.al.GenericService;

/**
 * Registered under "mobile_recharge"; all behaviour comes from GenericService.
 */
public class MobileRechargeServiceImpl extends GenericService {
}
