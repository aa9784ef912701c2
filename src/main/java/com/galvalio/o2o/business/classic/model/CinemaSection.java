/*
 * Splits a list of cinemas into grid rows of three. The first row is this header-bearing section,
 * titled from string resources. Later rows are plain CinemaRow objects with the same view type 12.
 * Only the first row gets the hasMore flag.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CinemaSection extends CinemaRow implements HeaderRow{

	@Override
	public int getViewType() {
		return 12;
	}

	@Override
	public String getTitle() {
		return AppContextHolder.getCurrentAppContext().getResources()
				.getString(R.string.classic_cinema);
	}

	public static List<CinemaRow> buildSections(List<MovieInfoModel.CinemasBean> cinemaItems, boolean hasMore) {
		// When CollectionUtils.isEmpty reports no cinemas, the result is null rather than an empty
		// list, so callers must check for null.
		if(CollectionUtils.isEmpty(cinemaItems)){
			return null;
		}
		List<CinemaRow> sections = new ArrayList<CinemaRow>();
		CinemaRow section = new CinemaSection();
		section.setHasMore(hasMore);
		// three cinemas per row
		int rowIndex = 0;
		for(int i = 0; i < cinemaItems.size(); i++) {
			MovieInfoModel.CinemasBean item = cinemaItems.get(i);
			CinemaItem cinema = new CinemaItem(item);
			// Example with 4 cinemas: indices 0 to 2 go into the header section. Index 3 adds that
			// section and starts a CinemaRow, giving rows of 3 and 1.
			if (i < (rowIndex + 1) * 3) {
				section.addCinema(cinema);
			} else {
				sections.add(section);
				section = new CinemaRow();
				section.addCinema(cinema);
				rowIndex++;
			}
		}
		// The loop never adds its current row, so the last row is added here if it has any
		// cinemas.
		if (!section.isEmpty()) {
			sections.add(section);
		}
		return sections;
	}

}
