package net.base;

/** What every request of HttpClient is: the log names its url through the request class. */
public abstract class HttpRequestBase {
}
