package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import app.request.ErrorHandler;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Security-related methods.
 */
public class Security {
    /**
     * Generates a public key from encoded content.
     *
     * @param encodedPublicKey Encoded key.
     * @return public key.
     * @throws IOException if the key specification is invalid
     */
    public static PublicKey decodePublicKey(String encodedPublicKey) throws IOException {
        // Expects the Base64 form of an X.509-encoded RSA public key. A bad key spec becomes
        // IOException. Base64.decode itself throws IllegalArgumentException on malformed input,
        // and that is not caught here.
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;

            throw new IOException(msg);
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data. Returns true if the data is correctly signed.
     *
     * @param publicKey  public key associated with the developer account
     * @param signedData signed data from server
     * @param signature  server signature
     * @return true if the data and signature match
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A malformed signature encoding returns false instead of throwing.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // getBytes() uses the platform default charset, so the verified bytes depend on it.
            sig.update(signedData.getBytes());

            return sig.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            // Key and signature errors are reported and treated as a failed check.
            ErrorHandler.handle(e);
        }
        return false;
    }

    /**
     * Verifies that a purchase is valid.
     *
     * @param publicKey           The developer's public key.
     * @param receipt             The receipt given in the callback.
     * @param signatureFromServer The server's signature.
     * @return true if the signature is valid, otherwise false.
     */
    public static boolean verifyPurchase(String publicKey, String receipt, String signatureFromServer)
            throws IOException {
        // A null or empty value for any argument fails before the key is decoded.
        if (TextUtils.isEmpty(receipt) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signatureFromServer)) {
            return false;
        }
        PublicKey key = decodePublicKey(publicKey);
        return verify(key, receipt, signatureFromServer);
    }
}
