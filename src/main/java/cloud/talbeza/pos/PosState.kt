/*
 * Lifecycle states a point-of-sale session can be in.
 */
package cloud.talbeza.pos

enum class PosState {
    Initial,
    InitialDownload,
    Registered,
    Login,
    Logout,
    POS,
    Paused,
}
