package callback;

import static org.junit.Assert.assertEquals;

import com.android.volley.TimeoutError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    /** A screen that fails on a reply is told again that the request failed; a transport error comes as a readable message. */
    @Test
    public void failingCallbackIsCalledAgainAsAFailureAndErrorsAreMessages() {
        List<String> calls = new ArrayList<>();
        ResponseHandler handler = new ResponseHandler((result, success, code) -> {
            calls.add(result + "|" + success + "|" + code);
            if (success) {
                throw new IllegalStateException("screen failed");
            }
        }, 7);
        handler.onResponse("{}");
        handler.onErrorResponse(new TimeoutError());
        assertEquals("[{}|true|7, {}|false|7, Request timed-out while waiting for server response.|false|7]", calls.toString());
    }
}
