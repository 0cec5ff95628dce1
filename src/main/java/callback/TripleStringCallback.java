package callback;

/**
 * Single-method listener that receives three strings in one call, nothing more.
 */
public interface TripleStringCallback {
    void onTriple(String s1, String s2, String s3);
}
