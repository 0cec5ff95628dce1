package callback;

/**
 * Single-method listener that receives two strings in one call, nothing more.
 */
public interface StringPairCallback {
    void onStringPair(String s1, String s2);
}
