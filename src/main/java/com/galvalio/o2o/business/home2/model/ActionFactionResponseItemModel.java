/*
 * Empty marker type: it only declares BaseModel and Serializable and holds no data.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ActionFactionResponseItemModel implements BaseModel, Serializable {
}
