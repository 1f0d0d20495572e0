/*
 * RSA encryption with a built-in public key. getPublicKey decodes the Base64 key text into an
 * X.509 public key, encrypt runs RSA with PKCS#1 v1.5 padding over the data, and encryptBASE64
 * turns the resulting bytes into single-line Base64 text.
 */
package com.melneren.cinema.utils;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密, 私钥在服务端
 */
public class RSACoder {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9+/X3hAKWgyfnwwUWd+HFn+rG66r/cRR171KBvbM4aUavkbwlxi+7/2MtaVz8aRy1j1kfpJc+j6TzR/2XZsbTfj3y1W7nVBvf/ipQZF70TjAXUZ4cZfkzT83cX0sU7Du5p/k28p0k8w2ioQcPFHvwM6u9wjBjRYWb+ufZFH9K2wIDAQAB";

    public PublicKey getPublicKey() throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public byte[] encrypt(Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With PKCS#1 v1.5 padding, one call can encrypt at most the key's byte length minus 11;
        // longer input makes doFinal throw.
        return cipher.doFinal(data);
    }

    public static String encryptBASE64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
