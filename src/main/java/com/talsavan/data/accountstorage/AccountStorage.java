package com.talsavan.data.accountstorage;

import android.content.Context;

/**
 * The last login's account, kept in SharedPreferences. The password is not stored; nothing reads
 * it back.
 */
public class AccountStorage {

    public static void saveLogin(Context context, String userName, String password, boolean remember) {
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("userName", userName)
                .putBoolean("remember", remember)
                .apply();
    }
}
