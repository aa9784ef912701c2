package com.mirero.galvalio.map.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirero.galvalio.map.ui.BaseActivity;

/**
 * Keyword search of the indoor map. The keyword goes back to the map as the "searchWord" extra
 * with result code 99; leaving without a search gives result code 100.
 */
public class SearchActivity extends BaseActivity implements SearchView.SearchListener {

    public static final int RESULT_SEARCH = 99;
    public static final String EXTRA_SEARCH_WORD = "searchWord";

    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView = new SearchView(this, null);
        searchView.setSearchViewListener(this);
        setContentView(searchView);
    }

    @Override
    public void onTextChanged9(String s) {
    }

    /**
     * Hands the keyword back to the map. An empty keyword is not searched.
     */
    @Override
    public void onSearch(String queryText, boolean isHistory) {
        if (TextUtils.isEmpty(queryText) || TextUtils.isEmpty(queryText.trim())) {
            return;
        }
        setResult(RESULT_SEARCH, new Intent().putExtra(EXTRA_SEARCH_WORD, queryText.trim()));
    }

    @Override
    public void onCleared() {
    }
}
