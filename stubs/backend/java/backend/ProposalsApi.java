/*
 * Part of the backend stand-in (see Backend): proposals, from proposals.json and
 * policies.json. The list answers the agent's latest 20 proposals (newest login first); the search
 * filters them by proposal number, policy number or customer name; the e-mail service checks the
 * proposal and the address; getPolicypdf writes the policy schedule of "<policy>_<ddMMyyyy of
 * the start date>" as a PDF.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ProposalsApi implements Backend.Area {

    static final String NS = "http://soapinterface.insurance.backend.example";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("POST", "/api/faveoSoap/agentProposalSearchservice.json", this::latest);
        b.route("POST", "/api/faveoSoap/agentProposalSearchByCriteriaservice.json", this::search);
        b.route("POST", "/api/faveo/sendProposalEmailService.json", this::sendEmail);
        b.route("POST", "/api/instaUpload/getPolicypdf.json", this::policyPdf);
    }

    private static Map<String, Object> row(JsonObject p) {
        return Xml.m("proposal-num", Store.s(p, "proposalNum"),
                "proposal-recived-date", Store.fmt(Store.s(p, "receivedDate"), "dd-MMM-yyyy"),
                "proposal-stag", Store.s(p, "stage"),
                "customer-name", Store.s(p, "customerName"),
                "policy-num", Store.s(p, "policyNum"),
                "customer-id", Store.s(p, "customerId"),
                "effective-date", Store.fmt(Store.s(p, "effectiveDate"), "dd-MMM-yyyy"),
                "inward-amount", Store.s(p, "inwardAmount"),
                "policy-end-date", Store.fmt(Store.s(p, "endDate"), "dd-MMM-yyyy"),
                "number-of-lives", Store.s(p, "lives"),
                "email-address", Store.s(p, "email"),
                "transiction-type", Store.s(p, "businessType").equals("RENEWAL") ? "RENEWAL" : "NEWBUSINESS",
                "plan", Store.s(p, "plan"),
                "premium", Store.s(p, "premium"),
                "gwp", Store.s(p, "gwp"));
    }

    private String answer(String response, List<JsonObject> proposals) {
        proposals.sort(Comparator.comparing((JsonObject p) -> Store.s(p, "receivedDate")).reversed());
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : proposals) {
            rows.add(row(p));
        }
        return Xml.soap(response, NS, Xml.m("int-proposal-search-iO", Xml.m("agency-proposal-search-dOList", rows)));
    }

    private Res latest(Req req) {
        String agentId = req.param("agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        List<JsonObject> list = b.store.where("proposals", p -> agentId.equals(Store.s(p, "agentId")));
        list.sort(Comparator.comparing((JsonObject p) -> Store.s(p, "receivedDate")).reversed());
        int limit = "latest20".equalsIgnoreCase(req.param("dropDown")) || req.param("dropDown").isEmpty() ? 20 : list.size();
        List<JsonObject> latest = new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
        if (latest.isEmpty()) {
            return Res.fail("No proposals found");
        }
        return Res.wrap(answer("AgentProposalSearchserviceResponse", latest));
    }

    private Res search(Req req) {
        String agentId = req.param("agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        String proposalNum = req.param("proposalNum");
        String policyNum = req.param("policyNum");
        String name = req.param("customerName").toLowerCase(Locale.ENGLISH);
        if (proposalNum.isEmpty() && policyNum.isEmpty() && name.isEmpty()) {
            return Res.fail("Please enter a proposal number, policy number or customer name");
        }
        List<JsonObject> found = b.store.where("proposals", p -> agentId.equals(Store.s(p, "agentId"))
                && (proposalNum.isEmpty() || proposalNum.equals(Store.s(p, "proposalNum")))
                && (policyNum.isEmpty() || policyNum.equals(Store.s(p, "policyNum")))
                && (name.isEmpty() || Store.s(p, "customerName").toLowerCase(Locale.ENGLISH).contains(name)));
        if (found.isEmpty()) {
            return Res.fail("No proposals found");
        }
        return Res.wrap(answer("AgentProposalSearchByCriteriaserviceResponse", found));
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Res sendEmail(Req req) {
        if (req.sessionAgent() == null) {
            return Res.unauthorized();
        }
        String agentId = req.param("agentId");
        String proposalNo = req.param("proposalno");
        String email = req.param("clientEmailId");
        JsonObject proposal = b.store.first("proposals", "proposalNum", proposalNo);
        String problem = b.store.agent(agentId) == null ? "Invalid agent id"
                : proposal == null || !agentId.equals(Store.s(proposal, "agentId")) ? "Proposal " + proposalNo + " not found"
                : !validEmail(email) ? "Invalid email address" : null;
        List<Object> errors = new ArrayList<>();
        if (problem != null) {
            errors.add(Xml.m("errDescription", problem, "errActualMessage", problem));
        }
        Map<String, Object> io = Xml.m("agentId", agentId, "proposalno", proposalNo, "policyNum", req.param("policyNum"),
                "clientEmailId", email, "clientMessage", req.param("clientMessage"), "clientName", req.param("clientName"),
                "emailStatus", problem == null ? "Proposal details sent to " + email : "Email not sent",
                "errorLists", errors, "listErrorListList", errors);
        return Res.ok(Xml.m("proposalEmailServiceOutputIO", io,
                "responseData", Xml.m("status", problem == null ? "1" : "0", "message", problem == null ? "Success" : problem)));
    }

    private Res policyPdf(Req req) {
        String key = req.param("policy_no");
        int cut = key.lastIndexOf('_');
        String policyNum = cut < 0 ? key : key.substring(0, cut);
        String start = cut < 0 ? "" : key.substring(cut + 1);
        JsonObject policy = b.store.first("policies", "policyNum", policyNum);
        if (policy == null || !start.equals(Store.fmt(Store.s(policy, "startDate"), "ddMMyyyy"))) {
            return Res.fail("Policy document not found for " + key);
        }
        return Res.ok(Xml.m("stream_data", Pdf.base64("Policy Schedule " + policyNum, schedule(b.store, policy))));
    }

    /** The lines of a policy schedule. */
    static List<String> schedule(Store store, JsonObject policy) {
        JsonObject customer = store.first("customers", "customerId", Store.s(policy, "customerId"));
        List<String> lines = new ArrayList<>();
        lines.add("Policy number: " + Store.s(policy, "policyNum"));
        lines.add("Plan: " + Store.s(policy, "plan") + " (" + Store.s(policy, "coverType") + ")");
        lines.add("Proposer: " + Store.s(customer, "name") + ", " + Store.s(customer, "city"));
        lines.add("Period: " + Store.fmt(Store.s(policy, "startDate"), "dd-MMM-yyyy") + " to "
                + Store.fmt(Store.s(policy, "endDate"), "dd-MMM-yyyy"));
        lines.add("Sum insured: Rs. " + Store.s(policy, "sumInsured"));
        lines.add("Premium: Rs. " + Store.s(policy, "premium"));
        lines.add("Insured members:");
        for (JsonElement m : policy.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            lines.add("  " + Store.s(member, "name") + " (" + Store.s(member, "relation") + "), born "
                    + Store.fmt(Store.s(member, "birthDt"), "dd-MMM-yyyy"));
        }
        return lines;
    }
}
