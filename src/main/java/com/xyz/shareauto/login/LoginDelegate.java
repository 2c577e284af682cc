package com.xyz.shareauto.login;

import android.content.Context;
import android.content.Intent;

import com.xyz.shareauto.utils.UserHelper;

/**
 * Leaving the account: clears the stored login and opens the login screen as the only screen.
 */
public class LoginDelegate {

    /**
     * The new task replaces every open screen, so back from LoginActivity leaves the app.
     */
    public static void logoutAndGoLogin(Context context) {
        UserHelper.get().logout();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
