/*
 * Kinds of cover tip, each able to create its own TipsHolder. CoverTipsHelper uses a constant's
 * ordinal as the tip view id, so LOADING is 0 and QUERY_EMPTY is 1.
 */
package com.galvalio.ps.sub.illegalquery.utils;

import android.content.Context;

import com.galvalio.basecore.commonUI.tips.TipsHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.illegalquery.view.IllegalQueryEmptyView;

public enum IllegalQueryTipsType {
    LOADING(R.layout.progress_loading_view),
    /**
     * This constant uses the no-argument constructor, so layoutRes is never assigned. Its
     * createTips override wraps an inflated IllegalQueryEmptyView instead of a layout resource.
     */
    QUERY_EMPTY{
        @Override
        public TipsHolder createTips(Context context) {
            return new TipsHolder(IllegalQueryEmptyView.inflate(context));
        }
    };

    private int layoutRes;

    IllegalQueryTipsType(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    IllegalQueryTipsType() {}

    /**
     * The default, used by LOADING, builds the holder from the layoutRes passed to its
     * constructor.
     */
    public TipsHolder createTips(Context context) {
        return new TipsHolder(context, layoutRes);
    }
}
