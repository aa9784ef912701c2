/*
 * Response of the comment delete call. It adds nothing to BaseErrorModel, whose status and message
 * CommentListFragment reads.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CommentDeleteResponseModel extends BaseErrorModel implements BaseModel,Serializable {

}
