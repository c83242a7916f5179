/*
 * Holds the option lists and the map of candidate bags for a build-your-own-bag flow, as plain
 * state that callers fill and read through paired getters and setters with no logic between them.
 * The five option lists start as empty ArrayLists. The map of candidate BolsaTO entries stays null
 * until setListaPosiblesBolsas is called, so readers must check it before use.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import java.util.ArrayList;
import java.util.HashMap;

public class ArmaTuBolsaDetallesTO {

    /**
     * Keyed by String and null until its setter runs, unlike the lists below.
     */
    private HashMap<String, BolsaTO> listaPosiblesBolsas;
    /**
     * Each option list begins empty rather than null, so a caller can iterate or add without a
     * check, unless a setter later replaces it with null.
     */
    private ArrayList<String> listaOpcionesMinutos = new ArrayList<String>();
    private ArrayList<String> listaOpcionesDatos = new ArrayList<String>();
    private ArrayList<String> listaOpcionesRRSS = new ArrayList<String>();
    private ArrayList<String> listaOpcionesVideo = new ArrayList<String>();
    private ArrayList<String> listaOpcionesNocturno = new ArrayList<String>();

    /**
     * Returns the held list itself, not a copy, so additions made by the caller change this
     * object's state.
     */
    public ArrayList<String> getListaOpcionesDatos() {
        return listaOpcionesDatos;
    }

    public ArrayList<String> getListaOpcionesMinutos() {
        return listaOpcionesMinutos;
    }

    public ArrayList<String> getListaOpcionesNocturno() {
        return listaOpcionesNocturno;
    }

    public ArrayList<String> getListaOpcionesRRSS() {
        return listaOpcionesRRSS;
    }

    public ArrayList<String> getListaOpcionesVideo() {
        return listaOpcionesVideo;
    }

    public HashMap<String, BolsaTO> getListaPosiblesBolsas() {
        return listaPosiblesBolsas;
    }

    public void setListaOpcionesDatos(ArrayList<String> listaOpcionesDatos) {
        this.listaOpcionesDatos = listaOpcionesDatos;
    }

    public void setListaOpcionesMinutos(ArrayList<String> listaOpcionesMinutos) {
        this.listaOpcionesMinutos = listaOpcionesMinutos;
    }

    public void setListaOpcionesNocturno(ArrayList<String> listaOpcionesNocturno) {
        this.listaOpcionesNocturno = listaOpcionesNocturno;
    }

    public void setListaOpcionesRRSS(ArrayList<String> listaOpcionesRRSS) {
        this.listaOpcionesRRSS = listaOpcionesRRSS;
    }

    public void setListaOpcionesVideo(ArrayList<String> listaOpcionesVideo) {
        this.listaOpcionesVideo = listaOpcionesVideo;
    }

    public void setListaPosiblesBolsas(HashMap<String, BolsaTO> listaPosiblesBolsas) {
        this.listaPosiblesBolsas = listaPosiblesBolsas;
    }

    @Override
    public String toString() {
        // StringBuffer.append prints a null list as "null". The map of candidate bags is not part
        // of this text.
        return new StringBuffer("ArmaTuBolsaDetallesTO{")
                .append(", listaOpcionesMinutos=").append(listaOpcionesMinutos)
                .append(", listaOpcionesDatos=").append(listaOpcionesDatos)
                .append(", listaOpcionesRRSS=").append(listaOpcionesRRSS)
                .append(", listaOpcionesVideo=").append(listaOpcionesVideo)
                .append(", listaOpcionesNocturno=").append(listaOpcionesNocturno)
                .append('}').toString();
    }
}
