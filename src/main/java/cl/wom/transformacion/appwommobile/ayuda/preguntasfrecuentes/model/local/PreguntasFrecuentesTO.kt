/*
 * Holds one frequently asked question as a Realm object: a numeric id and section id, plus nine
 * nullable text fields holding the question, its answer and related display data. Every public
 * getter and setter goes through the matching realmGet$ or realmSet$ accessor instead of touching
 * a field. That lets a managed Realm proxy subclass that overrides those accessors serve values
 * from the database, while an unmanaged instance just uses the private fields. The class is open
 * and has a no-argument constructor, and its init block links a proxy instance to its Realm
 * context.
 */
package cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.model.local

import io.realm.RealmObject
import io.realm.cl_wom_transformacion_appwommobile_ayuda_preguntasfrecuentes_model_local_PreguntasFrecuentesTORealmProxyInterface
import io.realm.internal.RealmObjectProxy

/**
 * Implementing the proxy accessor interface gives each persisted field a realmGet$ and realmSet$
 * pair below, and the public getters and setters only ever call that pair.
 */
open class PreguntasFrecuentesTO : RealmObject(),
    cl_wom_transformacion_appwommobile_ayuda_preguntasfrecuentes_model_local_PreguntasFrecuentesTORealmProxyInterface {
    /**
     * Numeric fields start at 0 and text fields at null, and these are the values an unmanaged
     * instance returns until a setter runs.
     */
    private var id: Int = 0
    private var idSeccion: Int = 0
    private var pregunta: String? = null
    private var destacada: String? = null
    private var respuesta: String? = null
    private var tituloRespuesta: String? = null
    private var informacionAdicional: String? = null
    private var callToAction: String? = null
    private var textoBoton: String? = null
    private var redireccionSeccion: String? = null
    private var tipoDato: String? = null

    /**
     * Each public accessor delegates to its realmGet$ or realmSet$ counterpart, so the same call
     * works whether the object is managed or unmanaged.
     */
    fun getId(): Int {
        return this.`realmGet$id`()
    }

    fun setId(id: Int) {
        this.`realmSet$id`(id)
    }

    fun getIdSeccion(): Int {
        return this.`realmGet$idSeccion`()
    }

    fun setIdSeccion(idSeccion: Int) {
        this.`realmSet$idSeccion`(idSeccion)
    }

    fun getPregunta(): String? {
        return this.`realmGet$pregunta`()
    }

    fun setPregunta(pregunta: String?) {
        this.`realmSet$pregunta`(pregunta)
    }

    fun getDestacada(): String? {
        return this.`realmGet$destacada`()
    }

    fun setDestacada(destacada: String?) {
        this.`realmSet$destacada`(destacada)
    }

    fun getRespuesta(): String? {
        return this.`realmGet$respuesta`()
    }

    fun setRespuesta(respuesta: String?) {
        this.`realmSet$respuesta`(respuesta)
    }

    fun getTituloRespuesta(): String? {
        return this.`realmGet$tituloRespuesta`()
    }

    fun setTituloRespuesta(tituloRespuesta: String?) {
        this.`realmSet$tituloRespuesta`(tituloRespuesta)
    }

    fun getInformacionAdicional(): String? {
        return this.`realmGet$informacionAdicional`()
    }

    fun setInformacionAdicional(informacionAdicional: String?) {
        this.`realmSet$informacionAdicional`(informacionAdicional)
    }

    fun getCallToAction(): String? {
        return this.`realmGet$callToAction`()
    }

    fun setCallToAction(callToAction: String?) {
        this.`realmSet$callToAction`(callToAction)
    }

    fun getTextoBoton(): String? {
        return this.`realmGet$textoBoton`()
    }

    fun setTextoBoton(textoBoton: String?) {
        this.`realmSet$textoBoton`(textoBoton)
    }

    fun getRedireccionSeccion(): String? {
        return this.`realmGet$redireccionSeccion`()
    }

    fun setRedireccionSeccion(redireccionSeccion: String?) {
        this.`realmSet$redireccionSeccion`(redireccionSeccion)
    }

    fun getTipoDato(): String? {
        return this.`realmGet$tipoDato`()
    }

    fun setTipoDato(tipoDato: String?) {
        this.`realmSet$tipoDato`(tipoDato)
    }

    /**
     * Reads each value through the realmGet$ accessors and wraps every text value in single
     * quotes, so a null field prints as null inside quotes; for example, an object with only id 5
     * and idSeccion 2 set starts PreguntasFrecuentesTO{id=5, idSeccion=2, pregunta='null'.
     */
    override fun toString(): String {
        return "PreguntasFrecuentesTO{id=" + this.`realmGet$id`() + ", idSeccion=" + this.`realmGet$idSeccion`() + ", pregunta='" + this.`realmGet$pregunta`() + '\''.toString() + ", destacada='" + this.`realmGet$destacada`() + '\''.toString() + ", respuesta='" + this.`realmGet$respuesta`() + '\''.toString() + ", tituloRespuesta='" + this.`realmGet$tituloRespuesta`() + '\''.toString() + ", informacionAdicional='" + this.`realmGet$informacionAdicional`() + '\''.toString() + ", callToAction='" + this.`realmGet$callToAction`() + '\''.toString() + ", textoBoton='" + this.`realmGet$textoBoton`() + '\''.toString() + ", redireccionSeccion='" + this.`realmGet$redireccionSeccion`() + '\''.toString() + ", tipoDato='" + this.`realmGet$tipoDato`() + '\''.toString() + '}'.toString()
    }

    /**
     * On an unmanaged instance these overrides read and write the private backing fields directly,
     * and the order of the pairs below has no effect on behaviour.
     */
    override fun `realmSet$id`(id: Int) {
        this.id = id
    }

    override fun `realmSet$informacionAdicional`(informacionAdicional: String?) {
        this.informacionAdicional = informacionAdicional
    }

    override fun `realmGet$redireccionSeccion`(): String? {
        return redireccionSeccion
    }

    override fun `realmSet$callToAction`(callToAction: String?) {
        this.callToAction = callToAction
    }

    override fun `realmGet$idSeccion`(): Int {
        return idSeccion
    }

    override fun `realmSet$idSeccion`(idSeccion: Int) {
        this.idSeccion = idSeccion
    }

    override fun `realmSet$respuesta`(respuesta: String?) {
        this.respuesta = respuesta
    }

    override fun `realmSet$textoBoton`(textoBoton: String?) {
        this.textoBoton = textoBoton
    }

    override fun `realmSet$tituloRespuesta`(tituloRespuesta: String?) {
        this.tituloRespuesta = tituloRespuesta
    }

    override fun `realmSet$tipoDato`(tipoDato: String?) {
        this.tipoDato = tipoDato
    }

    override fun `realmGet$pregunta`(): String? {
        return pregunta
    }

    override fun `realmSet$redireccionSeccion`(redireccionSeccion: String?) {
        this.redireccionSeccion = redireccionSeccion
    }

    override fun `realmGet$tituloRespuesta`(): String? {
        return tituloRespuesta
    }

    override fun `realmGet$textoBoton`(): String? {
        return textoBoton
    }

    override fun `realmGet$callToAction`(): String? {
        return callToAction
    }

    override fun `realmGet$informacionAdicional`(): String? {
        return informacionAdicional
    }

    override fun `realmSet$destacada`(destacada: String?) {
        this.destacada = destacada
    }

    override fun `realmGet$id`(): Int {
        return id
    }

    override fun `realmGet$respuesta`(): String? {
        return respuesta
    }

    override fun `realmGet$destacada`(): String? {
        return destacada
    }

    override fun `realmSet$pregunta`(pregunta: String?) {
        this.pregunta = pregunta
    }

    override fun `realmGet$tipoDato`(): String? {
        return tipoDato
    }

    /**
     * For an instance built in app code with the constructor the check is false, so nothing is
     * injected and the object stays unmanaged.
     */
    init {
        // Inyecta el contexto de Realm cuando la instancia es un proxy
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }
}
