/*
 * Response of a comment upload. It adds nothing to BaseErrorModel's status and message.
 */
package com.galvalio.o2o.business.mycomment.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CommentUploadResponseModel extends BaseErrorModel implements BaseModel,Serializable {

}
