package com.galvalio.o2o.service2;

import com.galvalio.o2ocommon.ffservice.al.GenericService;

/**
 * 主模块（"main"）服务，与 ClassicService 一样不提供自身的接口
 */
public class O2oService extends GenericService {
}
