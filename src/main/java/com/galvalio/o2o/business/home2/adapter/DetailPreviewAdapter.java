/*
 * Abstract pager adapter that inflates one preview page per item, each with a close button and a
 * PhotoDraweeView that subclasses fill in bindItem. setItems and removeItem change the shared list
 * and call notifyDataSetChanged so the pager rebuilds its pages. setPrimaryItem records the page
 * currently in front, which getCurrentView returns, and the context is shared with
 * CloseButtonListener so a close click can finish the Activity.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvalio.basecore.commonUI.widget.image.PhotoDraweeView;
import com.galvalio.o2o.R;

import java.util.ArrayList;

public abstract class DetailPreviewAdapter<T>  extends PagerAdapter{
    private ArrayList<T> items;
    private View currentView;
    private Context context;

    // Lets the close button listener reach the hosting activity
    static Context getContext(DetailPreviewAdapter adapter) {
        return adapter.context;
    }

    public DetailPreviewAdapter(Activity context) {
        this.context = context;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items starts null, so setItems must run before the pager asks for a count.
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * position must lie in 0..getCount()-1 or ArrayList.remove throws; notifyDataSetChanged then
     * lets the pager drop the page.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the page is attached by the addView below, and the
        // returned View itself is the key that isViewFromObject compares.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home2_detail_preview_item_view, null);

        ImageView closeButton = (ImageView) itemView.findViewById(R.id.img_close);
        PhotoDraweeView drawee = (PhotoDraweeView) itemView.findViewById(R.id.drawee_view);

        closeButton.setOnClickListener(new CloseButtonListener(this));
        bindItem(position, getItem(position), drawee, container);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    public View getCurrentView() {
        return currentView;
    }

    protected abstract void bindItem(int position, T item, PhotoDraweeView drawee, ViewGroup itemGroup);
}
