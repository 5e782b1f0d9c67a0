package database;

import android.database.SQLException;

import java.io.IOException;

/**
 * {@link IOException} caused by a database error.
 */
public final class DatabaseIoException extends IOException {

  /**
   * The SQLException becomes the cause, so handlers of IOException can still reach the database
   * error.
   */
  public DatabaseIoException(SQLException cause) {
    super(cause);
  }
}
