package com.galvalio.o2o.business.oauth2.model;

import java.io.Serializable;

/**
 * One scope an OAuth client asks for: the scope name sent back when granted, the text shown to
 * the user and its permission level ("basic", "required" or "optional", see PermissionLevel).
 * The checked flag is not part of the reply; it records the user's choice on the grant page.
 */
public class RequestScope implements Serializable {
	private String scope;
	private String desc;
	private String level;
	private transient boolean checked;

	public String getScope() {
		return scope;
	}

	public String getDesc() {
		return desc;
	}

	public String getLevel() {
		return level;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
