package portal;

import com.google.gson.JsonObject;

import static portal.PortalServer.reply;
import static portal.PortalServer.text;

/** Stand-in portal: logging in and out, the stored-session check and the forgotten password. */
final class Members {

    private Members() {
    }

    static void register(PortalServer p) {
        p.on("Login.asp", body -> {
            JsonObject m = p.member(text(body, "LoginName"));
            if (m == null || !m.get("Pwd").getAsString().equals(text(body, "Pwd"))) {
                return reply(3, "Invalid login name or password.");
            }
            m.addProperty("DeviceId", text(body, "DeviceId"));
            m.addProperty("GcmId", text(body, "GcmId"));
            JsonObject r = reply(1, "Welcome " + m.get("MemName").getAsString());
            for (String key : new String[]{"LoginName", "MemName", "CellNo", "EmailId"}) {
                r.add(key, m.get(key));
            }
            r.addProperty("SesId", p.openSession(m.get("LoginName").getAsString()));
            return r;
        });
        p.on("LoggedInCheck.asp", body -> p.liveMember(body) != null
                ? reply(1, "Session is live.") : PortalServer.sessionOut());
        p.on("Logout.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            p.endSession(text(body, "SesId"));
            return reply(1, "You have logged out.");
        });
        p.on("forgetpass.asp", body -> {
            JsonObject m = p.member(text(body, "LoginName3"));
            if (m == null || !m.get("PAN").getAsString().equalsIgnoreCase(text(body, "Pwd3"))) {
                return reply(3, "Login name and PAN do not match.");
            }
            return reply(1, "Your password has been sent to " + m.get("EmailId").getAsString());
        });
    }
}
