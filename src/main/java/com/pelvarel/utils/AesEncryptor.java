/*
 * Encrypts a string with AES in CBC mode and PKCS5 padding, returning the ciphertext
 * Base64-encoded twice, or null if any step throws.
 */
package com.pelvarel.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static String encrypt(String body, String key, String iv) {
        try {
            SecretKeySpec newKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec spec = new IvParameterSpec(iv.getBytes());
            Cipher cipher;
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // init throws unless the key is 16, 24 or 32 bytes and the IV is 16 bytes, and the
            // catch then makes the method return null.
            cipher.init(Cipher.ENCRYPT_MODE, newKey, spec);

            String encrypted = Base64.encodeToString(cipher.doFinal(body.getBytes()), Base64.NO_WRAP);
            // The Base64 text is encoded again, so a reader must decode twice before decrypting.
            String result = Base64.encodeToString(encrypted.getBytes(), Base64.NO_WRAP);

            return result;

        } catch (Exception e) {

        }
        return null;
    }
}
