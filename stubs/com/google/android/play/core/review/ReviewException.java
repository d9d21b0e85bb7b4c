// Stand-in for Play Core (com.google.android.play:core), not served here: review.ReviewException, the failure of
// every review request here (the Play Store is not available).
package com.google.android.play.core.review;

public class ReviewException extends RuntimeException {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review Error(" + errorCode + "): Play Store app is either not installed or not the official version.");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
