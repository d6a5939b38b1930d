/*
 * Lists the two themes whose text colors views switch between.
 */
package cloud.talbeza.pos.views

enum class Themes {
    Light,
    Dark
}
