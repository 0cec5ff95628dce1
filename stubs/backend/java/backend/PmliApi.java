/*
 * Part of the backend stand-in (see Backend): PMLI, the health + life combination.
 * All calls need a live session (Bearer). createPMLIPolicy prices the quotation: the health part
 * from the Care rate rows (Rates), the life part, the partner employee discount and the Kerala
 * cess from the factors in config.json pmli; the PDFs are written from the stored quotation or
 * application, and a quote, payment link or receipt sent to the customer goes to Backend.mails;
 * pmliCreatePolicy books an application and sends its OTP (printed on stderr;
 * Backend.otp(application number) for tests), which verifyOTPForPDFGeneration checks; uploads are
 * checked for content; the payment receipt is only given for a payment a test has confirmed.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PmliApi implements Backend.Area {

    private Backend b;
    /** quotation id → the priced request. */
    private final Map<String, JsonObject> quotations = new HashMap<>();
    /** application number → the create-policy request. */
    private final Map<String, JsonElement> applications = new HashMap<>();

    @Override
    public void register(Backend backend) {
        b = backend;
        route("/api/instaBiz/createPMLIPolicy.json", this::quotation);
        route("/api/instaBiz/pmliPDF.json", this::quotationPdf);
        route("/api/instaBiz/pmliCreatePolicy.json", this::createPolicy);
        route("/api/instaBiz/uploadPMLIPostSubmitDocument.json", this::uploadDocument);
        route("/api/instaBiz/pmliUploadDocumentService.json", this::uploadPdf);
        route("/api/instaBiz/pmliProposalFormPdf.json", this::proposalFormPdf);
        route("/api/instaBiz/savePMLIProposal.json", this::saveProposal);
        route("/api/instaBiz/resumeFaveoProposal.json", this::resumeProposal);
        route("/api/instaBiz/resendOTPDetails.json", this::resendOtp);
        route("/api/instaBiz/verifyOTPForPDFGeneration.json", this::verifyOtp);
        route("/api/instaBiz/pmliPaymentReceiptPdf.json", this::paymentReceipt);
    }

    private void route(String path, Backend.Handler handler) {
        b.route("POST", path, req -> req.sessionAgent() == null ? Res.unauthorized() : handler.handle(req));
    }

    private static Map<String, Object> status(boolean ok, String message) {
        return Xml.m("status", ok ? "1" : "0", "message", message);
    }

    private static List<Object> errors(String message) {
        List<Object> list = new ArrayList<>();
        if (message != null) {
            list.add(Xml.m("errDescription", message));
        }
        return list;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- quotation ----

    private Res quotation(Req req) {
        JsonObject pmli = b.store.config().getAsJsonObject("pmli");
        int proposerAge = number(req.param("proposerAge"), -1);
        List<Integer> ages = new ArrayList<>();
        if (proposerAge >= 0) {
            ages.add(proposerAge);
        }
        for (String key : new String[] {"secondAdultDOB", "thirdAdultDOB", "fourthAdultDOB", "fifthAdultDOB", "sixthAdultDOB",
                "firstChildDOB", "secondChildDOB", "thirdChildDOB", "fourthChildDOB", "fifthChildDOB", "sixthChildDOB"}) {
            if (!req.param(key).isEmpty()) {
                ages.add(number(req.param(key), 0));
            }
        }
        String healthSi = b.rates.careAmount(req.param("healthSumAssured").isEmpty() ? Store.s(pmli, "healthSumInsured") : req.param("healthSumAssured"));
        int lifeSa = number(req.param("lifeSumAssured"), 0);
        int term = number(req.param("lifePolicyTerm"), 0);
        String problem = healthSi == null ? "Health sum insured " + req.param("healthSumAssured") + " is not offered"
                : proposerAge < 18 ? "Proposer age must be 18 or more"
                : lifeSa <= 0 ? "Life sum assured is required" : term <= 0 ? "Policy term is required" : null;
        Object health = null;
        if (problem == null) {
            health = b.rates.carePremium(healthSi, ages.size() > 1 ? "FAMILYFLOATER" : "INDIVIDUAL", ages, 1, req.param("addons"));
            if (health instanceof String[]) {
                problem = ((String[]) health)[0];
            }
        }
        if (problem != null) {
            return Res.ok(Xml.m("responseData", status(false, problem), "intPMLIPolicyIO", Xml.m("errorLists", errors(problem))));
        }
        String cover = ages.size() > 1 ? "FAMILYFLOATER" : "INDIVIDUAL";
        double healthBase = (Double) b.rates.carePremium(healthSi, cover, ages, 1, "");
        double healthAll = (Double) health;
        double rate = pmli.get("lifeRatePerThousand").getAsDouble()
                + pmli.get("lifeRatePerYearOfAge").getAsDouble() * (proposerAge - pmli.get("lifeBaseAge").getAsInt());
        double life = lifeSa / 1000.0 * rate
                * ("true".equalsIgnoreCase(req.param("isSmoker")) || "Y".equalsIgnoreCase(req.param("isSmoker")) ? pmli.get("smokerFactor").getAsDouble() : 1)
                * (req.param("returnOfPremium").isEmpty() || "0".equals(req.param("returnOfPremium")) ? 1 : pmli.get("returnOfPremiumFactor").getAsDouble());
        double discount = (healthAll + life) * pmli.get("combiDiscountPercent").getAsDouble() / 100.0;
        // a partner organisation's employee ("0" = yes, with its company code) gets a further discount
        boolean employee = "0".equals(req.param("employeeDiscount")) && !req.param("employeeDiscountValue").isEmpty();
        double employeeDiscount = employee ? (healthAll + life) * pmli.get("employeeDiscountPercent").getAsDouble() / 100.0 : 0;
        double total = healthAll + life - discount - employeeDiscount;
        // Kerala (state "2") adds its cess to the GST
        double tax = b.rates.withTax(total) - total
                + ("2".equals(req.param("proposerState", "state")) ? total * pmli.get("keralaCessPercent").getAsDouble() / 100.0 : 0);
        String id = String.format("PMLIQ%07d", b.serial++);
        JsonObject q = req.json == null ? new JsonObject() : req.json.getAsJsonObject().deepCopy();
        q.addProperty("quotationId", id);
        q.addProperty("healthSumAssured", healthSi);
        q.addProperty("annualPremium", Math.round(total + tax));
        quotations.put(id, q);
        Map<String, Object> bi = Xml.m("HEALTH_BASE", String.valueOf(Math.round(healthBase)), "LIFE_BASE", String.valueOf(Math.round(life)),
                "ANN_PREM_HEALTH", String.valueOf(Math.round(healthAll)), "ANN_PREM_LIFE", String.valueOf(Math.round(life)),
                "COMBI_DISC", String.valueOf(Math.round(discount)), "EMPLOYEE_DISC", String.valueOf(Math.round(employeeDiscount)), "TOTAL_PREM", String.valueOf(Math.round(total)),
                "TAX_MP", String.valueOf(Math.round(tax)), "MODAL_PREM_TAX", String.valueOf(Math.round(total + tax)),
                "HEALTH_OPTIONAL", String.valueOf(Math.round(healthAll - healthBase)),
                "NCB", "0", "UAR", "0", "OPD_CARE", "0", "PAC", "0",
                "SUM_INSURED", healthSi, "SA", String.valueOf(lifeSa), "POLICYTERM", String.valueOf(term),
                "TOTAL_LIVES", String.valueOf(ages.size()), "HIGHEST_AGE", String.valueOf(ages.stream().mapToInt(i -> i).max().orElse(0)));
        Map<String, Object> io = Xml.m("productId", Store.s(pmli, "productId"), "quotationId", id, "transactionId", id,
                "proposerName", req.param("proposerName"), "proposerDOB", req.param("proposerDOB"), "proposerAge", String.valueOf(proposerAge),
                "lifeSumAssured", String.valueOf(lifeSa), "healthSumAssured", healthSi, "lifePolicyTerm", String.valueOf(term),
                "coverType", req.param("coverType"), "annualPremiumHealth", String.valueOf(Math.round(healthBase)),
                "annualPremiumLife", String.valueOf(Math.round(life)), "annualPremium", String.valueOf(Math.round(total)),
                "modalPremium", String.valueOf(Math.round(total)), "tax", String.valueOf(Math.round(tax)),
                "premium", String.valueOf(Math.round(total + tax)), "biJsonData", bi);
        // the rest of the request comes back as sent
        if (req.json != null && req.json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    io.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return Res.ok(Xml.m("responseData", status(true, "Success"), "intPMLIPolicyIO", io));
    }

    private Res quotationPdf(Req req) {
        String id = req.param("transactionId");
        JsonObject q = quotations.get(id);
        String email = req.param("emailId");
        boolean send = !email.isEmpty();
        String problem = q == null ? "Quotation " + id + " not found" : send && !ProposalsApi.validEmail(email) ? "Invalid email address" : null;
        Map<String, Object> io = Xml.m("transactionId", id, "emailId", email, "pdfType", req.param("pdfType"),
                "status", problem == null ? "SUCCESS" : "FAILED", "errorLists", errors(problem), "listErrorListList", errors(problem));
        if (problem == null) {
            List<String> lines = new ArrayList<>();
            lines.add("Quotation " + id + " for " + Store.s(q, "proposerName"));
            lines.add("Life sum assured: Rs. " + Store.s(q, "lifeSumAssured") + ", health sum insured: Rs. " + Store.s(q, "healthSumAssured"));
            lines.add("Annual premium (GST included): Rs. " + Store.s(q, "annualPremium"));
            io.put("dataString", Pdf.base64("Mera Mediclaim Plan", lines));
            if (send) {
                b.mails.add(Xml.m("to", email, "subject", "Mera Mediclaim Plan quotation " + id, "attachment", io.get("dataString")));
            }
        }
        return Res.ok(Xml.m("responseData", status(problem == null, problem == null ? (send ? "Quotation sent to " + email : "Success") : problem),
                "intPMLIPDFIO", io));
    }

    // ---- application ----

    private Res createPolicy(Req req) {
        if (req.json == null || !req.json.isJsonObject() || !req.json.getAsJsonObject().has("tma")) {
            return Res.fail("Invalid proposal");
        }
        String number = String.format("PM%08d", b.serial++);
        applications.put(number, req.json);
        String otp = String.format("%06d", b.random.nextInt(1000000));
        b.otps.put(number, otp);
        System.err.println("[backend] OTP " + otp + " sent for application " + number);
        // the proposal comes back as booked, its header carrying the application number
        Map<String, Object> tma = castMap(Xml.plain(req.json.getAsJsonObject().getAsJsonObject("tma")));
        Object header = tma.get("tma_header");
        Map<String, Object> tmaHeader = header instanceof Map ? castMap(header) : new HashMap<>();
        tmaHeader.put("applicationnumber", number);
        tma.put("tma_header", tmaHeader);
        return Res.ok(Xml.m("responseData", status(true, "Proposal created"), "tma", tma));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private Res uploadDocument(Req req) {
        String application = req.param("applicationnum", "applicationNum");
        String data = req.param("encodeddata");
        boolean ok = applications.containsKey(application) && decodes(data);
        return Res.ok(Xml.m("responseData", status(ok, ok ? "Document uploaded"
                : !applications.containsKey(application) ? "Application " + application + " not found" : "The document is empty")));
    }

    private static boolean decodes(String base64) {
        try {
            return !base64.isEmpty() && Base64.getMimeDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private Res uploadPdf(Req req) {
        String application = req.param("applicationNo");
        String content = req.param("documentContent");
        String problem = !applications.containsKey(application) && !quotations.containsKey(application)
                ? "Application " + application + " not found" : !decodes(content) ? "The document is empty" : null;
        return Res.ok(Xml.m("pmliUploadDocumentIO", Xml.m("applicationNo", application, "documentTitle", req.param("documentTitle"),
                "documentClass", req.param("documentClass"), "errorLists", errors(problem), "listErrorListList", errors(problem)),
                "responseData", status(problem == null, problem == null ? "Uploaded" : problem)));
    }

    private Res proposalFormPdf(Req req) {
        String application = req.param("pmliPropNum", "applicationnumber", "applicationNum");
        if (!applications.containsKey(application)) {
            return Res.ok(Xml.m("responseData", status(false, "Application " + application + " not found")));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Application number: " + application);
        lines.add("Proposer: " + req.param("proposername", "proposerName", "firstname"));
        lines.add("Signed declaration attached: " + (decodes(req.param("pdfByteData")) ? "yes" : "no"));
        return Res.ok(Xml.m("responseData", status(true, "Success"),
                "tma", Xml.m("tma_header", Xml.m("pmliPropNum", application, "pdfByteData", Pdf.base64("Proposal Form", lines)))));
    }

    private Res saveProposal(Req req) {
        String application = req.param("applicationNum", "applicationnumber");
        if (!applications.containsKey(application)) {
            return Res.ok(Xml.m("responseData", status(false, "Application " + application + " not found")));
        }
        applications.put(application, req.json);
        return Res.ok(Xml.m("responseData", status(true, "Saved"),
                "intSavePMLICreatePolicyIntIO", Xml.m("proposalGuidNumber", "G-" + application)));
    }

    private Res resumeProposal(Req req) {
        String guid = req.param("proposalGuid");
        String email = req.param("emailAddress");
        boolean ok = guid.startsWith("G-") && applications.containsKey(guid.substring(2)) && ProposalsApi.validEmail(email);
        if (ok) {
            b.mails.add(Xml.m("to", email, "subject", "Mera Mediclaim Plan: pay the premium for application " + guid.substring(2),
                    "amount", req.param("premiumAmt"), "sms", req.param("mobileNum")));
        }
        return Res.ok(Xml.m("responseData", status(ok, ok ? "Payment link sent to " + email : "Proposal or email address not valid")));
    }

    // ---- OTP, receipt ----

    private Res resendOtp(Req req) {
        String application = req.param("proposalNum");
        String problem = !applications.containsKey(application) ? "Application " + application + " not found"
                : !req.param("mobileNum").matches("\\d{10}") ? "Invalid mobile number" : null;
        if (problem == null) {
            String otp = String.format("%06d", b.random.nextInt(1000000));
            b.otps.put(application, otp);
            System.err.println("[backend] OTP " + otp + " sent for application " + application);
        }
        return Res.ok(Xml.m("resendOtpDetailsIO", Xml.m("otpstatement", problem == null
                ? "OTP sent to " + AuthApi.mask(req.param("mobileNum")) : problem, "errorLists", errors(problem)),
                "responseData", status(problem == null, problem == null ? "Success" : problem)));
    }

    private Res verifyOtp(Req req) {
        String application = req.param("proposalnum", "proposalNum");
        String sent = b.otps.get(application);
        boolean ok = sent != null && sent.equals(req.param("otpnum"));
        if (ok) {
            b.otps.remove(application);
        }
        return Res.ok(Xml.m("policyOTPForPDFIO", Xml.m("optVerification", ok ? "OTP Verified Successfully." : "Invalid OTP",
                "errorLists", errors(ok ? null : "Invalid OTP")), "responseData", status(true, ok ? "Success" : "Invalid OTP")));
    }

    private Res paymentReceipt(Req req) {
        String application = req.param("applicationNum");
        String problem = !applications.containsKey(application) ? "Application " + application + " not found"
                : !b.paidPayments.contains(application) ? "Payment not received for application " + application : null;
        Map<String, Object> io = Xml.m("applicationNum", application, "amount", req.param("amount"), "errorLists", errors(problem));
        if (problem == null) {
            List<String> lines = new ArrayList<>();
            lines.add("Application number: " + application);
            lines.add("Proposer: " + req.param("proposerName"));
            lines.add("Amount received: Rs. " + req.param("amount"));
            io.put("pdfByteData", Pdf.base64("Premium Receipt", lines));
            b.mails.add(Xml.m("to", req.param("email"), "subject", "Premium receipt for application " + application,
                    "attachment", io.get("pdfByteData")));
        }
        return Res.ok(Xml.m("pmliPaymentReceiptIO", io, "responseData", status(problem == null, problem == null ? "Success" : problem)));
    }
}
