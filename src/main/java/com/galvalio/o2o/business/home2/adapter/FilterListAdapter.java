/*
 * RecyclerView adapter that shows the built-in video filters as tiles, each with a localized label
 * and an asset thumbnail. Each bind attaches a FilterListAdapter$1 listener. On a click the
 * listener writes selectedPosition and uses the recyclerView field, kept by the attach and detach
 * callbacks, to refresh the visible tiles. Binding marks only the tile at selectedPosition as
 * selected.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.viewholder.FilterViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.mirero.base.config.AppContextHolder;

import java.io.IOException;
import java.util.HashMap;

@NBSInstrumented
public class FilterListAdapter extends RecyclerView.Adapter {


    /**
     * Maps filter names to labels, read here for display and by the click listener for the "anno"
     * check. The strings are resolved once at class load through AppContextHolder, so its context
     * must already be set when this class is first used.
     */
    static HashMap<String, String> filterNames = new HashMap<>();
    static {
        filterNames.put("anno", AppContextHolder.getContext().getString(R.string.none));
        filterNames.put("cold", AppContextHolder.getContext().getString(R.string.cold));
        filterNames.put("dreamy", AppContextHolder.getContext().getString(R.string.dreamy));
        filterNames.put("funky", AppContextHolder.getContext().getString(R.string.funky));
        filterNames.put("habana", AppContextHolder.getContext().getString(R.string.habana));
        filterNames.put("sunny", AppContextHolder.getContext().getString(R.string.misty));
        filterNames.put("lyon", AppContextHolder.getContext().getString(R.string.purple));
        filterNames.put("waltz", AppContextHolder.getContext().getString(R.string.waltz));

    }

    private PLBuiltinFilter[] filters;
    /**
     * Starts on the first tile; the click listener is the only writer.
     */
    int selectedPosition = 0;
    /**
     * Null while detached, in which case the click listener skips the refresh.
     */
    RecyclerView recyclerView;

    public FilterListAdapter(PLBuiltinFilter[] filters) {
        this.filters = filters;
    }

    public FilterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    /**
     * Decodes the thumbnail from assets on every bind. If opening the asset throws IOException,
     * the listener and selected state are not set for that holder, so a recycled view keeps its
     * previous ones.
     */
    public void bindItemHolder(FilterViewHolder holder, final int position) {
        try {
            final PLBuiltinFilter filter = filters[position];
            holder.name.setText(filterNames.get(filter.getName()));
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(AppContextHolder.getContext().getAssets().open(filter.getAssetFilePath()));
            holder.image.setImageBitmap(bitmap);
            // A fresh listener captures this bind's position and filter, so a click reports the
            // position it had at bind time.
            holder.image.setOnClickListener(new FilterListAdapter$1(this, position, filter));
            holder.image.setSelected(selectedPosition == position);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero items.
        return filters != null ? filters.length : 0;
    }


}
