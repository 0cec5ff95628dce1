/*
 * Part of the backend stand-in (see Backend): notifications, feedback, quiz, hospitals, pin codes
 * and cross-sell claims. Notifications come from
 * notifications.json for the last N days; the renewal reminders (pushAgentMessageData /
 * pushAgentRenewalData) are computed from the policies due today and in the next 30 days; the
 * hospital feed (gzip, ConfigModel) follows last_timestamp as the config feed does; the quiz
 * checks the answer against today's question and takes one answer per agent a day; cross-sell
 * claims are listed and updated through their SOAP service. Directions are a street-grid route
 * (north or south first, then east or west) from origin to destination in the maps API's shape.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ServiceApi implements Backend.Area {

    static final String NS = "http://relinterface.soap-namespace.example";

    private Backend b;
    /** agent id → the day and letter of the last quiz answer. */
    private final Map<String, String[]> quizAnswers = new HashMap<>();

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("GET", "/api/notifications/list", this::notifications);
        b.route("GET", "/api/notifications/send_birthday_email", this::birthdayEmail);
        b.route("POST", "/api/notifications/pushAgentMessageData", this::messageData);
        b.route("POST", "/api/notifications/pushAgentRenewalData", this::renewalData);
        b.route("POST", "/api/faveoSoap/feedbackService.json", this::feedback);
        b.route("POST", "/api/quiz/fetchQuizQuetions.json", this::quizQuestions);
        b.route("POST", "/api/faveo/quetionsUserResponse.json", this::quizAnswer);
        b.route("GET", "/api/products/hospitals_gzip.json", this::hospitals);
        b.route("GET", "/api/plans/getpostcodedetails", this::postcode);
        b.route("GET", "/api/maps/directions.json", this::directions);
        b.route("POST", "/services/CrossSellClaimDetailsService", this::crossSell);
    }

    // ---- notifications ----

    private Res notifications(Req req) {
        String agentId = req.param("agent_id");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        int days = req.param("days").isEmpty() ? 20 : Integer.parseInt(req.param("days"));
        LocalDate today = LocalDate.now();
        List<Object> data = new ArrayList<>();
        for (JsonObject n : b.store.where("notifications", n -> agentId.equals(Store.s(n, "agentId")))) {
            LocalDate when = Store.date(Store.s(n, "whenToSend"));
            if (ChronoUnit.DAYS.between(when, today) > days || when.isAfter(today)) {
                continue;
            }
            // the app counts whole 24-hour periods since when_to_send: sent N days ago is now less N days
            long seconds = System.currentTimeMillis() / 1000 - ChronoUnit.DAYS.between(when, today) * 86400;
            data.add(Xml.m("notification", Xml.m("when_to_send", String.valueOf(seconds), "type", Store.s(n, "type"),
                    "data", n.get("data"))));
        }
        return Res.json(Xml.m("status", true, "data", Xml.plain(Res.GSON.toJsonTree(data)), "error", ""));
    }

    private Res birthdayEmail(Req req) {
        String agentId = req.param("agent_id");
        String email = req.param("email");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        if (!ProposalsApi.validEmail(email)) {
            return Res.fail("Invalid email address");
        }
        return Res.ok("Birthday wishes sent to " + req.param("name") + " at " + email);
    }

    private List<JsonObject> expiring(String agentId, String id) {
        LocalDate today = LocalDate.now();
        return b.store.where("policies", p -> {
            if (!agentId.equals(Store.s(p, "agentId")) || !RenewalsApi.due(p)) {
                return false;
            }
            long days = ChronoUnit.DAYS.between(today, Store.date(Store.s(p, "endDate")));
            return "1".equals(id) ? days == 0 : days > 0 && days <= 30;
        });
    }

    private Res messageData(Req req) {
        String agentId = req.param("agent_id");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        List<Object> data = new ArrayList<>();
        if (!expiring(agentId, "1").isEmpty()) {
            data.add(Xml.m("id", "1", "title", "Expiring Today", "type", "Renewal Pending"));
        }
        if (!expiring(agentId, "2").isEmpty()) {
            data.add(Xml.m("id", "2", "title", "Expiring In", "type", "Renewal Pending"));
        }
        return Res.json(Xml.m("status", true, "data", data, "error", data.isEmpty() ? "No new messages" : ""));
    }

    private Res renewalData(Req req) {
        String agentId = req.param("agent_id");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        List<Object> data = new ArrayList<>();
        for (JsonObject p : expiring(agentId, req.param("id"))) {
            JsonObject customer = b.store.first("customers", "customerId", Store.s(p, "customerId"));
            data.add(Xml.m("sum_insured", Store.s(p, "sumInsured"), "customer_name", Store.s(customer, "name"),
                    "email_address", Store.s(customer, "email"), "plan", Store.s(p, "plan"),
                    "policy_num", Store.s(p, "policyNum"), "renewal_date", Store.s(p, "endDate") + " 00:00:00.0",
                    "renewal_premium", b.rates.renewalPremium(p), "contact_num", Store.s(customer, "contactNum")));
        }
        if (data.isEmpty()) {
            return Res.json(Xml.m("status", true, "data", data, "error", "No policies found"));
        }
        return Res.json(Xml.m("status", true, "data", data, "error", ""));
    }

    // ---- feedback ----

    private Res feedback(Req req) {
        String agentId = req.param("agentId");
        String area = req.param("area");
        String subject = req.param("subject");
        String email = req.param("emailId");
        String status;
        if (b.store.agent(agentId) == null) {
            status = "Invalid agent id";
        } else if (area.isEmpty() || area.equals("Area of Feedback")) {
            status = "Please select the area of feedback";
        } else if (subject.isEmpty()) {
            status = "Please enter your feedback";
        } else if (!ProposalsApi.validEmail(email)) {
            status = "Invalid email address";
        } else {
            b.logs.add(Xml.m("kind", req.path, "agentId", agentId, "area", area, "subject", subject,
                    "contactNum", req.param("contactNum"), "emailId", email));
            status = "Email sent Successfully";
        }
        return Res.wrap(Xml.soap("feedbackServiceResponse", NS, Xml.m("int-feedback-iO", Xml.m("status", status))));
    }

    // ---- quiz ----

    private JsonObject question(LocalDate day) {
        return b.store.first("quiz", "date", day.toString());
    }

    private Res quizQuestions(Req req) {
        String agentId = req.param("agentId");
        if (b.store.agent(agentId) == null) {
            return Res.fail("Invalid agent id");
        }
        LocalDate today = LocalDate.now();
        JsonObject q = question(today);
        JsonObject yesterday = question(today.minusDays(1));
        List<Object> list = new ArrayList<>();
        if (q != null) {
            list.add(Xml.m("quetionId", Store.s(q, "id"), "quetion", Store.s(q, "quetion"), "optionA", Store.s(q, "optionA"),
                    "optionB", Store.s(q, "optionB"), "optionC", Store.s(q, "optionC"), "optionD", Store.s(q, "optionD"),
                    "correctAnswer", Store.s(q, "correctAnswer")));
        }
        String[] answer = quizAnswers.get(agentId);
        Map<String, Object> io = Xml.m("agentId", agentId, "date", today.toString(), "source", req.param("source"),
                "questionAnswered", answer != null && answer[0].equals(today.toString()) ? "Y" : "N",
                "yesterdayCorrectAnswer", yesterday == null ? "" : Store.s(yesterday, "option" + Store.s(yesterday, "correctAnswer")),
                "fetchQuizQuetionsList", list);
        for (Map.Entry<String, String[]> e : quizAnswers.entrySet()) {
            JsonObject day = question(LocalDate.parse(e.getValue()[0]));
            if (day != null && Store.s(day, "correctAnswer").equalsIgnoreCase(e.getValue()[1])) {
                JsonObject winner = b.store.agent(e.getKey());
                io.put("dailyWinnerAgentId", e.getKey());
                io.put("dailyWinnerAgentName", Store.s(winner, "name"));
                io.put("dailyWinnerLocation", Store.s(winner, "branchName"));
                io.put("dailyWinner", Store.s(winner, "name"));
            }
        }
        return Res.ok(Xml.m("intFetchQuetionsIO", io, "responseData", Xml.m("status", q == null ? "0" : "1",
                "message", q == null ? "No question today" : "Success")));
    }

    private Res quizAnswer(Req req) {
        if (req.sessionAgent() == null) {
            return Res.unauthorized();
        }
        String agentId = req.param("agentId");
        String value = req.param("responseValue");
        LocalDate today = LocalDate.now();
        JsonObject q = question(today);
        String[] previous = quizAnswers.get(agentId);
        String problem = b.store.agent(agentId) == null ? "Invalid agent id"
                : q == null ? "There is no question today"
                : previous != null && previous[0].equals(today.toString()) ? "You have already answered today's question"
                : value.isEmpty() ? "Please select an answer" : null;
        Map<String, Object> io = Xml.m("agentId", agentId, "responseValue", value);
        if (problem != null) {
            List<Object> errors = new ArrayList<>();
            errors.add(Xml.m("errDescription", problem));
            io.put("errorLists", errors);
            io.put("statusCd", "0");
        } else {
            quizAnswers.put(agentId, new String[] {today.toString(), value});
            boolean right = Store.s(q, "correctAnswer").equalsIgnoreCase(value);
            io.put("correctResponse", Store.s(q, "correctAnswer"));
            io.put("correctWrongResponse", right ? "CORRECT" : "WRONG");
            io.put("statusCd", "1");
        }
        return Res.ok(Res.GSON.toJson(Xml.m("intQuetionsUserResponseIO", io, "responseData",
                Xml.m("status", problem == null ? "1" : "0", "message", problem == null ? "Answer recorded" : problem))));
    }

    // ---- hospitals, pin codes ----

    private Res hospitals(Req req) throws Exception {
        String ts = req.param("last_timestamp");
        int t = ts.isEmpty() ? 0 : Integer.parseInt(ts);
        JsonObject data = b.store.object("hospitals");
        Map<String, List<Object>[]> byCity = new LinkedHashMap<>();
        int last = 0;
        for (JsonElement e : data.getAsJsonArray("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            int created = StartupApi.seconds(Store.s(h, "created"));
            int modified = Math.max(created, StartupApi.seconds(Store.s(h, "modified")));
            int deleted = StartupApi.seconds(Store.s(h, "deleted"));
            last = Math.max(last, Math.max(modified, deleted));
            String status = deleted > 0 ? (t > 0 && created <= t && deleted > t ? "0" : null)
                    : created > t ? "2" : modified > t ? "1" : null;
            if (status == null) {
                continue;
            }
            JsonObject city = null;
            for (JsonElement c : data.getAsJsonArray("cities")) {
                if (Store.s(c.getAsJsonObject(), "id").equals(Store.s(h, "city_id"))) {
                    city = c.getAsJsonObject();
                }
            }
            @SuppressWarnings("unchecked")
            List<Object>[] lists = byCity.computeIfAbsent(Store.s(h, "city_id"), k -> new List[] {new ArrayList<>(), new ArrayList<>()});
            lists["branch".equals(Store.s(h, "type")) ? 1 : 0].add(Xml.m("id", Store.s(h, "id"), "name", Store.s(h, "name"),
                    "description", Store.s(h, "type").equals("branch") ? "Branch office" : "Network hospital",
                    "address", Store.s(h, "address"), "city", Store.s(h, "city_id"), "state", Store.s(city, "state_id"),
                    "postal_code", Store.s(h, "pincode"), "lat", Store.s(h, "lat"), "lng", Store.s(h, "lng"),
                    "phone", Store.s(h, "phone"), "location", Store.s(city, "name"), "update_status", status));
        }
        List<Object> cities = new ArrayList<>();
        for (Map.Entry<String, List<Object>[]> e : byCity.entrySet()) {
            JsonObject city = null;
            JsonObject state = null;
            for (JsonElement c : data.getAsJsonArray("cities")) {
                if (Store.s(c.getAsJsonObject(), "id").equals(e.getKey())) {
                    city = c.getAsJsonObject();
                }
            }
            for (JsonElement s : data.getAsJsonArray("states")) {
                if (Store.s(s.getAsJsonObject(), "id").equals(Store.s(city, "state_id"))) {
                    state = s.getAsJsonObject();
                }
            }
            cities.add(Xml.m("City", Xml.plain(city), "State", Xml.plain(state), "Hospital", e.getValue()[0], "Branch", e.getValue()[1]));
        }
        return Res.gzip(Res.GSON.toJson(Xml.m("status", true, "error", "", "data",
                Xml.m("Cities", cities, "last_timestamp", Math.max(last, t)))), "application/x-gzip");
    }

    private Res postcode(Req req) {
        String code = req.param("postcode");
        JsonObject row = b.store.first("pincodes", "postcode", code);
        if (!code.matches("\\d{6}")) {
            return Res.fail("Please enter a valid 6 digit pincode");
        }
        if (row == null) {
            return Res.fail("Pincode " + code + " not found");
        }
        return Res.ok(Xml.plain(row));
    }

    // ---- directions ----

    private Res directions(Req req) {
        double[] from = point(req.param("origin"));
        double[] to = point(req.param("destination"));
        if (from == null || to == null) {
            return Res.json(Xml.m("status", "INVALID_REQUEST", "routes", new ArrayList<>()));
        }
        double[] corner = {to[0], from[1]};
        List<Object> steps = new ArrayList<>();
        steps.add(Xml.m("polyline", Xml.m("points", encode(from, corner))));
        steps.add(Xml.m("polyline", Xml.m("points", encode(corner, to))));
        List<Object> legs = new ArrayList<>();
        legs.add(Xml.m("steps", steps));
        List<Object> routes = new ArrayList<>();
        routes.add(Xml.m("legs", legs));
        return Res.json(Xml.m("status", "OK", "routes", routes));
    }

    /** "lat,lng" as two numbers, or null. */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        try {
            double lat = Double.parseDouble(parts[0]);
            double lng = Double.parseDouble(parts[1]);
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The encoded polyline of the points (1e-5 degree deltas, 5-bit chunks offset by 63). */
    private static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    // ---- cross-sell claims ----

    private Map<String, Object> crossSellRow(JsonObject c) {
        return Xml.m("agent-code", Store.s(c, "agentCode"), "claim-current-status", Store.s(c, "claimStatus"),
                "claim-number", Store.s(c, "claimNumber"), "claim-paid-amount", Store.s(c, "paidAmount"),
                "insured-member-iD", Store.s(c, "memberId"), "intimation-date", Store.fmt(Store.s(c, "intimationDate"), "dd-MMM-yyyy"),
                "patient-name", Store.s(c, "patientName"), "policy-holders-name", Store.s(c, "holderName"),
                "proposal-number", Store.s(c, "proposalNumber"), "relationship-code", Store.s(c, "relationship"),
                "sum-insured", Store.s(c, "sumInsured"));
    }

    /**
     * Lists an agent's cross-sell claims (agentCode), or with claimCurrentStatus and
     * proposalNumber updates one. Sent as a bare SOAP envelope it is answered in SOAP XML, sent
     * in the JSON wrapper it is answered in the wrapper.
     */
    private Res crossSell(Req req) {
        if (req.soap == null) {
            return Res.fail("Invalid request");
        }
        String agentCode = req.param("agentCode");
        String status = req.param("claimCurrentStatus");
        String proposal = req.param("proposalNumber");
        String xml;
        if (b.store.agent(agentCode) == null) {
            xml = Xml.fault("Invalid agent code " + agentCode);
        } else if (!status.isEmpty() || !proposal.isEmpty()) {
            JsonObject row = null;
            for (JsonObject c : b.store.where("crosssell", c -> agentCode.equals(Store.s(c, "agentCode")))) {
                if (proposal.equals(Store.s(c, "proposalNumber"))) {
                    row = c;
                }
            }
            if (row == null) {
                xml = Xml.fault("Proposal " + proposal + " not found");
            } else {
                row.addProperty("claimStatus", status);
                xml = Xml.soap("CrossSellClaimDetailsServiceResponse", NS, Xml.m("int-cross-sell-claim-search-iO",
                        Xml.m("int-cross-sell-claim-details-dO", Xml.m("agent-code", agentCode,
                                "claim-current-status", status, "proposal-number", proposal))));
            }
        } else {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : b.store.where("crosssell", c -> agentCode.equals(Store.s(c, "agentCode")))) {
                rows.add(crossSellRow(c));
            }
            xml = Xml.soap("CrossSellClaimDetailsServiceResponse", NS, Xml.m("int-cross-sell-claim-search-iO",
                    Xml.m("int-cross-sell-claim-details-dO", rows)));
        }
        if (req.json == null) {
            Res r = Res.json(xml);
            r.headers.put("Content-Type", "text/xml; charset=utf-8");
            return r;
        }
        return xml.contains("soapenv:Fault") ? Res.fail(faultText(xml)) : Res.wrap(xml);
    }

    private static String faultText(String xml) {
        int start = xml.indexOf("<faultstring>");
        int end = xml.indexOf("</faultstring>");
        return start < 0 || end < 0 ? "Fault" : xml.substring(start + "<faultstring>".length(), end);
    }
}
