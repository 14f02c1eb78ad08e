/*
 * Carries either a result or the error that took its place.
 */
package alvovan.kids.learning.games.feature.offer.usecase

data class OptionalResponse<T>(val response: T? = null, val error: Throwable? = null)
