package com.talsavan.didi.view.widget.searchview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar (back, text box, search button) over a list of suggestions. The suggestions show
 * while the text box has focus. The keyboard's search key reports the text to the query listener
 * and then to the soft search listener; an empty text is not reported.
 */
public class SearchView extends LinearLayout {
    /** Margins for a search bar in a small toolbar. */
    public static final int VERSION_MARGINS_TOOLBAR_SMALL = 2000;

    private final LinearLayout bar;
    private final TextView back;
    private final EditText edit;
    private final TextView searchButton;
    private final RecyclerView suggestions;
    private OnQueryTextListener onQueryTextListener;
    private OnSoftSearchListener onSoftSearchListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnSoftSearchListener {
        void onSoftSearch(String text);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        back = new TextView(context);
        back.setText("‹");
        // Size in sp.
        back.setTextSize(24);
        back.setPadding(dp(12), 0, dp(12), 0);
        edit = new EditText(context);
        edit.setSingleLine();
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setPadding(dp(12), 0, dp(12), 0);
        bar.addView(back);
        // Zero width with weight 1 lets the text box fill the space between the back and search
        // buttons.
        bar.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(searchButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestions = new RecyclerView(context);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setBackgroundColor(Color.WHITE);
        // Hidden until the text box gets focus.
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                suggestions.setVisibility(hasFocus ? VISIBLE : GONE);
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every change, also when the text is set in code; the return value is
                // ignored.
                if (onQueryTextListener != null) onQueryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions are left to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                String query = edit.getText().toString();
                // An empty query is consumed but not reported.
                if (query.isEmpty()) return true;
                // Both listeners are called; the return value is ignored.
                if (onQueryTextListener != null) onQueryTextListener.onQueryTextSubmit(query);
                if (onSoftSearchListener != null) onSoftSearchListener.onSoftSearch(query);
                return true;
            }
        });
    }

    /**
     * Converts dp to pixels, truncated: at density 2.5, dp(12) is 30.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setHint(CharSequence hint) {
        edit.setHint(hint);
    }

    public void setHint(int resId) {
        edit.setHint(resId);
    }

    public void showSearchEdit() {
        edit.setVisibility(VISIBLE);
        edit.requestFocus();
    }

    public void showKeyboard() {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service can be null; then the keyboard is not shown.
        if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the suggestions and the keyboard. There is no closing animation, so animate changes
     * nothing.
     */
    public void close(boolean animate) {
        edit.clearFocus();
        // Also hidden here directly, not only through the focus listener.
        suggestions.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    public void setVersionMargins(int version) {
        // Any other version removes the margins.
        int margin = version == VERSION_MARGINS_TOOLBAR_SMALL ? dp(4) : 0;
        // The bar was added to this LinearLayout, so its params are LinearLayout params.
        LayoutParams lp = (LayoutParams) bar.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        bar.setLayoutParams(lp);
    }

    public void setAdapter(SearchAdapter adapter) {
        suggestions.setAdapter(adapter);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    /**
     * Listener for the keyboard's search key, called after the query listener.
     */
    public void setSearchKeySoftButton(OnSoftSearchListener listener) {
        onSoftSearchListener = listener;
    }

    public void setImageBack(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    /**
     * The button gets only this listener; the query is not reported through it.
     */
    public void setSearchButton(OnClickListener listener) {
        searchButton.setOnClickListener(listener);
    }

    public CharSequence getQuery() {
        // This is the text box's live text, which changes as the user types.
        return edit.getText();
    }
}
