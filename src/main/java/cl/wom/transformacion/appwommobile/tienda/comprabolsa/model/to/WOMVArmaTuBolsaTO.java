/*
 * Groups two ArmaTuBolsaDetallesTO holders, one for 15-day bags and one for 7-day bags, each null
 * until its setter runs.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

public class WOMVArmaTuBolsaTO {

    private ArmaTuBolsaDetallesTO bolsas15Dias;
    private ArmaTuBolsaDetallesTO bolsas7Dias;

    public WOMVArmaTuBolsaTO() {
    }

    public ArmaTuBolsaDetallesTO getBolsas15Dias() {
        return bolsas15Dias;
    }

    public ArmaTuBolsaDetallesTO getBolsas7Dias() {
        return bolsas7Dias;
    }

    public void setBolsas15Dias(
            ArmaTuBolsaDetallesTO bolsas15Dias
    ) {
        this.bolsas15Dias = bolsas15Dias;
    }

    public void setBolsas7Dias(
            ArmaTuBolsaDetallesTO bolsas7Dias
    ) {
        this.bolsas7Dias = bolsas7Dias;
    }

    /**
     * Prints only a fixed label with no field values, so logging an instance shows neither group.
     */
    @Override
    public String toString() {
        return "ArmaTuBolsaTO{"
                + '}';
    }

}
