package com.miririx.common.utils;

import com.miririx.common.helpers.InsecureSHA1PRNGKeyDerivatorHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LegacySecurityUtil {

    private final static String UTF8 = HexUtil.hex2str("55544638");
    private final static String UTFDASH8 = HexUtil.hex2str("5554462d38");
    private final static String AES = HexUtil.hex2str("414553");
    private final static String SEED = HexUtil.hex2str("472b63384d617661766550726576756d3d7655216543686174484050726154383f7052757374653572413d2a617440414a2b23753852456845662b2a66327048");

    /**
     * Key length in bytes is BLOCKS / Byte.SIZE, so 128 / 8 = 16.
     */
    private final static int BLOCKS = 128;


    /**
     * Decrypts byte array using legacy method.
     * @param bytesToDecrypt - the encrypted bytes
     * @return string decryption, or null on error
     */
    public static String decryptAES(byte[] bytesToDecrypt) {
        // Every failure, including a bad key, padding or charset, collapses to null. Callers
        // cannot tell an error from a missing value.
        try {
            byte[] decryptedValues = decryptAES(SEED, bytesToDecrypt);
            return (decryptedValues == null) ? null: new String(decryptedValues, UTFDASH8);

        }
        catch (Exception e) {
            return null;
        }
    }


    /**
     * builds a 128 bit key based on a seed
     * @param seedbytes - user defined word to generate a constant key
     * @return the generated key byte array
     * @throws Exception exception on error.
     */
    private static byte[] getRawKey(byte[] seedbytes) throws Exception {
        // The derivation is deterministic. The same seed always yields the same 16-byte key, which
        // is what lets earlier stored data be read back.
        return InsecureSHA1PRNGKeyDerivatorHelper.deriveInsecureKey(seedbytes, BLOCKS / Byte.SIZE);
    }

    /**
     * decrypt AES bytes with a key derived from the given seed. Not secure by itself.
     * @param seed - a special value used to seed the encryption constants
     * @param encryptedbytes - the binary array as the encrypted result — will be decrypted to a stream of bytes.
     * @return byte array decrypted bytes
     * @throws Exception on error
     */
    public static byte[] decryptAES(String seed, byte[] encryptedbytes) throws Exception {

        // The seed is encoded with the UTF8 charset name. Changing the charset changes the key and
        // breaks decryption of existing data.
        byte[] seedbytes = seed.getBytes(UTF8);
        byte[] raw = getRawKey(seedbytes);

        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);

        // Only the algorithm name is given, with no mode or padding, so provider defaults apply.
        // These must match the ones used when the data was encrypted.
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        byte[] cipheredbytes = cipher.doFinal(encryptedbytes);

        return cipheredbytes;
    }


}
