package cloud.talbeza.pos.controls

/**
 * A card tender paid as credit.
 */
open class CreditTender : CardTender()
