/*
 * Volley string request whose response body is gunzipped into text before delivery. With a
 * context, a caller-supplied map is sent as headers with stored access and refresh tokens merged
 * in. Rotated tokens from response headers are saved before decompression, so even responses that
 * fail to decompress still update stored tokens. Without a context neither step touches storage.
 */
package network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.pelvarel.utils.StringUtils;

import callback.ResponseHandler;
import storage.PrefsHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class GzipStringRequest extends StringRequest {

    private PrefsHelper prefs;
    private Map<String, String> params;
    private Context context;

    /**
     * No context or map here, so no token headers are added and no tokens are saved.
     */
    public GzipStringRequest(int method, String url, ResponseHandler handler, Response.ErrorListener errorListener) {
        super(method, url, handler, errorListener);
    }

    /**
     * The params map is sent as request headers, not as form params. prefs is set here when a
     * context is given, so getHeaders can add stored tokens on the first send.
     */
    public GzipStringRequest(int method, String url, ResponseHandler handler, Response.ErrorListener errorListener, Map<String, String> params, Context context) {
        super(method, url, handler, errorListener);
        this.context = context;
        this.params = params;
        if (context != null) {
            prefs = new PrefsHelper(context, "Faveo Plus");
        }
    }

    public static GzipStringRequest newGet(String url, ResponseHandler handler) {
        return new GzipStringRequest(Method.GET, url, handler, handler);
    }

    public static GzipStringRequest newGetWithParams(String url, ResponseHandler handler, Map<String, String> params, Context context) {
        return new GzipStringRequest(Method.GET, url, handler, handler, params, context);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The caller's map is changed to carry the stored tokens.
        if (this.params != null && this.params.size() > 0) {
            // Tokens are added only when a non-empty access token is stored.
            if (prefs != null && !prefs.getString("access_token", "").equalsIgnoreCase("")) {

                params.put("Authorization", "Bearer " + prefs.getString("access_token", ""));
                params.put("Refreshtoken", prefs.getString("refresh_token", ""));
            }
            return params;
        }
        return super.getHeaders();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Tokens are replaced only when both arrive in the response headers.
        if (this.context != null) {
            prefs = new PrefsHelper(context, "Faveo Plus");
            String access_token = response.headers.get("access_token");
            String refresh_token = response.headers.get("refresh_token");
            if (!StringUtils.isEmpty(access_token) && !StringUtils.isEmpty(refresh_token)) {
                prefs.putString("access_token", access_token);
                prefs.putString("refresh_token", refresh_token);
            }
        }

        GZIPInputStream gzin = null;
        InputStreamReader reader;
        BufferedReader in;
        String read;
        StringBuilder delivered = new StringBuilder();
        try {
            // A body that is not gzip data makes this constructor throw IOException, which ends in
            // a ParseError.
            gzin = new GZIPInputStream(new ByteArrayInputStream(response.data));
            // No charset is given, so text is decoded with the platform default, not the response
            // charset.
            reader = new InputStreamReader(gzin);
            in = new BufferedReader(reader, 16384);
            // readLine drops line endings and each line gets "\n", so "a\r\nb" becomes "a\nb\n";
            // an empty body yields "".
            while ((read = in.readLine()) != null) {
                delivered.append(read);
                delivered.append("\n");
            }
            reader.close();
            in.close();
            gzin.close();

        } catch (IOException e) {
            // On failure only the gzip stream is closed, which also releases the byte stream
            // beneath it.
            if (gzin != null) {
                try {
                    gzin.close();
                } catch (IOException ignored) {
                }
            }
            return Response.error(new ParseError());
        }
        return Response.success(
                delivered.toString(),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
