/*
 * Symmetric encryption and decryption of short strings. The key and IV come from native methods,
 * and the algorithm and cipher transformation names come from a resource bundle. encrypt pads the
 * input to 32 characters and returns lowercase hex. decrypt turns that hex back into bytes,
 * decrypts them and trims the padding. Cipher failures are logged and wrapped in WomException.
 */
package cl.wom.transformacion.helpers;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ResourceBundle;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utilidad a cargo de encriptar y encodear elementos sensibles.
 */
public class CryptoUtil {

    static {
        // The library loads when the class is initialised, so getHash and getIV are linked before
        // any instance uses them. A missing library fails class initialisation with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private ResourceBundle bundle;

    public CryptoUtil() {
        WomUtil.logDebug("AppWomMobile", "[CryptoUtil] Constructor de la clase");
        // The bundle is fetched once per instance, and encrypt and decrypt read both names from it
        // on every call.
        bundle = CryptoConfigLoader.getInstance().loadBundle();
    }

    String decrypt(String codigoCrypto) throws WomException {
        String PASS_STRING = getHash();
        String IV_STRING = getIV();
        // getString runs outside the try, so a missing key throws MissingResourceException
        // straight to the caller instead of a WomException.
        String algoritmoDecrypt = bundle.getString("cl.wom.transformacion..CryptoUtil.HASH_ALGORITHM_BIYECTIVE");
        String cryptoImplementation = bundle.getString("cl.wom.transformacion..CryptoUtil.HASH_IMPLEMENTATION_BIYECTIVE");
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(PASS_STRING.getBytes(StandardCharsets.UTF_8), algoritmoDecrypt);
            IvParameterSpec iv = new IvParameterSpec(IV_STRING.getBytes(StandardCharsets.UTF_8));
            char[] stringArray = codigoCrypto.toCharArray();
            byte[] b = new byte[stringArray.length / 2];
            // Each pair of characters becomes one byte, high digit first, and a trailing odd
            // character is ignored. For example, "7f" gives 7<<4|15 = 127, and "ff" gives 255,
            // which becomes -1.
            for (int i = 0; i < b.length; i++) {
                int index = i * 2;
                int v = Character.digit(stringArray[index], 32) << 4 | Character.digit(stringArray[index + 1], 32);
                if (v > 127) v -= 256;
                b[i] = (byte) v;
            }
            Cipher cipher = Cipher.getInstance(cryptoImplementation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(b);
            // trim removes the spaces that encrypt padded on, and also any leading or trailing
            // whitespace the plaintext had.
            return new String(original, StandardCharsets.UTF_8).trim();
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException |
                NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            Log.e("AppWomMobile", "[CryptoUtil] decryptBiyective Error : ", e);
            throw new WomException(e);
        }
    }

    /**
     * Funcion a cargo de realizar la conversion del campo deseado a encriptar siguiendo los patrones de
     * BIYECT definidos.
     *
     * @param codigoToCrypto Campo a encriptar.
     * @return Campo encriptado mediante el algoritmo configurado, en hexadecimal.
     * @throws WomException En caso de fallo inevitable en el proceso de encriptacion.
     */
    String encrypt(String codigoToCrypto) throws WomException {


        String PASS_STRING = getHash();
        String IV_STRING = getIV();
        String algoritmoDecrypt = bundle.getString("cl.wom.transformacion..CryptoUtil.HASH_ALGORITHM_BIYECTIVE");
        String cryptoImplementation = bundle.getString("cl.wom.transformacion..CryptoUtil.HASH_IMPLEMENTATION_BIYECTIVE");
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(PASS_STRING.getBytes(StandardCharsets.UTF_8), algoritmoDecrypt);
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(IV_STRING.getBytes(StandardCharsets.UTF_8));
            // The IV is the UTF-8 bytes of getIV, the same as in decrypt, which is what lets
            // decrypt reverse this output.
            IvParameterSpec iv = new IvParameterSpec(IV_STRING.getBytes(StandardCharsets.UTF_8));
            // Right-pads the input with spaces up to 32 characters
            codigoToCrypto += "                                ".substring(0, 32 - codigoToCrypto.length());
            Cipher cipher = Cipher.getInstance(cryptoImplementation);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(codigoToCrypto.getBytes(StandardCharsets.UTF_8));
            return toHex(encrypted);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException |
                InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            Log.e("AppWomMobile", "[CryptoUtil] encryptBiyective: Error : ", e);
            throw new WomException(e);
        }
    }


    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // The high hex digit comes from the masked byte shifted right by four, and the low
            // digit from b & 0xF. Byte -1 gives "ff" and byte 10 gives "0a".
            builder.append(HEX_DIGITS[(b & 0xFF) >>> 4]).append("");
            builder.append(HEX_DIGITS[b & 0xF]);
        }
        return builder.toString();
    }


    public native String getHash();

    public native String getIV();
}
