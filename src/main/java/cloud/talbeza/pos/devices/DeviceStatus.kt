/*
 * States a device can report; the payment terminal switches between OnLine and OffLine.
 */
package cloud.talbeza.pos.devices

enum class DeviceStatus( ) { Start,OnLine,OffLine,Close,Error,DrawerOpen,PaperOut,Invisible,Unknown }
