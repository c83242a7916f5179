// Stand-in for the push SDK's secured-data key exchange, whose source is not in the tree. Secured
// sending is switched on only by the SDK's server, which can't be had here: no key pair is kept,
// so device requests go without secured fields, and a secured push payload is not decoded.
package com.oblazo.android.commons.utils;

import android.content.Context;

import com.oblazo.android.commons.models.KeyExchange;

import java.security.KeyPair;
import java.security.PrivateKey;

public class SecretDataUtils {

    /** The key text without PEM armour and line breaks. */
    public String cleanKey(String key) {
        if (key == null) {
            return null;
        }
        return key.replaceAll("-----(BEGIN|END)[A-Z ]*-----", "").replaceAll("\\s", "");
    }

    /** The device's key pair: none is kept. */
    public KeyPair getKeyPair(Context context) {
        return null;
    }

    /** The device's private key: none is kept. */
    public PrivateKey getPrivateKey(Context context) {
        return null;
    }

    /** Secured keys for a device request: none without a key pair. */
    public KeyExchange getDeviceSecuredKeys(KeyPair keyPair, String appPublicKey) {
        return null;
    }

    /** A secured push payload stays undecoded. */
    public String decryptPush(PrivateKey privateKey, String securedKey, String securedData) {
        return null;
    }
}
