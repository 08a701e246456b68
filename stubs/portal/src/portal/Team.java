package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static portal.PortalServer.reply;
import static portal.PortalServer.text;

/**
 * Stand-in portal: the team trees of the session's member, from seed.json's code tree. AllCode.asp
 * answers the member's codes; ChainA.asp and RepChainA.asp a code's left and right members with
 * the points of each side (the Bv, or team.json's RepBv repurchase points, summed over that side's
 * downline), refusing codes that are not the member's own or below them; MyDirects.asp answers the
 * members the member sponsored.
 */
final class Team {

    private Team() {
    }

    static void register(PortalServer p) {
        p.on("AllCode.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonArray codes = new JsonArray();
            for (JsonElement c : p.member(login).getAsJsonArray("Codes")) {
                JsonObject code = new JsonObject();
                code.add("CodeNo", c);
                codes.add(code);
            }
            JsonObject r = reply(1, "");
            r.add("AllCodes", codes);
            return r;
        });
        p.on("ChainA.asp", body -> chain(p, body, null));
        p.on("RepChainA.asp", body -> chain(p, body, p.seed("team").getAsJsonObject("RepBv")));
        p.on("MyDirects.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonArray directs = new JsonArray();
            for (JsonElement e : p.members()) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("Sponsor").getAsString().equalsIgnoreCase(login)) {
                    JsonObject code = code(p, m.getAsJsonArray("Codes").get(0).getAsString());
                    JsonObject d = new JsonObject();
                    d.add("MemName", m.get("MemName"));
                    d.add("CodeNo", code.get("Code"));
                    d.add("JoinDate", code.get("JoinDate"));
                    directs.add(d);
                }
            }
            JsonObject r = reply(1, "");
            r.add("MyDirects", directs);
            return r;
        });
    }

    /** The code's left and right members and side points; repBv null means the Bv points. */
    private static JsonObject chain(PortalServer p, JsonObject body, JsonObject repBv) {
        String login = p.liveMember(body);
        if (login == null) {
            return PortalServer.sessionOut();
        }
        String codeNo = text(body, "CodeNo");
        List<String> team = new ArrayList<>();
        for (JsonElement c : p.member(login).getAsJsonArray("Codes")) {
            downline(p, c.getAsString(), team);
        }
        if (!team.contains(codeNo)) {
            return reply(3, "Code " + codeNo + " is not in your team.");
        }
        JsonObject r = reply(1, "");
        r.addProperty("CodeNo", codeNo);
        r.add("MemName", p.member(code(p, codeNo).get("Member").getAsString()).get("MemName"));
        for (String side : new String[]{"L", "R"}) {
            String child = "";
            String name = "";
            int points = 0;
            for (JsonElement e : p.seed("seed").getAsJsonArray("codes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("Parent").getAsString().equals(codeNo) && c.get("Side").getAsString().equals(side)) {
                    child = c.get("Code").getAsString();
                    name = p.member(c.get("Member").getAsString()).get("MemName").getAsString();
                    List<String> below = new ArrayList<>();
                    downline(p, child, below);
                    for (String b : below) {
                        points += repBv == null ? code(p, b).get("Bv").getAsInt() : repBv.get(b).getAsInt();
                    }
                }
            }
            r.addProperty(side + "CodeNo", child);
            r.addProperty(side + "MemName", name);
            r.addProperty(side + "Pt", String.valueOf(points));
        }
        return r;
    }

    /** Adds the code and every code placed below it. */
    private static void downline(PortalServer p, String codeNo, List<String> into) {
        into.add(codeNo);
        for (JsonElement e : p.seed("seed").getAsJsonArray("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Parent").getAsString().equals(codeNo)) {
                downline(p, c.get("Code").getAsString(), into);
            }
        }
    }

    private static JsonObject code(PortalServer p, String codeNo) {
        for (JsonElement e : p.seed("seed").getAsJsonArray("codes")) {
            if (e.getAsJsonObject().get("Code").getAsString().equals(codeNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
