package com.talsavan.didi.view.widget.searchview;

/**
 * One search text, as kept in the history and shown in the suggestions.
 */
public class SearchItem {
    /**
     * Kept as given; the history compares texts by toString.
     */
    private final CharSequence text;

    public SearchItem(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
