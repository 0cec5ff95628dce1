/*
 * Part of the backend stand-in (see Backend): the rate tables. Each quote file of the config is
 * kept as a small rate sheet (data/quotes/NAME.json); table() writes out every row of it, keyed
 * as the app's quotation screen looks rows up: "AGEBAND|SUMINSURED|TENURE|<adults>A<children>C"
 * (+ "|PA" with the personal accident cover), AGEBAND being the band of the eldest member and an
 * individual cover priced per member as 1A0C. The same rows price the proposals and renewals the
 * server books (Care, with NCB Super from the ncb sheet and the other add-ons as a percentage in
 * config.json), so the premium the server answers is the one the app quoted; GST (config
 * servicetax, percent) is added on top.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.Period;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Rates {

    private final Store store;
    private final Map<String, Map<String, String>> tables = new LinkedHashMap<>();

    Rates(Store store) {
        this.store = store;
    }

    /** The rows of a quote file by its catalogue name, detail → content (empty when unknown). */
    Map<String, String> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            Map<String, String> rows = new LinkedHashMap<>();
            for (JsonElement e : store.config().getAsJsonArray("quote_files")) {
                if (!n.equals(Store.s(e.getAsJsonObject(), "name"))) {
                    continue;
                }
                JsonObject sheet = JsonParser.parseString(Store.text(Store.s(e.getAsJsonObject(), "sheet"))).getAsJsonObject();
                // A travel sheet: SUMINSURED|AGEBAND|DAYBAND, per traveller.
                if (sheet.has("days")) {
                    for (Map.Entry<String, JsonElement> band : sheet.getAsJsonObject("bands").entrySet()) {
                        for (Map.Entry<String, JsonElement> si : sheet.getAsJsonObject("base").entrySet()) {
                            for (Map.Entry<String, JsonElement> days : sheet.getAsJsonObject("days").entrySet()) {
                                rows.put(si.getKey() + "|" + band.getKey() + "|" + days.getKey(), String.valueOf(Math.round(
                                        si.getValue().getAsDouble() * band.getValue().getAsDouble() * days.getValue().getAsDouble())));
                            }
                        }
                    }
                    continue;
                }
                for (Map.Entry<String, JsonElement> band : sheet.getAsJsonObject("bands").entrySet()) {
                    for (Map.Entry<String, JsonElement> si : sheet.getAsJsonObject("base").entrySet()) {
                        for (Map.Entry<String, JsonElement> term : sheet.getAsJsonObject("tenure").entrySet()) {
                            for (Map.Entry<String, JsonElement> members : sheet.getAsJsonObject("members").entrySet()) {
                                for (Map.Entry<String, JsonElement> suffix : sheet.getAsJsonObject("suffixes").entrySet()) {
                                    double premium = si.getValue().getAsDouble() * band.getValue().getAsDouble()
                                            * term.getValue().getAsDouble() * members.getValue().getAsDouble()
                                            * suffix.getValue().getAsDouble();
                                    rows.put(band.getKey() + "|" + si.getKey() + "|" + term.getKey() + "|" + members.getKey()
                                            + suffix.getKey(), String.valueOf(Math.round(premium)));
                                }
                            }
                        }
                    }
                }
            }
            return rows;
        });
    }

    /** A quote file as the app downloads it: info / id { detail, content }. */
    String xml(String name) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<info>\n");
        for (Map.Entry<String, String> row : table(name).entrySet()) {
            sb.append("<id><detail>").append(row.getKey()).append("</detail><content>").append(row.getValue())
                    .append("</content></id>\n");
        }
        return sb.append("</info>\n").toString();
    }

    JsonObject care() {
        return store.config().getAsJsonObject("care");
    }

    static int age(LocalDate birth) {
        return Period.between(birth, LocalDate.now()).getYears();
    }

    /** The rate band of an age, as the quotation screen names it. */
    static String band(int age) {
        return band(age, 0, new int[] {17, 35, 40, 45, 50, 55, 60, 65, 70, 75}, "76-100");
    }

    /** The trip-length band of the travel rate sheets, as the quotation screen names it. */
    static String dayBand(int days) {
        return band(days, 1, new int[] {7, 14, 21, 30, 45, 60, 90, 120, 180, 365, 730, 1095}, "1096-1460");
    }

    private static String band(int value, int lower, int[] upper, String above) {
        for (int limit : upper) {
            if (value <= limit) {
                return lower + "-" + limit;
            }
            lower = limit + 1;
        }
        return above;
    }

    /** How create-policy prices a plan other than Care and Secure, by the product id it sends (config pricing), or null. */
    JsonObject pricing(String product) {
        JsonElement p = store.config().getAsJsonObject("pricing").get(product);
        return p == null || !p.isJsonObject() ? null : p.getAsJsonObject();
    }

    /**
     * A travel premium before GST, as the quotation prices it: the row of the eldest traveller's
     * band for the sum insured and trip length, once per traveller; or a String[1] reason.
     */
    Object travelPremium(String rateFile, String amount, List<Integer> ages, int days, boolean multi) {
        if (ages.isEmpty()) {
            return new String[] {"At least one traveller is needed"};
        }
        String key = amount + "|" + band(java.util.Collections.max(ages)) + "|" + (multi ? "MULTI-" + days : dayBand(days));
        String rate = table(rateFile).get(key);
        return rate == null ? new String[] {"No rate for " + key + ": this cover is not offered"} : (Object) (Double.parseDouble(rate) * ages.size());
    }

    /** The sum insured amount of a Care plan option code (or of an amount), or null. */
    String careAmount(String code) {
        for (JsonElement e : care().getAsJsonArray("sumInsured")) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(Store.s(o, "INDIVIDUAL")) || code.equals(Store.s(o, "FAMILYFLOATER")) || code.equals(Store.s(o, "amount"))) {
                return Store.s(o, "amount");
            }
        }
        return null;
    }

    /** The plan option code of an amount for a cover type, or null. */
    String careCode(String amount, String coverType) {
        for (JsonElement e : care().getAsJsonArray("sumInsured")) {
            JsonObject o = e.getAsJsonObject();
            if (amount.equals(Store.s(o, "amount"))) {
                return Store.s(o, coverType.toUpperCase());
            }
        }
        return null;
    }

    /**
     * The Care premium before GST for members of the given ages, or a String[1] reason when it
     * can't be priced. addOns: comma separated (CAREWITHNCB / NCB from the ncb sheet, PA as the
     * "|PA" rows, the others of config care.addons as a percentage of the base premium).
     */
    Object carePremium(String amount, String coverType, List<Integer> ages, int term, String addOns) {
        return premium(Store.s(care(), "rateFile"), amount, coverType, ages, term, addOns);
    }

    /** As carePremium, from the rows of another health plan's quote file (Care's add-ons apply). */
    Object premium(String rateFile, String amount, String coverType, List<Integer> ages, int term, String addOns) {
        if (ages.isEmpty()) {
            return new String[] {"At least one member is needed"};
        }
        int adults = 0;
        int eldest = 0;
        for (int a : ages) {
            if (a >= care().get("childAgeBelow").getAsInt()) {
                adults++;
            }
            eldest = Math.max(eldest, a);
        }
        String list = addOns == null ? "" : "," + addOns.toUpperCase().replace(" ", "") + ",";
        boolean floater = "FAMILYFLOATER".equalsIgnoreCase(coverType);
        String prefix = band(eldest) + "|" + amount + "|" + term + "|";
        String members = floater ? adults + "A" + (ages.size() - adults) + "C" : "1A0C";
        int times = floater ? 1 : ages.size();
        if (floater && ages.size() < 2) {
            return new String[] {"A family floater needs at least two members"};
        }
        String rate = table(rateFile).get(prefix + members + (list.contains(",PA,") ? "|PA" : ""));
        if (rate == null) {
            return new String[] {"No rate for " + prefix + members + ": this cover is not offered"};
        }
        double base = Double.parseDouble(rate) * times;
        double total = base;
        for (JsonElement e : care().getAsJsonArray("addons")) {
            JsonObject def = e.getAsJsonObject();
            if (!list.contains("," + Store.s(def, "desc") + ",") && (!def.has("short") || !list.contains("," + Store.s(def, "short") + ","))) {
                continue;
            }
            if (def.has("rateFile")) {
                String ncb = table(Store.s(def, "rateFile")).get(prefix + members);
                total += ncb == null ? 0 : Double.parseDouble(ncb) * times;
            } else {
                total += base * def.get("percent").getAsDouble() / 100.0;
            }
        }
        return Math.round(total * 100) / 100.0;
    }

    static List<Integer> ages(JsonObject policy) {
        List<Integer> ages = new java.util.ArrayList<>();
        for (JsonElement m : policy.getAsJsonArray("members")) {
            ages.add(age(Store.date(Store.s(m.getAsJsonObject(), "birthDt"))));
        }
        return ages;
    }

    static String addOns(JsonObject policy) {
        List<String> list = new java.util.ArrayList<>();
        for (JsonElement a : policy.getAsJsonArray("addOns")) {
            list.add(a.getAsString());
        }
        return String.join(",", list);
    }

    /** Whether a policy is of a Care plan type. */
    boolean isCare(JsonObject policy) {
        for (JsonElement t : care().getAsJsonArray("planTypes")) {
            if (t.getAsString().equals(Store.s(policy, "planType"))) {
                return true;
            }
        }
        return false;
    }

    /** The renewal premium (GST included) of a policy as it stands; other plans keep their seed renewalPremium. */
    String renewalPremium(JsonObject policy) {
        if (isCare(policy)) {
            Object premium = carePremium(Store.s(policy, "sumInsured"), Store.s(policy, "coverType"), ages(policy),
                    Integer.parseInt(Store.s(policy, "term")), addOns(policy));
            if (premium instanceof Double) {
                return String.valueOf(withTax((Double) premium));
            }
        }
        return Store.s(policy, "renewalPremium");
    }

    /** A premium with GST added, rounded to the rupee. */
    long withTax(double premium) {
        return Math.round(premium * (1 + store.config().get("servicetax").getAsDouble() / 100.0));
    }
}
