package com.galvalio.o2o.business.arseekmonsters.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * gacha模型
 *
 */
public class ARGaChaModel extends BaseErrorModel implements Serializable {
}
