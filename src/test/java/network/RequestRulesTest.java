/*
 * Drives FormStringRequest and GzipStringRequest directly through parseNetworkResponse and
 * getHeaders, with no network. One test feeds replies carrying token headers and then reads the
 * Authorization header of a fresh request. The other feeds a gzipped body and then a plain body to
 * the gzip request.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import callback.ResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/** The rules every request of the app rests on. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /**
     * A handler whose callback does nothing; the tests only look at what parseNetworkResponse
     * returns or stores.
     */
    private static final ResponseHandler HANDLER = new ResponseHandler((result, success, code) -> { }, 1);

    /**
     * Builds a map from alternating keys and values: map("a", "1", "b", "2") gives {a=1, b=2}. An
     * odd count throws on the last key, because pairs[i + 1] is then out of range.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Builds a new POST request and returns the Authorization header it would send, which shows
     * the token pair stored at that moment.
     */
    private static String sentToken(Context context) throws Exception {
        return FormStringRequest.newPost("https://x.example/a", HANDLER, "{}", "application/json", map("Content-Type", "application/json"), context)
                .getHeaders().get("Authorization");
    }

    /** A reply carrying both tokens replaces the stored pair, which later requests send; one token alone is ignored. */
    @Test
    public void tokenPairFromAReplyIsSentWithLaterRequests() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FormStringRequest signIn = FormStringRequest.newGet("https://x.example/login", HANDLER, context);
        // Both token headers are present, so A1 and R1 become the stored pair.
        signIn.parseNetworkResponse(new NetworkResponse("{}".getBytes(), map("access_token", "A1", "refresh_token", "R1")));
        assertEquals("Bearer A1", sentToken(context));
        // Only access_token is present, so the stored pair stays and A1 is still sent.
        signIn.parseNetworkResponse(new NetworkResponse("{}".getBytes(), map("access_token", "A2")));
        assertEquals("Bearer A1", sentToken(context));
    }

    /** The config feed and quote files arrive gzipped; a body that is not gzip is a parse error. */
    @Test
    public void gzipReplyIsDeliveredAsTextAndPlainTextIsAnError() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write("{\"status\":true}\r\n<xml/>".getBytes("UTF-8"));
        }
        GzipStringRequest request = GzipStringRequest.newGet("https://x.example/config", HANDLER);
        Response<String> reply = request.parseNetworkResponse(new NetworkResponse(bytes.toByteArray(), Collections.<String, String>emptyMap()));
        assertEquals("{\"status\":true}\n<xml/>\n", reply.result);
        // Plain bytes are not gzip, so the reply carries a ParseError in place of a result.
        reply = request.parseNetworkResponse(new NetworkResponse("{}".getBytes(), Collections.<String, String>emptyMap()));
        assertTrue(reply.error instanceof ParseError);
    }
}
