/*
 * The receipt kinds; ReceiptBuilder.builder maps each one to a builder class.
 */
package cloud.talbeza.pos.receipts

enum class ReceiptType {
    Default,
    Kitchen,
    Signature,
    CardAddTip,
    CardTipIncluded,
    Session,
    Loyalty,
    Exchange,
    GiftCard,
    DK
}
