/*
 * A default receipt builder with no overrides of its own.
 */
package cloud.talbeza.pos.receipts

class DKReceiptBuilder : DefaultReceiptBuilder()
