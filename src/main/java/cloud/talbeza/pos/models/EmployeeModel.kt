package cloud.talbeza.pos.models

import cloud.talbeza.pos.util.PosObj

/**
 * The clerk logged in.
 */
open class EmployeeModel(p: PosObj) : PosObj() {
    init {
        copy(p)
    }
}
