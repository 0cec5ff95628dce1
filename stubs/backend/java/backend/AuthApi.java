/*
 * Part of the backend stand-in (see Backend): sign-in and account, checked against agents.json.
 * Login with user id and password (LoginResponseModel), MPIN create and login (mpin models),
 * forgotten password by OTP and password reset (resetpassword models), the agent profile
 * (ProfileResponseModel), the signed-in agent's sales persons (sps.json, SPModelResponse) and
 * logout. A seeded agent's id and password are accepted, anything else refused in the app's error
 * shape. Logins answer new access_token / refresh_token headers; the
 * OTP is sent nowhere (printed on stderr, and Backend.otp(id) for tests). The paths are the ones
 * register() lists.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class AuthApi implements Backend.Area {

    static final String NS = "http://soapinterface.insurance.backend.example";

    private Backend b;
    /** agent id → guid handed out by a verified OTP, good for one password reset. */
    private final Map<String, String> guids = new HashMap<>();

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("POST", "/api/auth/login.json", this::login);
        b.route("POST", "/api/auth/mpinLogin.json", this::mpinLogin);
        b.route("POST", "/api/auth/createMpin.json", this::createMpin);
        b.route("POST", "/api/auth/forgotPassword.json", this::forgotPassword);
        b.route("POST", "/api/auth/verifyOtp.json", this::verifyOtp);
        b.route("POST", "/api/auth/resetPassword.json", this::resetPassword);
        b.route("POST", "/api/auth/resetPasswordLoginWithOtp.json", this::resetPasswordLoginWithOtp);
        b.route("POST", "/api/auth/logout.json", this::logout);
        b.route("POST", "/api/APPSoap/agentProfileViewService.json", this::profile);
        b.route("POST", "/api/faveo/getSPList.json", this::salesPersons);
    }

    private static String userId(Req req) {
        return req.param("userId", "user-id", "agentId", "baseagentId");
    }

    private static String remainingDays(JsonObject agent) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Store.s(agent, "passwordValidTill")));
        return String.valueOf(Math.max(0, days));
    }

    private Res withTokens(Res res, String agentId) {
        String[] pair = b.newSession(agentId);
        return res.header("access_token", pair[0]).header("refresh_token", pair[1]);
    }

    private static Map<String, Object> error(String message) {
        return Xml.m("err-description", message);
    }

    private static List<Object> errors(String message) {
        List<Object> list = new ArrayList<>();
        list.add(Xml.m("errDescription", message));
        return list;
    }

    private static Map<String, Object> responseData(boolean ok, String message) {
        return Xml.m("status", ok ? "1" : "0", "message", message);
    }

    // ---- login ----

    private Res login(Req req) {
        String id = userId(req);
        String password = req.param("password");
        if (id.isEmpty() || password.isEmpty()) {
            return Res.fail("User ID and Password are required");
        }
        JsonObject agent = b.store.agent(id);
        String iO = "int-get-faveo-user-authentication-iO";
        if (agent == null || !password.equals(Store.s(agent, "password")) || !"ACTIVE".equals(Store.s(agent, "status"))) {
            return Res.wrap(Xml.soap("faveoUserAuthenticationResponse", NS,
                    Xml.m(iO, Xml.m("error-lists", error("Invalid User ID or Password")))));
        }
        String xml = Xml.soap("faveoUserAuthenticationResponse", NS, Xml.m(iO, Xml.m(
                "user-id", id,
                "rm-contact-num", Store.s(agent, "rmContactNum"),
                "intermed-cat-cd", Store.s(agent, "intermedCatCd"),
                "intermed-sub-catcd", Store.s(agent, "intermedSubCatcd"),
                "contact-num", Store.s(agent, "contactNum"),
                "password-reset-remaing-days", remainingDays(agent),
                "first-password-usage-cd", Store.s(agent, "firstPasswordUsageCd"),
                "reset-password-fl", Store.s(agent, "resetPasswordFl"),
                "faveo-user-confirmation-flag", Store.s(agent, "userConfirmationFlag"))));
        return withTokens(Res.wrap(xml), id);
    }

    private Res mpinLogin(Req req) {
        String id = userId(req);
        String mpin = req.param("mpin");
        if (id.isEmpty() || mpin.isEmpty()) {
            return Res.fail("User ID and MPIN are required");
        }
        JsonObject agent = b.store.agent(id);
        String set = Store.s(agent, "mpin");
        if (agent == null || set.isEmpty() || !set.equals(mpin)) {
            Map<String, Object> io = Xml.m("userId", id, "mpinStatus", "INVALID", "errorLists", errors(
                    agent != null && set.isEmpty() ? "MPIN not set. Please login with your password." : "Invalid MPIN"));
            return Res.json(Xml.m("status", true, "data", Xml.m("intGetFaveoUserAuthenticationIO", io,
                    "responseData", responseData(false, "Invalid MPIN")), "error", ""));
        }
        String[] pair = b.newSession(id);
        List<Object> tokens = new ArrayList<>();
        tokens.add(Xml.m("tokenKey", "access_token", "tokenValue", pair[0]));
        tokens.add(Xml.m("tokenKey", "refresh_token", "tokenValue", pair[1]));
        Map<String, Object> io = Xml.m("userId", id, "mpinStatus", "VALID",
                "intermedClassCd", Store.s(agent, "intermedClassCd"),
                "intermedCatCd", Store.s(agent, "intermedCatCd"),
                "intermedSubCatcd", Store.s(agent, "intermedSubCatcd"),
                "contactNum", Store.s(agent, "contactNum"),
                "rmContactNum", Store.s(agent, "rmContactNum"),
                "firstPasswordUsageCd", Store.s(agent, "firstPasswordUsageCd"),
                "resetPasswordFl", Store.s(agent, "resetPasswordFl"),
                "passwordResetRemaingDays", remainingDays(agent),
                "faveoUserConfirmationFlag", Store.s(agent, "userConfirmationFlag"),
                "appName", req.param("appName"),
                "sessionId", pair[0],
                "tokenPair", tokens);
        Res res = Res.json(Xml.m("status", true, "data", Xml.m("intGetFaveoUserAuthenticationIO", io,
                "responseData", responseData(true, "Login successful")), "error", "",
                "tokenKey", "access_token", "tokenValue", pair[0]));
        return res.header("access_token", pair[0]).header("refresh_token", pair[1]);
    }

    private Res createMpin(Req req) {
        String session = req.sessionAgent();
        if (session == null) {
            return Res.unauthorized();
        }
        String id = userId(req);
        String action = req.param("action").toUpperCase();
        String newMpin = req.param("newMpin");
        String oldMpin = req.param("oldMpin");
        JsonObject agent = b.store.agent(id);
        String problem = null;
        if (agent == null || !id.equals(session)) {
            problem = "Invalid User ID";
        } else if (!newMpin.matches("\\d{4}")) {
            problem = "MPIN must be 4 digits";
        } else if ("CHANGE".equals(action) && !oldMpin.equals(Store.s(agent, "mpin"))) {
            problem = "Old MPIN does not match";
        }
        Map<String, Object> io = Xml.m("userId", id, "action", action);
        if (problem != null) {
            io.put("status", "FAILED");
            io.put("errorLists", errors(problem));
        } else {
            agent.addProperty("mpin", newMpin);
            io.put("status", "SUCCESS");
        }
        return Res.ok(Xml.m("userMpinIO", io, "responseData",
                responseData(problem == null, problem == null ? "MPIN saved" : problem)));
    }

    private Res logout(Req req) {
        String auth = req.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            String access = auth.substring(7).trim();
            b.sessions.remove(access);
        }
        return Res.ok("");
    }

    // ---- forgotten password ----

    private String sendOtp(String id, JsonObject agent) {
        String otp = String.format("%06d", b.random.nextInt(1000000));
        b.otps.put(id, otp);
        System.err.println("[backend] OTP " + otp + " sent to " + mask(Store.s(agent, "contactNum")) + " for " + id);
        return otp;
    }

    static String mask(String mobile) {
        return mobile.length() <= 4 ? mobile : "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        return at <= 2 ? email : email.substring(0, 2) + "***" + email.substring(at);
    }

    private Res forgotPassword(Req req) {
        String id = userId(req);
        JsonObject agent = b.store.agent(id);
        if (agent == null) {
            return Res.ok(Xml.m("intRelPasswordResetIO", Xml.m("userId", id, "userStatus", "INVALID",
                    "errorLists", errors("Invalid User ID")), "responseData", responseData(false, "Invalid User ID")));
        }
        sendOtp(id, agent);
        return Res.ok(Xml.m("intRelPasswordResetIO", Xml.m("userId", id, "userStatus", Store.s(agent, "status"),
                "mobileNumber", mask(Store.s(agent, "contactNum")), "emailAddress", maskEmail(Store.s(agent, "email")),
                "otpSMSstatus", "SUCCESS", "otpEmailstatus", "SUCCESS"),
                "responseData", responseData(true, "OTP sent to your registered mobile number and email")));
    }

    private boolean otpMatches(String id, String otp) {
        String sent = b.otps.get(id);
        return sent != null && sent.equals(otp);
    }

    private Res verifyOtp(Req req) {
        String id = userId(req);
        String otp = req.param("otp", "otpNumber", "otpNum");
        if (b.store.agent(id) == null || !otpMatches(id, otp)) {
            return Res.ok(Xml.m("intRelVerifyOTPIO", Xml.m("otpStatus", "INVALID", "errorLists", errors("Invalid OTP")),
                    "responseData", responseData(false, "Invalid OTP")));
        }
        b.otps.remove(id);
        String guid = UUID.randomUUID().toString();
        guids.put(id, guid);
        return Res.ok(Xml.m("intRelVerifyOTPIO", Xml.m("otpStatus", "VERIFIED", "guid", guid),
                "responseData", responseData(true, "OTP verified")));
    }

    /** Why a new password can't be used, or null. */
    static String weak(String password) {
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
            return "Password must have at least 8 characters with letters and digits";
        }
        return null;
    }

    private void setPassword(JsonObject agent, String password) {
        agent.addProperty("password", password);
        agent.addProperty("firstPasswordUsageCd", "N");
        agent.addProperty("resetPasswordFl", "N");
        agent.addProperty("userConfirmationFlag", "Y");
        agent.addProperty("passwordValidTill", LocalDate.now().plusDays(90).toString());
    }

    private Res resetPassword(Req req) {
        String id = userId(req);
        String guid = req.param("guid");
        String password = req.param("password", "newPassword");
        String confirm = req.param("conformPassword", "confirmPassword");
        JsonObject agent = b.store.agent(id);
        boolean guidOk = agent != null && !guid.isEmpty() && guid.equals(guids.get(id));
        String problem = agent == null ? "Invalid User ID" : !guidOk ? "Your session for resetting the password has expired"
                : !confirm.isEmpty() && !confirm.equals(password) ? "Passwords do not match"
                : password.equals(Store.s(agent, "password")) ? "New password must differ from the old password" : weak(password);
        Map<String, Object> io = Xml.m("userId", id, "guid", guid,
                "userIdStatus", agent == null ? "INVALID" : "VALID", "guidStatus", guidOk ? "VALID" : "INVALID");
        if (problem == null) {
            setPassword(agent, password);
            guids.remove(id);
            io.put("passwordStatus", "SUCCESS");
        } else {
            List<Object> list = new ArrayList<>();
            list.add(problem);
            io.put("passwordStatus", "FAILED");
            io.put("errorLists", list);
        }
        return Res.ok(Xml.m("intRelPasswordSetIO", io, "responseData",
                responseData(problem == null, problem == null ? "Password changed successfully" : problem)));
    }

    private Res resetPasswordLoginWithOtp(Req req) {
        String id = userId(req);
        String password = req.param("password", "newPassword");
        String old = req.param("oldPassword");
        String otp = req.param("otp", "otpNumber");
        JsonObject agent = b.store.agent(id);
        String problem = agent == null ? "Invalid User ID"
                : !(old.isEmpty() ? otpMatches(id, otp) : old.equals(Store.s(agent, "password")))
                ? (old.isEmpty() ? "Invalid OTP" : "Old password is incorrect")
                : password.equals(Store.s(agent, "password")) ? "New password must differ from the old password" : weak(password);
        Map<String, Object> io = Xml.m("userId", id);
        if (problem == null) {
            setPassword(agent, password);
            b.otps.remove(id);
            io.put("passwordStatus", "SUCCESS");
        } else {
            io.put("passwordStatus", "FAILED");
            io.put("errorLists", errors(problem));
        }
        return Res.ok(Xml.m("intFaveoResetPasswordIO", io, "responseData",
                responseData(problem == null, problem == null ? "Password changed successfully" : problem)));
    }

    // ---- profile ----

    private Res profile(Req req) {
        String session = req.sessionAgent();
        if (session == null) {
            return Res.unauthorized();
        }
        String id = req.param("agentId", "userId");
        JsonObject agent = b.store.agent(id.isEmpty() ? session : id);
        String iO = "int-profile-view-iO";
        if (agent == null) {
            return Res.wrap(Xml.soap("AgentProfileViewResponse", NS, Xml.m(iO, Xml.m("error-lists", error("Agent not found")))));
        }
        return Res.wrap(Xml.soap("AgentProfileViewResponse", NS, Xml.m(iO, Xml.m(
                "vertical", Store.s(agent, "vertical"),
                "pan-no", Store.s(agent, "pan"),
                "sub-vertical", Store.s(agent, "subVertical"),
                "agent-name", Store.s(agent, "name"),
                "agent-id", Store.s(agent, "userId"),
                "birth-dt", Store.s(agent, "birthDt"),
                "branch-name", Store.s(agent, "branchName"),
                "bank-name", Store.s(agent, "bankName"),
                "contact-num", Store.s(agent, "contactNum"),
                "account-num", Store.s(agent, "accountNum"),
                "license-no", Store.s(agent, "licenseNo"),
                "email-id", Store.s(agent, "email"),
                "bank-branch", Store.s(agent, "bankBranch"),
                "ifsccd", Store.s(agent, "ifsc"),
                "joiningdt", Store.s(agent, "joiningDt")))));
    }

    // ---- sales persons (SP) of the asking agent ----

    private Res salesPersons(Req req) {
        String session = req.sessionAgent();
        if (session == null) {
            return Res.unauthorized();
        }
        List<Object> data = new ArrayList<>();
        for (JsonObject sp : b.store.where("sps", sp -> session.equals(Store.s(sp, "agentId")))) {
            data.add(Xml.m("SPCODE", Store.s(sp, "SPCODE"), "SPNAME", Store.s(sp, "SPNAME")));
        }
        return Res.ok(data);
    }
}
