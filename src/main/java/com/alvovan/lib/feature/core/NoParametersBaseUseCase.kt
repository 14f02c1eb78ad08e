/*
 * A use case that needs no input and answers with one Single result.
 */
package com.alvovan.lib.feature.core

import io.reactivex.Single

interface NoParametersBaseUseCase<R> {
    fun execute(): Single<R>
}
