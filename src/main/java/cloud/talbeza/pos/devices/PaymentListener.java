/*
 * Callbacks for three payment-input states: ready, data ready, read failed.
 */
package cloud.talbeza.pos.devices;

public interface PaymentListener {

	public void ready();
	
	public void dataReady();

	void readFailed();
}
