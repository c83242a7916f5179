/*
 * Reads key-value settings from an Android asset properties file, and replaces them with the
 * services_mock.properties asset when the first file's mock key is "true". Lookups return empty
 * text for absent keys and log each key with its value.
 */
package cl.wom.transformacion.helpers;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Properties;

public class PropertiesReader {
    private Properties properties;
    private Context context;

    public PropertiesReader(Context context, String archivoPropiedades) {
        this.context = context;
        //propedades de mook
        properties = loadProperties(archivoPropiedades);
        // The mock file replaces the first file entirely rather than merging with it, so keys
        // found only in the first file are absent in mock mode.
        if(isTrueProperty("mock")) {

            properties = loadProperties("services_mock.properties");

        }
    }

    private Properties loadProperties(String archivoPropiedades) {
        Properties properties = new Properties();

        // With a null context, or an asset that fails to load, an empty Properties is returned, so
        // every lookup then yields empty text.
        if (context != null) {

            try {
                properties.load(context.getAssets().open(archivoPropiedades));
            } catch (IOException e) {
                Log.e("AppWomMobile", "[LectorPropiedadesUtil] getProperties: error al cargar el archivo", e);
            }
        }
        return properties;
    }

    boolean isTrueProperty(String propiedad){

        String valorPropiedad = "";
        if(properties!=null) {
            valorPropiedad = properties.getProperty(propiedad, "");
        }
        WomUtil.logDebug("AppWomMobile", "[LectorPropiedadesUtil] obtenerValorDePropiedad["+propiedad+"] : ["+valorPropiedad+"]");
        // The comparison ignores case, so "TRUE" counts as true, while "yes", "1" or an absent key
        // count as false.
        return "true".equalsIgnoreCase(valorPropiedad);
    }

    public String getProperty(String propiedad) {
        String valorPropiedad = "";
        if(properties!=null) {
            valorPropiedad = properties.getProperty(propiedad, "");
        }
        WomUtil.logDebug("AppWomMobile", "[LectorPropiedadesUtil] obtenerValorDePropiedad["+propiedad+"] : ["+valorPropiedad+"]");
        return valorPropiedad;
    }
}
