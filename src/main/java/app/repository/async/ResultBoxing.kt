@file:JvmName("ResultBoxing")
package app.repository.async

/** A boxed kotlin.Result<Unit> for Java lambdas, which can't construct one: success when [failure] is null. */
fun unitResult(failure: Throwable?): Any = if (failure == null) Result.success(Unit) else Result.failure<Unit>(failure)
