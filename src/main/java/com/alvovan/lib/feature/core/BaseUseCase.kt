package com.alvovan.lib.feature.core

import io.reactivex.Single

/**
 * A use case taking one parameter object.
 */
interface BaseUseCase<in P, R> {
    fun execute(values: P): Single<R>
}
