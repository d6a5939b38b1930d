package cloud.talbeza.pos.views

/**
 * The card tender dialog under the name the card tenders use.
 */
typealias CreditTenderView = CardTenderView
