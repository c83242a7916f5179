package cl.wom.transformacion.appwommobile.home.activity

import cl.wom.transformacion.model.DrawerItem

object DrawerItemComparator {

    /**
     * Orders drawer items by their position field; the result is negative, zero or positive.
     */
    fun compare(firstUser: DrawerItem, secondUser: DrawerItem): Int {
        return firstUser.position.compareTo(secondUser.position)
    }
}
