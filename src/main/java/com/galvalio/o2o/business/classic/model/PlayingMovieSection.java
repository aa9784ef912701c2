/*
 * Splits now-playing movies into grid rows of three. The first row is this header section, titled
 * from string resources, and the rest are plain MovieRow objects. All rows report view type 10,
 * and only the first carries hasMore.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.mirero.base.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class PlayingMovieSection extends MovieRow implements HeaderRow {
	@Override
	public int getViewType() {
		return 10;
	}

	@Override
	public String getTitle() {
		return AppContextHolder.getCurrentAppContext().getResources()
				.getString(R.string.classic_movie_hot);
	}

	public static List<MovieRow> buildSections(List<MovieInfoModel.PlayingListBean> movieItems, boolean hasMore) {
		// A null list returns null. An empty list returns an empty list, because the header
		// section is never added.
		if(movieItems == null){
			return null;
		}

		List<MovieRow> sections = new ArrayList<MovieRow>();
		MovieRow section = new PlayingMovieSection();
		section.setHasMore(hasMore);
		// three movies per row
		int rowIndex = 0;
		for(int i = 0; i < movieItems.size(); i++) {
			MovieInfoModel.PlayingListBean item = movieItems.get(i);
			PlayingMovieItem movie = new PlayingMovieItem(item);
			// Example with 4 movies: indices 0 to 2 fill the header section. Index 3 adds it and
			// starts a MovieRow, giving rows of 3 and 1.
			if (i < (rowIndex + 1) * 3) {
                section.addMovie(movie);
			} else {
				sections.add(section);
				section = new MovieRow();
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
