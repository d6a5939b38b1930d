/*
 * Base pricing does nothing. factory looks up a pricing class name in a fixed map of shared
 * instances, and for an unknown name it logs a warning and returns a new no-op Pricing.
 */
package cloud.talbeza.pos.pricing

import cloud.talbeza.pos.controls.Item
import cloud.talbeza.pos.util.Logger

open class Pricing {
    open fun apply(item: Item) {
        //do nothing
    }
    companion object {
        fun factory(pricingClass: String): Pricing {
            return if (pricing.containsKey(pricingClass)) {
                pricing[pricingClass]!!
            }
            else {
                Logger.w("Invalid pricing class, $pricingClass")
                Pricing()
            }
        }

        val pricing = mapOf(
                "standard" to  Standard(),
                "variant" to Variant(),
                "open" to Open(),
                "metric" to Metric()
        )

    }
}
