/*
 * Mutable city and plaza identity record with getters, setters, a copying clone and a log string.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.io.Serializable;

@KeepFields
public class LocationInfoBo implements Serializable,Cloneable{
	private String cityId;
	private String cityName;
	private String plazaId;
	private String plazaName;

	public LocationInfoBo(String cityId, String cityName, String plazaId,
			String plazaName) {
		super();
		this.cityId = cityId;
		this.cityName = cityName;
		this.plazaId = plazaId;
		this.plazaName = plazaName;
	}

	/**
	 * Returns a new object holding the same four strings; since strings are immutable, the copy
	 * can be changed through its setters without touching this one.
	 */
	@Override
	protected Object clone() {
		return new LocationInfoBo(this.cityId,this.cityName,this.plazaId,this.plazaName);
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getPlazaId() {
		return plazaId;
	}

	public String getPlazaName() {
		return plazaName;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setPlazaId(String plazaId) {
		this.plazaId = plazaId;
	}

	public void setPlazaName(String plazaName) {
		this.plazaName = plazaName;
	}

	@Override
	public String toString() {
		// Only plazaName is wrapped in quotes; null fields print as "null".
		return "locationInfoBo{" +
				"cityId=" + cityId +
				", cityName=" + cityName +
				", plazaId=" + plazaId +
				", plazaName='" + plazaName + '\'' +
				'}';
	}
}
