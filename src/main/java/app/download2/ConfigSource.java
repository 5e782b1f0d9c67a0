/*
 * Contract for a named source that fetches a LoadResult through a Kotlin continuation.
 */
package app.download2;

import torravel.LoadResult;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
    Object fetchConfig(Continuation<? super LoadResult> continuation) throws Exception;
    String getName();
}
