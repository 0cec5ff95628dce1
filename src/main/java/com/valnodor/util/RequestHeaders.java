package com.valnodor.util;

import java.util.HashMap;

/**
 * Header maps for the app's requests. Each builder returns a new mutable map, so a request may
 * still add its own entries (FormStringRequest adds the stored tokens to it).
 */
public class RequestHeaders {

    /**
     * The agent id and the device (Android) id.
     */
    public static HashMap<String, String> jsonHeaders(String userId, String deviceId) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("agentId", userId == null ? "" : userId);
        headers.put("deviceId", deviceId == null ? "" : deviceId);
        return headers;
    }

    public static HashMap<String, String> headersWithDevice(String agentId, String deviceId) {
        return jsonHeaders(agentId, deviceId);
    }

    public static HashMap<String, String> legacyHeaders(String userId, String deviceId) {
        return jsonHeaders(userId, deviceId);
    }

    /**
     * jsonHeaders plus the bearer ("Bearer <access token>") and the refresh token.
     */
    public static HashMap<String, String> tokenHeaders(String bearer, String refreshToken, String userId, String deviceId) {
        HashMap<String, String> headers = jsonHeaders(userId, deviceId);
        headers.put("Authorization", bearer == null ? "" : bearer);
        headers.put("Refreshtoken", refreshToken == null ? "" : refreshToken);
        return headers;
    }

    /**
     * tokenHeaders with the device id before the user id.
     */
    public static HashMap<String, String> authHeaders(String bearer, String refreshToken, String deviceId, String userId) {
        return tokenHeaders(bearer, refreshToken, userId, deviceId);
    }

    public static HashMap<String, String> authHeadersWithToken(String bearer, String refreshToken, String deviceId, String userId) {
        return tokenHeaders(bearer, refreshToken, userId, deviceId);
    }

    /**
     * The tokens go only with a signed-in agent; otherwise just the agent and device ids.
     */
    public static HashMap<String, String> buildHeaders(String bearer, String refreshToken, String agentId, String deviceId, boolean isLogined) {
        if (isLogined) {
            return tokenHeaders(bearer, refreshToken, agentId, deviceId);
        }
        return jsonHeaders(agentId, deviceId);
    }

    /**
     * Hands back the value it is given, unchanged.
     */
    public static String identity(String value) {
        return value;
    }

    /**
     * Hands back the agent id it is given, unchanged.
     */
    public static String setUserId(String userId) {
        return userId;
    }
}
