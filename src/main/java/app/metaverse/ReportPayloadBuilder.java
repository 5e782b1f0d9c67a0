/*
 * Builds a JSON report from three mutable holders (viewer, MGS and game info) that callers fill
 * before calling buildJson. A section with no content is left out, so empty holders give "{}". Any
 * exception gives an empty string.
 */
package app.metaverse;

import app.crash.CrashReporter;
import app.player.HostEnv;
import app.zalrezo.VideoItem2;
import app.game.GameInfoBuilder;

import org.json.JSONObject;

public final class ReportPayloadBuilder {
    public final HostEnv viewerInfo = new HostEnv();
    public final VideoItem2 mgsInfo = new VideoItem2();
    public final GameInfoBuilder gameInfo = new GameInfoBuilder();

    public final String buildJson() {
        try {
            JSONObject json = new JSONObject();
            HostEnv hostEnv = this.viewerInfo;

            JSONObject json2 = new JSONObject();
            // Only viewerId goes into the developer section, so an empty id leaves the section
            // out.
            if (hostEnv.viewerId.length() > 0) {
                json2.put("viewerId", hostEnv.viewerId);
            }
            JSONObject json4 = json2.length() > 0 ? json2 : null;
            if (json4 != null) {
                json.put("developer", json4);
            }

            // If mgs and game serialize to empty objects and viewerId is "v1", the output is
            // {"developer":{"viewerId":"v1"}}.
            JSONObject json5 = mgsInfo.toJson();
            JSONObject json3 = json5.length() > 0 ? json5 : null;

            if (json3 != null) {
                json.put("mgs", json3);
            }
            JSONObject json6 = gameInfo.toJson();
            JSONObject json7 = json6.length() > 0 ? json6 : null;
            if (json7 != null) {
                json.put("game", json7);
            }
            return json.toString();
        } catch (Throwable th) {
            CrashReporter.createFailure(th);
            return "";
        }
    }
}
