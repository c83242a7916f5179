package app.lormefen

/**
 * A Mi Cuenta page that is told when the pager shows it (AccountTabsFragment), so it can track its
 * screen view.
 */
interface ExpandableListener {
    fun setUserVisible(visible: Boolean)
}
