package com.galvalio.ps.sub.onlinerecharge.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One city of the online recharge city list (OnlineRechargeCityModel). No caller reads its fields
 * yet, so it declares none.
 */
public class OnlineRechargeCity implements BaseModel, Serializable {
}
