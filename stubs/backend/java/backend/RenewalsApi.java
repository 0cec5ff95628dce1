/*
 * Part of the backend stand-in (see Backend): renewals, from policies.json and
 * customers.json. A policy is due for renewal while its end date lies between 90 days ago and 90
 * days ahead and it has not been renewed; the renewal premium of a Care policy is priced from the
 * quote files (Rates), others keep their seed renewalPremium. The renewal link marks the
 * invitation sent; getRenewalPolicyDetails gives the policy as the renewal screens read it;
 * createRenewalPolicyV2 prices the changed policy and books (or updates) a renewal proposal in
 * proposals.json; the logs the app posts are kept.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class RenewalsApi implements Backend.Area {

    static final String NS = "http://soapinterface.insurance.platform.example";
    static final String REL_NS = "http://relinterface.soap-namespace.example";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("POST", "/api/faveoSoap/renewalDetailsListService.json", this::list);
        b.route("POST", "/api/faveoSoap/renewalSearchService.json", this::search);
        b.route("POST", "/api/instaUpload/getRenewalPolicypdf.json", this::renewalPdf);
        b.route("POST", "/api/faveo/sendRenewalEmailService.json", this::sendEmail);
        b.route("POST", "/api/faveoSoap/SendRenewalLinkService.json", this::sendLink);
        b.route("POST", "/api/faveoSoap/getRenewalPolicyDetails.json", this::policyDetails);
        b.route("POST", "/api/faveoSoap/createRenewalPolicyV2.json", this::createRenewal);
        b.route("POST", "/api/instaUpload/renewlog.json", this::log);
    }

    /** Whether a policy is due for renewal today. */
    static boolean due(JsonObject p) {
        if (!"INFORCE".equals(Store.s(p, "status")) || !Store.s(p, "renewedBy").isEmpty()) {
            return false;
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), Store.date(Store.s(p, "endDate")));
        return days >= -90 && days <= 90;
    }

    private Map<String, Object> row(JsonObject p) {
        JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
        JsonObject agent = b.store.agent(Store.s(p, "agentId"));
        long days = ChronoUnit.DAYS.between(LocalDate.now(), Store.date(Store.s(p, "endDate")));
        boolean inProgress = b.store.first("proposals", "renewalOf", Store.s(p, "policyNum")) != null;
        return Xml.m("agent-iD", Store.s(p, "agentId"),
                "contact-num", Store.s(customer, "contactNum"),
                "cover-type", Store.s(p, "coverType"),
                "customer-name", Store.s(customer, "name"),
                "email-address", Store.s(customer, "email"),
                "entity-location", Store.s(customer, "city"),
                "entity-number", Store.s(p, "customerId"),
                "id-long-value", Store.s(p, "policyNum"),
                "renewalinvitation-status", Store.s(p, "renewalLinkSentOn").isEmpty() ? "NOT SENT" : "SENT",
                "_new", "N",
                "noof-insured", String.valueOf(p.getAsJsonArray("members").size()),
                "parent-agent-id", Store.s(p, "agentId"),
                "plan", Store.s(p, "plan"),
                "policy-num", Store.s(p, "policyNum"),
                "renewalin-progress-status", inProgress ? "IN PROGRESS" : "PENDING",
                "renewal-date", Store.s(p, "endDate") + " 00:00:00.0",
                "renewal-premium", b.rates.renewalPremium(p),
                "rm-id", Store.s(agent, "rmContactNum"),
                "status", days < 0 ? "GRACE" : "DUE",
                "sum-insured", Store.s(p, "sumInsured"));
    }

    private List<JsonObject> dueOf(String agentId) {
        List<JsonObject> list = b.store.where("policies", p -> agentId.equals(Store.s(p, "agentId")) && due(p));
        list.sort(Comparator.comparing(p -> Store.s(p, "endDate")));
        return list;
    }

    private Res list(Req req) {
        String agentId = req.param("agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : dueOf(agentId)) {
            rows.add(row(p));
        }
        return Res.wrap(Xml.soap("RenewalDetailsListServiceResponse", NS,
                Xml.m("int-renewal-search-iO", Xml.m("renewal-search-dOList", rows))));
    }

    private Res search(Req req) {
        String agentId = req.param("agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        String contact = req.param("contactNum");
        String policyNum = req.param("policyNum");
        String name = req.param("customerName").toLowerCase(Locale.ENGLISH);
        if (contact.isEmpty() && policyNum.isEmpty() && name.isEmpty()) {
            return Res.fail("Please enter a policy number, mobile number or customer name");
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : dueOf(agentId)) {
            JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
            if ((contact.isEmpty() || contact.equals(Store.s(customer, "contactNum")))
                    && (policyNum.isEmpty() || policyNum.equals(Store.s(p, "policyNum")))
                    && (name.isEmpty() || Store.s(customer, "name").toLowerCase(Locale.ENGLISH).contains(name))) {
                rows.add(row(p));
            }
        }
        if (rows.isEmpty()) {
            return Res.fail("No renewals found");
        }
        return Res.wrap(Xml.soap("RenewalSearchServiceResponse", NS, Xml.m("int-renewal-search-iO", Xml.m(
                "agent-id", agentId, "contact-num", contact, "customer-name", req.param("customerName"),
                "policy-num", policyNum, "renewal-search-dOList", rows))));
    }

    private Res renewalPdf(Req req) {
        String policyNum = req.param("policy_no");
        JsonObject p = b.store.first("policies", "policyNum", policyNum);
        if (p == null || !due(p)) {
            return Res.fail("Renewal notice not available for policy " + policyNum);
        }
        List<String> lines = ProposalsApi.schedule(b.store, p);
        lines.add("");
        lines.add("Renewal due on: " + Store.fmt(Store.s(p, "endDate"), "dd-MMM-yyyy"));
        lines.add("Renewal premium (GST included): Rs. " + b.rates.renewalPremium(p));
        return Res.ok(Xml.m("stream_data", Pdf.base64("Renewal Notice " + policyNum, lines)));
    }

    private Res sendEmail(Req req) {
        if (req.sessionAgent() == null) {
            return Res.unauthorized();
        }
        String agentId = req.param("agentId");
        String policyNum = req.param("policyNum");
        String email = req.param("clientEmailId");
        JsonObject p = b.store.first("policies", "policyNum", policyNum);
        String problem = policyNum.isEmpty() ? "Policy number is required"
                : p == null || !agentId.equals(Store.s(p, "agentId")) ? "Policy " + policyNum + " not found"
                : !ProposalsApi.validEmail(email) ? "Invalid email address" : null;
        List<Object> errors = new ArrayList<>();
        if (problem != null) {
            errors.add(Xml.m("errDescription", problem, "status", "0"));
        }
        Map<String, Object> io = Xml.m("agentId", agentId, "clientEmailId", email, "clientMessage", req.param("clientMessage"),
                "clientName", req.param("clientName"), "emailStatus", problem == null ? "Renewal notice sent to " + email : "Email not sent",
                "listErrorListList", errors, "plan", req.param("plan"), "policyNum", policyNum,
                "policyRenewalDate", req.param("policyRenewalDate"), "proposalno", req.param("proposalno"),
                "renewalPremium", p == null ? "" : b.rates.renewalPremium(p), "renewalcustomerName", req.param("renewalcustomerName"));
        return Res.ok(Xml.m("renewalEmailServiceOutputIO", io,
                "responseData", Xml.m("message", problem == null ? "Success" : problem, "status", problem == null ? "1" : "0")));
    }

    private Res sendLink(Req req) {
        String agentId = req.param("agentId");
        String policyNum = req.param("policyNum");
        JsonObject p = b.store.first("policies", "policyNum", policyNum);
        if (p == null || !agentId.equals(Store.s(p, "agentId"))) {
            return Res.fail("Policy " + policyNum + " not found");
        }
        if (!due(p)) {
            return Res.fail("Policy " + policyNum + " is not due for renewal");
        }
        JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
        p.addProperty("renewalLinkSentOn", LocalDate.now().toString());
        return Res.wrap(Xml.soap("SendRenewalLinkServiceResponse", NS, Xml.m("int-renewal-link-iO", Xml.m(
                "policy-num", policyNum, "agent-id", agentId,
                "email-status", "Renewal link sent to " + Store.s(customer, "email") + " and " + AuthApi.mask(Store.s(customer, "contactNum"))))));
    }

    // ---- renewal of a Care policy ----

    static String mmddyyyy(String iso) {
        return Store.fmt(iso, "MM-dd-yyyy");
    }

    private Map<String, Object> party(JsonObject member, String role, JsonObject customer) {
        String[] names = Store.s(member, "name").split(" ", 2);
        boolean female = "F".equals(Store.s(member, "gender"));
        List<Object> contacts = new ArrayList<>();
        contacts.add(Xml.m("contact-type-cd", "MOBILE", "contact-num", Store.s(customer, "contactNum"), "std-code", ""));
        List<Object> addresses = new ArrayList<>();
        addresses.add(Xml.m("address-line1-lang1", Store.s(customer, "address"), "address-line2-lang1", Store.s(customer, "city"),
                "address-type-cd", "PERMANENT", "area-cd", "", "city-cd", Store.s(customer, "city").toUpperCase(),
                "pin-code", Store.s(customer, "pinCode"), "state-cd", Store.s(customer, "state").toUpperCase()));
        List<Object> questions = new ArrayList<>();
        for (JsonElement q : b.rates.care().getAsJsonArray("questions")) {
            questions.add(Xml.m("response", "NO", "question-set-cd", Store.s(q.getAsJsonObject(), "question-set-cd"),
                    "question-cd", Store.s(q.getAsJsonObject(), "question-cd")));
        }
        return Xml.m("birth-dt", mmddyyyy(Store.s(member, "birthDt")),
                "customer-id", Store.s(member, "customerId"),
                "first-name", names[0], "gender-cd", female ? "FEMALE" : "MALE",
                "last-name", names.length > 1 ? names[1] : "",
                "role-cd", role, "title-cd", female ? "MS" : "MR",
                "relation-cd", Store.s(member, "relation"),
                "party-identity-dOList", Xml.m("identity-type-cd", "", "identity-num", ""),
                "party-contact-dOList", contacts,
                "party-email-dOList", Xml.m("email-type-cd", "PERSONAL", "email-address", Store.s(customer, "email")),
                "party-address-dOList", addresses,
                "party-question-dOList", questions);
    }

    private Res policyDetails(Req req) {
        String policyNum = req.param("policyNum");
        String agentId = req.param("parentAgentId", "agentId");
        JsonObject p = b.store.first("policies", "policyNum", policyNum);
        String iO = "int-get-renewal-policy-response-iO";
        String problem = p == null || !agentId.equals(Store.s(p, "agentId")) ? "Policy " + policyNum + " not found"
                : !due(p) ? "Policy " + policyNum + " is not due for renewal" : null;
        if (problem != null) {
            return Res.wrap(Xml.soap("getRenewalPolicyDetailsResponse", NS, Xml.m(iO, Xml.m("policy-num", policyNum,
                    "list-error-list-list", Xml.m("err-description", problem)))));
        }
        JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
        List<Object> parties = new ArrayList<>();
        JsonArray members = p.getAsJsonArray("members");
        for (JsonElement m : members) {
            if (Store.s(m.getAsJsonObject(), "customerId").equals(Store.s(p, "customerId"))) {
                parties.add(party(m.getAsJsonObject(), "PROPOSER", customer));
            }
        }
        for (JsonElement m : members) {
            parties.add(party(m.getAsJsonObject(), "PRIMARY", customer));
        }
        String code = b.rates.isCare(p) ? b.rates.careCode(Store.s(p, "sumInsured"), Store.s(p, "coverType")) : Store.s(p, "sumInsured");
        Map<String, Object> policy = Xml.m("base-product-id", Store.s(p, "planType"),
                "base-agent-id", Store.s(p, "agentId"),
                "policy-num", policyNum,
                "prev-policy-expiry-dt", mmddyyyy(Store.s(p, "endDate")),
                "cover-type", Store.s(p, "coverType"),
                "sum-insured", code,
                "premium", b.rates.renewalPremium(p),
                "term", Store.s(p, "term"),
                "proposal-num", "",
                "add-ons", Rates.addOns(p),
                "business-type-cd", "RENEWAL",
                "party-dOList", parties,
                "policy-additional-fields-dOList", Xml.m("field1", "", "field10", "", "field11", "", "field12", "",
                        "field2", "", "field3", "", "field9", "", "sifor-creditcard", ""));
        List<Object> options = new ArrayList<>();
        for (JsonElement e : b.rates.care().getAsJsonArray("sumInsured")) {
            for (String cover : new String[] {"INDIVIDUAL", "FAMILYFLOATER"}) {
                options.add(Xml.m("description", Store.s(e.getAsJsonObject(), "description"), "cover-type-cd", cover,
                        "option-cd", Store.s(e.getAsJsonObject(), cover)));
            }
        }
        List<Object> addons = new ArrayList<>();
        for (JsonElement e : b.rates.care().getAsJsonArray("addons")) {
            addons.add(Xml.m("add-ons-desc", Store.s(e.getAsJsonObject(), "desc"), "add-ons-key", Store.s(e.getAsJsonObject(), "key")));
        }
        return Res.wrap(Xml.soap("getRenewalPolicyDetailsResponse", NS, Xml.m(iO, Xml.m("policy-num", policyNum,
                "policy", policy,
                "relation-ship-list", b.rates.care().getAsJsonArray("relations"),
                "product-question-list", b.rates.care().getAsJsonArray("questions"),
                "product-plan-option-list", options,
                "product-addons-list", addons))));
    }

    private static LocalDate birth(String text) {
        for (String pattern : new String[] {"MM-dd-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private Res createRenewal(Req req) {
        if (req.soap == null) {
            return Res.fail("Invalid request");
        }
        Xml.Node policyNode = req.soap.node("policy");
        Xml.Node in = policyNode == null ? req.soap : policyNode;
        String policyNum = in.find("policyNum");
        JsonObject p = policyNum == null ? null : b.store.first("policies", "policyNum", policyNum);
        String problem = null;
        Object premium = null;
        List<Integer> ages = new ArrayList<>();
        String coverType = in.find("coverType") == null ? "" : in.find("coverType").toUpperCase();
        String code = in.find("sumInsured") == null ? "" : in.find("sumInsured");
        String amount = b.rates.careAmount(code);
        String term = in.find("term") == null ? "" : in.find("term");
        if (p == null || !due(p)) {
            problem = "Policy " + policyNum + " is not due for renewal";
        } else if (!b.rates.isCare(p)) {
            problem = "Only Care policies can be renewed here";
        } else if (amount == null) {
            problem = "Invalid sum insured";
        } else if (Long.parseLong(amount) < Long.parseLong(Store.s(p, "sumInsured"))) {
            problem = "Sum insured can't be lower than the current sum insured";
        } else {
            for (Xml.Node party : in.all("partyDOList")) {
                if ("PROPOSER".equalsIgnoreCase(party.find("roleCd"))) {
                    continue;
                }
                LocalDate d = party.find("birthDt") == null ? null : birth(party.find("birthDt"));
                if (d == null) {
                    problem = "Invalid date of birth for " + party.find("firstName");
                    break;
                }
                ages.add(Rates.age(d));
            }
            if (problem == null && ages.isEmpty()) {
                for (JsonElement m : p.getAsJsonArray("members")) {
                    ages.add(Rates.age(Store.date(Store.s(m.getAsJsonObject(), "birthDt"))));
                }
            }
            if (problem == null) {
                try {
                    premium = b.rates.carePremium(amount, coverType, ages, Integer.parseInt(term), in.find("addOns"));
                } catch (NumberFormatException e) {
                    premium = new String[] {"Invalid policy term"};
                }
                if (premium instanceof String[]) {
                    problem = ((String[]) premium)[0];
                }
            }
        }
        String iO = "int-policy-renewal-data-iO";
        if (problem != null) {
            return Res.wrap(Xml.soap("createRenewalPolicyV2Response", REL_NS, Xml.m(iO, Xml.m(
                    "list-error-list-list", Xml.m("err-description", problem, "version-iD", "1")))));
        }
        String total = String.valueOf(b.rates.withTax((Double) premium));
        String proposalNum = in.find("proposalNum") == null ? "" : in.find("proposalNum");
        JsonObject proposal = proposalNum.isEmpty() ? null : b.store.first("proposals", "proposalNum", proposalNum);
        if (proposal == null) {
            proposal = b.store.first("proposals", "renewalOf", policyNum);
        }
        JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
        if (proposal == null) {
            proposal = new JsonObject();
            proposal.addProperty("proposalNum", String.format("13%011d", b.serial++));
            proposal.addProperty("agentId", Store.s(p, "agentId"));
            proposal.addProperty("customerId", Store.s(p, "customerId"));
            proposal.addProperty("customerName", Store.s(customer, "name"));
            proposal.addProperty("policyNum", "");
            proposal.addProperty("renewalOf", policyNum);
            proposal.addProperty("businessType", "RENEWAL");
            proposal.addProperty("email", Store.s(customer, "email"));
            proposal.addProperty("plan", Store.s(p, "plan"));
            b.store.list("proposals").add(proposal);
        }
        LocalDate start = Store.date(Store.s(p, "endDate")).plusDays(1);
        proposal.addProperty("stage", "Payment not cleared");
        proposal.addProperty("receivedDate", LocalDate.now().toString());
        proposal.addProperty("effectiveDate", start.toString());
        proposal.addProperty("endDate", start.plusYears(Integer.parseInt(term)).minusDays(1).toString());
        proposal.addProperty("inwardAmount", total);
        proposal.addProperty("premium", total);
        proposal.addProperty("gwp", String.valueOf(Math.round((Double) premium)));
        proposal.addProperty("lives", String.valueOf(ages.size()));
        proposal.addProperty("sumInsured", amount);
        proposal.addProperty("coverType", coverType);
        proposal.addProperty("term", term);
        proposal.addProperty("addOns", in.find("addOns") == null ? "" : in.find("addOns"));
        return Res.wrap(Xml.soap("createRenewalPolicyV2Response", REL_NS, Xml.m(iO, Xml.m("policy", Xml.m(
                "base-product-id", Store.s(p, "planType"),
                "base-agent-id", Store.s(p, "agentId"),
                "policy-num", policyNum,
                "prev-policy-expiry-dt", mmddyyyy(Store.s(p, "endDate")),
                "cover-type", coverType,
                "sum-insured", code,
                "premium", total,
                "term", term,
                "proposal-num", Store.s(proposal, "proposalNum"),
                "add-ons", Store.s(proposal, "addOns"),
                "business-type-cd", "RENEWAL")))));
    }

    private Res log(Req req) {
        b.logs.add(Xml.m("kind", req.path, "proposal_number", req.param("proposal_number"),
                "request_data", req.param("request_data"), "response_data", req.param("response_data")));
        return Res.ok("");
    }
}
