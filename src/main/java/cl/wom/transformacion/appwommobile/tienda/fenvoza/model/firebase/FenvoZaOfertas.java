/*
 * Holds one offer entry for each of seven named services, plus three image-address strings, as a
 * plain bean that a mapper fills through setters and code reads back through getters. The Keep
 * annotation stops Android code shrinking from removing or renaming the class and its members, so
 * anything that finds them by name still works after a minified build.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase;

import androidx.annotation.Keep;

@Keep
public class FenvoZaOfertas {

    /**
     * Each field holds one service's offer and stays null until its setter runs; the getters
     * return it as stored, with no default, so callers must handle null.
     */
    private Oferta amazon, googlePlay, netflix, spotify, youtubeMusic, youtubePremium, zappingtv;
    private String imagenOfertasNoDisponibles;
    private String imagenOfertasNoDisponiblesNew;

    /**
     * Returns the prepaid variant of the unavailable-offers image; it is declared above its field,
     * which Java allows because the order of members doesn't matter.
     */
    public String getImagenOfertasNoDisponiblesPrepago() {
        return imagenOfertasNoDisponiblesPrepago;
    }

    private String imagenOfertasNoDisponiblesPrepago;

    public String getImagenOfertasNoDisponiblesNew() {
        return imagenOfertasNoDisponiblesNew;
    }

    public Oferta getAmazon() {
        return amazon;
    }

    public Oferta getGooglePlay() {
        return googlePlay;
    }

    public Oferta getNetflix() {
        return netflix;
    }

    public Oferta getSpotify() {
        return spotify;
    }

    public String getImagenOfertasNoDisponibles() {
        return imagenOfertasNoDisponibles;
    }

    public Oferta getYoutubeMusic() {
        return youtubeMusic;
    }

    public Oferta getYoutubePremium() {
        return youtubePremium;
    }

    public Oferta getZappingtv() {
        return zappingtv;
    }

    public void setAmazon(Oferta amazon) {
        this.amazon = amazon;
    }

    public void setGooglePlay(Oferta googlePlay) {
        this.googlePlay = googlePlay;
    }

    public void setImagenOfertasNoDisponibles(String imagenOfertasNoDisponibles) {
        this.imagenOfertasNoDisponibles = imagenOfertasNoDisponibles;
    }

    public void setImagenOfertasNoDisponiblesPrepago(String imagenOfertasNoDisponiblesPrepago) {
        this.imagenOfertasNoDisponiblesPrepago = imagenOfertasNoDisponiblesPrepago;
    }

    public void setNetflix(Oferta netflix) {
        this.netflix = netflix;
    }

    public void setSpotify(Oferta spotify) {
        this.spotify = spotify;
    }

    public void setYoutubeMusic(Oferta youtubeMusic) {
        this.youtubeMusic = youtubeMusic;
    }

    public void setYoutubePremium(Oferta youtubePremium) {
        this.youtubePremium = youtubePremium;
    }

    public void setZappingtv(Oferta zappingtv) {
        this.zappingtv = zappingtv;
    }
}
