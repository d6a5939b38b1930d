/*
 * Handles discovery broadcasts for a BluetoothScanner on the handler thread that ScanRunnable
 * registers it with. Found devices are appended to the scanner's foundDevices. The started and
 * finished broadcasts drive the scanner's discovering flag, and a finished broadcast restarts
 * discovery while the scanner's running flag is set.
 */
package com.norvazo.csjposlib.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DiscoveryReceiver extends BroadcastReceiver {
    private BluetoothScanner scanner;

    DiscoveryReceiver(BluetoothScanner scanner) {
        this.scanner = scanner;
    }

    // 発見されたBluetoothデバイスを処理するか、検出の状態変更を処理し、
    // 検出の状態に基づいて次の操作を決定します。
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // BluetoothデバイスがACTION_FOUNDを見つけたとき
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // インテントからBluetoothDeviceオブジェクトを取得します。
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (device != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("BroadcastReceiver() ACTION_FOUND");
                sb.append(System.currentTimeMillis() - scanner.startTime);
                sb.append("\t[");
                sb.append(device.getAddress());
                sb.append("] [");
                sb.append(device.getName());
                sb.append("]");
                // 見つかったデバイスのリストに事前に同じデバイスを見つけなかった場合は、見つかったデバイスのリストに追加します
                if (scanner.foundDevices.isEmpty() || !scanner.foundDevices.contains(device)) {
                    scanner.foundDevices.add(device);
                }
            }
        }
        // アクションが検出を開始する場合
        if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("BroadcastReceiver() ACTION_DISCOVERY_STARTED");
            sb2.append(",  現在実行中のスレッド:");
            sb2.append(Thread.currentThread());
            // 検出中フラグを立てます
            scanner.discovering = true;
        }
        // アクションが検出を終了する場合
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("BroadcastReceiver() ACTION_DISCOVERY_FINISHED");
            sb3.append(",  検索要求フラグ:");
            sb3.append(scanner.running);

            // スキャナーが動作中の場合、再度検索を開始します
            if (scanner.running) {
                //再度検出を開始する
                scanner.adapter.startDiscovery();
                return;
            }
            // 検出中フラグを下ろします
            scanner.discovering = false;
        }
    }
}
