/*
 * An immutable value handed to the setup and purchase listeners. isSuccess tests the code against
 * 0, and toString joins the message and the code for logging.
 */
package com.movie.effect.photo.editor.fx3d.hd.billing;

/**
 * The outcome of a billing step: the store's response code (0 is OK, negative codes are the
 * helper's own failures) and a message.
 */
public class BillingResult {

    private final int response;
    private final String message;

    /**
     * The message is read only by toString.
     */
    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + response + ")";
    }
}
