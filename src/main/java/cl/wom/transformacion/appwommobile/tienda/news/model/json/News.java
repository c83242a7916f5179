/*
 * Describes one news entry as Jackson maps it from JSON, and turns it into a BeneficioItem through
 * toBeneficioItem. The conversion looks in the background list for an Android image and copies the
 * text and button fields. It also sets fixed highlight and audience flags and reshapes finalDate
 * into separate end-date and end-time strings.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model.json;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"newsId", "initialDate", "finalDate", "background", "buttonText", "featuredText", "buttonUrl", "buttonRedirect", "videoUrl", "featuredNews", "commonNews", "type", "subtitle"})
@Keep
public class News {

    @JsonProperty("newsId")
    private String newsId;
    @JsonProperty("initialDate")
    private String initialDate;
    @JsonProperty("finalDate")
    private String finalDate;
    // Starts as null, so an absent background key leaves the list null; toBeneficioItem checks for
    // that before iterating.
    @JsonProperty("background")
    private List<Background> background = null;
    @JsonProperty("buttonText")
    private String buttonText;
    @JsonProperty("featuredText")
    private String featuredText;
    @JsonProperty("buttonUrl")
    private String buttonUrl;
    @JsonProperty("buttonRedirect")
    private String buttonRedirect;
    @JsonProperty("videoUrl")
    private String videoUrl;
    @JsonProperty("featuredNews")
    private Boolean featuredNews;
    @JsonProperty("commonNews")
    private Boolean commonNews;
    @JsonProperty("type")
    private String type;
    @JsonProperty("subTitle")
    private String subTitle;

    public List<Background> getBackground() {
        return background;
    }

    public String getButtonRedirect() {
        return buttonRedirect;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public Boolean getCommonNews() {
        return commonNews;
    }

    public Boolean getFeaturedNews() {
        return featuredNews;
    }

    public String getFeaturedText() {
        return featuredText;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType_() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBackground(List<Background> background) {
        this.background = background;
    }

    public void setButtonRedirect(String buttonRedirect) {
        this.buttonRedirect = buttonRedirect;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setCommonNews(Boolean commonNews) {
        this.commonNews = commonNews;
    }

    public void setFeaturedNews(Boolean featuredNews) {
        this.featuredNews = featuredNews;
    }

    public void setFeaturedText(String featuredText) {
        this.featuredText = featuredText;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType_(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public BeneficioItem toBeneficioItem() {
        String urlImage = null;

        // The loop walks every entry rather than stopping at the first match, so when several
        // backgrounds target android (compared ignoring case) the last one's image wins. With no
        // match, or with a null or empty list, urlImage stays null.
        if (this.background != null && !this.background.isEmpty()) {
            for (int i = 0; i < this.background.size(); i++) {
                if (this.background.get(i).getTarget().equalsIgnoreCase("android")) {
                    urlImage = this.background.get(i).getImage();
                }
            }
        }

        BeneficioItem beneficioItem = new BeneficioItem();
        beneficioItem.setDescripcion(this.featuredText);
        beneficioItem.setNombre(this.subTitle);
        beneficioItem.setBoton(this.buttonText);
        beneficioItem.setUrlBoton(this.buttonUrl);
        beneficioItem.setUrlImagen(urlImage);
        // These values do not come from the news JSON: every converted item is marked not
        // highlighted, with the hybrid, prepaid and postpaid flags all true.
        beneficioItem.setDestacado(false);
        beneficioItem.setForHybrid(true);
        beneficioItem.setForPrepaid(true);
        beneficioItem.setForPostpaid(true);

        // Expects a timestamp of the form YYYY-MM-DDTHH:MM:SS.fff. The code splits it on T, splits
        // the date on dashes, and cuts the time at the first dot before splitting on colons. The
        // result is an end date of DD/MM/YYYY and an end time of HH:MM, with the seconds dropped.
        if (this.finalDate != null && (!this.finalDate.isEmpty())) {
            // Input without a T, without three date parts or without a colon in the time throws an
            // index error. That error is swallowed, so the end date and end time stay unset while
            // the rest of the item is still returned.
            try {
                String[] fechaTiempo = this.finalDate.split("T");
                String[] fecha = fechaTiempo[0].split("-");
                String[] tiempo = fechaTiempo[1].split("\\.")[0].split(":");

                beneficioItem.setFechaFin(fecha[2] + "/" + fecha[1] + "/" + fecha[0]);
                beneficioItem.setHoraFin(tiempo[0] + ":" + tiempo[1]);
            } catch (Exception ignore) { }
        }

        return beneficioItem;
    }

    @Override
    public String toString() {
        // Leaves out type and subTitle, so two entries that differ only in those fields print the
        // same.
        return "News{" +
                "newsId='" + newsId + '\'' +
                ", initialDate='" + initialDate + '\'' +
                ", finalDate='" + finalDate + '\'' +
                ", background=" + background +
                ", buttonText='" + buttonText + '\'' +
                ", featuredText='" + featuredText + '\'' +
                ", buttonUrl='" + buttonUrl + '\'' +
                ", buttonRedirect='" + buttonRedirect + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", featuredNews=" + featuredNews +
                ", commonNews=" + commonNews +
                '}';
    }
}
