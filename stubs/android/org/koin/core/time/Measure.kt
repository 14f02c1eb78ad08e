// Stands in for Koin 2.2.3's own org.koin.core.time.MeasureKt: the published class was compiled
// against Kotlin 1.4, where kotlin.time.TimeMark was a class, and fails with an
// IncompatibleClassChangeError against the Kotlin 2 standard library that the app runs with.
// Only the two members that Koin itself calls (KoinApplication.modules, Scope.get at debug level).
package org.koin.core.time

/** Runs [code] and answers how long it took, in milliseconds. */
fun measureDuration(code: () -> Unit): Double = measureDurationForResult(code).second

/** Runs [code] and answers its result with how long it took, in milliseconds. */
fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
	val start = System.nanoTime()
	val result = code()
	return Pair(result, (System.nanoTime() - start) / 1_000_000.0)
}
