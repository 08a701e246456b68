package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in portal: the notice board. NewsEvents.asp and Training.asp answer every member the
 * lists of data/notice.json; Notifications.asp answers the member's own list; an empty list is
 * a refusal with its Reason. Each needs a live session.
 */
final class NoticeBoard {

    private NoticeBoard() {
    }

    static void register(PortalServer p) {
        p.on("NewsEvents.asp", body -> list(p, body, "NewsDtls", p.seed("notice").getAsJsonArray("news")));
        p.on("Training.asp", body -> list(p, body, "TrainingDtls", p.seed("notice").getAsJsonArray("training")));
        p.on("Notifications.asp", body -> {
            String login = p.liveMember(body);
            JsonElement mine = login == null ? null : p.seed("notice").getAsJsonObject("notifications").get(login);
            return list(p, body, "NotificationDtls", mine == null ? new JsonArray() : mine.getAsJsonArray());
        });
    }

    private static JsonObject list(PortalServer p, JsonObject body, String key, JsonArray items) {
        if (p.liveMember(body) == null) {
            return PortalServer.sessionOut();
        }
        if (items.size() == 0) {
            return PortalServer.reply(3, "No records found.");
        }
        JsonObject o = PortalServer.reply(1, "Success");
        o.add(key, items);
        return o;
    }
}
