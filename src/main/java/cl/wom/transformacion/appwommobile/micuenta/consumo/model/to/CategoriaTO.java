/*
 * Groups the bags of one traffic type into four lists of BolsaConsumoTO. Each list starts empty,
 * so the getters return an empty list rather than null unless a setter has stored null. The
 * getters hand out the stored list itself, so a caller adding to it changes this object.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.to;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class CategoriaTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<BolsaConsumoTO> bolsasBasales = new ArrayList<BolsaConsumoTO>();

    private ArrayList<BolsaConsumoTO> bolsasCompradas = new ArrayList<BolsaConsumoTO>();

    private ArrayList<BolsaConsumoTO> bolsasPromo = new ArrayList<BolsaConsumoTO>();

    private ArrayList<BolsaConsumoTO> bolsasRollOver = new ArrayList<BolsaConsumoTO>();

    /**
     * Package-private, so only code in this package can create instances; TraficoClienteTO does so
     * for each of its categories.
     */
    CategoriaTO() {}

    public ArrayList<BolsaConsumoTO> getBolsasBasales() {
        return bolsasBasales;
    }

    public ArrayList<BolsaConsumoTO> getBolsasCompradas() {
        return bolsasCompradas;
    }

    public ArrayList<BolsaConsumoTO> getBolsasPromo() {
        return bolsasPromo;
    }

    public ArrayList<BolsaConsumoTO> getBolsasRollOver() {
        return bolsasRollOver;
    }

    public void setBolsasBasales(ArrayList<BolsaConsumoTO> bolsasBasales) {
        this.bolsasBasales = bolsasBasales;
    }

    public void setBolsasCompradas(ArrayList<BolsaConsumoTO> bolsasCompradas) {
        this.bolsasCompradas = bolsasCompradas;
    }

    public void setBolsasPromo(ArrayList<BolsaConsumoTO> bolsasPromo) {
        this.bolsasPromo = bolsasPromo;
    }

    public void setBolsasRollOver(ArrayList<BolsaConsumoTO> bolsasRollOver) {
        this.bolsasRollOver = bolsasRollOver;
    }
}
