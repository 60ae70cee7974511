/*
 * Turns Retrofit responses into plain strings for logging. printResponseBody checks whether a
 * throwable is an HttpException, and if so logs both the error body and the raw body of its
 * response. Both readers join lines without separators: a body "a\nb" becomes "ab". On an
 * IOException partway through, they print the stack trace and return whatever was read before it.
 */
package ua.galraro.multivarka.untils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class DeveloperUtils {
    public static String getStringFromResponseBody(Response<?> response) {
        StringBuilder stringBuilder = new StringBuilder();
        String result = "no response";
        // Returns "" when the raw response or its body is null. This differs from the "no
        // response" result used below.
        if (response.raw() != null && response.raw().body() != null) {
            try {
                // Probe call: if opening the byte stream throws IllegalStateException, the method
                // returns "no response" instead of reading.
                response.raw().body().byteStream();
            } catch (IllegalStateException ex) {
                return result;
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(response.raw().body().byteStream()));
            String line;
            try {
                while ((line = r.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            result = stringBuilder.toString();
        } else {
            result = "";
        }
        return result;
    }

    public static String getStringFromErrorBody(Response<?> response) {
        StringBuilder stringBuilder = new StringBuilder();
        String result;
        // With no error body the result is "", never null.
        if (response.errorBody() == null) {
            result = "";
        } else {
            BufferedReader r = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
            String line;
            try {
                while ((line = r.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            result = stringBuilder.toString();
        }
        return result;

    }

    public static void printResponseBody(Throwable throwable){
        if (throwable instanceof HttpException){
            HttpException he = (HttpException) throwable;
            // Logs the error body first, then the raw body, both under the same log tag.
            Log.e("Petro", "Error\n" + getStringFromErrorBody(he.response()));
            Log.e("Petro", "Response\n" + getStringFromResponseBody(he.response()));
        }
        // Runs for every throwable, HTTP or not.
        throwable.printStackTrace();
    }

}
