/*
 * Holds the list of NotificacionTO items; the constructor starts it as an empty ArrayList, so a
 * new instance returns an empty list rather than null until the setter replaces it.
 */
package cl.wom.transformacion.appwommobile.micuenta.inbox.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ListadoNotificacionesTO {
	private List<NotificacionTO> listadoNotificaciones;

	public ListadoNotificacionesTO() {
		listadoNotificaciones = new ArrayList<>();
	}

	public List<NotificacionTO> getListadoNotificaciones() {
		return listadoNotificaciones;
	}

	public void setListadoNotificaciones(List<NotificacionTO> listadoNotificaciones) {
		this.listadoNotificaciones = listadoNotificaciones;
	}
}
