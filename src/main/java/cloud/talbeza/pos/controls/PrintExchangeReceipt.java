/*
 * Control that sends the current ticket to the device manager's printer, passing the fixed code
 * 214 along with it.
 */
package cloud.talbeza.pos.controls;

import cloud.talbeza.pos.Pos;
import cloud.talbeza.pos.devices.DeviceManager;
import cloud.talbeza.pos.util.PosObj;

public class PrintExchangeReceipt extends Control {
  public void _action (PosObj po) {
  	DeviceManager.printer.print(Pos.app.ticket, 214);
  }
}
