/*
 * Hosts two tabs, both showing MovieListFragment, one under the Hot header and one under the Soon
 * header. It switches to the tab chosen by a MovieType ordinal taken from the fragment arguments
 * or from a new intent. Taps on banner posters are logged with their pager position.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.utils.MovieType;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieTabHostFragment extends TabHostFragment {
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        initTabType();
    }
    
    private void initTabType(){
        if(getArguments() != null){
            // movie_tab_type holds a MovieType ordinal; a missing key reads as 0.
            int type = getArguments().getInt("movie_tab_type");
            selectTab(MovieType.values()[type]);
        }
    }
    
    /**
     * Jump to a specified tab by provided type.
     * 
     * @param type
     */
    private void selectTab(MovieType type){
        if(type == null) return;
        
        int index = type.ordinal();
        
        // Only two tabs exist, so ordinals above 1 fall back to the first tab; e.g. ordinal 2
        // selects index 0, while ordinal 1 selects index 1.
        selectTabWithoutNotify(index > 1 ? 0 : index);
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // Defaults to 0 when the extra is absent, which picks the MovieType with ordinal 0.
        int type = intent.getIntExtra("movie_tab_type", 0);
        MovieType mType = MovieType.values()[type];
        
        if(mType != null)
            selectTab(mType);
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.movie_tab_host_fragment;
    }

    @Override
    public List<TabDelegate> getFragmentDelegates() {
        List<TabDelegate> delegates = new ArrayList<TabDelegate>();
        
        //tab headers
        TabHeaderInfo tabHeaderHot = new TabHeaderInfo(String.valueOf(MovieType.Hot.ordinal()),
                ResourceUtils.getString(R.string.ticket_film_main_film_on));
        TabHeaderInfo tabHeaderUnOn = new TabHeaderInfo(String.valueOf(MovieType.Soon.ordinal()),
                ResourceUtils.getString(R.string.ticket_film_main_film_unon));
        
        //tab arguments
        Bundle statArgsHot = new Bundle();
        Bundle statArgsUnOn = new Bundle();
        // Each list fragment gets its own movie_tab_type: 1 for the Hot tab and 0 for the Soon
        // tab.
        statArgsHot.putInt("movie_tab_type", 1);
        statArgsUnOn.putInt("movie_tab_type", 0);
        
        //tab contents
        delegates.add(new TabDelegate(tabHeaderHot, MovieListFragment.class, statArgsHot));
        // List order sets tab order: the Hot tab is index 0 and the Soon tab is index 1.
        delegates.add(new TabDelegate(tabHeaderUnOn, MovieListFragment.class, statArgsUnOn));
        
        return delegates;
    }
    
    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }
    
    @Override
    protected void recordEvent(View view) {
        // Only banner poster clicks are logged; the position comes from the pager adapter's tag
        // and is sent under lbcx.
        if(R.id.film_gallery_item_poster == view.getId()){
            int position = (Integer) view.getTag(BasePagerAdapter.TAG_KEY_POSITION);
            HashMap<String, String> eventMap = new HashMap<String, String>();
            eventMap.put("lbcx", String.valueOf(position));
            StatEventLogger.logEvent("MOVIE_RESOURCE_CURRENTBANNER", eventMap);
        }
    }
}
