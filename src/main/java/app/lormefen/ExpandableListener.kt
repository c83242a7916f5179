package app.lormefen

/**
 * A Mi Cuenta page that the account tabs tell when it becomes the visible page and when its
 * expanded content should fold back.
 */
interface ExpandableListener {
    fun setUserVisible(visible: Boolean)

    fun setExpanded(expanded: Boolean) {}
}
