/*
 * Carries the same five option lists as ArmaTuBolsaDetallesTO, but maps each key to
 * ArmaTuBolsaResponse from the json model package rather than to BolsaTO. Values go in and out
 * only through getters and setters. The lists start empty and the map starts null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.armatubolsa.ArmaTuBolsaResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class ArmaTuBolsaTO {
    /**
     * Null until setListaPosiblesBolsas is called. A HashMap allows one null key and null values,
     * and it keeps no order of entries.
     */
    private HashMap<String, ArmaTuBolsaResponse> listaPosiblesBolsas;
    /**
     * Initialized empty so callers can append options straight away; the setters may swap in
     * another list or null.
     */
    private ArrayList<String> listaOpcionesMinutos = new ArrayList<String>();
    private ArrayList<String> listaOpcionesDatos = new ArrayList<String>();
    private ArrayList<String> listaOpcionesRRSS = new ArrayList<String>();
    private ArrayList<String> listaOpcionesVideo = new ArrayList<String>();
    private ArrayList<String> listaOpcionesNocturno = new ArrayList<String>();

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

    /**
     * Hands out the live map, so entries put by the caller are visible to every later reader of
     * this object.
     */
    public HashMap<String, ArmaTuBolsaResponse> getListaPosiblesBolsas() {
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

    public void setListaPosiblesBolsas(HashMap<String, ArmaTuBolsaResponse> listaPosiblesBolsas) {
        this.listaPosiblesBolsas = listaPosiblesBolsas;
    }

    @Override
    public String toString() {
        // Unlike the details object, this text includes the map. Its entries print through
        // ArmaTuBolsaResponse.toString in HashMap iteration order, not insertion order, and a null
        // map or list prints as "null".
        return new StringBuffer("ArmaTuBolsaTO{")
                .append("listaPosiblesBolsas=").append(listaPosiblesBolsas)
                .append(", listaOpcionesMinutos=").append(listaOpcionesMinutos)
                .append(", listaOpcionesDatos=").append(listaOpcionesDatos)
                .append(", listaOpcionesRRSS=").append(listaOpcionesRRSS)
                .append(", listaOpcionesVideo=").append(listaOpcionesVideo)
                .append(", listaOpcionesNocturno=").append(listaOpcionesNocturno)
                .append('}').toString();
    }
}
