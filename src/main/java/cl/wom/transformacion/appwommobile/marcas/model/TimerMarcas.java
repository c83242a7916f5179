/*
 * Keeps eleven on/off flags. Boletas, bolsas and consumo each have favorito, miniCard and
 * seccionCompleta flags, and two more cover app start with and without an active session. Setters
 * store the raw value, but every is-getter passes the stored flag through returnBooleanValue from
 * FirebaseTO, so what callers read may differ from what was set, depending on that inherited
 * method. toString prints the raw fields, not the getter results, so it can disagree with the
 * getters.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

import cl.wom.transformacion.model.firebase.FirebaseTO;

/**
 * FirebaseTO supplies returnBooleanValue, which each getter below uses.
 */
public class TimerMarcas extends FirebaseTO {

    /**
     * Every flag is false until its setter is called; because each is a primitive boolean, a value
     * that was never set cannot be told apart from false.
     */
    private boolean boletasFavorito;
    private boolean boletasMiniCard;
    private boolean boletasSeccionCompleta;
    private boolean bolsasFavorito;
    private boolean bolsasMiniCard;
    private boolean bolsasSeccionCompleta;
    private boolean consumoFavorito;
    private boolean consumoMiniCard;
    private boolean consumoSeccionCompleta;
    /**
     * The two app-start flags are separate fields, so both can be true at once; nothing here
     * enforces that only one applies.
     */
    private boolean inicioAppSesionActiva;
    private boolean inicioAppSinSesion;

    /**
     * This getter reads through returnBooleanValue rather than returning the field directly; a
     * getter for any added flag should follow the same pattern to behave like the others.
     */
    public boolean isBoletasFavorito() {
        return returnBooleanValue(boletasFavorito);
    }

    public boolean isBoletasMiniCard() {
        return returnBooleanValue(boletasMiniCard);
    }

    public boolean isBoletasSeccionCompleta() {
        return returnBooleanValue(boletasSeccionCompleta);
    }

    public boolean isBolsasFavorito() {
        return returnBooleanValue(bolsasFavorito);
    }

    public boolean isBolsasMiniCard() {
        return returnBooleanValue(bolsasMiniCard);
    }

    public boolean isBolsasSeccionCompleta() {
        return returnBooleanValue(bolsasSeccionCompleta);
    }

    public boolean isConsumoFavorito() {
        return returnBooleanValue(consumoFavorito);
    }

    public boolean isConsumoMiniCard() {
        return returnBooleanValue(consumoMiniCard);
    }

    public boolean isConsumoSeccionCompleta() {
        return returnBooleanValue(consumoSeccionCompleta);
    }

    public boolean isInicioAppSesionActiva() {
        return returnBooleanValue(inicioAppSesionActiva);
    }

    public boolean isInicioAppSinSesion() {
        return returnBooleanValue(inicioAppSinSesion);
    }

    /**
     * Each setter stores the value as given; any adjustment happens only on read, in the getters.
     */
    public void setBoletasFavorito(boolean boletasFavorito) {
        this.boletasFavorito = boletasFavorito;
    }

    public void setBoletasMiniCard(boolean boletasMiniCard) {
        this.boletasMiniCard = boletasMiniCard;
    }

    public void setBoletasSeccionCompleta(boolean boletasSeccionCompleta) {
        this.boletasSeccionCompleta = boletasSeccionCompleta;
    }

    public void setBolsasFavorito(boolean bolsasFavorito) {
        this.bolsasFavorito = bolsasFavorito;
    }

    public void setBolsasMiniCard(boolean bolsasMiniCard) {
        this.bolsasMiniCard = bolsasMiniCard;
    }

    public void setBolsasSeccionCompleta(boolean bolsasSeccionCompleta) {
        this.bolsasSeccionCompleta = bolsasSeccionCompleta;
    }

    public void setConsumoFavorito(boolean consumoFavorito) {
        this.consumoFavorito = consumoFavorito;
    }

    public void setConsumoMiniCard(boolean consumoMiniCard) {
        this.consumoMiniCard = consumoMiniCard;
    }

    public void setConsumoSeccionCompleta(boolean consumoSeccionCompleta) {
        this.consumoSeccionCompleta = consumoSeccionCompleta;
    }

    public void setInicioAppSesionActiva(boolean inicioAppSesionActiva) {
        this.inicioAppSesionActiva = inicioAppSesionActiva;
    }

    public void setInicioAppSinSesion(boolean inicioAppSinSesion) {
        this.inicioAppSinSesion = inicioAppSinSesion;
    }

    @Override
    public String toString() {
        return "TimerMarcas{" +
                "boletasFavorito=" + boletasFavorito +
                ", boletasMiniCard=" + boletasMiniCard +
                ", boletasSeccionCompleta=" + boletasSeccionCompleta +
                ", bolsasFavorito=" + bolsasFavorito +
                ", bolsasMiniCard=" + bolsasMiniCard +
                ", bolsasSeccionCompleta=" + bolsasSeccionCompleta +
                ", consumoFavorito=" + consumoFavorito +
                ", consumoMiniCard=" + consumoMiniCard +
                ", consumoSeccionCompleta=" + consumoSeccionCompleta +
                ", inicioAppSesionActiva=" + inicioAppSesionActiva +
                ", inicioAppSinSesion=" + inicioAppSinSesion +
                '}';
    }
}
