/*
 * Holds shared campaign constants: a two-value area enum and one string value for a request type.
 */
package com.galvalio.o2o.business.campaign;

import java.io.Serializable;

public class CampaignConfig  implements Serializable {
    public enum CampaignArea implements Serializable{
        USE_PIAZAID,UNUSE_PIAZAID
    }
    public static final String REQUEST_TYPE_UNDERWAY = "1";
}
