package com.talsavan.didi.navigation;

import android.content.Context;
import android.os.Bundle;

import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.domian.bean.SearchSellerParams;

/**
 * Opens screens by class. The extras are a Bundle (put as the intent's extras), SearchSellerParams
 * (put under "SearchSellerParams") or null.
 */
public class ActivityNavigator {
    private static final ActivityNavigator INSTANCE = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public void launch(Context context, Class<?> cls, Object extras) {
        // Any other type, null included, launches with no extras.
        Bundle bundle = null;
        if (extras instanceof Bundle) {
            bundle = (Bundle) extras;
        } else if (extras instanceof SearchSellerParams) {
            // A copy, as a parcelled Intent holds: callers change their params after launch.
            SearchSellerParams params = new SearchSellerParams();
            params.urlParamsMap.putAll(((SearchSellerParams) extras).urlParamsMap);
            bundle = new Bundle();
            bundle.putSerializable("SearchSellerParams", params);
        }
        BaseActivity.launch(context, cls, bundle);
    }
}
