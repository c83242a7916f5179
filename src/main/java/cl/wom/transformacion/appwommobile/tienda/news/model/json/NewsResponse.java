/*
 * Top-level JSON envelope that pairs a msisdn string with the list of News entries, bound through
 * Jackson field annotations. The news list starts null and stays null when the key is absent, so
 * code that iterates it needs a null check. NON_NULL also leaves null fields out when serialising.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"msisdn","news"})
@Keep
public class NewsResponse {
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("news")
    private List<News> news = null;

    public String getMsisdn() {
        return msisdn;
    }

    public List<News> getNews() {
        return news;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    @Override
    public String toString() {
        return "NewsResponse{" +
                "msisdn='" + msisdn + '\'' +
                ", news=" + news +
                '}';
    }
}
