/*
 * Formats an EditText's digits as "xxx xxxx xxxx" while the user types. onTextChanged rebuilds the
 * text, writes it back and moves the cursor; the other callbacks only log. Writing back fires the
 * watcher again, but the new text is already grouped, so the second pass changes nothing and
 * stops.
 */
package com.talsavan.didi.view.widget.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import timber.log.Timber;

public class GroupingTextWatcher implements TextWatcher {
    private EditText editText;
    private String text="";

    public GroupingTextWatcher(EditText editText){
        this.editText=editText;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Timber.tag("textchange");
        Timber.d(" before "+s, new Object[0]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is left as it is.
        if (s==null||s.length()==0)return;
        // Regroup the text as "xxx xxxx xxxx": spaces are kept only at indexes 3 and 8
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // A space at index 3 or 8 of the input is already in a group slot; spaces anywhere
            // else are dropped.
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (c == ' ') {
                        continue;
                    } else {
                        // Example: "1234" reaches length 4 with a digit last, so a space goes
                        // before it, giving "123 4"; "12345678901" becomes "123 4567 8901".
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // Rewriting only on change is what ends the re-entry started by setText.
        if (!sb.toString().equals(s.toString())) {
            // Move the cursor past an inserted space, or back over a removed one
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            editText.setText(sb.toString());
            // The cursor index is clamped so it never passes the end of the rebuilt text.
            editText.setSelection(Math.min(index, sb.length()));
        }
        Timber.tag("textchange");
        Timber.d(" onTextChanged"+s, new Object[0]);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Timber.tag("textchange");
        Timber.d(" after"+s, new Object[0]);

    }
}
