/*
 * Adapts Volley's success and error listeners to one ResultCallback tagged with the caller's
 * request code. Network errors become readable text through ErrorMessages before reaching the
 * callback.
 */
package callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ErrorMessages;

public class ResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    private ResultCallback callback;
    private int requestCode;

    public ResponseHandler(ResultCallback callback, int requestCode) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // If the callback throws while handling a success, the same response text is delivered
        // again with success false.
        try {
            callback.onResult(response, true, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(response, false, requestCode);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error text, not the raw VolleyError, reaches the callback, so callers cannot inspect
        // status codes here.
        callback.onResult(ErrorMessages.getErrorMessage(error), false, requestCode);
    }

    public interface ResultCallback {
        void onResult(String result, boolean success, int requestCode);
    }
}
