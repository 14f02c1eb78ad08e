package alvovan.kids.learning.games.feature.offer.usecase

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * Each source must report failure inside OptionalResponse, because an onError from either source
 * fails the whole zip. The zip succeeds when at least one side has a response.
 */
fun <T> zipOptionals(source1: SingleSource<out OptionalResponse<T>>,
                     source2: SingleSource<out OptionalResponse<T>>,
                     zipper: BiFunction<in T, in T, out T>): Single<T> {
    return Single.zip(
            source1,
            source2,
            BiFunction { l1, l2 ->
                when {
                    l1.response != null && l2.response != null -> {
                        val t = zipper.apply(l1.response, l2.response)
                        OptionalResponse(t)
                    }
                    // A one-sided success discards the other side's error.
                    l1.response != null -> l1
                    l2.response != null -> l2
                    else -> OptionalResponse<T>(error = Throwable(arrayOf(l1.error?.message ?: "", l2.error?.message ?: "").joinToString(" AND ")))
                }

            })
            .flatMap {
                // Unwrap the combined result, or fail with the collected error
                val response = it.response
                if (response != null) Single.just<T>(response) else Single.error<T>(it.error)
            }
}
