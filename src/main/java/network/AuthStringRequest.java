/*
 * Volley string request that attaches stored access and refresh tokens as headers on every send
 * and saves rotated tokens from response headers. Tokens live in the same shared-preferences file
 * the other request classes use. The response body is decoded with the charset named in the
 * response headers, and the listener gets the text on delivery.
 */
package network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelvarel.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import storage.PrefsHelper;

public class AuthStringRequest extends Request<String> {
    private final Response.Listener<String> listener;
    private PrefsHelper prefs;

    public AuthStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, errorListener);
        this.listener = listener;
        // prefs is always created here, so getHeaders never skips the token headers for this
        // class.
        prefs = new PrefsHelper(context, "Faveo Plus");
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map each call; with no stored token the Authorization value is "Bearer "
        // followed by an empty string.
        Map<String, String> headers = new HashMap<>();
        if (prefs != null) {
            headers.put("Authorization", "Bearer " + prefs.getString("access_token", ""));
            headers.put("Refreshtoken", prefs.getString("refresh_token", ""));
            headers.put("applicationCD", "FAVEO+");
            headers.put("Source", "faveo");

            headers.put("Authorization", "Bearer " + prefs.getString("access_token", ""));
            headers.put("Refreshtoken", prefs.getString("refresh_token", ""));
            headers.put("applicationCD", "FAVEO+");
            headers.put("Source", "faveo");
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Volley header maps are case-insensitive, so these lookups match any casing the
            // server sends.
            String access_token = response.headers.get("access_token");
            String refresh_token = response.headers.get("refresh_token");
            // Tokens are replaced only when the response carries both; a response with just one
            // leaves the stored pair unchanged.
            if (!StringUtils.isEmpty(access_token) && !StringUtils.isEmpty(refresh_token)) {
                prefs.putString("access_token", access_token);
                prefs.putString("refresh_token", refresh_token);
            }
            // With no charset in Content-Type, HttpHeaderParser falls back to ISO-8859-1.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // The fallback decodes with the platform default charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
