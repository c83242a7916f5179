/*
 * Mutable Serializable holder for the values a dialog is built from: several int fields, a list of
 * strings, text values and one boolean flag, each with a plain getter and setter. It carries no
 * Jackson annotations. Implementing Serializable lets a whole instance be put into an Intent extra
 * or Bundle and read back as one object.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class DialogoSoltetiaTO implements Serializable {
    /**
     * The int fields read 0 until set, so an unset value cannot be told apart from an explicit 0.
     */
    private int icono;
    private int titulo;
    private int bajada;
    /**
     * setArgs stores the caller's list itself, not a copy, so later changes to that list show
     * through getArgs. Java serialization of this object only succeeds if the list implementation
     * is serializable too.
     */
    private List<String> args;
    private int heigth;
    private String tipoBotones;
    private String nroSolteTiaA;
    private String nroSolteTiaB;
    private String rutEnrolador;
    /**
     * Primitive boolean, so it reads false until setIconoCerrar(true) is called.
     */
    private boolean iconoCerrar;

    public List<String> getArgs() {
        return args;
    }

    public int getBajada() {
        return bajada;
    }

    public int getHeigth() {
        return heigth;
    }

    public int getIcono() {
        return icono;
    }

    public String getNroSolteTiaA() {
        return nroSolteTiaA;
    }

    public String getNroSolteTiaB() {
        return nroSolteTiaB;
    }

    public String getRutEnrolador() {
        return rutEnrolador;
    }

    public String getTipoBotones() {
        return tipoBotones;
    }

    public int getTitulo() {
        return titulo;
    }

    public boolean isIconoCerrar() {
        return iconoCerrar;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    public void setBajada(int bajada) {
        this.bajada = bajada;
    }

    public void setHeigth(int heigth) {
        this.heigth = heigth;
    }

    public void setIcono(int icono) {
        this.icono = icono;
    }

    public void setIconoCerrar(boolean iconoCerrar) {
        this.iconoCerrar = iconoCerrar;
    }

    public void setNroSolteTiaA(String nroSolteTiaA) {
        this.nroSolteTiaA = nroSolteTiaA;
    }

    public void setNroSolteTiaB(String nroSolteTiaB) {
        this.nroSolteTiaB = nroSolteTiaB;
    }

    public void setRutEnrolador(String rutEnrolador) {
        this.rutEnrolador = rutEnrolador;
    }

    public void setTipoBotones(String tipoBotones) {
        this.tipoBotones = tipoBotones;
    }

    public void setTitulo(int titulo) {
        this.titulo = titulo;
    }

    /**
     * String fields are wrapped in single quotes and the others are not. A null string therefore
     * prints as, for example, tipoBotones='null', while a null args prints as args=null.
     */
    @Override
    public String toString() {
        return "DialogoSoltetiaTO{" +
                "icono=" + icono +
                ", titulo=" + titulo +
                ", bajada=" + bajada +
                ", args=" + args +
                ", heigth=" + heigth +
                ", tipoBotones='" + tipoBotones + '\'' +
                ", nroSolteTiaA='" + nroSolteTiaA + '\'' +
                ", nroSolteTiaB='" + nroSolteTiaB + '\'' +
                ", rutEnrolador='" + rutEnrolador + '\'' +
                ", iconoCerrar=" + iconoCerrar +
                '}';
    }
}
