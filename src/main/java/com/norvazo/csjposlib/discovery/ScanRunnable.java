/*
 * Runs one Bluetooth discovery for a BluetoothScanner on its own thread. It registers the
 * scanner's DiscoveryReceiver with a handler on a new HandlerThread and starts adapter discovery.
 * It then polls every 100 ms until running is cleared or the timeout in seconds passes. Finally it
 * calls stopDiscovery, unregisters the receiver and quits the handler thread.
 */
package com.norvazo.csjposlib.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

final class ScanRunnable implements Runnable {
    private BluetoothScanner scanner;

    private ScanRunnable(BluetoothScanner scanner) {
        this.scanner = scanner;
    }

    ScanRunnable(BluetoothScanner scanner, byte b2) {
        this(scanner);
    }

    // Bluetooth検出プロセスを開始し、
    // 終了時に検出を停止してレシーバーを解除します
    @Override
    public final void run() {
        // 1502 stays if the adapter refuses to start discovery; errorCode becomes 0 only on a
        // successful start.
        scanner.errorCode = 1502;
        HandlerThread thread = null;

        // コンテキストがnullでない場合
        if (scanner.context != null) {
            IntentFilter intentFilter = new IntentFilter();
            // Bluetoothデバイスが見つかったとき
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            // Bluetoothデバイスの検出が開始されたとき
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            // Bluetoothデバイスの検出が終了したとき
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

            thread = new HandlerThread("ht");
            thread.start();

            Looper looper = thread.getLooper();
            // Broadcasts are delivered on this handler thread's looper, so the receiver's updates
            // to the scanner run there.
            Handler handler = new Handler(looper);

            // レシーバーを登録し、そのインテントフィルタと関連する他のパラメータを使用します
            scanner.context.registerReceiver(scanner.receiver, intentFilter, null, handler);
        }
        try {
            // スキャナの検出が開始された場合
            if (scanner.adapter.startDiscovery()) {
                // エラーなし
                scanner.errorCode = 0;
                // 検出開始時刻を記録
                scanner.startTime = System.currentTimeMillis();
                // スキャナが実行状態の間
                while (scanner.running) {
                    // スキャナがタイムアウトしていないか
                    if (!scanner.isTimedOut(scanner.timeout)) {
                        // 100ms待機して繰り返す
                        Thread.sleep(100L);
                        continue;
                    }
                    break;
                }
            }
        } catch (InterruptedException e) {
            Log.e("IF1_BT01", e.getMessage());
        } finally {
            // スキャナーの検出を停止します
            scanner.stopDiscovery();
        }

        // コンテキストがnullでない場合
        if (scanner.context != null) {
            // Unregistered only after stopDiscovery, so the finished broadcast that lowers
            // discovering can still arrive.
            scanner.context.unregisterReceiver(scanner.receiver);
        }
        if (thread != null) {
            thread.quit();
        }
    }
}
