// Stand-in for Play Core (com.google.android.play:core), not served here: review.ReviewInfo (never handed out here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
