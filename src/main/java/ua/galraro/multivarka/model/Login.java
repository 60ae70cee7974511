/*
 * Gson target for a login reply: a success code, a message, and an account whose a_id key becomes
 * the id read through getId; the other keys are matched by field name.
 */
package ua.galraro.multivarka.model;

import com.google.gson.annotations.SerializedName;

public class Login {
    private Account account;

    private String message;

    private int success;

    public Account getAccount() {
        return account;
    }

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public static class Account {

        @SerializedName("a_id")
        int id;
        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return "Account{" +
                    "id=" + id +
                    '}';
        }
    }
}
