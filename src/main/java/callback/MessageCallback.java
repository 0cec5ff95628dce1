package callback;

/**
 * Single-method listener that receives one string, delivered through onMessage.
 */
public interface MessageCallback {
    void onMessage(String str);
}
