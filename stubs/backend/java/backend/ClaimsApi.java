/*
 * Part of the backend stand-in (see Backend): claims, from policies.json,
 * claims.json and customers.json. The claims list gives one row per policy of the agent that has
 * claims; the search filters those by policy number, customer name or claim dates; GetClaimEnquiry
 * lists a policy's claims (BGEN-CHDRNUM, BGEN-CLNTNUM) or gives one claim's details (BGEN-CLAMNUM,
 * BGEN-GCOCCNO) in the claim system's copybook shape (amounts carry a sign, "+000078500.00");
 * the contacts service lists the agent's customers.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ClaimsApi implements Backend.Area {

    static final String NS = "http://interface.insurance.backend.example";
    static final String CORDYS = "http://schemas.cordys.com/default";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("POST", "/api/faveoSoap/ClaimDetailsListService.json", this::claimPolicies);
        b.route("POST", "/api/faveoSoap/customerClaimSearchService.json", this::claimSearch);
        b.route("POST", "/api/faveoSoap/GetClaimEnquiry", this::claimEnquiry);
        b.route("POST", "/api/faveoSoap/agentCustomersContactsService.json", this::contacts);
    }

    private List<JsonObject> claimsOf(String policyNum) {
        List<JsonObject> list = b.store.where("claims", c -> policyNum.equals(Store.s(c, "policyNum")));
        list.sort(Comparator.comparing((JsonObject c) -> Store.s(c, "visitDate")).reversed());
        return list;
    }

    /** One row per policy of the agent that passes the test and has claims passing claimTest. */
    private List<Object> policyRows(String agentId, java.util.function.Predicate<JsonObject> policyTest,
                                    java.util.function.Predicate<JsonObject> claimTest) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : b.store.where("policies", p -> agentId.equals(Store.s(p, "agentId")))) {
            if (!policyTest.test(p)) {
                continue;
            }
            List<JsonObject> claims = claimsOf(Store.s(p, "policyNum"));
            claims.removeIf(c -> !claimTest.test(c));
            if (claims.isEmpty()) {
                continue;
            }
            JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
            rows.add(Xml.m("customer-name", Store.s(customer, "name"), "policy-num", Store.s(p, "policyNum"),
                    "customer-id", Store.s(p, "customerId"), "claim-num", Store.s(claims.get(0), "claimNum")));
        }
        return rows;
    }

    private Res claimPolicies(Req req) {
        String agentId = req.param("baseagentId", "agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        List<Object> rows = policyRows(agentId, p -> true, c -> true);
        return Res.wrap(Xml.soap("ClaimDetailsListServiceResponse", NS,
                Xml.m("int-claim-details-iO", Xml.m("claim-details-dOList", rows))));
    }

    private static LocalDate searchDate(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private Res claimSearch(Req req) {
        String agentId = req.param("baseagentId", "agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        String policyNum = req.param("policyNum");
        String name = req.param("customerName").toLowerCase(Locale.ENGLISH);
        String start = req.param("claimStartDt");
        String end = req.param("claimEndDt");
        List<Object> rows;
        if (!policyNum.isEmpty()) {
            rows = policyRows(agentId, p -> policyNum.equals(Store.s(p, "policyNum")), c -> true);
        } else if (!name.isEmpty()) {
            rows = policyRows(agentId, p -> {
                JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
                return Store.s(customer, "name").toLowerCase(Locale.ENGLISH).contains(name);
            }, c -> true);
        } else if (!start.isEmpty() || !end.isEmpty()) {
            LocalDate from = searchDate(start);
            LocalDate to = searchDate(end);
            if (from == null || to == null) {
                return Res.fail("Please enter the dates as dd-MMM-yyyy");
            }
            if (to.isBefore(from)) {
                return Res.fail("End date cannot be earlier than the start date");
            }
            rows = policyRows(agentId, p -> true, c -> {
                LocalDate d = Store.date(Store.s(c, "intimatedOn"));
                return !d.isBefore(from) && !d.isAfter(to);
            });
        } else {
            return Res.fail("Please enter a policy number, customer name or dates");
        }
        if (rows.isEmpty()) {
            return Res.fail("No claims found");
        }
        return Res.wrap(Xml.soap("CustomerClaimSearchServiceResponse", NS,
                Xml.m("int-claim-details-iO", Xml.m("claim-details-dOList", rows))));
    }

    /** "+000078500.00" */
    static String signed(String amount) {
        double v = amount.isEmpty() ? 0 : Double.parseDouble(amount);
        return String.format(Locale.ENGLISH, "+%012.2f", v);
    }

    private static Map<String, Object> dateParts(String prefix, String iso) {
        if (iso.isEmpty()) {
            return Xml.m(prefix + "-DD", "00", prefix + "-MM", "00", prefix + "-CCYY", "0000");
        }
        LocalDate d = Store.date(iso);
        return Xml.m(prefix + "-DD", String.format("%02d", d.getDayOfMonth()),
                prefix + "-MM", String.format("%02d", d.getMonthValue()), prefix + "-CCYY", String.valueOf(d.getYear()));
    }

    private static String envelope(String impl, String rec, Object fields) {
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("v:Envelope", Xml.m("@xmlns:v", Xml.SOAPENV, "v:Body", Xml.m("GetClaimEnquiryResponse",
                Xml.m("@xmlns", CORDYS, impl, Xml.m("RESMSG3", Xml.m("copybook", Xml.m(rec,
                        Xml.m("MESSAGE-DATA", Xml.m("ADDITIONAL-FIELDS", fields)))))))));
        return Xml.write(tree);
    }

    private Res claimEnquiry(Req req) {
        if (req.soap == null) {
            return Res.fail("Invalid request");
        }
        String claimNum = req.param("BGEN-CLAMNUM");
        if (!claimNum.isEmpty()) {
            return claimDetail(claimNum, req.param("BGEN-GCOCCNO"));
        }
        String policyNum = req.param("BGEN-CHDRNUM");
        String client = req.param("BGEN-CLNTNUM");
        JsonObject policy = b.store.first("policies", "policyNum", policyNum);
        if (policy == null || !client.equals(Store.s(policy, "customerId"))) {
            return Res.fail("No claims found for policy " + policyNum);
        }
        List<Object> claims = new ArrayList<>();
        for (JsonObject c : claimsOf(policyNum)) {
            Map<String, Object> fields = Xml.m(
                    "BGEN-GCOCCNO", Store.s(c, "alNo"),
                    "BGEN-MEMNAME", Store.s(c, "memberName"),
                    "BGEN-CLMSRVTP", Store.s(c, "alType"),
                    "BGEN-BNFTGRP", Store.s(c, "benefitGroup"),
                    "BGEN-DTEVISIT", Store.fmt(Store.s(c, "visitDate"), "dd/MM/yyyy"),
                    "BGEN-INCURRED", signed(Store.s(c, "claimedAmount")),
                    "BGEN-GCSTS", Store.s(c, "alStatus"),
                    "BGEN-GCSECSTS", Store.s(c, "sectionStatus"),
                    "BGEN-TLHMOSHR", signed(Store.s(c, "approvedAmount")),
                    "BGEN-CLNTNUM", Store.s(c, "customerId"),
                    "BGEN-CLAMNUM", Store.s(c, "claimNum"),
                    "BGEN-INWRDNO", Store.s(c, "inwardNo"),
                    "FILLER", dateParts("BGEN-DTEVISIT", Store.s(c, "visitDate")));
            claims.add(fields);
        }
        if (claims.isEmpty()) {
            return Res.fail("No claims found for policy " + policyNum);
        }
        return Res.wrap(envelope("CLMALLSTIImplResponse", "CLMALLSTO-REC", Xml.m("CLAIM-DETAIL", claims)));
    }

    private Res claimDetail(String claimNum, String alNo) {
        JsonObject c = null;
        for (JsonObject row : b.store.where("claims", r -> claimNum.equals(Store.s(r, "claimNum")))) {
            if (alNo.isEmpty() || alNo.equals(Store.s(row, "alNo"))) {
                c = row;
            }
        }
        if (c == null) {
            return Res.fail("Claim " + claimNum + " not found");
        }
        List<Object> reasons = new ArrayList<>();
        List<Object> amounts = new ArrayList<>();
        for (JsonElement d : c.getAsJsonArray("disallowances")) {
            reasons.add(Store.s(d.getAsJsonObject(), "code"));
            amounts.add(signed(Store.s(d.getAsJsonObject(), "amount")));
        }
        List<Object> notes = new ArrayList<>();
        for (JsonElement n : c.getAsJsonArray("caseNotes")) {
            notes.add(n.getAsString());
        }
        List<Object> nonMedical = new ArrayList<>();
        for (JsonElement n : c.getAsJsonArray("nonMedicalExpenses")) {
            nonMedical.add(n.getAsString());
        }
        boolean settled = !Store.s(c, "neftRef").isEmpty();
        List<Object> neft = new ArrayList<>();
        neft.add(Store.s(c, "neftRef"));
        List<Object> paid = new ArrayList<>();
        paid.add(signed(settled ? Store.s(c, "approvedAmount") : "0"));
        List<Object> clients = new ArrayList<>();
        clients.add(Store.s(c, "customerId"));
        List<Object> cheques = new ArrayList<>();
        cheques.add("");
        double approved = Double.parseDouble(Store.s(c, "approvedAmount"));
        Map<String, Object> fields = Xml.m(
                "BGEN-CLAMNUM", Store.s(c, "claimNum"),
                "BGEN-GCOCCNO", Store.s(c, "alNo"),
                "BGEN-MEMNAME", Store.s(c, "memberName"),
                "BGEN-CHDRNUM", Store.s(c, "policyNum"),
                "BGEN-DATIME", Store.fmt(Store.s(c, "intimatedOn"), "yyyy-MM-dd") + "-10.30.00",
                "BGEN-BNFTGRP", Store.s(c, "benefitGroup"),
                "BGEN-CLMSRVTP", Store.s(c, "alType"),
                "BGEN-PROVORG", Store.s(c, "provider"),
                "BGEN-SURNAME", Store.s(c, "doctor"),
                "BGEN-PATNTYN", Store.s(c, "claimType"),
                "BGEN-ZNEFTREF", neft,
                "BGEN-CLNTNUM", clients,
                "BGEN-AMNT", paid,
                "BGEN-CHEQNO", cheques,
                "BGEN-GCFRPDTE", Store.fmt(Store.s(c, "firstReportDate"), "dd/MM/yyyy"),
                "FILLER1", dateParts("BGEN-GCFRPDTE", Store.s(c, "firstReportDate")),
                "BGEN-DTEVISIT", Store.fmt(Store.s(c, "visitDate"), "dd/MM/yyyy"),
                "FILLER2", dateParts("BGEN-DTEVISIT", Store.s(c, "visitDate")),
                "BGEN-DTEDCHRG", Store.fmt(Store.s(c, "dischargeDate"), "dd/MM/yyyy"),
                "FILLER4", dateParts("BGEN-DTEDCHRG", Store.s(c, "dischargeDate")),
                "BGEN-DOCRCVDT", Store.fmt(Store.s(c, "docReceivedDate"), "dd/MM/yyyy"),
                "FILLER5", dateParts("BGEN-DOCRCVDT", Store.s(c, "docReceivedDate")),
                "BGEN-INCURRED", signed(Store.s(c, "claimedAmount")),
                "BGEN-TLHMOSHR", signed(Store.s(c, "approvedAmount")),
                "BGEN-TLMBRSHR", signed(approved > 0 ? Store.s(c, "memberShare") : "0"),
                "BGEN-DISSALWNCE", Xml.m("BGEN-ZRCODE", reasons, "BGEN-DISALOWAMT", amounts),
                "BGEN-SYMPTOM", nonMedical,
                "BGEN-CASENOTE", notes);
        return Res.wrap(envelope("CLMALDETLIImplResponse", "CLMALDETLO-REC", fields));
    }

    private Res contacts(Req req) {
        String agentId = req.param("agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : b.store.where("customers", c -> agentId.equals(Store.s(c, "agentId")))) {
            rows.add(Xml.m("customer-name", Store.s(c, "name"), "contact-num", Store.s(c, "contactNum"),
                    "email-address", Store.s(c, "email"), "customerid", Store.s(c, "customerId")));
        }
        return Res.wrap(Xml.soap("AgentCustomersContactsServiceResponse", NS,
                Xml.m("int-customer-details-iO", Xml.m("agent-customers-detail-dOList", rows))));
    }
}
