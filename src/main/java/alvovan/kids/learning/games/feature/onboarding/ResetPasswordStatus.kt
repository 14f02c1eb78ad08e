package alvovan.kids.learning.games.feature.onboarding

enum class ResetPasswordStatus(val code: Int?) {
    ResetPasswordEmailSent(null),
    ReactivateAccountEmailSent(1),
    UserNotFound(2),
    InvalidParameter(3),
    UnknownStatus(null);

    companion object {
        /**
         * Maps the server's error code; a missing or unknown code gives UnknownStatus.
         */
        fun getResetPasswordStatus(code: Int?): ResetPasswordStatus =
            values().firstOrNull { code != null && it.code == code } ?: UnknownStatus
    }
}
