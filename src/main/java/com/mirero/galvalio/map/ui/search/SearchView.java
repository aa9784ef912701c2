/*
 * A search bar with an input field, a clear icon, a search button, a back arrow and a suggestion
 * list that overlays two icon panels. Typing drives SearchTextWatcher, which shows or hides the
 * suggestions and the clear icon and passes each change to the SearchListener; the caller supplies
 * the suggestion adapter through setAutoCompleteAdapter. Item taps, the IME search action and the
 * buttons finish the hosting Activity, setting a result code or calling the listener. Clicks go
 * through onClick, which wraps handleClick in an AspectJ closure given to
 * EventDispatcher.aroundClick, so the body runs only if that around advice proceeds. The Context
 * is cast to Activity and SearchActivity, so the view must be hosted directly by a SearchActivity.
 */
package com.mirero.galvalio.map.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.galvalio.map.engine.Store;
import com.mirero.galvalio.map.ui.DisplayUtils;
import com.mirero.galvalio.map.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class SearchView extends LinearLayout implements View.OnClickListener{
    /**
     * Used for casts to Activity and SearchActivity and to look up system services; those casts
     * fail if the view is built with a wrapping context.
     */
    private Context context;

    private Button backButton, backArrow;
    private RelativeLayout backArrowLayout;
    private ImageView deleteIcon;
    private EditText input;
    /**
     * 自动完成的 adapter
     */
    private ListAdapter autoCompleteAdapter;
    public ListView tipsList;

    public ViewGroup tipsLayout;
    private ViewGroup iconsLayout, iconsLayout2;
    private SearchListener listener;

    /**
     * Holds the value from DisplayUtils.getScreenHeight at construction;
     * setSearchlvTipsLayoutHeight caps the tips height at this value minus 50.
     */
    private int screenWidth;

    public void setSearchViewListener(SearchListener listener) {
        this.listener = listener;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation must come before initViews, because every findViewById there searches the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        initViews();
        screenWidth = DisplayUtils.getScreenHeight(this.context);
    }

    private void initViews() {
        backArrow = (Button) findViewById(R.id.back_arrow);
        input = (EditText) findViewById(R.id.search_et_input);
        deleteIcon = (ImageView) findViewById(R.id.search_iv_delete);
        backButton = (Button) findViewById(R.id.search_btn_back);
        backArrowLayout = (RelativeLayout) findViewById(R.id.back_arrow_layout);
        tipsList = (ListView) findViewById(R.id.search_lv_tips);
        tipsLayout = (ViewGroup) findViewById(R.id.searchlv_tips_layout);
        iconsLayout = (ViewGroup)findViewById(R.id.icons_ly);
        iconsLayout2 = (ViewGroup)findViewById(R.id.icons_ly2);
        tipsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Null items are ignored; the exit call before the return keeps the trace enter
                // and exit calls paired.
                if (tipsList.getAdapter().getItem(position) == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // Each non-null item must be a Store. The tapped name goes back to the calling
                // Activity with result code 99 under the "searchWord" extra, and then the Activity
                // finishes.
                String searchWord = ((Store) tipsList.getAdapter().getItem(position)).name;
                //搜索历史记录、自动完成item点击
                ((Activity) context).setResult(99, new Intent().putExtra("searchWord", searchWord));
                ((Activity) context).finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        tipsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state, including the start of a drag, hides the soft
                // keyboard.
                hideKeyboard();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        deleteIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backArrowLayout.setOnClickListener(this);
        input.addTextChangedListener(new SearchTextWatcher());
        input.setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, but true is returned for every action, so
                // other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query or an empty suggestion list shows the no-result toast instead
                    // of submitting; the list must already have an adapter at this point.
                    if (TextUtils.isEmpty(input.getText()) || tipsList.getAdapter().getCount() == 0) {
                        Toast.makeText(context, "很抱歉,未找到结果,您可以换个词试试", Toast.LENGTH_SHORT).show();
                        hideKeyboard();
                    } else {
                        submitSearch(input.getText().toString(), false);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Toggles the keyboard and finishes the SearchActivity, then reports the input field's text,
     * read at call time, to the listener together with the isHisotry flag.
     */
    private void submitSearch(String searchWord, boolean isHisotry) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        ((SearchActivity) context).finish();
        if (listener != null) {
            listener.onSearch(input.getText().toString(), isHisotry);
        }
    }

    public void setAutoCompleteAdapter(ListAdapter adapter) {
        this.autoCompleteAdapter = adapter;
    }

    /**
     * The click body, reached through SearchViewClickClosure. It branches on the clicked view id,
     * and a tap on the input field does nothing.
     */
    static final void handleClick(SearchView searchView, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.search_et_input) {
        } else if (id == R.id.search_iv_delete) {
            // setText("") also runs SearchTextWatcher with an empty string, which hides the list
            // and calls onTextChanged9(""). The listener therefore receives onTextChanged9("")
            // twice before onCleared.
            searchView.input.setText("");
            searchView.tipsLayout.setVisibility(View.GONE);
            searchView.deleteIcon.setVisibility(View.GONE);
            searchView.tipsList.setVisibility(View.GONE);
            searchView.setIconsLyVisible(View.VISIBLE);
            // Puts the autocomplete adapter back if the list holds a different one.
            if (searchView.autoCompleteAdapter != null && searchView.tipsList.getAdapter() != searchView.autoCompleteAdapter) {
                searchView.tipsList.setAdapter(searchView.autoCompleteAdapter);
            }
            searchView.showKeyboard();
            if (searchView.listener != null) {
                searchView.listener.onTextChanged9("");
                searchView.listener.onCleared();
            }
        } else if (id == R.id.search_btn_back) {
            // Submits only when there is text and the autocomplete adapter has rows, so
            // autoCompleteAdapter must be non-null here. SearchActivity.onSearch runs before
            // finish.
            if (!TextUtils.isEmpty(searchView.input.getText()) && searchView.autoCompleteAdapter.getCount() > 0) {
                ((SearchActivity) searchView.context).onSearch(searchView.input.getText() + "", false);
                ((SearchActivity) searchView.context).finish();
            } else {
                Toast.makeText(searchView.context, "很抱歉,未找到结果,您可以换个词试试", Toast.LENGTH_SHORT).show();
                searchView.hideKeyboard();
            }
        } else if (id == R.id.back_arrow_layout) {
            // The cancel path sets result code 100 with an "exitCancel" extra, then finishes.
            searchView.hideKeyboard();
            ((Activity) searchView.context).setResult(100, new Intent().putExtra("exitCancel", "exitCancel"));
            ((SearchActivity) searchView.context).finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click builds a new join point and closure. The state array holds this view, the
        // clicked view and the join point in the order that SearchViewClickClosure.run reads them.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new SearchViewClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Anything thrown inside the advice, checked or not, is rethrown unchanged through
            // sneakyThrow, and the exit trace call is skipped.
            throw sneakyThrow(thrown);
        }
    }

    public EditText getEtInput() {
        return input;
    }

    /**
     * Hides the keyboard for the input field's window token; unlike showKeyboard, this never opens
     * it.
     */
    public void hideKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput flips the current state, so if the keyboard is already open this call closes
     * it.
     */
    private void showKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Non-empty text shows the clear icon and the list and leaves the icon panels as they
            // are. Empty text hides the list and shows both icon panels. Both branches restore the
            // autocomplete adapter and send the text to the listener.
            if (!"".equals(s.toString())) {
                deleteIcon.setVisibility(View.VISIBLE);
                tipsList.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                if (autoCompleteAdapter != null && tipsList.getAdapter() != autoCompleteAdapter) {
                    tipsList.setAdapter(autoCompleteAdapter);
                }
                if (listener != null)
                    listener.onTextChanged9(s + "");
            }
            else {
                deleteIcon.setVisibility(View.GONE);
                iconsLayout.setVisibility(View.VISIBLE);
                iconsLayout2.setVisibility(View.VISIBLE);
                tipsList.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                if (autoCompleteAdapter != null && tipsList.getAdapter() != autoCompleteAdapter) {
                    tipsList.setAdapter(autoCompleteAdapter);
                }
                if (listener != null)
                    listener.onTextChanged9(s + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public ViewGroup getSearchlvTipsLayoutView() {
        // Returns the field in either case; it is null only if the layout has no view with that
        // id.
        if (tipsLayout == null) return null;
        else return tipsLayout;
    }

    public void setSearchlvTipsLayoutHeight(float height) {
        // Caps the requested height at the stored value minus 50 before dp conversion. For
        // example, with 800 stored, a request of 900 becomes 750 before dpToPx.
        if (screenWidth - 50 < height){
            height = screenWidth - 50;
        }
        ViewGroup.LayoutParams params = tipsLayout.getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = (int) DisplayUtils.dpToPx(context, height);
        tipsLayout.setLayoutParams(params);
    }

    public void setIconsLyVisible(int visiable) {
        // Gives both icon panels the same visibility; handleClick uses it to show them after
        // clearing.
        this.iconsLayout.setVisibility(visiable);
        this.iconsLayout2.setVisibility(visiable);
    }

    /**
     * * 输入监听 提示搜索相关功能
     */
    public interface SearchListener {
        /**
         * Called with the current text on every edit, including the empty string when the field is
         * cleared.
         */
        public void onTextChanged9(String s);

        /**
         * Receives the submitted text and the history flag passed on from submitSearch.
         */
        public void onSearch(String queryText, boolean isHistory);

        /**
         * Called by the clear icon after the text has been reset.
         */
        public void onCleared();
    }

    /**
     * AspectJ 生成代码
     */

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Builds the static join point part once, at class load, before any onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchView.java", SearchView.class);
        // Describes the public onClick(View) method, so each click's join point carries that
        // signature.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.mirero.galvalio.map.ui.search.SearchView", "android.view.View", "view", "",
                        "void"), 237);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without
        // being wrapped or declared.
        throw (T) thrown;
    }

}
