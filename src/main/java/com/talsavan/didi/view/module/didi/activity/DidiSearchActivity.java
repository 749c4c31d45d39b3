/*
 * Search screen for sellers. A suggestion tap, the keyboard search key, the search button or a
 * history tag each open SellerInfoFilterActivity with the query. Saved history is loaded once into
 * historyItems, which the tag flow shows and which search, tag clicks and delete all share.
 * searchItems backs the suggestion adapter and never holds two items with the same text. History
 * is written to storage only on keyboard submit and on delete.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.searchview.SearchAdapter;
import com.talsavan.didi.view.widget.searchview.SearchHistoryStore;
import com.talsavan.didi.view.widget.searchview.SearchItem;
import com.talsavan.didi.view.widget.searchview.SearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

public class DidiSearchActivity extends BaseActivity
{
    /**
     * Shown by search and dismissed by openSearchResult just before the result screen opens;
     * onDestroy dismisses it again and drops it.
     */
    private LoadingDialog loadingDialog;
    private SearchView searchView;
    private TagFlowLayout historyFlowLayout;
    private SearchAdapter searchAdapter;
    private List<SearchItem> searchItems;
    private SearchHistoryStore historyStore;
    private ImageView historyDeleteView;

    public static void start(Context context) {
        ActivityNavigator.getInstance().launch(context, DidiSearchActivity.class, null);
    }

    @Override public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.activity_didi_search_layout1, null);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override protected void applyLowProfile()
    {
        initStatusBar();
        // When the status bar can be drawn over, the bar view is shown and the search container is
        // padded by 10dp at the sides and 66dp at the top.
        if (isStatusBarSupported()) {
            findViewCached(R.id.view_bar).setVisibility(View.VISIBLE);
            int side = DensityUtils.dpToPx(this, 10.0F);
            int barHeight = DensityUtils.dpToPx(this, 66.0F);
            findViewCached(R.id.rl_search_container).setPadding(side, barHeight, side, 0);
        }
        searchView = findViewById(R.id.searchView);
        historyFlowLayout = findViewById(R.id.flowlayout_search);
        historyDeleteView = findViewById(R.id.iv_delete_history);
        loadingDialog = new LoadingDialog.Builder(this).create();
    }

    @Override protected void initListener()
    {
        searchView.setHint("");
        searchView.showSearchEdit();

        historyStore = new SearchHistoryStore(this);
        // The same argument is passed to removeHistory in the delete handler, so delete clears the
        // set that was loaded here.
        List<SearchItem> historyItems = historyStore.loadHistory(Integer.valueOf(129));
        Timber.tag("mSearchView");
        Timber.d("mSearchView.getAdapter().getItemCount();" + historyItems.size());
        searchItems = new ArrayList<>();
        searchAdapter = new SearchAdapter(this, searchItems);
        // A tapped suggestion is searched again by its title, after which the suggestion panel is
        // closed.
        searchAdapter.setOnSearchItemClickListener(new SearchAdapter.OnSearchItemClickListener() {
            @Override
            public void onSearchItemClick(View view, int position, String title)
            {
                // 代表点击候选语
                // 搜索当前标题
                search(historyItems, title);
                searchView.close(false);
            }
        });
        searchView.setAdapter(searchAdapter);

        final LayoutInflater inflater = LayoutInflater.from(DidiSearchActivity.this);
        // 获取历史纪录
        historyFlowLayout.setAdapter(new TagAdapter<SearchItem>(historyItems) {
            @Override
            public View getView(FlowLayout parent, int position, SearchItem item) {
                TextView titleText = (TextView) inflater.inflate(R.layout.tv, historyFlowLayout, false);
                titleText.setText(item.getText().toString());
                return titleText;
            }
        });
        searchView.showKeyboard();

        if (searchView != null) {

            searchView.setVersionMargins(2000);
            // set hint
            searchView.setHint(R.string.search);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Adds the query to the store and the suggestions and saves, but neither adds
                    // a tag nor opens results; returning true marks the submit as handled.
                    historyStore.addItem(new SearchItem(query));
                    addSearchItem(new SearchItem(query));
                    historyStore.save();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    return false;
                }
            });
        }
        searchView.setImageBack(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // 返回上一级
                finish();
            }
        });

        searchView.setSearchKeySoftButton(new SearchView.OnSoftSearchListener() {
            @Override
            public void onSoftSearch(String text)
            {
                //输入法，右下角搜搜索
                search(historyItems, text);
            }
        });
        //按钮搜索
        searchView.setSearchButton(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // An empty query does nothing, so no loading dialog appears.
                if (TextUtils.isEmpty(searchView.getQuery()))return;
                search(historyItems, searchView.getQuery().toString());
            }
        });
        historyDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除历史记录
                historyStore.removeHistory(Integer.valueOf(129));
                historyStore.save();

                // The selection, the tag list and the view are cleared together so no tag position
                // points past the emptied list.
                historyFlowLayout.getSelectedList().clear();
                historyItems.clear();
                historyFlowLayout.getAdapter().notifyDataChanged();
            }
        });
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag opens results directly, without adding another history entry.
                SearchItem value = historyItems.get(position);
                openSearchResult(value.getText().toString());
                return true;
            }
        });
    }

    /**
     * An empty query returns early. Otherwise the dialog is shown and the query is recorded in the
     * tag list, the store and the suggestions before results open. Tags are not deduplicated, so
     * searching "spa" twice leaves two "spa" tags but one suggestion. This path adds to the store
     * without calling save.
     */
    private void search(List<SearchItem> historyItems, String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage("正在查询...");
            loadingDialog.show();
        }
        SearchItem searchItem = new SearchItem(query);
        historyItems.add(searchItem);
        historyStore.addItem(searchItem);
        addSearchItem(searchItem);
        historyFlowLayout.getAdapter().notifyDataChanged();
        searchAdapter.notifyDataSetChanged();
        openSearchResult(query);
    }

    /**
     * Compares the text of each existing suggestion by string equality; the item is added and the
     * adapter refreshed only when no match is found.
     */
    public void addSearchItem(SearchItem item) {
        boolean haveRepeatItem = false;
        for (SearchItem value : searchItems) {
            if (item.getText().toString().equals(value.getText().toString())) {
                haveRepeatItem = true;
                break;
            }
        }
        if (!haveRepeatItem) {
            searchItems.add(item);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns on an empty query. Otherwise it dismisses the dialog that search showed and then
     * starts the result screen.
     */
    private void openSearchResult(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        SellerInfoFilterActivity.start(this, query, 3);
    }

    @Override protected void initData()
    {
    }

    @Override public void requestData()
    {
    }
}
