/*
 * Holds one survey setup: six on/off switches, an int timer and two strings, each read and written
 * through a plain getter and setter with no checks and no derived values. No accessor depends on
 * another, so setters can be called in any order. @Keep keeps the class and its members through
 * code shrinking, so a reflective mapper can still find them by name, as the constructor's comment
 * relies on.
 */
package cl.wom.transformacion.appwommobile.qualtrics;

import androidx.annotation.Keep;

/**
 * Encuestas Qualtrics
 */
@Keep()
public class EncuestasQualtricsFirebase {

    /**
     * Each switch is false until its setter is called, as any unset boolean field is.
     */
    private boolean inicio_switch;
    private boolean mi_cuenta_switch;
    private boolean tienda_switch;
    private boolean beneficios_switch;
    private boolean ayuda_switch;
    private boolean boletas_switch;
    /**
     * Defaults to 0 when unset. No unit is fixed in this class.
     */
    private int timer;
    /**
     * target and flag stay null until set; nothing in this class checks or trims them.
     */
    private String target;
    private String flag;

    /**
     * A public no-argument constructor lets a reflective mapper create the object before it calls
     * the setters.
     */
    public EncuestasQualtricsFirebase() {
    }

    public String getFlag() {
        return flag;
    }

    public String getTarget() {
        return target;
    }

    public int getTimer() {
        return timer;
    }

    /**
     * The is/set pairs share the name after their prefix, e.g. isInicio_switch and
     * setInicio_switch, which is how a bean-style mapper pairs them into one property keeping the
     * underscore.
     */
    public boolean isAyuda_switch() {
        return ayuda_switch;
    }

    public boolean isBeneficios_switch() {
        return beneficios_switch;
    }

    public boolean isBoletas_switch() {
        return boletas_switch;
    }

    public boolean isInicio_switch() {
        return inicio_switch;
    }

    public boolean isMi_cuenta_switch() {
        return mi_cuenta_switch;
    }

    public boolean isTienda_switch() {
        return tienda_switch;
    }

    public void setAyuda_switch(boolean ayuda_switch) {
        this.ayuda_switch = ayuda_switch;
    }

    public void setBeneficios_switch(boolean beneficios_switch) {
        this.beneficios_switch = beneficios_switch;
    }

    public void setBoletas_switch(boolean boletas_switch) {
        this.boletas_switch = boletas_switch;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInicio_switch(boolean inicio_switch) {
        this.inicio_switch = inicio_switch;
    }

    public void setMi_cuenta_switch(boolean mi_cuenta_switch) {
        this.mi_cuenta_switch = mi_cuenta_switch;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTienda_switch(boolean tienda_switch) {
        this.tienda_switch = tienda_switch;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null target prints as target='null'.
        return "EncuestasQualtricsFirebase{" +
                "inicio_switch=" + inicio_switch +
                ", mi_cuenta_switch=" + mi_cuenta_switch +
                ", tienda_switch=" + tienda_switch +
                ", beneficios_switch=" + beneficios_switch +
                ", ayuda_switch=" + ayuda_switch +
                ", boletas_switch=" + boletas_switch +
                ", timer=" + timer +
                ", target='" + target + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
