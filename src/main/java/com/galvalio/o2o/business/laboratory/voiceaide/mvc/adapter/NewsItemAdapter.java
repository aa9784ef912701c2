/*
 * Adapts news items into rows built as NewsItemContainer views, binding each row through one
 * shared NewsItemController and using a view tag to skip rebinding a row that already shows an
 * equal item.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.laboratory.voiceaide.base.adapter.BaseHolderAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.ViewHolder;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.NewsItemController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.NewsItemContainer;
import com.mirero.galvalio.laboratory.R;

public class NewsItemAdapter extends BaseHolderAdapter<NewsItemModel> {

    private Context context;
    /**
     * One controller serves every row; NewsItemController keeps no fields, so rows do not
     * interfere through it.
     */
    private Controller controller = new NewsItemController();
    public NewsItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {

        return NewsItemContainer.create(context);
    }

    @Override
    protected void bindItemView(int position, NewsItemModel item, ViewHolder holder, ViewGroup parent) {

        View view = holder.getView();

        // A recycled view carries the last item bound to it; when that equals the new item,
        // binding is skipped, and the tag is updated only after a fresh bind.
        if (!item.equals(view.getTag(R.id.voice_aide_new_list_holder))) {
            controller.bind(view, item);
            view.setTag(R.id.voice_aide_new_list_holder, item);
        }
    }
}
