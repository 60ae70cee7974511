/*
 * Returns the name of the first account of type "com.google" registered with AccountManager, or
 * null when there are none. The private helper picks index 0 of the array, so with several such
 * accounts only the first one listed is used.
 */
package ua.galraro.multivarka.untils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class UserEmailFetcher {
    private static Account getAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }
}
