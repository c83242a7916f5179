/*
 * Collects a customer's bags by traffic type: one CategoriaTO each for data, SMS and voice, plus a
 * separate list of recurring bags. Every field starts non-null. The CategoriaTO and BolsaConsumoTO
 * types it holds are Serializable as well.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TraficoClienteTO implements Serializable {
    private CategoriaTO bolsasDeDatos = new CategoriaTO();

    private CategoriaTO bolsasDeSMS = new CategoriaTO();

    private CategoriaTO bolsasDeVoz = new CategoriaTO();

    /**
     * Raw List, so the getter returns it as List<BolsaConsumoTO> through an unchecked conversion.
     * Only the typed setter keeps its elements restricted to BolsaConsumoTO.
     */
    private List bolsasRecurrentes = new ArrayList();

    public CategoriaTO getBolsasDeDatos() {
        return bolsasDeDatos;
    }

    public CategoriaTO getBolsasDeSMS() {
        return bolsasDeSMS;
    }

    public CategoriaTO getBolsasDeVoz() {
        return bolsasDeVoz;
    }

    public List<BolsaConsumoTO> getBolsasRecurrentes() {
        return bolsasRecurrentes;
    }

    public void setBolsasDeDatos(CategoriaTO bolsasDeDatos) {
        this.bolsasDeDatos = bolsasDeDatos;
    }

    public void setBolsasDeSMS(CategoriaTO bolsasDeSMS) {
        this.bolsasDeSMS = bolsasDeSMS;
    }

    public void setBolsasDeVoz(CategoriaTO bolsasDeVoz) {
        this.bolsasDeVoz = bolsasDeVoz;
    }

    public void setBolsasRecurrentes(List<BolsaConsumoTO> bolsasRecurrentes) {
        this.bolsasRecurrentes = bolsasRecurrentes;
    }

    @Override
    public String toString() {
        // CategoriaTO does not override toString, so each category prints as its class name and
        // hash code. The recurring list prints each BolsaConsumoTO's own toString.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TraficoClienteTO{bolsasDeDatos=");
        stringBuilder.append(bolsasDeDatos);
        stringBuilder.append(", bolsasDeVoz=");
        stringBuilder.append(bolsasDeVoz);
        stringBuilder.append(", bolsasDeSMS=");
        stringBuilder.append(bolsasDeSMS);
        stringBuilder.append(", bolsasRecurrentes=");
        stringBuilder.append(bolsasRecurrentes);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
