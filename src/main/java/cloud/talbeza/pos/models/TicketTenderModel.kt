/*
 * One tender row of a ticket, its fields kept in a PosObj.
 */
package cloud.talbeza.pos.models

import cloud.talbeza.pos.util.PosObj

open class TicketTenderModel : PosObj()
