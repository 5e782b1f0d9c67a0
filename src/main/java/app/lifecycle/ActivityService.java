package app.lifecycle;

import android.content.Intent;

/**
 * Broadcast sending and activity start for an explicit user id.
 */
public interface ActivityService {
    void sendBroadcast(Intent intent);

    int startActivity(Intent intent, int userId);
}
