package app.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game section of a game's start payload (ReportPayloadBuilder): the game's id, left out while
 * empty, as the other sections leave out their empty fields.
 */
public final class GameInfoBuilder {
    public String gameId = "";

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.gameId.length() > 0) {
            json.put("gameId", this.gameId);
        }
        return json;
    }
}
