/*
 * Holds a single status string for a campaign apply reply, readable only through its getter.
 */
package com.galvalio.o2o.business.campaign.model;

import java.io.Serializable;

public class CampaignApplyModel implements Serializable{
	
	private String status;

	public String getStatus() {
		return status;
	}

}
