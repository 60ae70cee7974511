package ua.galraro.multivarka.model;

/**
 * Reply to a support request or support status request. Both fields are bound by their Java names.
 */
public class AnswerSupport {
    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
