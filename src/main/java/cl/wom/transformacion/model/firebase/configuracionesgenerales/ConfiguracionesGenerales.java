/*
 * Holds a set of general settings whose values arrive as untyped objects and exposes them as typed
 * results: three cache values are read as ints and the rest as boolean flags. Every setter stores
 * its argument unchanged, and all interpretation happens at read time in the getters. An
 * unexpected value therefore never throws but falls back to 0 or false. toString prints the raw
 * stored objects rather than the converted values.
 */
package cl.wom.transformacion.model.firebase.configuracionesgenerales;

public class ConfiguracionesGenerales {

    /**
     * Each field holds whatever its setter was given, whether a number, a string or a Boolean,
     * until a getter converts it.
     */
    private Object cacheBolsas;
    private Object cacheHome;
    private Object cacheNews;
    private Object appReview;
    private Object cambioEquipo;
    private Object obdeRen;
    private Object hardUpdateNews;
    private Object quaviLia;
    private Object solteTia;
    private Object inAppReview;
    private Object netflix;
    private Object preguntasFrecuentesBoletas;
    private Object preguntasFrecuentesRoaming;
    private Object webpay;
    private Object planRecurrente;
    private Object migracionPrepago;
    private Object armaTuBolsa;
    private Object fox;

    public int getCacheBolsas() {
        int cacheBolsas = 0;
        try {
            // Null yields 0. Otherwise the value goes through String.valueOf, then
            // Float.parseFloat, then a cast that truncates toward zero, so 300 or "300.0" give 300
            // and "7.9" gives 7. Non-numeric text such as "abc" raises NumberFormatException,
            // which the empty catch swallows, leaving 0.
            cacheBolsas = this.cacheBolsas != null ? (int) Float.parseFloat(String.valueOf(this.cacheBolsas)) : cacheBolsas;
        } catch (Exception e) {

        }
        return cacheBolsas;
    }

    public int getCacheHome() {
        int cacheHome = 0;
        try {
            // Same conversion as getCacheBolsas. Very large text such as "1e12" parses, but the
            // float-to-int cast clamps it to Integer.MAX_VALUE, 2147483647.
            cacheHome = this.cacheHome != null ? (int) Float.parseFloat(String.valueOf(this.cacheHome)) : cacheHome;
        } catch (Exception e) {

        }
        return cacheHome;
    }

    public int getCacheNews() {
        int cacheNews = 0;
        try {
            // Same rule again; "NaN" parses as a float, and the cast turns it into 0.
            cacheNews = this.cacheNews != null ? (int) Float.parseFloat(String.valueOf(this.cacheNews)) : cacheNews;
        } catch (Exception e) {

        }
        return cacheNews;
    }

    /**
     * This flag is named without the is prefix, unlike the others, so callers must call
     * inAppReview() itself; it applies the same true test as the rest.
     */
    public boolean inAppReview() {
        return this.inAppReview != null && String.valueOf(this.inAppReview).equalsIgnoreCase("true");
    }

    public boolean isAppReview() {
        // A flag is true only when the stored value's text equals "true" in any case.
        // Boolean.TRUE, "TRUE" and "True" pass, while null, "1", 1 and "yes" all give false.
        return this.appReview != null && String.valueOf(this.appReview).equalsIgnoreCase("true");
    }

    public boolean isArmaTuBolsa() {
        // Each remaining is-method repeats this exact test on its own field, so every flag
        // defaults to false when it was never set.
        return this.armaTuBolsa != null && String.valueOf(this.armaTuBolsa).equalsIgnoreCase("true");
    }

    public boolean isCambioEquipo() {
        return this.cambioEquipo != null && String.valueOf(this.cambioEquipo).equalsIgnoreCase("true");
    }

    public boolean isObdeRen() {
        return this.obdeRen != null && String.valueOf(this.obdeRen).equalsIgnoreCase("true");
    }

    public boolean isQuaviLia() {
        return this.quaviLia != null && String.valueOf(this.quaviLia).equalsIgnoreCase("true");
    }

    public boolean isFox() {
        return this.fox != null && String.valueOf(this.fox).equalsIgnoreCase("true");
    }

    public boolean isSolteTia() {
        return this.solteTia != null && String.valueOf(this.solteTia).equalsIgnoreCase("true");
    }

    public boolean isHardUpdateNews() {
        return this.hardUpdateNews != null && String.valueOf(this.hardUpdateNews).equalsIgnoreCase("true");
    }

    public boolean isMigracionPrepago() {
        return this.migracionPrepago != null && String.valueOf(this.migracionPrepago).equalsIgnoreCase("true");
    }

    public boolean isNetflix() {
        return this.netflix != null && String.valueOf(this.netflix).equalsIgnoreCase("true");
    }

    public boolean isPlanRecurrente() {
        return this.planRecurrente != null && String.valueOf(this.planRecurrente).equalsIgnoreCase("true");
    }

    public boolean isPreguntasFrecuentesBoletas(){
        return this.preguntasFrecuentesBoletas != null && String.valueOf(this.preguntasFrecuentesBoletas).equalsIgnoreCase("true");
    }

    public boolean isPreguntasFrecuentesRoaming(){
        return this.preguntasFrecuentesRoaming != null && String.valueOf(this.preguntasFrecuentesRoaming).equalsIgnoreCase("true");
    }

    public boolean isWebpay(){
        return this.webpay != null && String.valueOf(this.webpay).equalsIgnoreCase("true");
    }

    /**
     * Setters do no checking or conversion. A value of the wrong type is kept and only shows up as
     * 0 or false when it is read.
     */
    public void setAppReview(Object appReview) {
        this.appReview = appReview;
    }

    public void setArmaTuBolsa(Object armaTuBolsa) {
        this.armaTuBolsa = armaTuBolsa;
    }

    public void setCacheBolsas(Object cacheBolsas) {
        this.cacheBolsas = cacheBolsas;
    }

    public void setCacheHome(Object cacheHome) {
        this.cacheHome = cacheHome;
    }

    public void setCacheNews(Object cacheNews) {
        this.cacheNews = cacheNews;
    }

    public void setCambioEquipo(Object cambioEquipo) {
        this.cambioEquipo = cambioEquipo;
    }

    public void setObdeRen(Object obdeRen) {
        this.obdeRen = obdeRen;
    }

    public void setQuaviLia(Object quaviLia) {
        this.quaviLia = quaviLia;
    }

    public void setFox(Object fox) {
        this.fox = fox;
    }

    public void setSolteTia(Object solteTia) {
        this.solteTia = solteTia;
    }

    public void setHardUpdateNews(Object hardUpdateNews) {
        this.hardUpdateNews = hardUpdateNews;
    }

    public void setInAppReview(Object inAppReview) {
        this.inAppReview = inAppReview;
    }

    public void setMigracionPrepago(Object migracionPrepago) {
        this.migracionPrepago = migracionPrepago;
    }

    public void setNetflix(Object netflix) {
        this.netflix = netflix;
    }

    public void setPlanRecurrente(Object planRecurrente) {
        this.planRecurrente = planRecurrente;
    }

    public void setPreguntasFrecuentesBoletas(Object preguntasFrecuentesBoletas) {
        this.preguntasFrecuentesBoletas = preguntasFrecuentesBoletas;
    }

    public void setPreguntasFrecuentesRoaming(Object preguntasFrecuentesRoaming) {
        this.preguntasFrecuentesRoaming = preguntasFrecuentesRoaming;
    }

    public void setWebpay(Object webpay) {
        this.webpay = webpay;
    }

    @Override
    public String toString() {
        // Concatenates the raw field objects, so an unset field prints as null and a numeric
        // string keeps its original text, for example 7.9 rather than the 7 the getter returns.
        return "ConfiguracionesGenerales{" +
                "cacheBolsas=" + cacheBolsas +
                ", cacheHome=" + cacheHome +
                ", cacheNews=" + cacheNews +
                ", cambioEquipo=" + cambioEquipo +
                ", obdeRen=" + obdeRen +
                ", quaviLia=" + quaviLia +
                ", solteTia=" + solteTia +
                ", hardUpdateNews=" + hardUpdateNews +
                ", inAppReview=" + inAppReview +
                ", netflix=" + netflix +
                ", preguntasFrecuentesBoletas=" + preguntasFrecuentesBoletas +
                ", preguntasFrecuentesRoaming=" + preguntasFrecuentesRoaming +
                ", webpay=" + webpay +
                ", planRecurrente=" + planRecurrente +
                ", migracionPrepago=" + migracionPrepago +
                ", armaTuBolsa=" + armaTuBolsa +
                ", fox=" + fox +
                '}';
    }
}
