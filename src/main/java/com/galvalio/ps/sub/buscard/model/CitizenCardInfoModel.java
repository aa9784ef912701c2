/*
 * Response wrapper carrying a single BoundCitizenCardListModel.Data record.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

public class CitizenCardInfoModel extends Response<BoundCitizenCardListModel.Data> {

}
