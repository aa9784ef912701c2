/*
 * Response model that can carry an error and holds a DecorateAll list; shareModel is a static
 * slot, initially null, shared by the whole process.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class DecorateAllModel extends BaseErrorModel implements Serializable {
    public List<DecorateAll> data;
    public static DecorateAllModel shareModel = null;
}
