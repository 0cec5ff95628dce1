package network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds one Volley request queue shared across the process.
 */
public class VolleyManager {

    private static VolleyManager instance;
    private Context context;
    private RequestQueue requestQueue;

    private VolleyManager(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(this.context, new HurlStack(VolleyManager::rewriteUrl));
    }

    /**
     * With the system property backend.url set, https://HOST/PATH?Q becomes BACKEND_URL/HOST/PATH?Q;
     * unset, the url is returned as it is. For any code that opens a url of its own.
     */
    public static String rewriteUrl(String url) {
        String backend = System.getProperty("backend.url");
        if (TextUtils.isEmpty(backend) || url == null || !url.startsWith("https://")) {
            return url;
        }
        return backend.replaceAll("/+$", "") + "/" + url.substring("https://".length());
    }

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // set the default tag if tag is empty
        request.setTag(TextUtils.isEmpty(tag) ? "VolleyManager" : tag);
        // A 200000 ms timeout with 0 retries means each request is sent once and may wait up to
        // 200 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0f));
        requestQueue.add(request);
    }

}
