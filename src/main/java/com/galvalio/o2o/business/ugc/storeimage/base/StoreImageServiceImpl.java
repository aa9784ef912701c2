/*
 * Declares StoreImageServiceImpl as a subclass of ArchivedService with no members of its own.
 */
package com.galvalio.o2o.business.ugc.storeimage.base;

import com.galvalio.o2ocommon.ffservice.archived.ArchivedService;

public class StoreImageServiceImpl extends ArchivedService {
}
