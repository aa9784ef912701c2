/*
 * Loads the member cards the user can still apply for and shows them in an alphabetical
 * sticky-header list with an A–Z index scroller. loadCards sends the request; on success,
 * showCards splits the items by whether their pinyin starts with a letter, sorts the letter items,
 * appends the others and counts items per first letter. From those counts it fills sectionOffsets,
 * which the scroller's touch handler uses to jump to a section. The list reloads on every resume
 * and whenever MemberChangeManager, registered in onInflated, reports a member change.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.banner.model.HeaderModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.adapter.ApplyCardAdapter;
import com.galvalio.o2o.business.member.listener.MemberChangeListener;
import com.galvalio.o2o.business.member.model.CardApplyForItemModel;
import com.galvalio.o2o.business.member.model.CardApplyForResponseModel;
import com.galvalio.o2o.business.member.request.CardApplyForRequest;
import com.galvalio.o2o.business.member.utils.MemberChangeManager;
import com.galvalio.o2o.business.member.view.ApplyforNewCardEmptyView;
import com.galvalio.o2o.business.plaza.view.IndexScroller;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.uicomp.stickyheader.listview.StickyHeaderListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyNewMemeberCardFragment extends AsyncLoadFragment implements MemberChangeListener
{
    private StickyHeaderListView listView;
    
    private IndexScroller indexScroller;
    
    /* 存放索引AZ 对应在列表中的位置 */
    private int[] sectionOffsets = new int[27];
    
    protected TextView floatLetterView;
    
    protected TextView noMoreText;
    
    private String[] sectionTitles;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        initViews(contentView);
        MemberChangeManager.getInstance().addListener(this);
    }
    
    private ApplyforNewCardEmptyView emptyView;

    private ApplyCardAdapter adapter;

    /**
     * 初始化视图
     * 
     * @param contentView
     */
    private void initViews(View contentView)
    {
        emptyView = (ApplyforNewCardEmptyView) contentView.findViewById(R.id.empty_view);
        listView = (StickyHeaderListView) contentView.findViewById(R.id.list);
        indexScroller = (IndexScroller) contentView.findViewById(R.id.index_scroller_city_list);
        // The handler reads floatLetterView only when a touch arrives, and initViews has set that
        // field by then.
        indexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListener()
        {
            @Override
            public void onSectionTouched(boolean touched, String title)
            {
                if (touched)
                {
                    // 滑动到相应分类
                    int index = TextUtils.equals("#", title) ? sectionOffsets.length - 1 : title.toUpperCase().charAt(0) - 65;
                    // On the line above, '#' maps to slot 26 and a letter maps to its distance
                    // from 'A'. For example, "c" becomes 'C', which is index 2.
                    int topOffset = getResources().getDimensionPixelSize(R.dimen.common_letter_stick_header_height);
                    // sectionOffsets[index] is the list position where that letter's section
                    // starts. The negative top offset moves the row up by the sticky header
                    // height.
                    listView.setSelectionFromTop(sectionOffsets[index], -topOffset);
                    floatLetterView.setText(title);
                    floatLetterView.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The floating letter stays visible for 100 ms after the finger lifts.
                    floatLetterView.postDelayed(new Runnable()
                    {
                        
                        @Override
                        public void run()
                        {
                            // 隐藏浮动字母提示
                            floatLetterView.setVisibility(View.GONE);
                        }
                    }, 100);
                    
                }
            }
        });
        floatLetterView = (TextView) contentView.findViewById(R.id.tv_store_float_letter);
        noMoreText = (TextView) contentView.findViewById(R.id.text_no_more);
    }

    /**
     * Returns 0 for a letter that has no entry, so missing sections add nothing to the offset sums
     * and the title checks.
     */
    private int getLetterCount(char c, Map<Character, Integer> sectionCountMap)
    {
        Integer count = sectionCountMap.get(c);
        if (count == null)
        {
            return 0;
        }
        return count;
    }
    
    /**
     * noneAlphabet is an output list filled in place. Both lists keep the input order, and an item
     * is classified by the first character of its upper-cased pinyin.
     */
    private List<CardApplyForItemModel> splitByAlphabet(List<CardApplyForItemModel> models, List<CardApplyForItemModel> noneAlphabet)
    {
        List<CardApplyForItemModel> alphabets = new ArrayList<CardApplyForItemModel>();
        for (CardApplyForItemModel item : models)
        {
            if (item.getPinyin().toUpperCase().charAt(0) >= 'A' && item.getPinyin().toUpperCase().charAt(0) <= 'Z')
                alphabets.add(item);
            else
                noneAlphabet.add(item);
        }
        return alphabets;
    }
    
    private void showCards(final List<CardApplyForItemModel> models)
    {
        // The "no more" text appears only when there are four or fewer cards.
        if (models.size() > 4)
            noMoreText.setVisibility(View.GONE);
        else
            noMoreText.setVisibility(View.VISIBLE);
        
        final List<CardApplyForItemModel> noneAlphabet = new ArrayList<CardApplyForItemModel>();
        List<CardApplyForItemModel> alphabets = splitByAlphabet(models, noneAlphabet);

        // Only the letter items are sorted, by upper-cased pinyin, so case does not affect the
        // order.
        Collections.sort(alphabets, new Comparator()
        {
            
            @Override
            public int compare(Object lhs, Object rhs)
            {
                return comparePinyin((CardApplyForItemModel) lhs, (CardApplyForItemModel) rhs);
            }
            
            public int comparePinyin(CardApplyForItemModel lhs, CardApplyForItemModel rhs)
            {
                return lhs.getPinyin().toUpperCase().compareTo(rhs.getPinyin().toUpperCase());
            }
        });
        // Non-letter items go after all letter items, in the order they arrived.
        if (noneAlphabet != null && noneAlphabet.size() > 0)
            alphabets.addAll(noneAlphabet);
        final Map<Character, Integer> sectionMap = new HashMap<Character, Integer>();
        // Counts are keyed on getFirstLetter, not on the pinyin character used to split the list.
        for (CardApplyForItemModel item : alphabets)
        {
            char firstLetter = item.getFirstLetter();
            int count = getLetterCount(firstLetter, sectionMap);
            count += 1;
            sectionMap.put(firstLetter, count);
        }
        
        // 计算每个分类在整个列表中的偏移
        sectionOffsets[0] = 0;
        // Each slot adds the count of the previous letter, so each slot holds the start of its own
        // letter's section. For example, 3 A items and 2 B items give offsets[1]=3 and
        // offsets[2]=5. Slot 26 ends up as the total of all 26 letter counts.
        for (int index = 1; index < sectionOffsets.length; index++)
        {
            sectionOffsets[index] = sectionOffsets[index - 1] + getLetterCount((char) (index + 65 - 1), sectionMap);
        }

        List<String> titles = new ArrayList<String>();
        // Titles hold only the letters that have at least one item, in A–Z order.
        for (int i = 0; i < 26; i++)
        {
            char c = (char) (i + 65);
            int count = getLetterCount(c, sectionMap);
            if (count > 0)
            {
                titles.add(String.valueOf(c));
            }
        }

        // '#' is added only when non-letter items exist and some item's first letter is counted
        // under '#'.
        if (noneAlphabet != null && noneAlphabet.size() > 0 && getLetterCount('#', sectionMap) > 0)
        {
            titles.add(String.valueOf('#'));
        }
        
        sectionTitles = new String[titles.size()];
        indexScroller.setSections(sectionTitles);
        indexScroller.postInvalidate();
        
        // The array is sized exactly to the titles, so toArray fills the same array instance that
        // was given to the scroller.
        titles.toArray(sectionTitles);

        adapter = new ApplyCardAdapter();
        // 按字母表生成分组头存入cards
        String[] alphabet = AppConfig.getContext().getResources().getStringArray(R.array.alphabet_card);
        SparseArray<HeaderModel> cards = new SparseArray<HeaderModel>();
        // Builds one header per string in the alphabet_card array, keyed by its position in that
        // array.
        for (int i = 0; i < alphabet.length; i++)
        {
            cards.put(i, new HeaderModel(alphabet[i]));
        }
        adapter.setHeaders(cards);
        
        adapter.setData(alphabets);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStartLoading()
    {
        loadCards();
    }

    public void loadCards()
    {
        CardApplyForRequest request = new CardApplyForRequest();
        request.setCallback(new ResponseCallback<CardApplyForResponseModel>() {

            @Override
            public void onResponse(final CardApplyForResponseModel response)
            {
                // The loading view is dismissed before the response is checked, so it closes on
                // both the empty path and the data path.
                dismissLoadingView();
                
                // A null response, missing data, a total count of zero or a non-success status all
                // lead to the empty view.
                if (response == null || response.getData() == null || response.getData().getTotalCount() == 0 || !ResponseUtils.isSuccess(response.getStatus()))
                {
                    ToastUtils2.runOnUiThread(new Runnable() {

                        @Override
                        public void run()
                        {
                            showEmptyView();
                        }
                    });

                }
                else
                {
                    ToastUtils2.runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run()
                        {
                            emptyView.hideEmpty();
                        }
                    });
                    
                    showCards(response.getData().getList());
                    indexScroller.setVisibility(View.VISIBLE);
                }
            }
        });
        // The loading view is shown before the request starts, so a fast callback cannot dismiss
        // it before it appears.
        showLoadingView();
        request.build().start();
    }
    
    @Override
    protected int getLayoutResId()
    {
        return R.layout.card_applyfor_list_view;
    }
    
    protected void showEmptyView()
    {
        emptyView.showEmpty();
        // Retry goes through the base class's requestLoad.
        emptyView.setOnRefreshListener(new ApplyforNewCardEmptyView.OnRefreshListener() {
            
            @Override
            public void onRefresh()
            {
                requestLoad();
            }
        });
    }
    
    // 统计埋点的连接点
    private static JoinPoint.StaticPart onResumePoint = null;
    static
    {
        // Prepares the resume static part once, before any instance is resumed.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("ApplyNewMemeberCardFragment.java", ApplyNewMemeberCardFragment.class);
        // Modifier flag "1" is the public bit, which matches the public onResume.
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.member.fragment.ApplyNewMemeberCardFragment", "", "", "", "void"), 242);
    }
    @Override
    public void onResume()
    {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        try
        {
            super.onResume(); 
            // The list is reloaded every time the fragment resumes, after the base class's resume
            // work.
            requestLoad();
        }
        finally
        {
            StatTracker.getInstance().trackResume(joinPoint);
        }
    }

    /**
     * Any member change triggers a full reload. A cleared member leaves the list as it is.
     */
    @Override
    public void onMemberChanged(String phoneNumber)
    {
        requestLoad();
    }

    @Override
    public void onMemberCleared(String phoneNumber)
    {
    }
}
