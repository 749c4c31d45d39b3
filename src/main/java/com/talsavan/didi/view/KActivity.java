package com.talsavan.didi.view;

import android.content.Context;

import com.talsavan.didi.view.base.BaseActivity;

/**
 * Opens a screen by its class.
 */
public class KActivity {
    public static void launch(Context context, Class<?> cls) {
        // Same as ActivityNavigator.launch with null extras.
        BaseActivity.launch(context, cls, null);
    }
}
