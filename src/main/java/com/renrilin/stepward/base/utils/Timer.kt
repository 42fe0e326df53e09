/*
 * Coroutine countdown that ticks once per second with the seconds left and then calls the finish
 * callback. The returned Job lets the caller cancel it; cancelling also skips doOnFinish.
 */
package com.renrilin.stepward.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时：每秒回调剩余秒数，结束时回调 doOnFinish
 */
object Timer {

    fun countdown(
        seconds: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        doOnFinish: () -> Unit
    ): Job = scope.launch {
        // With seconds = 3: ticks 3, 2, 1 one second apart, then finishes about 3 s after start.
        // With 0 or less there are no ticks and the finish runs at once.
        for (left in seconds downTo 1) {
            onTick(left)
            delay(1000L)
        }
        doOnFinish()
    }

    /**
     * Same as countdown under a second name.
     */
    fun countDown(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, end: () -> Unit): Job =
        countdown(seconds, scope, onTick, end)
}
