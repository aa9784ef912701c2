/*
 * Sizes the look-more view in the star meeting footer and makes the whole footer open the star
 * meeting page. The height follows the screen width and the width is fixed at 45 dp. The click
 * goes through MovieStarFootClickListener.
 */
package com.galvalio.movie.mvc.controller;

import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.view.MovieStarFootViewContainer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

public class StarMeetingFootController extends BaseBinder<MovieStarFootViewContainer, StarMeetingData> {

    @Override
    public void bindData(MovieStarFootViewContainer container, StarMeetingData data) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLookMore().getLayoutParams();
        double standScale = 1.78;
        double blankScale = 1.3;
        // The height is screen width divided by 1.3 and then by 1.78, truncated to int below. For
        // a screen width of 1080: 1080 / 1.3 = 830.77, then / 1.78 = 466.7, giving 466.
        double imgHeight = Utils.getScreenWidth(AppContextHolder.getContext()) / blankScale / standScale;
        layoutParams.width = ScreenUtils.dpToPx(45.0F);
        layoutParams.height = (int)imgHeight;
        container.getLookMore().setLayoutParams(layoutParams);
        container.setOnClickListener(new MovieStarFootClickListener(this));
    }
}
