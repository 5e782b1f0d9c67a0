package app.download2;

import torravel.LoadResult;

import pn.d_2;

/**
 * A source that fetches a config LoadResult; getName identifies the source.
 */
public interface ConfigSource {
    Object fetchConfig(d_2<? super LoadResult> continuation) throws Exception;
    String getName();
}
