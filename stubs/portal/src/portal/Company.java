/*
 * Stand-in portal: the company screens. The profile text, product showcase, FAQs and franchisee
 * shops come from data/company.json; members' feedback queries are kept in its "queries" list.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static portal.PortalServer.reply;
import static portal.PortalServer.text;

final class Company {

    private Company() {
    }

    static void register(PortalServer p) {
        p.on("Profile.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            JsonObject r = reply(1, "Company profile");
            r.add("ProfileData", p.seed("company").get("profile"));
            return r;
        });
        p.on("ProductShowCase.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            JsonArray products = new JsonArray();
            for (JsonElement e : p.seed("company").getAsJsonArray("showcase")) {
                JsonObject product = e.getAsJsonObject().deepCopy();
                product.addProperty("ProductImage", PortalServer.image(product.get("ProductImage").getAsString()));
                products.add(product);
            }
            return list("ShowcaseDtls", products);
        });
        p.on("FAQs.asp", body -> p.liveMember(body) == null ? PortalServer.sessionOut()
                : list("FAQDtls", p.seed("company").getAsJsonArray("faqs")));
        p.on("Shops.asp", body -> p.liveMember(body) == null ? PortalServer.sessionOut()
                : list("ShopDtls", p.seed("company").getAsJsonArray("shops")));
        p.on("NewQueryInsert.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonArray queries = p.seed("company").getAsJsonArray("queries");
            JsonObject query = new JsonObject();
            query.addProperty("LoginName", login);
            query.addProperty("NewQuery", text(body, "NewQuery"));
            queries.add(query);
            return reply(1, "Thank you " + p.member(login).get("MemName").getAsString()
                    + ", your query No. " + queries.size() + " has been received.");
        });
    }

    private static JsonObject list(String key, JsonArray items) {
        JsonObject r = reply(1, items.size() + " found");
        r.add(key, items);
        return r;
    }
}
