/*
 * Starts the animator for a duration and runs onComplete on the main thread when an equal-length
 * timer fires, independent of the animator's own events.
 */
package com.alvovan.lib.extensions

import android.animation.ObjectAnimator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

fun ObjectAnimator.start(duration: Long, onComplete: () -> Unit) {
    this.duration = duration
    Single.timer(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onComplete()
            }
                    ,{ exception ->
                //onError
            })

    this.start()
}
