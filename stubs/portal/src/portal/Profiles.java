/*
 * Stand-in portal: the member's profile (EditPro.asp), saving an edited profile with its images
 * (Edited.asp) and a new member joining under the logged-in sponsor (JoinNowInsert.asp), with the
 * next free code, joined that day, at the top of a code tree of its own.
 * Profiles live in data/profiles.json keyed by login name; the login name, password, name, mobile,
 * e-mail and PAN stay on the member in seed.json, so a changed password or a new member logs in.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static portal.PortalServer.reply;
import static portal.PortalServer.text;

final class Profiles {

    /** Profile keys and the member keys (seed.json) they are kept under. */
    private static final String[][] ON_MEMBER = {
            {"Passwd", "Pwd"}, {"FullName", "MemName"}, {"Email", "EmailId"}, {"MobNo", "CellNo"}, {"PAN", "PAN"}};
    private static final String[] FIELDS = {"Title", "Address", "City", "Dist", "State1", "Pin1", "PhRes",
            "NomName", "NomRel", "AcNo", "AcType", "AcBank", "AcBr", "IFSC"};
    /** The Base64 images; the app sends only those the member picked. */
    private static final String[] IMAGES = {"ProfileImage", "PanImage", "ChequeImage", "AddProofImage"};
    private static final String[] JOIN_REQUIRED = {"NewLoginName", "Passwd", "FullName", "DOB", "Email", "MobNo", "PAN"};

    private Profiles() {
    }

    static void register(PortalServer p) {
        p.on("EditPro.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonObject profile = p.seed("profiles").getAsJsonObject(login);
            if (profile == null) {
                return reply(3, "No profile is stored for " + login + ".");
            }
            JsonObject r = reply(1, "Profile found.");
            JsonObject m = p.member(login);
            for (String[] key : ON_MEMBER) {
                r.add(key[0], m.get(key[1]));
            }
            for (String key : profile.keySet()) {
                r.add(key, profile.get(key));
            }
            return r;
        });
        p.on("Edited.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonObject profile = p.seed("profiles").getAsJsonObject(login);
            JsonObject m = p.member(login);
            for (String[] key : ON_MEMBER) {
                String value = text(body, key[0]);
                if (value != null && !value.isEmpty()) {
                    m.addProperty(key[1], value);
                }
            }
            for (String[] keys : new String[][]{FIELDS, IMAGES}) {
                for (String key : keys) {
                    String value = text(body, key);
                    if (value != null) {
                        profile.addProperty(key, value);
                    }
                }
            }
            if (text(body, "DOB") != null) {
                profile.addProperty("Dob", text(body, "DOB"));
            }
            return reply(1, "Your profile has been updated.");
        });
        p.on("JoinNowInsert.asp", body -> {
            String sponsor = p.liveMember(body);
            if (sponsor == null) {
                return PortalServer.sessionOut();
            }
            for (String key : JOIN_REQUIRED) {
                String value = text(body, key);
                if (value == null || value.trim().isEmpty()) {
                    return reply(3, "Please fill in all the fields.");
                }
            }
            if (!text(body, "Email").contains("@") || !text(body, "DOB").matches("\\d\\d/\\d\\d/\\d{4}")) {
                return reply(3, "Please check the e-mail and date of birth.");
            }
            String login = text(body, "NewLoginName").trim();
            if (p.member(login) != null) {
                return reply(3, "The login name " + login + " is already taken.");
            }
            for (JsonElement e : p.members()) {
                if (e.getAsJsonObject().get("PAN").getAsString().equalsIgnoreCase(text(body, "PAN"))) {
                    return reply(3, "The PAN " + text(body, "PAN") + " is already registered.");
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("LoginName", login);
            m.addProperty("Pwd", text(body, "Passwd"));
            m.addProperty("PAN", text(body, "PAN"));
            m.addProperty("MemName", text(body, "FullName"));
            m.addProperty("CellNo", text(body, "MobNo"));
            m.addProperty("EmailId", text(body, "Email"));
            m.addProperty("Sponsor", sponsor);
            JsonArray codes = p.seed("seed").getAsJsonArray("codes");
            int last = 0;
            for (JsonElement c : codes) {
                last = Math.max(last, Integer.parseInt(c.getAsJsonObject().get("Code").getAsString().substring(2)));
            }
            JsonObject code = new JsonObject();
            String codeNo = "LN" + (last + 1);
            code.addProperty("Code", codeNo);
            code.addProperty("Member", login);
            code.addProperty("Parent", "");
            code.addProperty("Side", "");
            code.addProperty("JoinDate", LocalDate.now().format(Accounts.DATE));
            code.addProperty("Bv", 0);
            codes.add(code);
            m.add("Codes", new JsonArray());
            m.getAsJsonArray("Codes").add(codeNo);
            p.members().add(m);
            JsonObject profile = new JsonObject();
            for (String key : FIELDS) {
                profile.addProperty(key, "");
            }
            profile.addProperty("Dob", text(body, "DOB"));
            profile.addProperty("AcType", "S");
            profile.addProperty("KYCDone", "N");
            p.seed("profiles").add(login, profile);
            return reply(1, "Welcome " + text(body, "FullName") + ", your login name is " + login + ".");
        });
    }
}
