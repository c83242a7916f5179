/*
 * Exposes one eagerly created ApiClient instance, but getClient returns a separate static
 * OkHttpClient built with default builder settings, so callers share that client. The overridden
 * methods delegate to the superclass, and hashCode logs the value first.
 */
package app.network2;

import android.util.Log;

import okhttp3.OkHttpClient;

//CLASE SINGLETON CONTENEDOR DE LA INSTANCIA DE OKHTTP
public final class ApiClient extends OkHttpClient{

    /**
     * Created before the static block assigns client, which works because the constructor never
     * touches client.
     */
    public static final ApiClient instance = new ApiClient();
    private static final OkHttpClient client;

    static {
        client = new OkHttpClient.Builder().build();
    }

    private ApiClient(){}

    public final OkHttpClient getClient(){
        return client;
    }

    @Override
     public Object clone() {
        return super.clone();
    }

    @Override
    public int hashCode() {
        Log.d("RetrofitApiBuilder", "instancia: " + super.hashCode());
        return super.hashCode();
    }

    @Override
    public OkHttpClient.Builder newBuilder() {
        return super.newBuilder();
    }

}
