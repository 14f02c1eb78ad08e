/*
 * Completes the two-step Play review. Once requestReviewFlow finishes, it launches the review flow
 * on the fragment's activity. When that flow ends, it finishes the fragment on success or falls
 * back to the store page through oldRateUsApi. A failure at either step takes the fallback.
 */
package alvovan.kids.learning.games.feature.rating.view

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal class ReviewInfoListener(
    private val fragment: RateUsBaseFragment,
    private val manager: ReviewManager
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(requestListener: Task<ReviewInfo>) {
        if (requestListener.isSuccessful) {
            // Get the ReviewInfo object
            val reviewInfo = requestListener.result
            // The result is read only after isSuccessful is checked, because the request task has
            // no ReviewInfo on failure.
            val task = manager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
            task
                .addOnCompleteListener(object : OnCompleteListener<Void> {
                    override fun onComplete(flowResult: Task<Void>) {
                        if (flowResult.isSuccessful) {
                            fragment.finish()
                        } else {
                            fragment.oldRateUsApi()
                        }
                    }
                })
        } else {
            fragment.oldRateUsApi()
        }
    }
}
