/*
 * Logger2 sink that writes each message to logcat at error level under the tag given to the
 * constructor.
 */
package app.interactor;

import android.util.Log;

import logging.Logger2;

public final class LogcatSink implements Logger2.Sink {
    public final String tag;
    
    public LogcatSink(final String tag) {
        this.tag = tag;
    }
    
    @Override
    public void call(final String s) {
        Log.e(this.tag, s);
    }
}
