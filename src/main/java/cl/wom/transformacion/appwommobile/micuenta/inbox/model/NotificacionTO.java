/*
 * Plain mutable bean for one inbox notification: detalle, fecha, idNotificacion and
 * tipoNotificacion as Strings plus the flags leida, visible, desplegada and boton, with no logic
 * beyond getters and setters.
 */
package cl.wom.transformacion.appwommobile.micuenta.inbox.model;

import androidx.annotation.Keep;

@Keep
public class NotificacionTO {
	private String detalle;
	private String fecha;
	private String idNotificacion;
	private boolean leida;
	private String tipoNotificacion;
	private boolean visible;
	private boolean desplegada;
	private boolean boton;
	
	/**
	 * Sets nothing, so every String starts null and every flag starts false until a setter changes
	 * it; for example a new notification reports isLeida() and isVisible() as false.
	 */
	public NotificacionTO() {
		
	}

	public String getDetalle() {
		return detalle;
	}

	public String getFecha() {
		return fecha;
	}

	public String getIdNotificacion() {
		return idNotificacion;
	}

	public String getTipoNotificacion() {
		return tipoNotificacion;
	}

	public boolean isBoton() {
		return boton;
	}

	public boolean isDesplegada() {
		return desplegada;
	}

	public boolean isLeida() {
		return leida;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setBoton(boolean boton) {
		this.boton = boton;
	}

	public void setDesplegada(boolean desplegada) {
		this.desplegada = desplegada;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setIdNotificacion(String idNotificacion) {
		this.idNotificacion = idNotificacion;
	}

	public void setLeida(boolean leida) {
		this.leida = leida;
	}
	
	public void setTipoNotificacion(String tipoNotificacion) {
		this.tipoNotificacion = tipoNotificacion;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}


}
