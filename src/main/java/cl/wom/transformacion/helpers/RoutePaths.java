/*
 * Holds named string constants that callers compare by exact text. They are public static fields
 * without final, so reassigning one changes the value every reader sees.
 */
package cl.wom.transformacion.helpers;

/**
 * The class is abstract and has only static members, so its fields are read through the class and
 * never through an instance.
 */
public abstract class RoutePaths {

    public static String formularioRecargas = "formulario-recargas";
    public static String formularioProblemasRed = "formulario-problemas-red";
    /**
     * This value contains a non-ASCII letter, so anything that stores or compares it must keep the
     * text encoding intact.
     */
    public static String reinicioSenal = "reinicio-señal";
    public static String problemasRed = "problemas-red";
    public static String redireccionesSeccionAyuda = "redirecciones-seccion-ayuda";
    public static String homeCrossSelling = "home-cross-selling";
    public static String misEquipos = "mis-equipos";
    public static String boletas = "boletas";
    public static String tienda = "tienda";
    public static String bolsas = "bolsas";
    public static String atencionCliente = "atencion-cliente";
    public static String beneficios = "beneficios";
    public static String womCheck = "wom-check";
    public static String mpagos = "mpagos";
    public static String cplan = "cplan";
    public static String mplan = "mplan";
    public static String seguros = "seguros";
    /**
     * Unlike most values here, this one and the next use an underscore instead of hyphens.
     */
    public static String pagaloB = "pagalo_b";
    public static String pagaloS = "pagalo_s";
    /**
     * This value and the next are camelCase with no hyphens, so they cannot be derived from the
     * other values by a shared rule.
     */
    public static String bolsasIlimitadas = "bolsasIlimitadas";
    public static String bolsasMixtas = "bolsasMixtas";
    public static String bolsasRoaming = "bolsas-roaming";
    public static String bolsasDatos = "bolsas-datos";
    public static String roaming = "roaming";
    public static String otrasLineas = "otras-lineas";
    public static String tracking = "tracking";
    public static String historialDatos = "historial-datos";
    public static String historialLlamados = "historial-llamados" ;
    public static String migracion = "migracion";
    public static String renovarEquipo = "renovar-equipo";
    public static String historialPagos = "historial-pagos";
    public static String formularioDespacho = "formulario-despacho";
    public static String formularioBolsas = "formulario-bolsas";
    public static String solicitudes = "solicitudes";
    public static String tiendaPrincipal = "tienda-principal";
    public static String tiendaAlternativa = "tienda-alternativa";

}
