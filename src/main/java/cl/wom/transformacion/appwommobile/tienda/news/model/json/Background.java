/*
 * Jackson-mapped pair of an image address and the platform it targets; News.toBeneficioItem picks
 * the image whose target equals android, ignoring case. NON_NULL drops unset fields on output, and
 * Keep stops code shrinking from removing the class.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"target", "image"})
@Keep
public class Background {

    @JsonProperty("image")
    private String image;
    @JsonProperty("target")
    private String target;

    public String getImage() {
        return image;
    }

    public String getTarget() {
        return target;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "Background{" +
                "target='" + target + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
