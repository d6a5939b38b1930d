/*
 * Builds exchange receipts exactly as the default receipt builder does.
 */
package cloud.talbeza.pos.receipts

class ExchangeReceiptBuilder: DefaultReceiptBuilder()
