/*
 * Emoji keyboard view made of a ViewPager of emoji grids above a tab strip, with one button per
 * page, plus a backspace key. setPages builds the tab buttons and separators, highlights tab 0 and
 * installs a fresh EmojiPagerAdapter. That adapter creates each page's grid on demand and keeps
 * the grid's saved state when the pager destroys it. Tab clicks turn the pager, and the view,
 * registered as a page listener only while attached, moves the selected state to the matching tab.
 * The emoji click listener is copied into the adapter during setPages, so it must be set before
 * setPages to take effect; the backspace listener is read on each click.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconGridView;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.c_2;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.Arrays;
import java.util.List;

/**
 * Emojicons component<br/>
 * Just put this view to your layout xml and call {@link #setOnEmojiconClickedListener(OnEmojiconClickedListener)} 
 * to receive clicked emoji {@link Emojicon} displayed in the view <br/>
 * You also can call {@link #setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener)} to 
 * receive backspace clicked event. <br/>
 */
@NBSInstrumented
public class EmojiView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Package-visible so EmojiView$1 can read it when backspace is clicked.
     */
    OnEmojiconBackspaceClickedListener onBackspaceClickedListener;
    /**
     * Read only in setPages, where it is handed to the new adapter; changing it later does not
     * reach an adapter that already exists.
     */
    private OnEmojiconClickedListener onEmojiconClickedListener;
    private List<c_2> pages;
    /**
     * The tab currently marked selected, kept so the next page change can clear it.
     */
    private View lastSelectedTab;
    /**
     * Package-visible so EmojiView$2 can turn it.
     */
    ViewPager emojiPager;
    /**
     * One button per page, indexed like the pages list; null until setPages first runs.
     */
    private View[] tabButtons;
    /**
     * Its last two children are fixed and kept by setPages. Tabs and separators are always
     * inserted before them.
     */
    private ViewGroup tabContainer;
    
    /**
     * Interface definition for a callback to be invoked when an emojicon in this view has been clicked.
     */
    public interface OnEmojiconClickedListener {

        /**
         * Called when user clicks on an emoji icon.
         *
         * @param emojicon Emojicon
         * @see Emojicon
         */
        void onEmojiconClicked(Emojicon emojicon);
    }


    /**
     * Interface definition for a callback to be invoked when the backspace button in this view has been clicked.
     */
    public interface OnEmojiconBackspaceClickedListener {
        /**
         * Called when user clicks on backspace button.
         */
        void onBackspaceClicked(View view);
    }

    public EmojiView(Context context) {
        this(context, null);
    }


    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.emojicons_view, this);
        emojiPager = (ViewPager) findViewById(R.id.emojis_pager);
        tabContainer = (ViewGroup) findViewById(R.id.emojis_tab);
        // The backspace key gets a touch listener built by EmojiconsFragment.c_2, which wraps the
        // click listener that forwards to the backspace listener.
        findViewById(R.id.emojis_backspace)
                .setOnTouchListener(new EmojiconsFragment.c_2(1000, 50, new EmojiView$1(this)));
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Page changes update the tabs only while the view is attached; onDetachedFromWindow
        // removes the listener again, so re-attaching does not register it twice.
        emojiPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        emojiPager.removeOnPageChangeListener(this);
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        this.onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.onBackspaceClickedListener = listener;
    }

    public void setPages(@NonNull List<c_2> pages) {
        this.pages = pages;
        // An array of the same length is cleared and reused; any other size gets a new array. For
        // example, 3 pages followed by 3 pages reuses the array, while 3 followed by 4 allocates a
        // new one.
        if(tabButtons!=null && tabButtons.length==pages.size()) {
            Arrays.fill(tabButtons, null);
        } else {
            tabButtons = new View[pages.size()];
        }
        // Removes earlier tabs and separators from the front until only the two fixed children
        // remain. For example, after 3 pages there are 3 buttons, 3 separators and 2 fixed
        // children, 8 in all, so six removals bring the count to 2.
        while(tabContainer.getChildCount()>2) {
            tabContainer.removeViewAt(0);
        }
        int i=0;
        // Each page adds a button and then a separator, both just before the fixed pair, so the
        // strip reads button, separator, button, separator, and so on, in page order.
        for(c_2 pageInfo:pages) {
            addTabButton(pageInfo,i);
            addTabSeparator();
            i++;
        }
        // Marks the first tab selected to match the pager's first page. With an empty list,
        // tabButtons has length 0 and this call changes nothing.
        onPageSelected(0);
        // A new adapter is created on every call, so it starts with no saved grid states.
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(getContext(), pages);
        adapter.setOnEmojiconClickedListener2(onEmojiconClickedListener);
        emojiPager.setAdapter(adapter);
        
    }

    private void addTabSeparator() {
        View section = new View(getContext());
        // Context.getColor exists from API 23; older versions read the colour through Resources.
        if(Build.VERSION.SDK_INT < 23){
            section.setBackgroundColor(getContext().getResources().getColor(R.color.horizontal_vertical));
        }else{
            section.setBackgroundColor(getContext().getColor(R.color.horizontal_vertical));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserting at childCount - 2 keeps the two fixed children last.
        tabContainer.addView(section, tabContainer.getChildCount() - 2, params);
    }

    private void addTabButton(c_2 pageInfo,int index) {
        ImageButton tabButton = new ImageButton(getContext());
        // Width 0 with weight 1 makes all tab buttons share the strip's free width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        tabButton.setBackground(null);
        tabButton.setVisibility(View.VISIBLE);
        tabButton.setScaleType(ImageView.ScaleType.CENTER);
        // Context.getDrawable exists from API 21; older versions go through Resources. The value
        // from pageInfo.d() is passed as a drawable resource id.
        if(Build.VERSION.SDK_INT < 21){
            tabButton.setImageDrawable(getContext().getResources().getDrawable(pageInfo.d()));
        }else{
            tabButton.setImageDrawable(getContext().getDrawable(pageInfo.d()));
        }        
        tabContainer.addView(tabButton,tabContainer.getChildCount()-2,params);
        // Stored by index so onPageSelected can find the button for a page number.
        tabButtons[index]= tabButton;
        tabButton.setOnClickListener(new EmojiView$2(this, index));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // Skips the call before setPages has run, or for a position past the tab count. For
        // example, with 4 tabs, position 4 leaves the highlight unchanged.
        if(tabButtons!=null && position < tabButtons.length) {
            // Clearing the previous tab first means only the new tab stays selected.
            if(lastSelectedTab!=null) {
                lastSelectedTab.setSelected(false);
            }
            lastSelectedTab =tabButtons[position];
            lastSelectedTab.setSelected(true);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Builds one EmojiconGridView per page on request. It remembers each grid's state between
     * destroy and re-create, and across pager state saves, in savedStates indexed by page.
     */
    static class EmojiPagerAdapter extends PagerAdapter {
        private final List<c_2> emojiconPages;
        private Context context;
        /**
         * One slot per page; each stays null until that page's grid has been destroyed once.
         */
        private EmojiconGridView.SavedState[] savedStates;
        private EmojiView.OnEmojiconClickedListener onEmojiconClickedListener;

        public void setOnEmojiconClickedListener2(EmojiView.OnEmojiconClickedListener onEmojiconClickedListener) {
            this.onEmojiconClickedListener = onEmojiconClickedListener;
        }

        public EmojiPagerAdapter(Context context, @NonNull List<c_2> emojiconPages) {
            this.context = context;
            this.emojiconPages = emojiconPages;
            this.savedStates = new EmojiconGridView.SavedState[emojiconPages.size()];
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            c_2 pageInfo = emojiconPages.get(position);
            // A fresh grid is created each time. Its id is set before any restore because
            // restoreHierarchyState looks up saved state by view id.
            EmojiconGridView rootView = new EmojiconGridView(context);
            // View.generateViewId exists from API 17, but this test uses it only from 18; lower
            // versions take the id from a_2.a().
            if(Build.VERSION.SDK_INT>17) {
                rootView.setId(View.generateViewId());
            } else {
                rootView.setId(io.github.rockerhieu.emojicon.a.a_2.a());
            }
            container.addView(rootView);
            rootView.setNumColumns(7);
            rootView.a(pageInfo.a(), pageInfo.c(), pageInfo.b());
            if(savedStates[position]!=null) {
                // Storing the SavedState under the grid's new id in a one-entry SparseArray lets
                // the grid take back the state saved in destroyItem, even though its id differs
                // from before.
                SparseArray<Parcelable> sparseArray = new SparseArray<>(1);
                sparseArray.put(rootView.getId(), savedStates[position]);
                rootView.restoreHierarchyState(sparseArray);
            }
            // The callback checks the adapter's listener at click time; when that listener is
            // null, emoji clicks are ignored.
            rootView.setOnEmojiconClickedListener(new EmojiconGridFragment.a_2() {

				@Override
				public void a(Emojicon emojicon) {
					if (onEmojiconClickedListener != null) {
						onEmojiconClickedListener.onEmojiconClicked(emojicon);
					}
				}
			});
            return rootView;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            EmojiconGridView view = (EmojiconGridView) object;
            // Saving before removal lets instantiateItem restore this grid's state when the page
            // is created again.
            savedStates[position]= (EmojiconGridView.SavedState) view.onSaveInstanceState();
            container.removeView((View) object);
        }

        @Override
        public Parcelable saveState() {
            Bundle state = new Bundle();
            // The whole array goes under the key "states", including null slots for pages never
            // destroyed.
            state.putParcelableArray("states",savedStates );
            return state;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            if (state != null) {
                Bundle bundle = (Bundle) state;
                Parcelable[] parcelables =  bundle.getParcelableArray("states");
                // savedStates is replaced by a copy cast element by element, sized to the stored
                // array rather than the current page count.
                savedStates = new EmojiconGridView.SavedState[parcelables.length];
                for(int i=0;i<parcelables.length;i++) {
                    savedStates[i]= (EmojiconGridView.SavedState) parcelables[i];
                }
            }
            super.restoreState(state, loader);
        }
        
        @Override
        public int getCount() {
            return emojiconPages.size();
        }
        
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the grid view itself, so comparing identity is enough.
            return view == o;
        }


    }

    
    
}
