/*
 * Lets subclasses implement only onTextChanged: the other two TextWatcher callbacks are empty and
 * final.
 */
package com.talsavan.didi.view.widget.text;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher{
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
