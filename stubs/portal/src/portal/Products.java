package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static portal.PortalServer.reply;
import static portal.PortalServer.text;

/**
 * Stand-in portal: the product gallery from data/products.json. Categories (ProdCat.asp), the
 * sub-categories of a CatSrNo (ProdSubCat.asp), the products of a SubCatSrNo (Product.asp, names in
 * the product's first language) and one ProdSrNo's details in the Language sent, its first one when
 * none is sent (ProductDisplay.asp), each product shown with the placeholder image.
 */
final class Products {

    private Products() {
    }

    static void register(PortalServer p) {
        p.on("ProdCat.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            JsonObject r = reply(1, "Product categories.");
            r.add("ProdCatData", p.seed("products").getAsJsonArray("categories"));
            return r;
        });
        p.on("ProdSubCat.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : p.seed("products").getAsJsonArray("subCategories")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("CatSrNo").getAsString().equals(text(body, "CatSrNo"))) {
                    JsonObject row = new JsonObject();
                    row.add("SubCatSrNo", s.get("SubCatSrNo"));
                    row.add("SubCatName", s.get("SubCatName"));
                    list.add(row);
                }
            }
            JsonObject r = reply(1, "Product sub-categories.");
            r.add("ProdSubCatData", list);
            return r;
        });
        p.on("Product.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : p.seed("products").getAsJsonArray("products")) {
                JsonObject prod = e.getAsJsonObject();
                if (prod.get("SubCatSrNo").getAsString().equals(text(body, "SubCatSrNo"))) {
                    JsonObject row = new JsonObject();
                    row.add("ProdSrNo", prod.get("ProdSrNo"));
                    row.add("ProdName", firstText(prod).get("ProdName"));
                    row.add("ProdAmt", prod.get("ProdAmt"));
                    list.add(row);
                }
            }
            JsonObject r = reply(1, "Products.");
            r.add("ProductData", list);
            return r;
        });
        p.on("ProductDisplay.asp", body -> {
            if (p.liveMember(body) == null) {
                return PortalServer.sessionOut();
            }
            JsonObject prod = null;
            for (JsonElement e : p.seed("products").getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("ProdSrNo").getAsString().equals(text(body, "ProdSrNo"))) {
                    prod = e.getAsJsonObject();
                }
            }
            if (prod == null) {
                return reply(3, "No product with number " + text(body, "ProdSrNo") + ".");
            }
            String language = text(body, "Language");
            JsonObject texts = prod.getAsJsonObject("text");
            JsonObject t = language == null || language.isEmpty() ? firstText(prod) : texts.getAsJsonObject(language);
            if (t == null) {
                return reply(3, "This product is not described in " + language + ".");
            }
            JsonArray languages = new JsonArray();
            for (Map.Entry<String, JsonElement> e : texts.entrySet()) {
                JsonObject l = new JsonObject();
                l.addProperty("Language", e.getKey());
                languages.add(l);
            }
            JsonObject display = t.deepCopy();
            display.add("ProdSrNo", prod.get("ProdSrNo"));
            display.add("ProdAmt", prod.get("ProdAmt"));
            display.add("ProdSize", prod.get("ProdSize"));
            display.addProperty("ProdImgPath", PortalServer.image("placeholder.png"));
            JsonArray displays = new JsonArray();
            displays.add(display);
            JsonObject r = reply(1, "Product details.");
            r.add("productLanguages", languages);
            r.add("productDisplay", displays);
            return r;
        });
    }

    /** The product's text in its first language. */
    private static JsonObject firstText(JsonObject prod) {
        return prod.getAsJsonObject("text").entrySet().iterator().next().getValue().getAsJsonObject();
    }
}
