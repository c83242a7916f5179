package cl.wom.transformacion.helpers;

import java.util.Locale;
import java.util.ResourceBundle;

public final class CryptoConfigLoader {

    private static CryptoConfigLoader instance = new CryptoConfigLoader();

    private CryptoConfigLoader() {
    }

    /**
     * Gets the instance of CryptoConfigLoader.
     *
     * @return the single instance
     */
    public static CryptoConfigLoader getInstance() {
        return instance;
    }

    /**
     * Loads the CryptoConfig resource bundle for the default locale.
     *
     * @return loaded resource bundle
     */
    ResourceBundle loadBundle() {
        // A variant for the current default locale wins over the base bundle.
        // MissingResourceException is thrown when no CryptoConfig bundle exists.
        return ResourceBundle.getBundle("CryptoConfig", Locale.getDefault());
    }
}
