/*
 * Stores one app password with hybrid encryption: a fresh 256-bit AES key encrypts the password in
 * CBC mode, and an RSA key pair held in AndroidKeyStore wraps that AES key. The IV, ciphertext and
 * wrapped key are kept Base64-encoded in a private SharedPreferences file. Reading reverses the
 * chain: the private key unwraps the AES key, which then decrypts the password. keyStore and prefs
 * are static and filled lazily by initKeyStore, which both public methods call before using them.
 * getPassword first moves a plain-text password from the general settings into this encrypted
 * form.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class PasswordManager {
    /**
     * Holds the loaded AndroidKeyStore, shared by every call; it stays null until initKeyStore
     * succeeds.
     */
    private static KeyStore keyStore;
    private static SharedPreferences prefs;

  /**
   * Moves a value longer than three characters stored under "PasswordApp" into encrypted storage,
   * and clears the plain entry only when savePassword reports success. Values of three characters
   * or fewer are left in place.
   */
  private static void convertOldPassword(Context context) {
        try {

            if (Utils.isNotEmpty(SharedPreferencesUtil.readStringSetting(context, "PasswordApp"))) {
                if (SharedPreferencesUtil.readStringSetting(context, "PasswordApp").length() > 3) {
                    if (savePassword(context, SharedPreferencesUtil.readStringSetting(context, "PasswordApp"))) {// Save it in a encrypted way
                        SharedPreferencesUtil.saveString(context, "PasswordApp", null);// Remove it from old way
                    }
                    return;
                }
            }

        } catch (Exception e) {
            ErrorReporter.reportError(context, "ConvertOldPassToNewPass", e.getMessage());

        }
    }

    /**
     * Generates the RSA pair once for the alias, with a 30-year validity window and serial number
     * 1. On later calls containsAlias is true and nothing happens, and errors are only logged.
     */
    private static void createRsaKeyPair(Context context) {
        try {
            if (!keyStore.containsAlias("A4DFA832EF98C")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 30);

                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("A4DFA832EF98C")
                        .setSubject(new X500Principal("CN=A4DFA832EF98C"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpg.initialize(spec);
                kpg.generateKeyPair();
            }
        } catch (Exception e) {
            Log.e("DBA3D8FD81972", "Error creating RSA key pair: " + e.getMessage());
        }
    }

    private static SecretKey generateAesKey(Context context) {
        KeyGenerator keyGen = null;
        try {
            keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);
            return keyGen.generateKey();
        } catch (Exception e) {
            ErrorReporter.reportError(context, "generateAesKey", e.getMessage());
        }
        return null;
    }

    /**
     * Returns "" when any of the three stored entries is missing, when any decryption step throws,
     * or when the result is empty; otherwise returns the decrypted text, which ends up in
     * decryptedAesKeyString.
     */
    public static String getPassword(Context context) {
        convertOldPassword(context);
        String decryptedAesKeyString = null;
        try {
            initKeyStore(context);
            String savedIvString = prefs.getString("FDF2378D1AA61", null);
            String savedEncryptedPasswordString = prefs.getString("CBE23E4F5DF74", null);
            String savedEncryptedAesKeyString = prefs.getString("B1D2E9DEF75D3", null);

            if (savedIvString == null || savedEncryptedPasswordString == null || savedEncryptedAesKeyString == null) {
                Log.e("DBA3D8FD81972", "Password not found in SharedPreferences.");
                return "";
            }

            PrivateKey privateKey = (PrivateKey) keyStore.getKey("A4DFA832EF98C", null);
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);

            // The AES key must be unwrapped with the RSA private key first, because it is stored
            // only in wrapped form.
            byte[] decodedKey = Base64.decode(savedEncryptedAesKeyString, Base64.DEFAULT);
            byte[] decryptedKeyBytes = rsaCipher.doFinal(decodedKey);

            SecretKeySpec sks = new SecretKeySpec(decryptedKeyBytes, "AES");
            byte[] iv = Base64.decode(savedIvString, Base64.DEFAULT);
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            aesCipher.init(Cipher.DECRYPT_MODE, sks, ivParams);

            byte[] decodedPassword = Base64.decode(savedEncryptedPasswordString, Base64.DEFAULT);
            byte[] decryptedPassword = aesCipher.doFinal(decodedPassword);
            // new String uses the platform default charset, which matches password.getBytes() in
            // savePassword.
            decryptedAesKeyString = new String(decryptedPassword);

            if (!Utils.isNotEmpty(decryptedAesKeyString)) {
                return "";
            }

        } catch (Exception e) {
            Log.e("DBA3D8FD81972", "Error retrieving password: " + e.getMessage());
            return "";
        }

        return decryptedAesKeyString;
    }

    /**
     * Each guard makes repeat calls reuse the existing objects, but createRsaKeyPair runs every
     * time so the alias is sure to exist. If this step fails, the later use of keyStore or prefs
     * throws inside the callers' try blocks, which turn the failure into "" or false.
     */
    private static void initKeyStore(Context context) {
        try {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
            }
            if (prefs == null) {
                prefs = context.getSharedPreferences("EFB5737CCB3EB", Context.MODE_PRIVATE);
            }
            createRsaKeyPair(context);
        } catch (Exception e) {
            Log.e("DBA3D8FD81972", "Error initializing KeyStore or SharedPreferences: " + e.getMessage());
        }
    }

    /**
     * Each save draws a new IV and a new AES key, so the stored values differ even for the same
     * password. All three entries go into one editor and are committed together with apply. Any
     * error is reported and false is returned.
     */
    public static boolean savePassword(Context context, String password) {

        try {
            initKeyStore(context);
            PublicKey publicKey = keyStore.getCertificate("A4DFA832EF98C").getPublicKey();

            // 16 bytes matches the AES block size that CBC mode requires for its IV.
            byte[] iv = new byte[16];
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            Key aesKey = generateAesKey(context);
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParams);

            byte[] encryptedPassword = aesCipher.doFinal(password.getBytes());

            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // RSA encrypts only the 32-byte AES key, so the password's length is not bound by the
            // RSA block size.
            byte[] encryptedAesKey = rsaCipher.doFinal(aesKey.getEncoded());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("FDF2378D1AA61", Base64.encodeToString(iv, Base64.DEFAULT));
            editor.putString("CBE23E4F5DF74", Base64.encodeToString(encryptedPassword, Base64.DEFAULT));
            editor.putString("B1D2E9DEF75D3", Base64.encodeToString(encryptedAesKey, Base64.DEFAULT));
            editor.apply();

            return true;
        } catch (Exception e) {
            ErrorReporter.reportError(context, "savePassword", e.getMessage());

        }
        return false;
    }
}
