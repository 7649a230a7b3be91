package com.renbera.helpers;

import com.renbera.general.appsetup.EncryptionUtil;

/**
 * The app's one EncryptionUtil, so that the public key that the app setup configures serves every caller.
 */
public class EncryptionUtility {
    private static EncryptionUtility instance;

    private final EncryptionUtil encryptionUtil = new EncryptionUtil();

    /**
     * Synchronized so that concurrent first calls share one instance and one EncryptionUtil.
     */
    public static synchronized EncryptionUtility getInstance() {
        if (instance == null) {
            instance = new EncryptionUtility();
        }
        return instance;
    }

    public EncryptionUtil getEncryptionUtil() {
        return encryptionUtil;
    }

    public String encryptData(String jsonString) {
        return encryptionUtil.encryptData(jsonString);
    }
}
