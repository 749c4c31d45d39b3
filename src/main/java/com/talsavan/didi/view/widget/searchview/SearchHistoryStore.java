package com.talsavan.didi.view.widget.searchview;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Search texts kept across launches under a key. loadHistory picks the key; addItem adds a text
 * not already kept and writes it at once; save writes the texts of that key; removeHistory forgets
 * a key's texts.
 */
public class SearchHistoryStore {
    private final SharedPreferences preferences;
    private final List<String> texts = new ArrayList<>();
    /**
     * Starts at 0, so addItem or save before loadHistory uses key "0".
     */
    private Integer key = 0;

    public SearchHistoryStore(Context context) {
        preferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public List<SearchItem> loadHistory(Integer key) {
        this.key = key;
        texts.clear();
        List<SearchItem> items = new ArrayList<>();
        try {
            // The key is stored as its decimal string; a missing key reads as an empty list.
            JSONArray array = new JSONArray(preferences.getString(String.valueOf(key), "[]"));
            for (int i = 0; i < array.length(); i++) {
                texts.add(array.getString(i));
                items.add(new SearchItem(array.getString(i)));
            }
        } catch (JSONException e) {
            texts.clear();
            items.clear();
        }
        return items;
    }

    public void addItem(SearchItem item) {
        String text = item.getText().toString();
        // New texts go to the end; a text already kept is not added again, but the list is still
        // written.
        if (!texts.contains(text)) texts.add(text);
        save();
    }

    public void removeHistory(Integer key) {
        // The texts in memory are cleared only if this is the loaded key, so a later save does not
        // write them back.
        if (key.equals(this.key)) texts.clear();
        preferences.edit().remove(String.valueOf(key)).apply();
    }

    public void save() {
        // apply writes in the background.
        preferences.edit().putString(String.valueOf(key), new JSONArray(texts).toString()).apply();
    }
}
