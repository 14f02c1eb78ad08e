/*
 * Defines the splash duration given to app preparation: two seconds, or 2000 ms.
 */
@file:JvmName("SplashScreenVmImplKt")

package alvovan.kids.learning.games.feature.splash.viewmodel

import java.util.concurrent.TimeUnit

val SPLASH_DURATION = TimeUnit.SECONDS.toMillis(2)
