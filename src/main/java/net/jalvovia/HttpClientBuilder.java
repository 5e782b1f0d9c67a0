package net.jalvovia;

/** Settings of an HttpClient (it keeps none). */
public class HttpClientBuilder {
}
