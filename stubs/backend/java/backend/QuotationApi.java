/*
 * Part of the backend stand-in (see Backend): new-business quotation, proposal and payment.
 * createPolicy* prices the SOAP policy from the same rate rows the app quotes from
 * (Care and Secure; Enhance, Care Heart, Travel and Student Explore by the config's pricing; other
 * plans have no rate sheet here and are refused) and books a proposal in
 * proposals.json; quotes, share links, payment links and document uploads are checked and kept.
 * Payments: generateHashKey computes the PayU hashes; a receipt (ipgReceipt, ipgRenewalReceipt,
 * shopping cart) only succeeds for a payment id a test has confirmed (Backend.confirmPayment) —
 * every other payment counts as not made. An agent-float issue is paid from the agent's float
 * balance (agents.json) while it covers the premium. A successful receipt or float issue issues
 * the policy (a renewal moves the old policy's cover on).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class QuotationApi implements Backend.Area {

    static final String NS = "http://relinterface.soap-namespace.example";
    static final String PAYU_KEY = "YOUR_PAYU_MERCHANT_KEY";
    /**
     * PayU checks each of these hashes against the merchant's own key and salt, so hashes made
     * here from these fixed values would not match what PayU computes.
     */
    static final String PAYU_SALT = "stand-in-salt";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        for (String op : new String[] {"createPolicy", "createPolicyAssure", "createPolicyEnhance", "createPolicyJoy",
                "createPolicySecure", "createPolicyTravel"}) {
            b.route("POST", "/api/faveoSoap/" + op + ".json", req -> createPolicy(req, op));
        }
        b.route("POST", "/api/faveoSoap/sendEmailQuoteService.json", this::sendQuote);
        b.route("POST", "/api/plans/sharePolicy.json", this::sharePolicy);
        b.route("POST", "/api/partners/sendPaymentLink.json", this::sendPaymentLink);
        b.route("POST", "/api/partnerUser/careheartdocupload.json", this::documentUpload);
        b.route("POST", "/api/faveoSoap/travelAgentFloatService.json", this::agentFloat);
        b.route("POST", "/api/faveoSoap/mobileIVRWS.json", this::clickToPay);
        b.route("POST", "/api/faveoSoap/generateHashKey.json", this::hashKey);
        b.route("POST", "/api/faveoSoap/ipgReceipt.json", req -> receipt(req, false));
        b.route("POST", "/api/faveoSoap/ipgRenewalReceipt.json", req -> receipt(req, true));
        b.route("POST", "/api/faveo/ipgReceiptShoppingCart.json", this::shoppingCart);
        b.route("POST", "/api/instaUpload/paymentlog.json", this::log);
    }

    static LocalDate birth(String text) {
        for (String pattern : new String[] {"dd/MM/yyyy", "dd-MM-yyyy", "MM-dd-yyyy", "yyyy-MM-dd"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static String text(Xml.Node n, String name) {
        String v = n == null ? null : n.find(name);
        return v == null ? "" : v;
    }

    private static Map<String, Object> error(String message) {
        return Xml.m("err-description", message);
    }

    // ---- create policy (proposal) ----

    private Res createPolicy(Req req, String op) {
        if (req.soap == null) {
            return Res.fail("Invalid request");
        }
        Xml.Node policy = req.soap.node("policy") == null ? req.soap : req.soap.node("policy");
        String agentId = text(policy, "baseAgentId");
        String product = text(policy, "baseProductId");
        // Enhance, Care Heart and the travel plans: priced from their own quote file (config pricing).
        JsonObject pricing = b.rates.pricing(product);
        String coverType = text(policy, "coverType").toUpperCase();
        String si = text(policy, "sumInsured");
        String term = text(policy, "term").isEmpty() ? "1" : text(policy, "term");
        String addOns = text(policy, "addOns");
        List<Integer> ages = new ArrayList<>();
        Xml.Node proposer = null;
        String problem = b.store.agent(agentId) == null ? "Invalid agent id " + agentId : null;
        for (Xml.Node party : policy.all("partyDOList")) {
            if ("PROPOSER".equalsIgnoreCase(text(party, "roleCd"))) {
                proposer = party;
                continue;
            }
            LocalDate d = birth(text(party, "birthDt"));
            if (d == null && problem == null) {
                problem = "Invalid date of birth for " + text(party, "firstName");
            }
            if (d != null) {
                ages.add(Rates.age(d));
            }
        }
        if (problem == null && proposer == null) {
            problem = "Proposer details are missing";
        }
        Object premium = null;
        String amount = si;
        if (problem == null) {
            boolean care = false;
            for (JsonElement t : b.rates.care().getAsJsonArray("planTypes")) {
                care |= t.getAsString().equals(product);
            }
            if (care) {
                amount = b.rates.careAmount(si);
                premium = amount == null ? new String[] {"Invalid sum insured " + si}
                        : b.rates.carePremium(amount, coverType.isEmpty() ? "INDIVIDUAL" : coverType, ages, Integer.parseInt(term), addOns);
            } else if (op.equals("createPolicySecure")) {
                // Secure sends the sum insured as the code of its amount (the app's one code scheme).
                amount = b.rates.careAmount(si) == null ? si : b.rates.careAmount(si);
                double sum = 0;
                for (int age : ages) {
                    String rate = b.rates.table("secure").get(Rates.band(age) + "|" + amount + "|" + term + "|1A0C");
                    if (rate == null) {
                        premium = new String[] {"Sum insured " + si + " is not offered"};
                        break;
                    }
                    sum += Double.parseDouble(rate);
                }
                premium = premium != null ? premium : ages.isEmpty() ? new String[] {"At least one insured is needed"} : (Object) sum;
            } else if (pricing != null) {
                // the amount its code stands for: the plan's own table, else Care's
                amount = pricing.has("sumInsured") ? Store.s(pricing.getAsJsonObject("sumInsured"), si) : b.rates.careAmount(si);
                String rateFile = Store.s(pricing, "rateFile");
                premium = amount == null || amount.isEmpty() ? new String[] {"Invalid sum insured " + si}
                        : op.equals("createPolicyTravel") ? b.rates.travelPremium(rateFile, amount, ages, Integer.parseInt(text(policy, "maxTripPeriod")),
                        "MULTI".equalsIgnoreCase(text(policy, "tripTypeCd")))
                        : b.rates.premium(rateFile, amount, coverType.isEmpty() ? "INDIVIDUAL" : coverType, ages, Integer.parseInt(term), addOns);
            } else {
                premium = new String[] {"Plan " + product + " can't be priced: no rates for it"};
            }
            if (premium instanceof String[]) {
                problem = ((String[]) premium)[0];
            }
        }
        String response = op + "Response";
        if (problem != null) {
            return Res.wrap(Xml.soap(response, NS, Xml.m("int-policy-data-iO", Xml.m("list-error-list-list", error(problem)))));
        }
        String total = String.valueOf(b.rates.withTax((Double) premium));
        String name = (text(proposer, "firstName") + " " + text(proposer, "lastName")).trim();
        String email = text(proposer.node("partyEmailDOList"), "emailAddress");
        String mobile = text(proposer.node("partyContactDOList"), "contactNum");
        String customerId = text(proposer, "customerId");
        if (customerId.isEmpty() || b.store.first("customers", "customerId", customerId) == null) {
            customerId = String.format("5002%04d", b.serial++);
            JsonObject customer = new JsonObject();
            customer.addProperty("customerId", customerId);
            customer.addProperty("name", name);
            customer.addProperty("contactNum", mobile);
            customer.addProperty("email", email);
            customer.addProperty("agentId", agentId);
            LocalDate d = birth(text(proposer, "birthDt"));
            customer.addProperty("birthDt", d == null ? "" : d.toString());
            customer.addProperty("city", text(proposer.node("partyAddressDOList"), "cityCd"));
            customer.addProperty("state", text(proposer.node("partyAddressDOList"), "stateCd"));
            customer.addProperty("pinCode", text(proposer.node("partyAddressDOList"), "pinCode"));
            b.store.list("customers").add(customer);
        }
        String proposalNum = text(policy, "proposalNum");
        JsonObject proposal = proposalNum.isEmpty() ? null : b.store.first("proposals", "proposalNum", proposalNum);
        if (proposal == null) {
            proposal = new JsonObject();
            proposal.addProperty("proposalNum", String.format("12%011d", 900000 + b.serial++));
            b.store.list("proposals").add(proposal);
        }
        LocalDate start = LocalDate.now().plusDays(1);
        proposal.addProperty("agentId", agentId);
        proposal.addProperty("customerId", customerId);
        proposal.addProperty("customerName", name);
        proposal.addProperty("policyNum", "");
        proposal.addProperty("stage", "Payment not cleared");
        proposal.addProperty("businessType", "NEWBUSINESS");
        proposal.addProperty("receivedDate", LocalDate.now().toString());
        proposal.addProperty("effectiveDate", start.toString());
        proposal.addProperty("endDate", start.plusYears(Integer.parseInt(term)).minusDays(1).toString());
        proposal.addProperty("inwardAmount", total);
        proposal.addProperty("lives", String.valueOf(ages.size()));
        proposal.addProperty("email", email);
        proposal.addProperty("plan", pricing != null ? Store.s(pricing, "plan")
                : op.equals("createPolicySecure") ? "Secure" : op.replace("createPolicy", "").isEmpty() ? "Care" : op.replace("createPolicy", ""));
        proposal.addProperty("planType", product);
        proposal.addProperty("premium", total);
        proposal.addProperty("gwp", String.valueOf(Math.round((Double) premium)));
        proposal.addProperty("sumInsured", amount);
        proposal.addProperty("coverType", coverType);
        proposal.addProperty("term", term);
        proposal.addProperty("addOns", addOns);
        List<Object> parties = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        String pan = "";
        for (Xml.Node party : policy.all("partyDOList")) {
            List<Object> ids = new ArrayList<>();
            for (Xml.Node id : party.all("partyIdentityDOList")) {
                ids.add(Xml.m("identity-type-cd", text(id, "identityTypeCd"), "identity-num", text(id, "identityNum")));
                if (party == proposer && "PAN".equalsIgnoreCase(text(id, "identityTypeCd")) && !text(id, "identityNum").isEmpty()) {
                    pan = text(id, "identityNum");
                }
            }
            // The questionnaire as answered, per insured: question code = response.
            for (Xml.Node q : party.all("partyQuestionDOList")) {
                answers.add(text(party, "firstName") + ":" + text(q, "questionCd") + "=" + text(q, "response"));
            }
            List<Object> contacts = new ArrayList<>();
            for (Xml.Node c : party.all("partyContactDOList")) {
                contacts.add(Xml.m("contact-type-cd", text(c, "contactTypeCd"), "contact-num", text(c, "contactNum"), "std-code", text(c, "stdCode")));
            }
            List<Object> emails = new ArrayList<>();
            for (Xml.Node e : party.all("partyEmailDOList")) {
                emails.add(Xml.m("email-type-cd", text(e, "emailTypeCd"), "email-address", text(e, "emailAddress")));
            }
            List<Object> addresses = new ArrayList<>();
            for (Xml.Node a : party.all("partyAddressDOList")) {
                addresses.add(Xml.m("address-line1-lang1", text(a, "addressLine1Lang1"), "address-line2-lang1", text(a, "addressLine2Lang1"),
                        "address-type-cd", text(a, "addressTypeCd"), "area-cd", text(a, "areaCd"), "city-cd", text(a, "cityCd"),
                        "pin-code", text(a, "pinCode"), "state-cd", text(a, "stateCd")));
            }
            parties.add(Xml.m("birth-dt", text(party, "birthDt"), "customer-id", text(party, "customerId"),
                    "first-name", text(party, "firstName"), "gender-cd", text(party, "genderCd"), "last-name", text(party, "lastName"),
                    "guid", text(party, "guid"), "role-cd", text(party, "roleCd"), "title-cd", text(party, "titleCd"),
                    "relation-cd", text(party, "relationCd"), "party-identity-dOList", ids, "party-contact-dOList", contacts,
                    "party-email-dOList", emails, "party-address-dOList", addresses));
        }
        proposal.addProperty("answers", String.join(",", answers));
        proposal.addProperty("pan", pan);
        proposal.addProperty("standingInstruction", text(policy, "creditCard"));
        proposal.addProperty("spCode", text(policy, "spCode"));
        return Res.wrap(Xml.soap(response, NS, Xml.m("int-policy-data-iO", Xml.m("policy", Xml.m(
                "base-product-id", product, "base-agent-id", agentId, "policy-num", "", "addOns", addOns,
                "cover-type", coverType, "sum-insured", si, "premium", total, "term", term,
                "proposal-num", Store.s(proposal, "proposalNum"), "business-type-cd", "NEWBUSINESS",
                "is-agent-float", op.equals("createPolicyTravel") ? "true" : "false",
                "party-dOList", parties)))));
    }

    // ---- quote, links, documents ----

    private Res sendQuote(Req req) {
        String email = req.param("emailAddress");
        String premium = req.param("premiumAmt");
        String problem = b.store.agent(req.param("agentId")) == null ? "Invalid agent id"
                : !ProposalsApi.validEmail(email) ? "Invalid email address"
                : !premium.matches("\\d+(\\.\\d+)?") ? "Premium is missing" : null;
        if (problem != null) {
            return Res.fail(problem);
        }
        b.logs.add(Xml.m("kind", req.path, "emailAddress", email, "premiumAmt", premium, "productName", req.param("productName")));
        return Res.wrap(Xml.soap("SendEmailQuoteServiceResponse", NS, Xml.m("int-quotation-iO", Xml.m(
                "email-status", "Quote for " + req.param("productName") + " (Rs. " + premium + ") sent to " + email))));
    }

    private Res sharePolicy(Req req) {
        String data = req.param("policy_data");
        String agent = req.param("agent_code");
        try {
            JsonParser.parseString(data.isEmpty() ? "x" : data);
        } catch (RuntimeException e) {
            return Res.fail("Invalid policy data");
        }
        if (b.store.agent(agent) == null) {
            return Res.fail("Invalid agent code");
        }
        String code = b.token().substring(0, 8);
        b.logs.add(Xml.m("kind", req.path, "code", code, "agent_code", agent, "policy_data", data,
                "paynow_link_data", req.param("paynow_link_data")));
        return Res.ok(Xml.m("short_url", "https://api.app-backend.example/s/" + code));
    }

    private Res sendPaymentLink(Req req) {
        String proposal = req.param("proposal_number");
        String email = req.param("email");
        if (b.store.first("proposals", "proposalNum", proposal) == null) {
            return Res.fail("Proposal " + proposal + " not found");
        }
        if (!ProposalsApi.validEmail(email)) {
            return Res.fail("Invalid email address");
        }
        b.mails.add(Xml.m("to", email, "subject", "Payment link for proposal " + proposal, "policy_details", req.param("policy_details")));
        return Res.ok("Payment link sent to " + email);
    }

    private Res documentUpload(Req req) {
        String proposalNum = req.param("proposal_number");
        JsonObject proposal = b.store.first("proposals", "proposalNum", proposalNum);
        if (proposal == null) {
            return Res.fail("Proposal " + proposalNum + " not found");
        }
        byte[] doc;
        try {
            doc = Base64.getMimeDecoder().decode(req.param("document"));
        } catch (IllegalArgumentException e) {
            doc = new byte[0];
        }
        if (doc.length < 5 || !new String(doc, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            return Res.fail("The document must be a PDF");
        }
        proposal.addProperty("documentBytes", doc.length);
        return Res.ok("Document uploaded");
    }

    // ---- payments ----

    /** Issues the policy of a paid proposal; returns its number. */
    private String issue(JsonObject proposal) {
        String existing = Store.s(proposal, "policyNum");
        if (!existing.isEmpty()) {
            return existing;
        }
        String policyNum = String.format("1236%04d", b.serial++);
        JsonObject policy = new JsonObject();
        policy.addProperty("policyNum", policyNum);
        policy.addProperty("agentId", Store.s(proposal, "agentId"));
        policy.addProperty("customerId", Store.s(proposal, "customerId"));
        policy.addProperty("plan", Store.s(proposal, "plan"));
        String renewalOf = Store.s(proposal, "renewalOf");
        JsonObject old = renewalOf.isEmpty() ? null : b.store.first("policies", "policyNum", renewalOf);
        policy.addProperty("planType", old != null ? Store.s(old, "planType") : Store.s(proposal, "planType"));
        policy.addProperty("sumInsured", Store.s(proposal, "sumInsured"));
        policy.addProperty("coverType", Store.s(proposal, "coverType"));
        policy.addProperty("startDate", Store.s(proposal, "effectiveDate"));
        policy.addProperty("endDate", Store.s(proposal, "endDate"));
        policy.addProperty("premium", Store.s(proposal, "gwp"));
        policy.addProperty("renewalPremium", Store.s(proposal, "premium"));
        policy.addProperty("term", Store.s(proposal, "term"));
        JsonArray addOns = new JsonArray();
        for (String a : Store.s(proposal, "addOns").split(",")) {
            if (!a.trim().isEmpty()) {
                addOns.add(a.trim());
            }
        }
        policy.add("addOns", addOns);
        policy.addProperty("status", "INFORCE");
        // a renewal's members are those of its proposal (added or removed in the renewal)
        policy.add("members", proposal.has("members") ? proposal.getAsJsonArray("members").deepCopy()
                : old != null ? old.getAsJsonArray("members").deepCopy() : new JsonArray());
        if (old != null) {
            old.addProperty("renewedBy", policyNum);
        }
        b.store.list("policies").add(policy);
        proposal.addProperty("policyNum", policyNum);
        proposal.addProperty("stage", "Inforce");
        return policyNum;
    }

    private Res receipt(Req req, boolean renewal) {
        String proposalNum = req.param("proposalNum", "policyNum", "policyID");
        String payment = req.param("inwardNum");
        JsonObject proposal = b.store.first("proposals", "proposalNum", proposalNum);
        Map<String, Object> receipt;
        if (proposal == null) {
            receipt = Xml.m("amount", req.param("amount"), "uw-decision-code", "REJECTED", "proposal-num", proposalNum);
        } else if (!b.paidPayments.contains(payment)) {
            receipt = Xml.m("amount", req.param("amount"), "uw-decision-code", "PAYMENTPENDING", "proposal-num", proposalNum);
        } else {
            String policyNum = issue(proposal);
            receipt = Xml.m("amount", Store.s(proposal, "premium"), "uw-decision-code", "INFORCE", "policy-num", policyNum,
                    "policy-iD", policyNum, "proposal-num", proposalNum);
        }
        String op = renewal ? "ipgRenewalReceiptResponse" : "ipgReceiptResponse";
        return Res.wrap(Xml.soap(op, NS, Xml.m("int-get-receipt-iO", receipt)));
    }

    private Res shoppingCart(Req req) {
        if (req.json == null || !req.json.isJsonArray()) {
            return Res.fail("Invalid request");
        }
        List<Object> rows = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        for (JsonElement e : req.json.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String proposalNum = Store.s(item, "proposalNum");
            JsonObject proposal = b.store.first("proposals", "proposalNum", proposalNum);
            String decision;
            String policyNum = "";
            if (proposal == null) {
                decision = "REJECTED";
                errors.add(Xml.m("errDescription", "Proposal " + proposalNum + " not found"));
            } else if (!b.paidPayments.contains(Store.s(item, "inwardNum"))) {
                decision = "PAYMENTPENDING";
                errors.add(Xml.m("errDescription", "Payment not received for proposal " + proposalNum));
            } else {
                decision = "INFORCE";
                policyNum = issue(proposal);
            }
            rows.add(Xml.m("amount", Store.s(item, "amount"), "uwDecisionCode", decision, "category", Store.s(item, "category"),
                    "policyNum", policyNum, "policyID", policyNum, "customerId", Store.s(proposal, "customerId"),
                    "inwardNum", Store.s(item, "inwardNum"), "proposalNum", proposalNum));
        }
        return Res.ok(Xml.m("intGetReceiptV2IO", Xml.m("errorLists", errors, "getReceiptIPGV2IO", rows, "listErrorListList", errors),
                "responseData", Xml.m("status", errors.isEmpty() ? "1" : "0", "message", errors.isEmpty() ? "Success" : "Payment not completed")));
    }

    private Res agentFloat(Req req) {
        String proposalNum = req.param("proposalNum");
        JsonObject proposal = b.store.first("proposals", "proposalNum", proposalNum);
        JsonObject agent = b.store.agent(Store.s(proposal, "agentId"));
        double balance = Store.s(agent, "floatBalance").isEmpty() ? 0 : Double.parseDouble(Store.s(agent, "floatBalance"));
        Map<String, Object> io;
        if (proposal == null) {
            io = Xml.m("proposal-num", proposalNum, "list-error-list-list", error("Proposal " + proposalNum + " not found"));
        } else if (balance < Double.parseDouble(Store.s(proposal, "premium"))) {
            io = Xml.m("proposal-num", proposalNum, "list-error-list-list", error("Agent float balance is insufficient"));
        } else {
            agent.addProperty("floatBalance", String.valueOf(balance - Double.parseDouble(Store.s(proposal, "premium"))));
            String policyNum = issue(proposal);
            io = Xml.m("policy-num", policyNum, "proposal-num", proposalNum, "policy-status-cd", "INFORCE");
        }
        return Res.wrap(Xml.soap("TravelAgentFloatServiceResponse", NS, Xml.m("int-agent-float-iO", io)));
    }

    private Res clickToPay(Req req) {
        String proposalNum = req.param("proposalNum");
        String contact = req.param("contactNum");
        List<Object> errors = new ArrayList<>();
        JsonObject proposal = b.store.first("proposals", "proposalNum", proposalNum);
        if (proposal == null) {
            errors.add(Xml.m("errDescription", "Proposal " + proposalNum + " not found"));
        } else if (!contact.matches("\\d{10}")) {
            errors.add(Xml.m("errDescription", "Invalid contact number"));
        } else {
            // The IVR call to pay goes to this number (the stand-in places none).
            proposal.addProperty("ivrContact", contact);
        }
        Map<String, Object> body = Xml.m("MobileIVRWSResponse", Xml.m("return", Xml.m("errorLists", errors)));
        return Res.wrap(Xml.write(Xml.m("v:Envelope", Xml.m("@xmlns:v", Xml.SOAPENV, "v:Body", body))));
    }

    static String sha512(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : d) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private Res hashKey(Req req) throws Exception {
        String txn = req.param("transactionid");
        String amount = req.param("amount");
        if (txn.isEmpty() || !amount.matches("\\d+(\\.\\d+)?")) {
            return Res.fail("Transaction id and amount are required");
        }
        String hash = sha512(String.join("|", PAYU_KEY, txn, amount, req.param("productinfo"), req.param("firstname"),
                req.param("email"), req.param("udf1"), req.param("udf2"), req.param("udf3"), req.param("udf4"),
                req.param("udf5"), "", "", "", "", "", PAYU_SALT));
        return Res.wrap(Xml.soap("generateHashKeyResponse", NS, Xml.m("generate-hash-key-iO", Xml.m(
                "hash-key", hash,
                "payment-related-details-for-mobile-sdk-hash", sha512(PAYU_KEY + "|payment_related_details_for_mobile_sdk|default|" + PAYU_SALT),
                "vas-for-mobile-sdk-hash", sha512(PAYU_KEY + "|vas_for_mobile_sdk|default|" + PAYU_SALT),
                "emi-hash-key", sha512(PAYU_KEY + "|getEmiAmountAccordingToInterest|" + amount + "|" + PAYU_SALT)))));
    }

    private Res log(Req req) {
        b.logs.add(Xml.m("kind", req.path, "proposal_number", req.param("proposal_number"), "policy_number", req.param("policy_number"),
                "service_type", req.param("service_type"), "request_data", req.param("request_data"), "response_data", req.param("response_data")));
        return Res.ok("");
    }
}
