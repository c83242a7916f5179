package cl.wom.transformacion.appwommobile.home.activity

import cl.wom.transformacion.model.DrawerItem

object DrawerItemComparator {

    /**
     * Orders drawer items by their position field; the result is always 0 or -1.
     */
    fun compare(firstUser: DrawerItem, secondUser: DrawerItem): Int {
        return if (firstUser.position > secondUser.position) 0 else -1
    }
}
