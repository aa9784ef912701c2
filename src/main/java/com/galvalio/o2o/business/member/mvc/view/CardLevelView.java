/*
 * Shows a level name and symbol. Each constructor inflates the level layout into this view and
 * looks up both text views at once, so the getters return them right after construction when the
 * layout has those ids.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class CardLevelView extends RelativeLayout implements ViewProvider {
    private TextView levelName;
    private TextView levelSymbol;

    public CardLevelView(Context context) {
        super(context);
        initView(context);
    }

    public CardLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The static View.inflate adds the layout under this view, which the findViewById calls
        // below rely on.
        inflate(context, R.layout.view_card_level, this);

        levelName = (TextView)findViewById(R.id.level_name);
        levelSymbol = (TextView)findViewById(R.id.level_symbol);
    }

    public TextView getLevelName() {
        return levelName;
    }

    public TextView getLevelSymbol() {
        return levelSymbol;
    }

    @Override
    public View getView() {
        return this;
    }
}
