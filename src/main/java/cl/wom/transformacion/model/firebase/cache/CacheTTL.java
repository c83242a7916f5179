/*
 * Holds a set of values received as untyped objects and reads each one back as an int. It does not
 * extend FirebaseTO, so each int-returning method writes out the same steps inline: return 0 for
 * null, otherwise parse String.valueOf(value) as a float, cast it to int, and return 0 if anything
 * throws. Setters store what they receive unchanged, so bad input shows up only when read.
 * toString shows the raw stored objects rather than the converted ints.
 */
package cl.wom.transformacion.model.firebase.cache;

public class CacheTTL {

    /**
     * Every field is an Object, so a stored value may be a number, string or null; its int meaning
     * exists only through the matching method below.
     */
    private Object armaTuBolsa;
    private Object bannerAdicionales;
    private Object beneficios;
    private Object bolsasDestacadas;
    private Object bolsasIlimitadas;
    private Object bolsasRoaming;
    private Object bolsasYapa;
    private Object cicloFacturacion;
    private Object configuracionesGenerales;
    private Object darkside;
    private Object emptyLines;
    private Object encuentasPririmex;
    private Object estadosFenvoZa;
    private Object facturas;
    private Object frasesCargando;
    private Object solteTia;
    private Object googlePlay;
    private Object hardupdateAndroid;
    private Object intentosEnrolamiento;
    private Object mantencionAndroid;
    private Object planRecurrente;
    private Object promociones;
    private Object tarifasPlan;
    private Object temasNotificacion;
    private Object terminosCondicionesNetflix;
    private Object tutorial;
    private Object urlCustome;
    private Object versionApp;
    private Object whatsappAyuda;
    private Object whatsappBoleta;
    private Object whatsappObdeRen;
    private Object whatsappChat;
    private Object whatsappDarkside;
    private Object whatsappRoaming;
    private Object wompay;
    private Object zeroPrepago;

    /**
     * Reads like the getters below: a stored 7.5 returns 7, and a stored "7,5" fails to parse and
     * returns 0.
     */
    public int beneficios() {
        try {
            // The early return keeps null out of String.valueOf, which would otherwise produce the
            // text "null"; that text would fail to parse and still end at 0 through the catch.
            if (beneficios == null) {
                return 0;
            }
            // Truncation, not rounding: 59.9 becomes 59. Catching Exception covers
            // NumberFormatException from Float.parseFloat as well as anything thrown by the stored
            // object's own toString.
            return (int) Float.parseFloat(String.valueOf(beneficios));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Float.parseFloat trims surrounding whitespace, so "  60 " returns 60 rather than 0.
     */
    public int getArmaTuBolsa() {
        try {
            if (armaTuBolsa == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(armaTuBolsa));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A trailing type suffix is accepted by Float.parseFloat: "10f" and "10d" both return 10.
     */
    public int getBannerAdicionales() {
        try {
            if (bannerAdicionales == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(bannerAdicionales));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Negative values truncate toward zero: "-4.8" returns -4, not -5.
     */
    public int getBolsasDestacadas() {
        try {
            if (bolsasDestacadas == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(bolsasDestacadas));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Exponent notation parses: "1e3" returns 1000 and "2.5E2" returns 250.
     */
    public int getBolsasIlimitadas() {
        try {
            if (bolsasIlimitadas == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(bolsasIlimitadas));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * "Infinity" parses without throwing, and the cast clamps it to 2147483647.
     */
    public int getBolsasRoaming() {
        try {
            if (bolsasRoaming == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(bolsasRoaming));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * "NaN" also parses without throwing, and casting NaN to int gives 0, the same as a failed
     * parse.
     */
    public int getBolsasYapa() {
        try {
            if (bolsasYapa == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(bolsasYapa));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * An empty string is not null, so it reaches parseFloat, throws and is caught, returning 0.
     */
    public int getCicloFacturacion() {
        try {
            if (cicloFacturacion == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(cicloFacturacion));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A comma decimal separator is rejected: "1,5" returns 0, not 1.
     */
    public int getConfiguracionesGenerales() {
        try {
            if (configuracionesGenerales == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(configuracionesGenerales));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A Boolean true becomes "true", which does not parse, so this returns 0 rather than 1.
     */
    public int getDarkside() {
        try {
            if (darkside == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(darkside));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A value of -1e10 is below the int range and is clamped to -2147483648 by the cast.
     */
    public int getEmptyLines() {
        try {
            if (emptyLines == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(emptyLines));
        } catch (Exception ignored) {
            return 0;
        }
    }

    public int getEncuentasPririmex() {
        try {
            if (encuentasPririmex == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(encuentasPririmex));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A Long such as 86400 is rendered as "86400" and comes back exactly, since integers up to
     * 16777216 are exact in float.
     */
    public int getEstadosFenvoZa() {
        try {
            if (estadosFenvoZa == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(estadosFenvoZa));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A BigDecimal or Float stored here converts the same way, through its decimal text, so 12.50
     * returns 12.
     */
    public int getFacturas() {
        try {
            if (facturas == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(facturas));
        } catch (Exception ignored) {
            return 0;
        }
    }

    public int getFrasesCargando() {
        try {
            if (frasesCargando == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(frasesCargando));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Trailing text is not trimmed away: "30 days" fails to parse and returns 0.
     */
    public int getSolteTia() {
        try {
            if (solteTia == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(solteTia));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Above 16777216 float spacing exceeds 1, so a stored 16777217 returns 16777216.
     */
    public int getGooglePlay() {
        try {
            if (googlePlay == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(googlePlay));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A map or list stored here renders through its own toString, fails to parse and returns 0.
     */
    public int getHardupdateAndroid() {
        try {
            if (hardupdateAndroid == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(hardupdateAndroid));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A stored 3.0 returns 3; a stored 2.99 returns 2, because the cast drops the fraction.
     */
    public int getIntentosEnrolamiento() {
        try {
            if (intentosEnrolamiento == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(intentosEnrolamiento));
        } catch (Exception ignored) {
            return 0;
        }
    }

    public int getMantencionAndroid() {
        try {
            if (mantencionAndroid == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(mantencionAndroid));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A plus sign is accepted: "+5" returns 5.
     */
    public int getPlanRecurrente() {
        try {
            if (planRecurrente == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(planRecurrente));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Leading zeros are fine: "007" returns 7.
     */
    public int getPromociones() {
        try {
            if (promociones == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(promociones));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A small fraction like 0.4 truncates to 0, the same value a null field returns.
     */
    public int getTarifasPlan() {
        try {
            if (tarifasPlan == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(tarifasPlan));
        } catch (Exception ignored) {
            return 0;
        }
    }

    public int getTemasNotificacion() {
        try {
            if (temasNotificacion == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(temasNotificacion));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Hexadecimal without a binary exponent is rejected: "0x10" returns 0.
     */
    public int getTerminosCondicionesNetflix() {
        try {
            if (terminosCondicionesNetflix == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(terminosCondicionesNetflix));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A Character digit such as '5' renders as "5" and returns 5.
     */
    public int getTutorial() {
        try {
            if (tutorial == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(tutorial));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A string containing no number, such as a web address, returns 0 after the caught parse
     * failure.
     */
    public int getUrlCustome() {
        try {
            if (urlCustome == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(urlCustome));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A string with two dots such as "3.2.1" fails to parse and returns 0, while "3.2" returns 3.
     */
    public int getVersionApp() {
        try {
            if (versionApp == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(versionApp));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Whitespace inside a number, as in "1 000", is not trimmed and makes the parse fail,
     * returning 0.
     */
    public int getWhatsappAyuda() {
        try {
            if (whatsappAyuda == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(whatsappAyuda));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * A Double 0.99999999 rounds to 1.0f when parsed as float, so this returns 1 where
     * Double.intValue would give 0.
     */
    public int getWhatsappBoleta() {
        try {
            if (whatsappBoleta == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(whatsappBoleta));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Underscores are not digit separators in parsing: "1_000" returns 0.
     */
    public int getWhatsappObdeRen() {
        try {
            if (whatsappObdeRen == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(whatsappObdeRen));
        } catch (Exception ignored) {
            return 0;
        }
    }

    public int getWhatsappChat() {
        try {
            if (whatsappChat == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(whatsappChat));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Reading leaves the stored value untouched; each call re-runs the conversion from the raw
     * object.
     */
    public int getWhatsappDarkside() {
        try {
            if (whatsappDarkside == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(whatsappDarkside));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Float.parseFloat recognises only the exact words "Infinity" and "NaN"; "inf" fails and
     * returns 0.
     */
    public int getWhatsappRoaming() {
        try {
            if (whatsappRoaming == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(whatsappRoaming));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Each getter catches its own exception, so a bad value in one field has no effect on reads of
     * another.
     */
    public int getWompay() {
        try {
            if (wompay == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(wompay));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Same pattern as the other getters; a stored Integer 0 and a missing value both return 0, so
     * the result alone cannot show whether anything was set.
     */
    public int getZeroPrepago() {
        try {
            if (zeroPrepago == null) {
                return 0;
            }
            return (int) Float.parseFloat(String.valueOf(zeroPrepago));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Setters store the reference as given with no parsing, so a malformed value is accepted here
     * and surfaces only as 0 from the matching getter.
     */
    public void setArmaTuBolsa(Object armaTuBolsa) {
        this.armaTuBolsa = armaTuBolsa;
    }

    public void setBannerAdicionales(Object bannerAdicionales) {
        this.bannerAdicionales = bannerAdicionales;
    }

    public void setBolsasDestacadas(Object bolsasDestacadas) {
        this.bolsasDestacadas = bolsasDestacadas;
    }

    public void setBolsasIlimitadas(Object bolsasIlimitadas) {
        this.bolsasIlimitadas = bolsasIlimitadas;
    }

    public void setBolsasRoaming(Object bolsasRoaming) {
        this.bolsasRoaming = bolsasRoaming;
    }

    public void setBolsasYapa(Object bolsasYapa) {
        this.bolsasYapa = bolsasYapa;
    }

    public void setCicloFacturacion(Object cicloFacturacion) {
        this.cicloFacturacion = cicloFacturacion;
    }

    /**
     * Assigning null clears the field, after which its getter returns 0 through the null check.
     */
    public void setConfiguracionesGenerales(Object configuracionesGenerales) {
        this.configuracionesGenerales = configuracionesGenerales;
    }

    public void setDarkside(Object darkside) {
        this.darkside = darkside;
    }

    public void setEncuentasPririmex(Object encuentasPririmex) {
        this.encuentasPririmex = encuentasPririmex;
    }

    public void setEstadosFenvoZa(Object estadosFenvoZa) {
        this.estadosFenvoZa = estadosFenvoZa;
    }

    public void setFacturas(Object facturas) {
        this.facturas = facturas;
    }

    public void setFrasesCargando(Object frasesCargando) {
        this.frasesCargando = frasesCargando;
    }

    public void setSolteTia(Object solteTia) {
        this.solteTia = solteTia;
    }

    public void setGooglePlay(Object googlePlay) {
        this.googlePlay = googlePlay;
    }

    public void setHardupdateAndroid(Object hardupdateAndroid) {
        this.hardupdateAndroid = hardupdateAndroid;
    }

    public void setIntentosEnrolamiento(Object intentosEnrolamiento) {
        this.intentosEnrolamiento = intentosEnrolamiento;
    }

    public void setMantencionAndroid(Object mantencionAndroid) {
        this.mantencionAndroid = mantencionAndroid;
    }

    public void setPlanRecurrente(Object planRecurrente) {
        this.planRecurrente = planRecurrente;
    }

    public void setPromociones(Object promociones) {
        this.promociones = promociones;
    }

    /**
     * Setting a String "12" or an Integer 12 gives the same getter result, 12, since both render
     * as "12".
     */
    public void setTarifasPlan(Object tarifasPlan) {
        this.tarifasPlan = tarifasPlan;
    }

    public void setTemasNotificacion(Object temasNotificacion) {
        this.temasNotificacion = temasNotificacion;
    }

    public void setTerminosCondicionesNetflix(Object terminosCondicionesNetflix) {
        this.terminosCondicionesNetflix = terminosCondicionesNetflix;
    }

    public void setTutorial(Object tutorial) {
        this.tutorial = tutorial;
    }

    public void setUrlCustome(Object urlCustome) {
        this.urlCustome = urlCustome;
    }

    /**
     * Any object is accepted; "3.2.1" is stored as is, and only getVersionApp turns it into 0 when
     * read.
     */
    public void setVersionApp(Object versionApp) {
        this.versionApp = versionApp;
    }

    public void setWhatsappAyuda(Object whatsappAyuda) {
        this.whatsappAyuda = whatsappAyuda;
    }

    public void setWhatsappBoleta(Object whatsappBoleta) {
        this.whatsappBoleta = whatsappBoleta;
    }

    public void setWhatsappObdeRen(Object whatsappObdeRen) {
        this.whatsappObdeRen = whatsappObdeRen;
    }

    public void setWhatsappChat(Object whatsappChat) {
        this.whatsappChat = whatsappChat;
    }

    public void setWhatsappDarkside(Object whatsappDarkside) {
        this.whatsappDarkside = whatsappDarkside;
    }

    public void setWhatsappRoaming(Object whatsappRoaming) {
        this.whatsappRoaming = whatsappRoaming;
    }

    public void setWompay(Object wompay) {
        this.wompay = wompay;
    }

    /**
     * A later call overwrites the earlier value; nothing is merged with what was stored before.
     */
    public void setZeroPrepago(Object zeroPrepago) {
        this.zeroPrepago = zeroPrepago;
    }

    /**
     * Concatenation prints each field's raw object, so null appears as "null" and an unparsable
     * string appears verbatim even though its getter returns 0.
     */
    @Override
    public String toString() {
        return "CacheTTL{" +
                "bolsasDestacadas=" + bolsasDestacadas +
                ", bolsasIlimitadas=" + bolsasIlimitadas +
                ", bolsasRoaming=" + bolsasRoaming +
                ", bolsasYapa=" + bolsasYapa +
                ", cicloFacturacion=" + cicloFacturacion +
                ", configuracionesGenerales=" + configuracionesGenerales +
                ", darkside=" + darkside +
                ", estadosFenvoZa=" + estadosFenvoZa +
                ", frasesCargando=" + frasesCargando +
                ", solteTia=" + solteTia +
                ", googlePlay=" + googlePlay +
                ", hardupdateAndroid=" + hardupdateAndroid +
                ", mantencionAndroid=" + mantencionAndroid +
                ", promociones=" + promociones +
                ", tarifasPlan=" + tarifasPlan +
                ", temasNotificacion=" + temasNotificacion +
                ", terminosCondicionesNetflix=" + terminosCondicionesNetflix +
                ", tutorial=" + tutorial +
                ", versionApp=" + versionApp +
                ", whatsappAyuda=" + whatsappAyuda +
                ", whatsappBoleta=" + whatsappBoleta +
                ", whatsappObdeRen=" + whatsappObdeRen +
                ", whatsappChat=" + whatsappChat +
                ", whatsappDarkside=" + whatsappDarkside +
                ", whatsappRoaming=" + whatsappRoaming +
                ", wompay=" + wompay +
                ", facturas=" + facturas +
                ", urlCustome=" + urlCustome +
                ", planRecurrente=" + planRecurrente +
                ", armaTuBolsa=" + armaTuBolsa +
                ", intentosEnrolamiento=" + intentosEnrolamiento +
                ", encuentasPririmex=" + encuentasPririmex +
                ", bannerAdicionales=" + bannerAdicionales +
                ", emptyLines=" + emptyLines +
                ", zeroPrepago=" + zeroPrepago +
                '}';
    }
}
