/*
 * Volley string request that sends either a raw body with its own content type or a form-encoded
 * params map. Caller headers get the stored access and refresh tokens merged in, and rotated
 * tokens from response headers are saved back. Both success and error go to one ResponseHandler.
 * The static factories choose which constructor, and so which body style and whether prefs exist
 * at first send.
 */
package network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.pelvarel.utils.StringUtils;

import callback.ResponseHandler;
import storage.PrefsHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class FormStringRequest extends StringRequest {
    private Map<String, String> headers;

    private String body;
    private String contentType;
    private Map<String, String> params;
    private PrefsHelper prefs;
    private Context context;

    /**
     * This constructor creates prefs up front, so raw-body POSTs can add stored tokens
     * on the first send.
     */
    private FormStringRequest(int method, String url, ResponseHandler handler, String body, String contentType, Map<String, String> headers, Context context) {
        // The handler serves as both success and error listener.
        super(method, url, handler, handler);
        this.body = body;
        this.contentType = contentType;
        this.headers = headers;
        this.context = context;
        prefs = new PrefsHelper(context, "Faveo Plus");
    }

    /**
     * prefs stays null here, so getHeaders adds no stored tokens until parseNetworkResponse has
     * created prefs after a response.
     */
    private FormStringRequest(int method, String url, ResponseHandler handler, Map<String, String> params, Context context) {
        super(method, url, handler, handler);
        this.params = params;
        this.context = context;
    }

    /**
     * prefs is set here when a context is given, so getHeaders can add stored tokens on the
     * first send.
     */
    public FormStringRequest(int method, String url, ResponseHandler handler, Map<String, String> params, Map<String, String> headers, Context context) {
        super(method, url, handler, handler);
        this.params = params;
        this.context = context;
        this.headers = headers;
        // A null context leaves prefs null, so no tokens are added and none are saved from
        // responses.
        if (context != null) {
            prefs = new PrefsHelper(context, "Faveo Plus");
        }
    }

    public static FormStringRequest newGet(String url, ResponseHandler handler, Context context) {
        return new FormStringRequest(Method.GET, url, handler, null, context);
    }

    public static FormStringRequest newGetWithParams(String url, ResponseHandler handler, Map<String, String> headers, Context context) {
        return new FormStringRequest(Method.GET, url, handler, null, headers, context);
    }

    public static FormStringRequest newPost(String url, ResponseHandler handler, String body, String contentType, Map<String, String> headers, Context context) {
        return new FormStringRequest(Method.POST, url, handler, body, contentType, headers, context);
    }

    public static FormStringRequest newPostWithParams(String url, ResponseHandler handler, Map<String, String> params, Map<String, String> headers, Context context) {
        return new FormStringRequest(Method.POST, url, handler, params, headers, context);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // An empty or null body falls back to Volley's form encoding of getParams, which yields no
        // body when there are no params.
        if (StringUtils.isEmpty(this.body)) {
            return super.getBody();
        }
        try {
            // The raw body is always encoded as UTF-8, whatever charset the content type names.
            return this.body == null ? null : this.body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Without a given type, Volley's default form-urlencoded type with its params charset is
        // used.
        if (StringUtils.isEmpty(this.contentType)) {
            return super.getBodyContentType();
        }
        return this.contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Tokens are merged only into a non-empty caller map, and that map itself is changed. A
        // null or empty map returns Volley's default empty headers, so no tokens are sent even if
        // stored.
        if (this.headers != null && this.headers.size() > 0) {
            // Tokens are added only when a non-empty access token is stored; the refresh value is
            // sent even if empty.
            if (prefs != null && !prefs.getString("access_token", "").equalsIgnoreCase("")) {
                headers.put("Authorization", "Bearer " + prefs.getString("access_token", ""));
                headers.put("Refreshtoken", prefs.getString("refresh_token", ""));
            }
            return headers;
        }
        return super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // A null or empty map falls back to Volley's params, which are none.
        if (this.params != null && this.params.size() > 0) {
            return this.params;
        }
        return super.getParams();
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        return super.parseNetworkError(error);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Recreating prefs here also makes later getHeaders calls on this request include tokens,
        // even when built without prefs.
        if (this.context != null) {
            prefs = new PrefsHelper(context, "Faveo Plus");
            String access_token = response.headers.get("access_token");
            String refresh_token = response.headers.get("refresh_token");
            // Both tokens must be present to replace the stored pair.
            if (!StringUtils.isEmpty(access_token) && !StringUtils.isEmpty(refresh_token)) {
                prefs.putString("access_token", access_token);
                prefs.putString("refresh_token", refresh_token);
            }
        }
        // Token handling does not change the body; Volley decodes it by the response charset.
        return super.parseNetworkResponse(response);
    }
}
