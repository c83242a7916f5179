package cl.wom.transformacion.helpers;

import Mg.b_2;

public class HeaderInterceptor implements Lg.h_2 {

    private final String headerName;
    private final String headerValue;

    /**
     * Constructs an interceptor that adds a specific header.
     *
     * @param headerName name of the header
     * @param headerValue value of the header
     */
    public HeaderInterceptor( String headerName, String headerValue) {
        this.headerName =headerName;
        this.headerValue =headerValue;
    }
    /**
     * Adds the configured header to the outgoing request.
     *
     * @param request outgoing request
     * @param body request body
     * @param chain interceptor chain
     * @return response from the next interceptor, or null when the header cannot be added
     */
    @Override
    public Lg.i_2 a( Kg.h_2 request, byte[] body, Lg.f_2 chain) {
        b_2 rb;
        try {
            rb = new b_2(request);
            // The header is set on a builder made from the request before it is passed down the
            // chain.
            rb.a().l(headerName,headerValue);
        }catch (Exception e){
            e.printStackTrace();
            // An exception while adding the header is printed and yields null, so callers must handle a null response.
            return null;
        }
        // This call is outside the header try, so failures further down the chain reach the caller.
        try {
            return chain.a(rb,body);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
