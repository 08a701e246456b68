package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static portal.PortalServer.reply;
import static portal.PortalServer.text;

/**
 * Stand-in portal: the A:B sales team (DurCodeRatio.asp: the member's codes and the current
 * period; GetDurRatio.asp: a code's left and right downline sales of data/accounts.json summed
 * before and within the dates) and repurchase (RepSaleDtls.asp: the member's bills; MemVatInv.asp:
 * one own bill's lines with amount and tax).
 */
final class Accounts {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Accounts() {
    }

    static void register(PortalServer p) {
        p.on("DurCodeRatio.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonArray codes = new JsonArray();
            for (JsonElement c : p.member(login).getAsJsonArray("Codes")) {
                JsonObject code = new JsonObject();
                code.add("FileName", c);
                codes.add(code);
            }
            JsonObject r = reply(1, "");
            r.add("AllCodes", codes);
            JsonObject period = p.seed("accounts").getAsJsonObject("Period");
            r.add("FDate", period.get("FDate"));
            r.add("TDate", period.get("TDate"));
            return r;
        });
        p.on("GetDurRatio.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            String code = text(body, "FileName");
            if (code == null || !p.member(login).getAsJsonArray("Codes").contains(new JsonPrimitive(code))) {
                return reply(3, "This code is not yours.");
            }
            LocalDate from = LocalDate.parse(text(body, "FDate"), DATE);
            LocalDate to = LocalDate.parse(text(body, "TDate"), DATE);
            int[] paid = new int[2];
            int[] dur = new int[2];
            for (JsonElement e : p.seed("accounts").getAsJsonArray("sales")) {
                JsonObject sale = e.getAsJsonObject();
                String side = side(p, sale.get("Code").getAsString(), code);
                LocalDate date = LocalDate.parse(sale.get("Date").getAsString(), DATE);
                if (side == null || date.isAfter(to)) {
                    continue;
                }
                int[] sums = date.isBefore(from) ? paid : dur;
                sums["L".equals(side) ? 0 : 1] += sale.get("Pt").getAsInt();
            }
            int matched = Math.min(paid[0] + dur[0], paid[1] + dur[1]);
            int gcd = Math.max(1, java.math.BigInteger.valueOf(dur[0]).gcd(java.math.BigInteger.valueOf(dur[1])).intValue());
            JsonObject r = reply(1, "");
            r.addProperty("CodeNo", code);
            r.addProperty("Head1", "Paid Points");
            r.addProperty("Head2", "Period Points");
            r.addProperty("Head3", "Balance Points");
            r.addProperty("Head4", "Ratio");
            r.addProperty("PaidLPt", String.valueOf(paid[0]));
            r.addProperty("PaidRPt", String.valueOf(paid[1]));
            r.addProperty("Dur_PaidLPt", String.valueOf(dur[0]));
            r.addProperty("Dur_PaidRPt", String.valueOf(dur[1]));
            r.addProperty("BalPaidLPt", String.valueOf(paid[0] + dur[0] - matched));
            r.addProperty("BalPaidRPt", String.valueOf(paid[1] + dur[1] - matched));
            r.addProperty("RatioPaidLPt", String.valueOf(dur[0] / gcd));
            r.addProperty("RatioPaidRPt", String.valueOf(dur[1] / gcd));
            return r;
        });
        p.on("RepSaleDtls.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            JsonArray bills = new JsonArray();
            for (JsonElement e : p.seed("accounts").getAsJsonArray("bills")) {
                JsonObject bill = e.getAsJsonObject();
                if (bill.get("Member").getAsString().equalsIgnoreCase(login)) {
                    JsonObject row = new JsonObject();
                    row.add("BillNo", bill.get("BillNo"));
                    row.add("BillDate", bill.get("BillDate"));
                    row.addProperty("NetAmt", invoice(bill).get("NetAmt").getAsString());
                    bills.add(row);
                }
            }
            JsonObject r = reply(1, "");
            r.add("RepSaleDtls", bills);
            return r;
        });
        p.on("MemVatInv.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            for (JsonElement e : p.seed("accounts").getAsJsonArray("bills")) {
                JsonObject bill = e.getAsJsonObject();
                if (bill.get("BillNo").getAsString().equals(text(body, "BillNo"))) {
                    if (!bill.get("Member").getAsString().equalsIgnoreCase(login)) {
                        break;
                    }
                    JsonObject r = invoice(bill);
                    r.add("MemName", p.member(login).get("MemName"));
                    return r;
                }
            }
            return reply(3, "No such bill of yours.");
        });
    }

    /** The code's side (L or R) under root when it is in root's downline, else null. */
    private static String side(PortalServer p, String code, String root) {
        while (!code.isEmpty()) {
            JsonObject node = null;
            for (JsonElement c : p.seed("seed").getAsJsonArray("codes")) {
                if (c.getAsJsonObject().get("Code").getAsString().equals(code)) {
                    node = c.getAsJsonObject();
                }
            }
            if (node == null) {
                return null;
            }
            if (node.get("Parent").getAsString().equals(root)) {
                return node.get("Side").getAsString();
            }
            code = node.get("Parent").getAsString();
        }
        return null;
    }

    /** The bill as an invoice reply: its lines with amount and tax, and the totals. */
    private static JsonObject invoice(JsonObject bill) {
        JsonObject r = reply(1, "");
        r.add("BillNo", bill.get("BillNo"));
        r.add("BillDate", bill.get("BillDate"));
        JsonArray lines = new JsonArray();
        double tot = 0;
        double tax = 0;
        for (JsonElement e : bill.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            double amount = l.get("Qty").getAsInt() * l.get("Rate").getAsDouble();
            double lineTax = amount * l.get("TaxPer").getAsDouble() / 100;
            JsonObject line = new JsonObject();
            line.add("ProdName", l.get("ProdName"));
            line.addProperty("Qty", l.get("Qty").getAsString());
            line.addProperty("Rate", money(l.get("Rate").getAsDouble()));
            line.addProperty("Amount", money(amount));
            line.addProperty("TaxPer", l.get("TaxPer").getAsString());
            line.addProperty("TaxAmt", money(lineTax));
            lines.add(line);
            tot += amount;
            tax += lineTax;
        }
        r.addProperty("TotAmt", money(tot));
        r.addProperty("TotTax", money(tax));
        r.addProperty("NetAmt", money(tot + tax));
        r.add("InvDtls", lines);
        return r;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
