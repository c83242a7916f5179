/*
 * Wraps a list of IntentosEnrolamientoTO entries so all attempts travel as one object.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.to;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LineasEnroladasTO {

    /**
     * Starts as an empty ArrayList, so a new object returns an empty list rather than null; the
     * getter returns this same instance, not a copy.
     */
    private List<IntentosEnrolamientoTO> intentosEnrolamiento = new ArrayList<>();

    public LineasEnroladasTO(){}

    public List<IntentosEnrolamientoTO> getIntentosEnrolamiento() {
        return intentosEnrolamiento;
    }

    public void setIntentosEnrolamiento(List<IntentosEnrolamientoTO> intentosEnrolamiento) {
        this.intentosEnrolamiento = intentosEnrolamiento;
    }

    @Override
    public String toString() {
        return "LineasEnroladasTO{" +
                "intentosEnrolamiento=" + intentosEnrolamiento +
                '}';
    }
}
