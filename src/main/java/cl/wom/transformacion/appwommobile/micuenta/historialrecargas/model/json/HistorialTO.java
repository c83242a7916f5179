/*
 * Holds one purchased bundle entry and offers six orderings over it, plus a natural ordering by
 * name. Each public comparator delegates to a private static method, and each descending method
 * passes its arguments in swapped order. equals and hashCode use the same six fields and leave
 * planRecurrente out, so two entries that differ only in that flag are equal and hash alike.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json;

import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class HistorialTO implements Comparable<HistorialTO> {

	/**
	 * Each comparator is assigned once in the static block and holds no state, so one instance can
	 * serve every sort.
	 */
	public static final Comparator COMPARATOR_FECHA_VENTA_DESC;
	public static final Comparator COMPARATOR_FECHA_VENTA;
	public static final Comparator COMPARATOR_CANTIDAD_DESC;
	public static final Comparator COMPARATOR_CANTIDAD;
	public static final Comparator COMPARATOR_PRECIO_DESC;
	public static final Comparator COMPARATOR_PRECIO;

	static {
		COMPARATOR_FECHA_VENTA_DESC = (Comparator<HistorialTO>) (uno, dos) -> compareFechaVentaDesc(uno, dos);
		COMPARATOR_FECHA_VENTA = (Comparator<HistorialTO>) (uno, dos) -> compareFechaVenta(uno, dos);
		COMPARATOR_CANTIDAD_DESC = (Comparator<HistorialTO>) (uno, dos) -> compareCantidadDesc(uno, dos);
		COMPARATOR_CANTIDAD = (Comparator<HistorialTO>) (uno, dos) -> compareCantidad(uno, dos);
		COMPARATOR_PRECIO_DESC = (Comparator<HistorialTO>) (uno, dos) -> comparePrecioDesc(uno, dos);
		COMPARATOR_PRECIO = (Comparator<HistorialTO>) (uno, dos) -> comparePrecio(uno, dos);
	}

	private String nombreBolsa;
	private Date fechaVenta;
	private Date fechaExpiracion;
	private String canalCompra;
	private int precio;
	private int cantidad;
	private boolean planRecurrente;

	/**
	 * Newest sale first: dos is the receiver of compareTo, so a later date in dos gives a negative
	 * result and dos sorts ahead. Both entries need a non-null fechaVenta, or the call throws
	 * NullPointerException.
	 */
	private static int compareFechaVentaDesc(HistorialTO uno, HistorialTO dos) {
		Date fechaVenta = uno.getFechaVenta();
		return dos.getFechaVenta().compareTo(fechaVenta);
	}

	private static int compareFechaVenta(HistorialTO uno, HistorialTO dos) {
		return uno.getFechaVenta().compareTo(dos.getFechaVenta());
	}

	/**
	 * Larger quantity first: for uno=3 and dos=5 it returns 5-3=2, a positive value, so uno is
	 * placed after dos.
	 */
	private static int compareCantidadDesc(HistorialTO uno, HistorialTO dos) {
		int cantidad = uno.getCantidad();
		return dos.getCantidad() - cantidad;
	}

	private static int compareCantidad(HistorialTO uno, HistorialTO dos) {
		return uno.getCantidad() - dos.getCantidad();
	}

	private static int comparePrecioDesc(HistorialTO uno, HistorialTO dos) {
		int precio = uno.getPrecio();
		return dos.getPrecio() - precio;
	}

	private static int comparePrecio(HistorialTO uno, HistorialTO dos) {
		return uno.getPrecio() - dos.getPrecio();
	}

	@Override
	public boolean equals(Object o) {
		boolean resultado = true;
		if (this == o) {
			resultado = true;
		} else if (o == null || getClass() != o.getClass()) {
			resultado = false;
		} else {
			HistorialTO historialTO = (HistorialTO) o;
			// The primitive fields are checked first. The object fields are compared by calling
			// equals on this instance's values, so each of them must be non-null here.
			if (precio != historialTO.precio
					|| cantidad != historialTO.cantidad
					|| !nombreBolsa.equals(historialTO.nombreBolsa)
					|| !fechaVenta.equals(historialTO.fechaVenta)
					|| !fechaExpiracion.equals(historialTO.fechaExpiracion)
					|| !canalCompra.equals(historialTO.canalCompra)) {
				resultado = false;
			}
		}

		return resultado;
	}

	public String getCanalCompra() {
		return canalCompra;
	}

	public int getCantidad() {
		return cantidad;
	}

	public Date getFechaExpiracion() {
		return fechaExpiracion;
	}

	public Date getFechaVenta() {
		return fechaVenta;
	}

	public String getNombreBolsa() {
		return nombreBolsa;
	}

	public int getPrecio() {
		return precio;
	}

	@Override
	public int hashCode() {
		// Folds the same six fields as equals, left to right, with multiplier 31. For example,
		// with all four object hashes 0, precio 2 and cantidad 1, the result is 31*2+1=63.
		return 31 * (31 * (31 * (31 * (31 * nombreBolsa.hashCode() + fechaVenta.hashCode()) + fechaExpiracion.hashCode()) + canalCompra.hashCode()) + precio) + cantidad;
	}

	@Override
	public int compareTo(HistorialTO o) {
		String nombreBolsaOtro = o.getNombreBolsa();
		// Both names are upper-cased with Locale.US, so the comparison ignores case and does not
		// depend on the device's default locale. Only the name decides the order.
		String nombreBolsaOtroMayus = nombreBolsaOtro.toUpperCase(Locale.US);
		return nombreBolsa.toUpperCase(Locale.US).compareTo(nombreBolsaOtroMayus);
	}

	public boolean isPlanRecurrente() {
		return planRecurrente;
	}

	public void setCanalCompra(String canalCompra) {
		this.canalCompra = canalCompra;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public void setFechaExpiracion(Date fechaExpiracion) {
		this.fechaExpiracion = fechaExpiracion;
	}

	public void setFechaVenta(Date fechaVenta) {
		this.fechaVenta = fechaVenta;
	}

	public void setNombreBolsa(String nombreBolsa) {
		this.nombreBolsa = nombreBolsa;
	}

	public void setPlanRecurrente(boolean planRecurrente) {
		this.planRecurrente = planRecurrente;
	}

	public void setPrecio(int precio) {
		this.precio = precio;
	}

	@Override
	public String toString() {
		return "HistorialTO{" +
				"nombreBolsa='" + nombreBolsa + '\'' +
				", fechaVenta=" + fechaVenta +
				", fechaExpiracion=" + fechaExpiracion +
				", canalCompra='" + canalCompra + '\'' +
				", precio=" + precio +
				", cantidad=" + cantidad +
				'}';
	}
}
