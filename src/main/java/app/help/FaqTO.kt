package app.help

import io.realm.RealmObject
import io.realm.Y_2

/**
 * Kept open with private fields, so values are reached only through the accessor methods below.
 */
open class FaqTO: RealmObject(), Y_2 {
    private var id: Int = 0
    private var idSeccion: Int = 0
    private var question: String? = null
    private var featured: String? = null
    private var answer: String? = null
    private var answerTitle: String? = null
    private var additionalInfo: String? = null
    private var callToAction: String? = null
    private var buttonText: String? = null
    private var sectionRedirect: String? = null
    private var dataType: String? = null

    /**
     * Getters call the overridable accessors instead of the fields, so a subclass overriding them,
     * as Realm's proxies do, supplies the stored values.
     */
    fun getId(): Int {return t()}
    fun getIdSeccion(): Int {return e()}
    fun getAdditionalInfo(): String? {return q()}
    fun getQuestion(): String? {return l()}
    fun getSectionRedirect(): String? {return c()}
    fun getAnswer(): String? {return u()}
    fun getButtonText(): String? {return o()}
    fun getDataType(): String? {return x()}
    fun getAnswerTitle(): String? {return n()}
    fun getCallToAction(): String? {return p()}

    // Field accessors required by Realm's generated proxy interface
    override fun a(id: Int) {this.id = id}
    override fun f (idSeccion: Int) {this.idSeccion = idSeccion}

    override fun b(additionalInfo: String?) {this.additionalInfo = additionalInfo}
    override fun e(): Int {return this.idSeccion}
    override fun i(buttonText: String?) {this.buttonText = buttonText}

    override fun p(): String? {return this.callToAction}
    override fun d(callToAction: String?) {this.callToAction = callToAction}
    override fun l(): String? {return this.question}
    override fun w(question: String?) {this.question = question}
    override fun n(): String? {return this.answerTitle}
    override fun j(answerTitle: String?) {this.answerTitle = answerTitle}
    override fun o(): String? {return this.buttonText}
    override fun t(): Int {return this.id}
    override fun c(): String? {return this.sectionRedirect}
    override fun m(sectionRedirect: String?) {this.sectionRedirect = sectionRedirect}
    /**
     * featured has no public getter; it is read only here and in toString.
     */
    override fun v(): String? {return this.featured}
    override fun s(featured: String?) {this.featured = featured}
    override fun u(): String? {return this.answer}
    override fun h(answer: String?) {this.answer = answer}
    override fun q(): String? {return this.additionalInfo}
    override fun x(): String? {return this.dataType}
    override fun k(dataType: String?) {this.dataType = dataType}

    /**
     * Reads through the accessors so a subclass instance logs its stored values; the labels are
     * Spanish names that differ from the field names.
     */
    override fun toString(): String {
        return "PreguntasFrecuentesTO{" +
                "id=" + t() +
                ", idSeccion=" + e() +
                ", pregunta='" + l() + '\'' +
                ", destacada='" + v() + '\'' +
                ", respuesta='" + u() + '\'' +
                ", tituloRespuesta='" + n() + '\'' +
                ", informacionAdicional='" + q() + '\'' +
                ", callToAction='" + p() + '\'' +
                ", textoBoton='" + o() + '\'' +
                ", redireccionSeccion='" + c() + '\'' +
                ", tipoDato='" + x() + '\'' +
                '}'.toString()
    }
}
