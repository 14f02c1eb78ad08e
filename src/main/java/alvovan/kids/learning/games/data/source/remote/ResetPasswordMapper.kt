package alvovan.kids.learning.games.data.source.remote

import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus

/**
 * A successful forget-password answer means the reset email went out; failures are mapped from
 * their error code instead.
 */
object ResetPasswordMapper {
    fun map(): ResetPasswordStatus = ResetPasswordStatus.ResetPasswordEmailSent
}
