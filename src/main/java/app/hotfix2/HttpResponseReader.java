/*
 * Reads an HttpURLConnection's reply body as UTF-8 text and parses it into a JSONObject. For a 2xx
 * status the whole input stream is copied into memory and closed. Any other status yields null.
 * The connection is disconnected in every case, and checked exceptions such as IOException or
 * JSONException escape unchecked through rethrow$.
 */
package app.hotfix2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import org.json.JSONObject;

public final class HttpResponseReader {

  public final HttpURLConnection connection;

  public HttpResponseReader(HttpURLConnection connection) {
    super();
    this.connection = connection;
  }

  public final JSONObject readJson() {
    try {
      String responseText = null;

      try {
        int statusCode = this.connection.getResponseCode();
        if (200 <= statusCode && 300 > statusCode) {
          InputStream inStream = this.connection.getInputStream();
          Throwable cause = null;

          try {
            // The buffer starts at 8192 bytes or the stream's available estimate if larger;
            // available may be zero.
            int expectedSize = Math.max(8192, inStream.available());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(expectedSize);
            ByteStreamsKt.copyTo(inStream, buffer, 8192);
            byte[] byteArray = buffer.toByteArray();
            Charset charset = Charsets.UTF_8;
            responseText = new String(byteArray, charset);
          } catch (Throwable e) {
            cause = e;
            throw e;
          } finally {
            // If closing fails after the body already failed, closeFinally attaches the close
            // error as suppressed instead of replacing the first one.
            CloseableKt.closeFinally(inStream, cause);
          }
        }
      } finally {
        this.connection.disconnect();
      }

      // An empty or non-JSON 2xx body makes the JSONObject constructor throw.
      return responseText == null ? null : new JSONObject(responseText);
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
