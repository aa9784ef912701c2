/*
 * Splits a list of coming-soon movies into grid rows of three. The first row is this
 * header-bearing section, whose title is read from string resources through the current app
 * context. Later rows are plain BePlayingRow objects. Both row types report view type 11, and only
 * the first row carries the hasMore flag.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.mirero.base.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class BePlayingMovieSection extends BePlayingRow implements HeaderRow {
	@Override
	public int getViewType() {
		return 11;
	}

	@Override
	public String getTitle() {
		return AppContextHolder.getCurrentAppContext().getResources()
				.getString(R.string.classic_movie_soon);
	}

	public static List<BePlayingRow> buildSections(List<MovieInfoModel.BePlayingListBean> movieItems, boolean hasMore) {
		if(movieItems == null){
			// A null list returns null. An empty list returns an empty list, because the untouched
			// header section is never added.
			return null;
		}

		List<BePlayingRow> sections = new ArrayList<BePlayingRow>();
		BePlayingRow section = new BePlayingMovieSection();
		section.setHasMore(hasMore);
		// three movies per row
		int rowIndex = 0;
		for(int i = 0; i < movieItems.size(); i++) {
			MovieInfoModel.BePlayingListBean item = movieItems.get(i);
			BePlayingMovieItem movie = new BePlayingMovieItem(item);
			// Example with 7 movies: indices 0 to 2 fill the header section. Index 3 closes it and
			// starts a new row, and index 6 starts a third, giving rows of 3, 3 and 1.
			if (i < (rowIndex + 1) * 3) {
                section.addMovie(movie);
			} else {
				sections.add(section);
				section = new BePlayingRow();
                section.addMovie(movie);
				rowIndex++;
			}
		}
		// The loop only adds a row when the next row starts, so the last row is added here.
		if (!section.isEmpty()) {
			sections.add(section);
		}
		return sections;
	}
}
