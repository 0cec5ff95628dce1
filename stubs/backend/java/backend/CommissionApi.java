/*
 * Part of the backend stand-in (see Backend): business summary and commission.
 * The business summary adds up the agent's proposals (proposals.json) by business type for this
 * month, this financial year (from 1 April) and since the start; the commission answers filter
 * the ledger (commission.json) by agent, paid/unpaid, month, year or policy; the due report lists
 * the ledger as Issuance / Payment / TDS transactions, paged.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CommissionApi implements Backend.Area {

    static final String NS = "http://soapinterface.insurance.backend.example";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("POST", "/api/faveoSoap/businessSummary.json", this::businessSummary);
        b.route("POST", "/api/faveoSoap/CommissionSummaryService.json", this::commissionSummary);
        b.route("POST", "/api/faveoSoap/commissionFilterService.json", this::commissionFilter);
        b.route("POST", "/api/faveoSoap/ministatementService.json", this::miniStatement);
        b.route("POST", "/api/faveoSoap/commissionPaidupaidService.json", this::paidUnpaidStatement);
        b.route("POST", "/api/faveo/getCommisionReportList.json", this::dueReport);
    }

    private static boolean paid(JsonObject row) {
        return "PAID".equals(Store.s(row, "status"));
    }

    private static double amount(JsonObject row) {
        return Double.parseDouble(Store.s(row, "commissionAmt"));
    }

    static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    // ---- business summary ----

    private Res businessSummary(Req req) {
        String agentId = req.param("agentId");
        JsonObject agent = b.store.agent(agentId);
        if (agent == null) {
            return Res.fail("Invalid agent id");
        }
        LocalDate today = LocalDate.now();
        LocalDate monthStart = today.withDayOfMonth(1);
        LocalDate yearStart = LocalDate.of(today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, 4, 1);
        List<JsonObject> proposals = b.store.where("proposals", p -> agentId.equals(Store.s(p, "agentId")));
        List<Object> types = new ArrayList<>();
        String[][] labels = {{"NEWBUSINESS", "New Business"}, {"PORTABILITY", "Portability"}, {"RENEWAL", "Renewal"}};
        for (String[] label : labels) {
            long[] loginCount = new long[3];
            long[] loginAmount = new long[3];
            long[] issuedCount = new long[3];
            long[] issuedGwp = new long[3];
            for (JsonObject p : proposals) {
                if (!label[0].equals(Store.s(p, "businessType"))) {
                    continue;
                }
                LocalDate login = Store.date(Store.s(p, "receivedDate"));
                LocalDate[] starts = {monthStart, yearStart, LocalDate.MIN};
                for (int i = 0; i < 3; i++) {
                    if (!login.isBefore(starts[i]) && !login.isAfter(today)) {
                        loginCount[i]++;
                        loginAmount[i] += Long.parseLong(Store.s(p, "inwardAmount"));
                    }
                    boolean issued = "Inforce".equalsIgnoreCase(Store.s(p, "stage")) && !Store.s(p, "policyNum").isEmpty();
                    LocalDate effective = Store.date(Store.s(p, "effectiveDate"));
                    if (issued && !effective.isBefore(starts[i]) && !effective.isAfter(today)) {
                        issuedCount[i]++;
                        issuedGwp[i] += Long.parseLong(Store.s(p, "gwp"));
                    }
                }
            }
            types.add(Xml.m("business-type", label[1],
                    "issued-mtd-gwp", issuedGwp[0], "logged-in-mtd-cheque-amt", loginAmount[0],
                    "issued-std-gwp", issuedGwp[2], "logged-in-std-cheque-amt", loginAmount[2],
                    "issued-ytd-gwp", issuedGwp[1], "logged-in-ytd-cheque-amt", loginAmount[1],
                    "status-mtd", issuedCount[0], "login-mtd-nop", loginCount[0],
                    "status-std", issuedCount[2], "login-std-nop", loginCount[2],
                    "status-ytd", issuedCount[1], "login-ytd-nop", loginCount[1]));
        }
        double paid = 0;
        double due = 0;
        for (JsonObject row : b.store.where("commission", r -> agentId.equals(Store.s(r, "agentId")))) {
            if (paid(row)) {
                paid += amount(row);
            } else {
                due += amount(row);
            }
        }
        List<Object> commission = new ArrayList<>();
        commission.add(Xml.m("commission-amt", money(paid), "status", "PAID"));
        commission.add(Xml.m("commission-amt", money(due), "status", "DUE"));
        return Res.wrap(Xml.soap("BusinessSummaryServiceResponse", NS, Xml.m("int-index-iPage-iO",
                Xml.m("commision-map-cDOlist", commission, "indexpage-dOList", types))));
    }

    // ---- commission summary / filter ----

    /** The month (Jan..Dec) and year a row is booked in: the payment date when paid, else the posting date. */
    private static LocalDate booked(JsonObject row) {
        return Store.date(Store.s(row, paid(row) ? "paidDate" : "postedDate"));
    }

    /** The timestamp form the detail screen reads dates in. */
    private static final String DETAIL_DATE = "yyyy-MM-dd'T'00:00:00.000+05:30";

    private static Map<String, Object> policyRow(JsonObject row) {
        LocalDate d = booked(row);
        return Xml.m("product", Store.s(row, "product"),
                "year", String.valueOf(d.getYear()),
                "month", d.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)),
                "status", paid(row) ? "PAID" : "UNPAID",
                "commission-percentage", Store.s(row, "commissionPercentage"),
                "issue-dt", Store.fmt(Store.s(row, "issueDate"), DETAIL_DATE),
                "policy-holder", Store.s(row, "policyHolder"),
                "application-inward-dt", Store.fmt(Store.s(row, "inwardDate"), DETAIL_DATE),
                "commission-amt", Store.s(row, "commissionAmt"),
                "net-premium", Store.s(row, "netPremium"),
                "policy-num", Store.s(row, "policyNum"));
    }

    /**
     * One int-agent-commission-iO under ns:RESPONSE: the agent's summary of the chosen rows (the
     * status screen reads it as CommissionSummaryModel) and the rows themselves (the search and
     * filter screen reads them as CommissionFilterModel).
     */
    private Res commissionAnswer(String response, JsonObject agent, String status, String month, String year,
                                 String policyNum, List<JsonObject> rows) {
        double total = 0;
        List<Object> list = new ArrayList<>();
        for (JsonObject row : rows) {
            total += amount(row);
            list.add(policyRow(row));
        }
        Map<String, Object> ret = Xml.m("int-agent-commission-iO", Xml.m(
                "branch", Store.s(agent, "branchName"),
                "year", year, "month", month, "status", status,
                "commission-paid", money(total),
                "pan-num", Store.s(agent, "pan"),
                "agent-name", Store.s(agent, "name"),
                "agent-id", Store.s(agent, "userId"),
                "bank-name", Store.s(agent, "bankName"),
                "bank-acc-no", Store.s(agent, "accountNum"),
                "policy-num", policyNum,
                "commission-map-view-dOList", list));
        return Res.wrap(Xml.soap(response, NS, ret));
    }

    private Res commissionSummary(Req req) {
        String agentId = req.param("agentId");
        JsonObject agent = b.store.agent(agentId);
        if (agent == null) {
            return Res.fail("Invalid agent id");
        }
        boolean wantPaid = req.param("status").equalsIgnoreCase("paid");
        String month = req.param("month");
        String year = req.param("year");
        List<JsonObject> rows = b.store.where("commission", r -> {
            if (!agentId.equals(Store.s(r, "agentId")) || paid(r) != wantPaid) {
                return false;
            }
            LocalDate d = booked(r);
            boolean monthOk = month.isEmpty() || month.equalsIgnoreCase("ALL")
                    || d.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)).equalsIgnoreCase(month);
            boolean yearOk = year.isEmpty() || year.equalsIgnoreCase("ALLYEAR") || String.valueOf(d.getYear()).equals(year);
            return monthOk && yearOk;
        });
        if (rows.isEmpty()) {
            return Res.fail("No commission details found");
        }
        return commissionAnswer("CommissionSummaryServiceResponse", agent, wantPaid ? "PAID" : "UNPAID", month, year, "", rows);
    }

    private Res commissionFilter(Req req) {
        String policyNum = req.param("policyNum");
        List<JsonObject> rows = b.store.where("commission", r -> policyNum.equals(Store.s(r, "policyNum")));
        if (!policyNum.matches("\\d{8}") || rows.isEmpty()) {
            return Res.fail("No commission details found for policy " + policyNum);
        }
        JsonObject agent = b.store.agent(Store.s(rows.get(0), "agentId"));
        return commissionAnswer("CommissionFilterServiceResponse", agent, "", "", "", policyNum, rows);
    }

    // ---- statements by e-mail ----

    private Res miniStatement(Req req) {
        String agentId = req.param("agentId");
        JsonObject agent = b.store.agent(agentId);
        if (agent == null) {
            return Res.fail("Invalid agent id");
        }
        List<JsonObject> rows = b.store.where("commission", r -> agentId.equals(Store.s(r, "agentId")));
        rows.sort(Comparator.comparing(CommissionApi::booked).reversed());
        int limit = "1".equals(req.param("last10")) ? 10 : "1".equals(req.param("last20")) ? 20
                : "1".equals(req.param("showAll")) ? Integer.MAX_VALUE : 0;
        String status;
        if (limit == 0) {
            status = "Please select the number of transactions";
        } else {
            int n = Math.min(limit, rows.size());
            status = "Mini statement of " + n + " transaction" + (n == 1 ? "" : "s") + " sent to " + Store.s(agent, "email");
            b.mails.add(Xml.m("to", Store.s(agent, "email"), "subject", "Commission mini statement", "entries", n));
        }
        return Res.wrap(Xml.soap("MinistatementServiceResponse", NS, Xml.m("int-ministatement-iO", Xml.m("status", status))));
    }

    private Res paidUnpaidStatement(Req req) {
        String agentId = req.param("agentId");
        JsonObject agent = b.store.agent(agentId);
        if (agent == null) {
            return Res.fail("Invalid agent id");
        }
        boolean wantPaid = req.param("status").equalsIgnoreCase("PAID");
        String month = req.param("month");
        String year = req.param("year");
        String month3 = month.length() > 3 ? month.substring(0, 3) : month;
        List<JsonObject> rows = b.store.where("commission", r -> {
            if (!agentId.equals(Store.s(r, "agentId")) || paid(r) != wantPaid) {
                return false;
            }
            LocalDate d = booked(r);
            boolean monthOk = month.isEmpty() || month.equalsIgnoreCase("ALL")
                    || d.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)).equalsIgnoreCase(month3);
            boolean yearOk = year.isEmpty() || year.equalsIgnoreCase("ALLYEAR") || String.valueOf(d.getYear()).equals(year);
            return monthOk && yearOk;
        });
        double total = 0;
        for (JsonObject r : rows) {
            total += amount(r);
        }
        String status = rows.isEmpty() ? "No " + (wantPaid ? "paid" : "unpaid") + " commission found for the selected period"
                : (wantPaid ? "Paid" : "Unpaid") + " commission statement (" + rows.size() + " entries, Rs. " + money(total)
                + ") sent to " + Store.s(agent, "email");
        if (!rows.isEmpty()) {
            b.mails.add(Xml.m("to", Store.s(agent, "email"), "subject", (wantPaid ? "Paid" : "Unpaid") + " commission statement",
                    "entries", rows.size(), "total", money(total)));
        }
        return Res.wrap(Xml.soap("CommissionPaidupaidServiceResponse", NS, Xml.m("int-agent-commission-iO",
                Xml.m("email-status", status))));
    }

    // ---- due report ----

    private static LocalDate reportDate(String text) {
        if (text.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("M/d/yyyy"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private Res dueReport(Req req) {
        if (req.sessionAgent() == null) {
            return Res.unauthorized();
        }
        String agentId = req.param("agentID", "agentId");
        JsonObject agent = b.store.agent(agentId);
        if (agent == null) {
            return Res.json(Xml.m("rows", new ArrayList<>(), "total", "0"));
        }
        String txn = req.param("txnDescription");
        LocalDate from = reportDate(req.param("fromDate"));
        LocalDate to = reportDate(req.param("toDate"));
        int perPage = req.param("recordPerPage").isEmpty() ? 20 : Integer.parseInt(req.param("recordPerPage"));
        int page = req.param("PageNumber").isEmpty() ? 1 : Integer.parseInt(req.param("PageNumber"));

        List<JsonObject> ledger = b.store.where("commission", r -> agentId.equals(Store.s(r, "agentId")));
        ledger.sort(Comparator.comparing(r -> Store.date(Store.s(r, "postedDate"))));
        List<Object[]> txns = new ArrayList<>();
        for (JsonObject r : ledger) {
            double amt = amount(r);
            txns.add(new Object[] {r, "Issuance", Store.date(Store.s(r, "postedDate")), amt, 0.0});
            if (paid(r)) {
                double tds = Math.round(amt * 5) / 100.0;
                txns.add(new Object[] {r, "Payment", Store.date(Store.s(r, "paidDate")), amt, tds});
                txns.add(new Object[] {r, "TDS", Store.date(Store.s(r, "paidDate")), 0.0, tds});
            }
        }
        txns.sort(Comparator.comparing(t -> (LocalDate) t[2]));
        double balance = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] t : txns) {
            JsonObject r = (JsonObject) t[0];
            String kind = (String) t[1];
            LocalDate d = (LocalDate) t[2];
            double commission = (Double) t[3];
            double tds = (Double) t[4];
            if ("Issuance".equals(kind)) {
                balance += commission;
            } else if ("Payment".equals(kind)) {
                balance -= commission;
            }
            if ((!txn.isEmpty() && !txn.equalsIgnoreCase(kind)) || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) {
                continue;
            }
            rows.add(Xml.m("POSTYEAR", String.valueOf(d.getYear()),
                    "POSTMONTH", d.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)),
                    "AGENT", agentId, "AGENTNAME", Store.s(agent, "name"),
                    "POLICYTYPE", Store.s(r, "policyType"), "TXNDESCRIPTION", kind,
                    "POLICYNOPAYMENTREFNO", "Issuance".equals(kind) ? Store.s(r, "policyNum") : "PAY" + Store.s(r, "batchNo") + Store.s(r, "id"),
                    "COMMISSIONDUEPAIDDATE", String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                    "CREATED_ON", d.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)),
                    "BATCHNO", Store.s(r, "batchNo"), "PREMIUM", Store.s(r, "netPremium"),
                    "APPLICATIONINWARDDATE", Store.fmt(Store.s(r, "inwardDate"), "dd-MMM-yyyy"),
                    "POLICYEFFECTIVECANCELDATE", Store.fmt(Store.s(r, "issueDate"), "dd-MMM-yyyy"),
                    "POLICYSTATUS", Store.s(r, "policyStatus"), "CLIENTNAME", Store.s(r, "policyHolder"),
                    "COMMISSION", money(commission), "BALANCE", money(balance),
                    "PAYMENTAMOUNTTDS", money(tds), "COMMISSIONPAYBLE", money(Math.max(0, commission - tds)),
                    "ID", Store.s(r, "id") + "-" + kind.charAt(0)));
        }
        int pages = (rows.size() + perPage - 1) / perPage;
        List<Object> pageRows = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) {
            Map<String, Object> row = rows.get(i);
            row.put("RNUM", String.valueOf(i + 1));
            pageRows.add(row);
        }
        return Res.json(Xml.m("rows", pageRows, "total", String.valueOf(pages)));
    }
}
