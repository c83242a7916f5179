/*
 * Supplies the services properties file name and a configuration version string through static
 * fields.
 */
package cl.wom.transformacion.helpers;

public abstract class ServicesConfig {
	public static String servicesFileName = "services.properties";
	public static String servicesConfigVersion = "2";

	public static String getServicesFileName() {
		servicesFileName = "services.properties";
		return servicesFileName;
	}
}
