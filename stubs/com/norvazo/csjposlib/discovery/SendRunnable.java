package com.norvazo.csjposlib.discovery;

/**
 * Stand-in for the printer maker's SDK piece (not served here): the sending side of a discovery run. The request is sent by MulticastDiscoverer.start;
 * this waits until the receiving side ends the run (or stop() does), then marks the run finished
 * with result 0.
 */
final class SendRunnable implements Runnable {
    private final MulticastDiscoverer discovery;

    SendRunnable(MulticastDiscoverer discovery, byte unused) {
        this.discovery = discovery;
    }

    @Override
    public void run() {
        discovery.senderRunning = true;
        while (discovery.sending) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        discovery.resultCode = 0;
        discovery.finished = true;
        discovery.senderRunning = false;
    }
}
