package cloud.talbeza.pos.views

/**
 * A view that lives in a tab of a PosTabsView. No member is called yet, so there is none.
 */
interface PosTabListener
