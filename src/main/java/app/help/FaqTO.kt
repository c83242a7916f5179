/*
 * Stores one question-and-answer record as a Realm object with eleven persisted fields, each
 * paired with a realmGet and realmSet override from the proxy interface. Outside code reads values
 * through the public getters but can write them only through the realmSet methods, because every
 * property setter is private. toString reads each value back through the realmGet methods to build
 * a debug string.
 */
package app.help

import io.realm.RealmObject
import io.realm.app_help_FaqTORealmProxyInterface

/**
 * Kept open; the fields are read through their properties and written only through the accessor
 * methods below.
 */
open class FaqTO: RealmObject(), app_help_FaqTORealmProxyInterface {
    /**
     * Numeric fields start at 0 and string fields at null until a realmSet call fills them.
     */
    var id: Int = 0
        private set
    var idSeccion: Int = 0
        private set
    var question: String? = null
        private set
    /**
     * Unlike the other fields this one is fully private, so realmSet$destacada is the only way to
     * set it from outside.
     */
    private var destacada: String? = null
    var answer: String? = null
        private set
    var answerTitle: String? = null
        private set
    var additionalInfo: String? = null
        private set
    var callToAction: String? = null
        private set
    var buttonText: String? = null
        private set
    var sectionRedirect: String? = null
        private set
    var dataType: String? = null
        private set

    // Field accessors required by Realm's generated proxy interface
    override fun `realmSet$id`(id: Int) {this.id = id}
    override fun `realmSet$idSeccion`(idSeccion: Int) {this.idSeccion = idSeccion}

    override fun `realmSet$additionalInfo`(additionalInfo: String?) {this.additionalInfo = additionalInfo}
    override fun `realmGet$idSeccion`(): Int {return this.idSeccion}
    override fun `realmSet$buttonText`(buttonText: String?) {this.buttonText = buttonText}

    override fun `realmGet$callToAction`(): String? {return this.callToAction}
    override fun `realmSet$callToAction`(callToAction: String?) {this.callToAction = callToAction}
    override fun `realmGet$question`(): String? {return this.question}
    override fun `realmSet$question`(question: String?) {this.question = question}
    override fun `realmGet$answerTitle`(): String? {return this.answerTitle}
    override fun `realmSet$answerTitle`(answerTitle: String?) {this.answerTitle = answerTitle}
    override fun `realmGet$buttonText`(): String? {return this.buttonText}
    override fun `realmGet$id`(): Int {return this.id}
    override fun `realmGet$sectionRedirect`(): String? {return this.sectionRedirect}
    override fun `realmSet$sectionRedirect`(sectionRedirect: String?) {this.sectionRedirect = sectionRedirect}
    /**
     * destacada has no public getter; it is read only here and in toString.
     */
    override fun `realmGet$destacada`(): String? {return this.destacada}
    override fun `realmSet$destacada`(destacada: String?) {this.destacada = destacada}
    override fun `realmGet$answer`(): String? {return this.answer}
    override fun `realmSet$answer`(answer: String?) {this.answer = answer}
    override fun `realmGet$additionalInfo`(): String? {return this.additionalInfo}
    override fun `realmGet$dataType`(): String? {return this.dataType}
    override fun `realmSet$dataType`(dataType: String?) {this.dataType = dataType}

    /**
     * Values are read through the realmGet methods rather than the fields, so any override of
     * those methods decides what is printed; a null string shows as the text null inside the
     * quotes, e.g. question='null'.
     */
    override fun toString(): String {
        // Output labels use Spanish names, e.g. pregunta for question and respuesta for answer, so
        // searches in logs must use those labels.
        return "PreguntasFrecuentesTO{" +
                "id=" + `realmGet$id`() +
                ", idSeccion=" + `realmGet$idSeccion`() +
                ", pregunta='" + `realmGet$question`() + '\'' +
                ", destacada='" + `realmGet$destacada`() + '\'' +
                ", respuesta='" + `realmGet$answer`() + '\'' +
                ", tituloRespuesta='" + `realmGet$answerTitle`() + '\'' +
                ", informacionAdicional='" + `realmGet$additionalInfo`() + '\'' +
                ", callToAction='" + `realmGet$callToAction`() + '\'' +
                ", textoBoton='" + `realmGet$buttonText`() + '\'' +
                ", redireccionSeccion='" + `realmGet$sectionRedirect`() + '\'' +
                ", tipoDato='" + `realmGet$dataType`() + '\'' +
                '}'.toString()
    }
}
