// Stand-in for the accessor interface the Realm annotation processor (not run here) generates for
// the model class PreguntasFrecuentesTO; the model implements it and keeps its values in its own fields.
package io.realm;

public interface cl_wom_transformacion_appwommobile_ayuda_preguntasfrecuentes_model_local_PreguntasFrecuentesTORealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int id);

    int realmGet$idSeccion();

    void realmSet$idSeccion(int idSeccion);

    String realmGet$pregunta();

    void realmSet$pregunta(String pregunta);

    String realmGet$destacada();

    void realmSet$destacada(String destacada);

    String realmGet$respuesta();

    void realmSet$respuesta(String respuesta);

    String realmGet$tituloRespuesta();

    void realmSet$tituloRespuesta(String tituloRespuesta);

    String realmGet$informacionAdicional();

    void realmSet$informacionAdicional(String informacionAdicional);

    String realmGet$callToAction();

    void realmSet$callToAction(String callToAction);

    String realmGet$textoBoton();

    void realmSet$textoBoton(String textoBoton);

    String realmGet$redireccionSeccion();

    void realmSet$redireccionSeccion(String redireccionSeccion);

    String realmGet$tipoDato();

    void realmSet$tipoDato(String tipoDato);
}
