package callback;

/**
 * Single-method listener that receives two integers in one call, nothing more.
 */
public interface IntPairCallback {
    void onIntPair(int n1, int n2);
}
