// Stand-in for Play Core's ReviewInfo (see ReviewManagerFactory): the ticket for one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
