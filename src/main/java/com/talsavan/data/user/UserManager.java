package com.talsavan.data.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsavan.data.entity.AuthModel;
import com.talsavan.didi.util.AppContext;

/**
 * Holds the logged-in user's credentials, kept in SharedPreferences so they survive a restart.
 * getUser never returns null: with no saved user its token and telephone are empty.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private AuthModel user;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized AuthModel getUser() {
        // The user is loaded from prefs only once. Later reads come from memory, so changes made
        // to the prefs elsewhere are not seen.
        if (user == null) {
            SharedPreferences sp = prefs();
            user = new AuthModel();
            user.setAccessToken(sp.getString("accessToken", ""));
            user.setTelephone(sp.getString("telephone", ""));
        }
        return user;
    }

    public synchronized void saveUser(AuthModel authModel) {
        // The passed model is kept, not copied, so later changes to it show up in getUser. They
        // are written to prefs only when saveUser is called again.
        user = authModel;
        // apply writes in the background, and getUser answers from memory in the meantime.
        prefs().edit()
                .putString("accessToken", authModel.getAccessToken())
                .putString("telephone", authModel.getTelephone())
                .apply();
    }

    private SharedPreferences prefs() {
        return AppContext.getInstance().getContext().getSharedPreferences("user_manager", Context.MODE_PRIVATE);
    }
}
