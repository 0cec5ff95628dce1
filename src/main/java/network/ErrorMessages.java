/*
 * Maps an exception to a fixed user-facing message by checking its type.
 */
package network;

import com.android.volley.TimeoutError;

import java.io.IOException;
import java.net.SocketException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;

public class ErrorMessages {

    public static String getErrorMessage(Exception e) {
        // Order matters: UnknownHostException and SocketException are IOException subclasses, so
        // they must be tested before the general IOException branch. TimeoutError is a Volley
        // error type, matched directly.
        if (e instanceof URISyntaxException) {
            return "Request URL is not valid.";
        } else if (e instanceof UnknownHostException) {
            return "No host server found for requested URL.";
        } else if (e instanceof SocketException || e instanceof TimeoutError) {
            return "Request timed-out while waiting for server response.";
        } else if (e instanceof IOException) {
            return "Some error occured while connecting to server. Please try again.";
        } else {
            return "Could not connect to server. Please try again.";
        }
    }
}
