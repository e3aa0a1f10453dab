/*
 * Turns a Base64 string into text by decoding the bytes as UTF-8 and XOR-ing each char with a
 * repeating key from the native library.
 */
package app.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.mingle.ndk.Native;

import java.nio.charset.StandardCharsets;

public class StringDecryptor {

    public static String decode(String encoded) {
        byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
        String str = new String(decode, StandardCharsets.UTF_8);
        return xorWithKey(str, Native.c().b().toCharArray());
    }

    private static String xorWithKey(String inputString, char[] key) {
        if (TextUtils.isEmpty(inputString)) return inputString;
        StringBuilder sb = new StringBuilder();

        // The key repeats, so char i uses key[i % key.length]; with a 3-char key, char 4 uses
        // key[1]. The key must not be empty.
        for (int i = 0; i < inputString.length(); i++) {
            sb.append((char) (inputString.charAt(i) ^ key[i % key.length]));
        }

        return sb.toString();
    }

}
