/*
 * Passes a user pk and an unfollow flag to LibraryRepository.setFollowedState. The call runs on
 * the io scheduler, and the response or error is delivered on the main thread.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Follows (or unfollows) the user with pk userPk.
 */
class SetFollowedStateUseCase(private val libraryRepository: LibraryRepository) :
    BaseUseCase<SetFollowedStateUseCase.Params, IgnoredBaseResponse> {

    override fun execute(values: Params): Single<IgnoredBaseResponse> =
        libraryRepository.setFollowedState(values.userPk, values.unfollow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Both values go unchanged to setFollowedState, userPk first.
     */
    class Params(val userPk: Long, val unfollow: Boolean)
}
