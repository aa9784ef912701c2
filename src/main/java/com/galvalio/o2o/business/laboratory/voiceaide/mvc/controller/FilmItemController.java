/*
 * Fills one film row from a FilmItemModel: poster, corner tag, name, and either the start time or
 * a star rating with its score. It then sets edge padding and a click listener that opens the
 * film's details. Errors while filling the fields are printed and do not stop the padding and
 * listener from being applied.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FilmItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.FilmItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

public class FilmItemController implements Controller<FilmItemContainer, FilmItemModel>{
    @Override
    public void bind(FilmItemContainer view, FilmItemModel m) {

        try {
            view.getFilmImg().loadImage(m.getPic());
            // The tag is hidden when the corner text is null or empty.
            view.getFilmTab().setVisibility(TextUtils.isEmpty(m.getCorner()) ? View.GONE : View.VISIBLE);
            view.getFilmTab().setText(m.getCorner());
            view.getFilmName().setText(m.getName());
            view.getFilmShow().setText(ResourceUtils.getString(R.string.voice_aide_film_show2,m.getStartTime()));
            view.getFilmShow().setVisibility(View.VISIBLE);
            // Start time shown and score hidden first, so a reused row never keeps the previous
            // film's state; INVISIBLE keeps the layout space.
            view.getFilmScoreContent().setVisibility(View.INVISIBLE);
            if(!TextUtils.isEmpty(m.getFilmScore())){
                //10分制 转五分制
                view.getFilmRating().setStar(Float.valueOf(m.getFilmScore())/2);
                view.getFilmScore().setText(m.getFilmScore());
                view.getFilmShow().setVisibility(View.INVISIBLE);
                view.getFilmScoreContent().setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Outside the try, so it runs even when binding a field failed.
        ListViewScrollUtil.applyEdgePadding(view,m,5);
        view.setOnClickListener(new FilmItemClickListener(this, m));
    }
}
