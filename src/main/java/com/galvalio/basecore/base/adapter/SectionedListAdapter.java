package com.galvalio.basecore.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * List adapter for a sticky header list: rows are built and bound as in BaseListAdapter, and
 * each row belongs to the section whose header model is stored under the row's header id
 * (getHeaderId, by default getSectionId, by default 0: one section).
 * <p>
 * The header view comes from one of createHeaderViewProvider, createHeaderView or
 * createHeaderViewHolder, and its binder from one of createHeaderBinder, createHeaderController
 * or createHeaderItemPresenter (each one falls through to the next).
 */
public abstract class SectionedListAdapter<T, H> extends BaseListAdapter<T> implements StickyHeaderListAdapter {

    /**
     * Header models by header id.
     */
    protected SparseArray<H> sections = new SparseArray<H>();
    private final Map<View, HeaderHolder> headerHolders = new WeakHashMap<View, HeaderHolder>();

    public void setData(SparseArray<H> sections) {
        useSections(sections);
    }

    public void setHeaders(SparseArray<H> sections) {
        useSections(sections);
    }

    public void setSections(SparseArray<H> sections) {
        useSections(sections);
    }

    public void initSections(SparseArray<H> sections) {
        useSections(sections);
    }

    public void setBannerItems(SparseArray<H> sections) {
        useSections(sections);
    }

    public void registerBinders(SparseArray<H> sections) {
        useSections(sections);
    }

    /**
     * Keeps the given sections (null means none) and refreshes.
     */
    private void useSections(SparseArray<H> newSections) {
        sections = newSections != null ? newSections : new SparseArray<H>();
        notifyDataSetChanged();
    }

    public SparseArray<H> getSections() {
        return sections;
    }

    public void setCities(List<T> items) {
        setData(items);
    }

    /**
     * The header model of the section that holds position, or null.
     */
    public H getHeaderItem(int position) {
        return sections.get((int) getHeaderId(position));
    }

    @Override
    public long getHeaderId(int position) {
        return getSectionId(position);
    }

    public long getSectionId(int position) {
        return 0;
    }

    public int getHeaderViewType(int position) {
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        int viewType = getHeaderViewType(position);
        HeaderHolder holder = convertView != null ? headerHolders.get(convertView) : null;
        if (holder == null || holder.viewType != viewType) {
            if (context == null) {
                context = parent.getContext();
            }
            ViewProvider provider = createHeaderViewProvider(parent, viewType);
            holder = new HeaderHolder(viewType, provider, createHeaderBinder(viewType));
            convertView = provider.getView();
            headerHolders.put(convertView, holder);
        }
        H header = getHeaderItem(position);
        if (holder.binder != null && (header == null || header instanceof BaseModel)) {
            holder.binder.bind(holder.provider, (BaseModel) header);
        }
        return convertView;
    }

    protected ViewProvider createHeaderViewProvider(ViewGroup parent, int viewType) {
        return createHeaderView(parent, viewType);
    }

    protected ViewProvider createHeaderView(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    protected ViewProvider createHeaderViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no header view");
    }

    protected BaseBinder createHeaderBinder(int viewType) {
        return createHeaderController(viewType);
    }

    protected BaseBinder createHeaderController(int viewType) {
        return createHeaderItemPresenter(viewType);
    }

    /**
     * The last fallback: no binder, so headers are not bound.
     */
    protected BaseBinder createHeaderItemPresenter(int viewType) {
        return null;
    }

    private static class HeaderHolder {
        final int viewType;
        final ViewProvider provider;
        final BaseBinder binder;

        HeaderHolder(int viewType, ViewProvider provider, BaseBinder binder) {
            this.viewType = viewType;
            this.provider = provider;
            this.binder = binder;
        }
    }
}
