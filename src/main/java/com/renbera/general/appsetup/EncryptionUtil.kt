/*
 * Encrypts a string with an RSA public key supplied as PEM-style text. setPublicKey must be called
 * before encryptData, which strips the header lines, decodes the key and returns Base64
 * ciphertext.
 */
package com.renbera.general.appsetup

import android.util.Base64

import com.renbera.general.CommonUtilities

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

class EncryptionUtil {

    private var publicKey: String? = null

    fun setPublicKey(key: String) {
        publicKey = key
    }

    fun encryptData(jsonString: String) : String {
        try {
            val keyFactory = KeyFactory.getInstance("RSA")
            // If no key was set, the !! throws inside the try and the result is an empty string.
            val trimmedKey = publicKey!!.replace(
                "-----BEGIN PUBLIC KEY-----\n",
                ""
            ).replace("-----END PUBLIC KEY-----", "")
            val decodedKey = Base64.decode(trimmedKey.toByteArray(), Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(decodedKey)
            val publicKey: RSAPublicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey

            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            val encryptedData =
                Base64.encode(cipher.doFinal(jsonString.toByteArray()), Base64.DEFAULT)

            // With Base64.DEFAULT the output carries line breaks and a trailing newline.
            return String(encryptedData)
        } catch (e: Exception) {
            CommonUtilities.logException(e)
        }

        // Any failure, such as malformed key text or input too long for one PKCS1 block, is logged
        // and reported as an empty string.
        return ""
    }
}
