/*
 * Holds a single success flag read through isSuccess.
 */
package ua.galraro.multivarka.model.db;

public class Answer {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
