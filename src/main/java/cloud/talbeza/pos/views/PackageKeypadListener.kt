/*
 * Package keypad callbacks; each one defaults to doing nothing.
 */
package cloud.talbeza.pos.views

interface PackageKeypadListener{
  fun onPackage(num:Int){}
  fun onEnter(){}
  fun onDel(){}
}
