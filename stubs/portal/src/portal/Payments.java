/*
 * Stand-in portal: the members' payments. Summary.asp (totals of the whole ledger), SummaryDetails.asp
 * (the payment rows of one plan between two dates) and PlanDtls.asp (the statement of two dates:
 * heads, totals, payment, first-sales and next-sales rows), all computed from the ledger in
 * data/payments.json. Plans: R first sales, P direct first sales, S next sales, Q coupon. Dates are
 * MM/dd/yyyy; a member or a range with no payments is answered with a failure Reason.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Payments {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Payments() {
    }

    static void register(PortalServer p) {
        p.on("Summary.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            List<JsonObject> rows = rows(p, login, null, null, null);
            if (rows.isEmpty()) {
                return PortalServer.reply(3, "No payments found.");
            }
            JsonObject o = totals(rows);
            o.addProperty("FDate", rows.get(0).get("Date").getAsString());
            return o;
        });
        p.on("SummaryDetails.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            List<JsonObject> rows = rows(p, login, PortalServer.text(body, "FDate"),
                    PortalServer.text(body, "TDate"), PortalServer.text(body, "PlanFlag"));
            if (rows.isEmpty()) {
                return PortalServer.reply(3, "No payments found for these dates.");
            }
            JsonObject o = PortalServer.reply(1, "Success");
            o.add("PdDtls", payments(rows));
            return o;
        });
        p.on("PlanDtls.asp", body -> {
            String login = p.liveMember(body);
            if (login == null) {
                return PortalServer.sessionOut();
            }
            String from = PortalServer.text(body, "FDate");
            String to = PortalServer.text(body, "TDate");
            List<JsonObject> rows = rows(p, login, from, to, null);
            if (rows.isEmpty()) {
                return PortalServer.reply(3, "No payments found for these dates.");
            }
            JsonObject member = p.member(login);
            JsonObject o = totals(rows);
            o.addProperty("Head1", member.get("MemName").getAsString());
            o.addProperty("Head2", "Code " + member.getAsJsonArray("Codes").get(0).getAsString());
            o.addProperty("Head3", "PAN " + member.get("PAN").getAsString());
            o.addProperty("Head4", "From " + from + " To " + to);
            o.addProperty("Head5", "Cheques " + rows.size());
            o.add("PdDtls", payments(rows));
            JsonArray fs = new JsonArray();
            JsonArray ns = new JsonArray();
            for (JsonObject r : rows) {
                if (plan(r, "R")) {
                    JsonObject f = new JsonObject();
                    f.addProperty("SrNo2", String.valueOf(fs.size() + 1));
                    f.addProperty("CalDate", r.get("Date").getAsString());
                    for (String key : new String[]{"PaidLPt", "PaidRPt", "RatioPaidLPt", "RatioPaidRPt", "BLCf", "BRCf", "Sets"}) {
                        f.add(key, r.get(key));
                    }
                    f.addProperty("Amt", money(r.get("Due").getAsDouble()));
                    fs.add(f);
                } else if (plan(r, "S")) {
                    JsonObject n = new JsonObject();
                    n.addProperty("SrNo3", String.valueOf(ns.size() + 1));
                    n.addProperty("CalDate", r.get("Date").getAsString());
                    n.add("codeno", r.get("codeno"));
                    ns.add(n);
                }
            }
            o.add("FSDtls", fs);
            o.add("NSDtls", ns);
            return o;
        });
    }

    /** The member's ledger entries of the plan (any when null) between the dates (any when null), by date. */
    private static List<JsonObject> rows(PortalServer p, String login, String from, String to, String plan) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : p.seed("payments").getAsJsonArray("ledger")) {
            JsonObject r = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(r.get("Date").getAsString(), DATE);
            if (r.get("LoginName").getAsString().equalsIgnoreCase(login)
                    && (plan == null || plan(r, plan))
                    && (from == null || !date.isBefore(LocalDate.parse(from, DATE)))
                    && (to == null || !date.isAfter(LocalDate.parse(to, DATE)))) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> LocalDate.parse(a.get("Date").getAsString(), DATE)
                .compareTo(LocalDate.parse(b.get("Date").getAsString(), DATE)));
        return rows;
    }

    private static boolean plan(JsonObject r, String plan) {
        return r.get("Plan").getAsString().equalsIgnoreCase(plan);
    }

    /** Success with each plan's amounts due and paid: R FS, P DirFS, S NS, Q Roy. */
    private static JsonObject totals(List<JsonObject> rows) {
        JsonObject o = PortalServer.reply(1, "Success");
        String[][] plans = {{"R", "FS"}, {"P", "DirFS"}, {"S", "NS"}, {"Q", "Roy"}};
        for (String[] plan : plans) {
            double due = 0;
            double paid = 0;
            for (JsonObject r : rows) {
                if (plan(r, plan[0])) {
                    due += r.get("Due").getAsDouble();
                    paid += r.get("Paid").getAsDouble();
                }
            }
            o.addProperty(plan[1] + "Due", money(due));
            o.addProperty(plan[1] + "Paid", money(paid));
        }
        return o;
    }

    /** The PdDtls rows: each entry's cheque, its amount paid, deductions and the cheque amount left. */
    private static JsonArray payments(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject d = new JsonObject();
            double paid = r.get("Paid").getAsDouble();
            double tds = r.get("TDS").getAsDouble();
            double sc = r.get("Sc").getAsDouble();
            double ded = r.get("ProdDed").getAsDouble();
            d.addProperty("SrNo1", String.valueOf(a.size() + 1));
            d.addProperty("chkno", r.get("chkno").getAsString());
            d.addProperty("bank", r.get("bank").getAsString());
            d.addProperty("chkDate", r.get("chkDate").getAsString());
            d.addProperty("Amount", money(paid));
            d.addProperty("TDS", money(tds));
            d.addProperty("Sc", money(sc));
            d.addProperty("ProdDed", money(ded));
            d.addProperty("chkamt", money(paid - tds - sc - ded));
            a.add(d);
        }
        return a;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
