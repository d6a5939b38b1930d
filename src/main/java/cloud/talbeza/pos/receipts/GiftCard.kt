package cloud.talbeza.pos.receipts

/**
 * GiftCard
 * Receipt builder for gift cards
 */
open class GiftCard: DefaultReceiptBuilder() {
}
