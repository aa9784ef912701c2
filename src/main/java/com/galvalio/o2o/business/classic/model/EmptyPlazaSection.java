/*
 * Builds a one-item placeholder list with view type 9 when the city data has no plazas, markets or
 * stores. Otherwise it returns null so no placeholder row is made.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.ClassicListItem;

import java.util.ArrayList;
import java.util.List;

public class EmptyPlazaSection implements ClassicListItem {

	@Override
	public int getViewType() {
		return 9;
	}

	public static List<EmptyPlazaSection> buildSections(
			CitySummaryResponseModel.DataEntity dataEntity) {
		List<EmptyPlazaSection> sections = new ArrayList<EmptyPlazaSection>();
		sections.add(new EmptyPlazaSection());
		// Any one non-empty list among plaza, market and store gives null. A null data entity or
		// null plazas object counts as empty. Only these three lists are checked.
		if (dataEntity != null
				&& dataEntity.getPlazas() != null
				&& ((dataEntity.getPlazas().getPlaza() != null
						&& dataEntity.getPlazas().getPlaza().size() != 0)
				|| (dataEntity.getPlazas().getMarket() != null && dataEntity
						.getPlazas().getMarket().size() != 0)
				|| (dataEntity.getPlazas().getStore() != null && dataEntity
						.getPlazas().getStore().size() != 0))) {
			return null;
		} else {
			return sections;
		}
	}

}
