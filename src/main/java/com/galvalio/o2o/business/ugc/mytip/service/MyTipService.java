/*
 * Adds no members; all behavior comes from DraftService.
 */
package com.galvalio.o2o.business.ugc.mytip.service;

import com.galvalio.o2ocommon.ffservice.draft.DraftService;

public class MyTipService extends DraftService {
}
