/*
 * Single-method listener that receives a string id together with an integer value.
 */
package callback;

public interface IdCallback {
    void onId(String id, int n);
}
