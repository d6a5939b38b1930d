/*
 * Drives a Bluetooth LE scale through the Android GATT API. connect() starts a background thread
 * that posts connectGatt to the main looper and waits on commandSemaphore. Meanwhile gattCallback
 * moves state from 2 (discovering services) to 3 (enabling notifications) to 5 (ready), and the
 * thread retries until the timeout runs out. Setting, output-condition and protocol-mode commands
 * each run on their own thread, which writes the characteristic and waits on the same semaphore
 * until onCharacteristicChanged parses a response from the notification stream. Results reach the
 * ScaleCallback through handler posts to the main thread.
 */
package com.starmicronics.starmgsio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class BluetoothScale extends Scale {
    private Context context;
    private Handler handler;
    private BluetoothAdapter bluetoothAdapter;
    private ScaleType scaleType;
    private ScaleCallback callback;
    private BluetoothGatt gatt;
    // 0: standby, 1: disconnecting, 2: discovering services, 3: enabling notifications, 4: waiting for MTU, 5: ready
    private int state;
    /**
     * Write characteristic picked in onServicesDiscovered. onCharacteristicChanged matches
     * notifications on the same write UUID, so data and responses arrive through it as well.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * Recreated before each connect attempt and each command, so a release left over from an
     * earlier operation cannot end the next wait. gattCallback releases it to wake whichever
     * thread is waiting.
     */
    private Semaphore commandSemaphore;
    // 0: succeeded, 1: in progress, 2: failed
    private int writeResult;

    private ScaleProtocol protocol;
    private String address;
    /**
     * Bytes received by notification that the parsers have not consumed yet. Each packet is
     * appended here, so a message split across notifications is parsed once it is complete.
     */
    private byte[] receiveBuffer;
    /**
     * Copy of what was left in receiveBuffer after the previous notification. It is used to strip
     * that same prefix if it shows up again at the front.
     */
    private byte[] previousBuffer;

    /**
     * While false, incoming bytes go only to the response parser and no ScaleData is produced. It
     * becomes true right after connecting for non-extended types, or once the protocol switch
     * succeeds.
     */
    private boolean protocolMode;
    /**
     * Setting sent by OutputConditionCommandThread, kept so that the OutputConditionSetting
     * response can be reported with it. It is cleared when that response arrives or when the wait
     * fails.
     */
    private ScaleOutputConditionSetting pendingOutputCondition;

    BluetoothScale(String address, Context context, ScaleType scaleType) {
        this.address = address;
        this.context = context;
        this.scaleType = scaleType;
        // All ScaleCallback notifications and the connectGatt call are posted to the main looper
        // through this handler.
        this.handler = new Handler(Looper.getMainLooper());
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.callback = null;
        this.state = 0;
        // writeResult starts at 2, so no command counts as answered until a parsed response sets
        // it to 0.
        this.writeResult = 2;
        this.protocolMode = false;
        this.pendingOutputCondition = null;
    }

    /**
     * Holds the object's monitor for the whole connection attempt, so command threads started
     * meanwhile block until it ends. The GATT callbacks that move state forward during connection
     * don't take the monitor, so they are not held up.
     */
    private class ConnectThread extends Thread {
        private int timeoutMillis;
        private ResultCallback callback;

        ConnectThread(int timeoutMillis, ResultCallback callback) {
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            synchronized(BluetoothScale.this) {
                do {
                    if(!BluetoothPermissionChecker.hasPermission(context, bluetoothAdapter)) {
                        callback.onResult(100);
                        break;
                    }
                    if(state == 5) {
                        callback.onResult(101);
                        break;
                    }

                    // The device is resolved once, and each retry below reconnects to the same
                    // address.
                    final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);

                    // Leftover bytes from an earlier connection are dropped so they are not parsed
                    // together with the new stream.
                    receiveBuffer = new byte[0];
                    previousBuffer = new byte[0];

                    do {
                        state = 0;
                        // A fresh semaphore for each attempt. gattCallback releases it when the
                        // attempt reaches state 5 or fails at any step.
                        commandSemaphore = new Semaphore(0);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // connectGatt runs on the main looper and sets the gatt field
                                // there, so this thread may already be waiting by then.
                                // autoConnect is false and the LE transport is forced.
                                gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                            }
                        });

                        try {
                            // The wait uses whatever remains of the overall timeout, not a fresh
                            // timeoutMillis. With 10000 ms in total and 7000 ms already spent,
                            // this attempt waits at most 3000 ms, and a negative remainder returns
                            // at once.
                            commandSemaphore.tryAcquire(timeoutMillis - (System.currentTimeMillis() - start), TimeUnit.MILLISECONDS);
                        } catch(InterruptedException e) {
                            resetConnection();
                            state = 0;
                            callback.onResult(105);
                            return;
                        }
                        // State 5 is set only in onDescriptorWrite or onMtuChanged, after
                        // notifications have been switched on for the write characteristic.
                        if(state == 5) {
                            callback.onResult(0);
                            return;
                        }
                        // Any other outcome closes this GATT client, and the loop tries again
                        // while time remains. Because gatt is cleared, a late disconnect callback
                        // from the closed client fails the identity check in gattCallback.
                        resetConnection();
                        state = 0;
                    } while(System.currentTimeMillis() - start <= timeoutMillis);

                    callback.onResult(105);
                } while(false);
            }
        }
    }

    /**
     * Sends the protocol mode command. Success is not reported here: the SetProtocolMode response
     * in onCharacteristicChanged reports it. Apart from a protocol with no such command, this
     * thread reports only failures.
     */
    private class ProtocolCommandThread extends Thread {
        private int timeoutMillis;
        private ResultCallback callback;

        ProtocolCommandThread(int timeoutMillis, ResultCallback callback) {
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            synchronized(BluetoothScale.this) {
                do {
                    if(state != 5) {
                        callback.onResult(200);
                        return;
                    }

                    // The builder comes from the protocol chosen in onServicesDiscovered, which is
                    // why the ready state is checked first.
                    CommandBuilder builder = protocol.getCommandFactory().createProtocolModeCommand();

                    // A protocol without a protocol mode command is treated as already being in
                    // protocol mode.
                    if(!builder.isAvailable()) {
                        protocolMode = true;
                        callback.onResult(0);
                        return;
                    }

                    byte[] cmd = builder.getBytes();
                    // writeResult 1 and a new semaphore are set before writing, so a failure
                    // callback or a response that arrives straight away is counted against this
                    // command.
                    writeResult = 1;
                    commandSemaphore = new Semaphore(0);

                    if(!characteristic.setValue(cmd)) {
                        writeResult = 2;
                        callback.onResult(200);
                        return;
                    }
                    // The return value is not checked. A failed write reported later through
                    // onCharacteristicWrite sets writeResult to 2 and releases the semaphore.
                    gatt.writeCharacteristic(characteristic);
                } while(false);
            }

            // Waits outside the monitor so that onCharacteristicChanged and onCharacteristicWrite,
            // which synchronize on this object, can run and release the semaphore.
            try {
                commandSemaphore.tryAcquire(timeoutMillis - (System.currentTimeMillis() - start), TimeUnit.MILLISECONDS);
            } catch(InterruptedException e) { }

            synchronized(BluetoothScale.this) {
                // Success needs a response (writeResult 0). Otherwise 105 is reported. The
                // response was already reported when it arrived.
                if(writeResult != 0) {
                    writeResult = 2;
                    callback.onResult(105);
                }
            }
        }
    }

    /**
     * Posts onConnect to the main thread, and with no callback registered the result is dropped.
     * The posted Runnable reads the callback field when it runs, not when it is posted, and the
     * same holds for the other notify methods.
     */
    private void notifyConnect(final int result) {
        synchronized(this) {
            if(callback == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnect(BluetoothScale.this, result);
                }
            });
        }
    }

    private void notifyReadScaleData(final ScaleData data) {
        synchronized(this) {
            if(callback == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onReadScaleData(BluetoothScale.this, data);
                }
            });
        }
    }

    /**
     * For extended scale types the connect result comes either from this callback or from the
     * SetProtocolMode response in onCharacteristicChanged. A nonzero result here is reported and
     * then followed by disconnect().
     */
    private void startProtocolSwitch() {
        ResultCallback protocolCallback = new ResultCallback() {
            @Override
            void onResult(int result) {
                notifyConnect(result);
                if(result != 0) {
                    disconnect();
                }
            }
        };

        new ProtocolCommandThread(10000, protocolCallback).start();
    }

    private class SettingCommandThread extends Thread {
        private ScaleSetting setting;
        private int timeoutMillis;
        private ResultCallback callback;

        SettingCommandThread(ScaleSetting setting, int timeoutMillis, ResultCallback callback) {
            this.setting = setting;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            synchronized(BluetoothScale.this) {
                do {
                    if(state != 5) {
                        callback.onResult(102);
                        return;
                    }

                    // One setting per thread. The response parser later reports the outcome for
                    // each ScaleSetting through notifyUpdateSetting.
                    byte[] cmd = protocol.getCommandFactory().createSettingCommand(setting).getBytes();
                    writeResult = 1;
                    commandSemaphore = new Semaphore(0);

                    if(!characteristic.setValue(cmd)) {
                        writeResult = 2;
                        callback.onResult(200);
                        return;
                    }
                    gatt.writeCharacteristic(characteristic);
                } while(false);
            }

            try {
                commandSemaphore.tryAcquire(timeoutMillis - (System.currentTimeMillis() - start), TimeUnit.MILLISECONDS);
            } catch(InterruptedException e) { }

            synchronized(BluetoothScale.this) {
                // A timeout leaves writeResult at 1, a failed write sets it to 2, and a lost
                // connection resets both state and writeResult. Each of these is reported as 105.
                // A response that did arrive was already reported by onCharacteristicChanged.
                if(state != 5 || writeResult != 0) {
                    writeResult = 2;
                    callback.onResult(105);
                }
            }
        }
    }

    private class OutputConditionCommandThread extends Thread {
        private ScaleOutputConditionSetting setting;
        private int timeoutMillis;
        private ResultCallback callback;

        OutputConditionCommandThread(ScaleOutputConditionSetting setting, int timeoutMillis, ResultCallback callback) {
            this.setting = setting;
            this.timeoutMillis = timeoutMillis;
            this.callback = callback;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            synchronized(BluetoothScale.this) {
                do {
                    if(state != 5) {
                        callback.onResult(102);
                        return;
                    }

                    CommandBuilder cmdBuilder = protocol.getCommandFactory().createOutputConditionCommand(setting);

                    // An output condition command that is not available fails at once with 106,
                    // and nothing is written.
                    if(!cmdBuilder.isAvailable()) {
                        writeResult = 2;
                        callback.onResult(106);
                        return;
                    }

                    byte[] cmd = cmdBuilder.getBytes();
                    writeResult = 1;
                    commandSemaphore = new Semaphore(0);

                    if(!characteristic.setValue(cmd)) {
                        writeResult = 2;
                        callback.onResult(200);
                        return;
                    }
                    // Recorded only once the value has been set, right before writing, so that
                    // onCharacteristicChanged can hand this setting to the callback.
                    pendingOutputCondition = setting;
                    gatt.writeCharacteristic(characteristic);
                } while(false);
            }

            try {
                commandSemaphore.tryAcquire(timeoutMillis - (System.currentTimeMillis() - start), TimeUnit.MILLISECONDS);
            } catch(InterruptedException e) { }

            synchronized(BluetoothScale.this) {
                if(state != 5 || writeResult != 0) {
                    // Cleared so that the failed setting does not stay pending for the next
                    // command.
                    pendingOutputCondition = null;
                    writeResult = 2;
                    callback.onResult(105);
                }
            }
        }
    }

    private void notifyOutputConditionSetting(final ScaleOutputConditionSetting setting, final int result) {
        synchronized(this) {
            if(callback == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUpdateOutputConditionSetting(BluetoothScale.this, setting, result);
                }
            });
        }
    }

    private void notifyUpdateSetting(final ScaleSetting setting, final int result) {
        synchronized(this) {
            if(callback == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUpdateSetting(BluetoothScale.this, setting, result);
                }
            });
        }
    }

    private void notifyDisconnect(final int result) {
        synchronized(this) {
            if(callback == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDisconnect(BluetoothScale.this, result);
                }
            });
        }
    }

    /**
     * Runs under the monitor from the disconnect callback. It turns the state before the reset
     * into the onDisconnect result.
     */
    private void onConnectionLost() {
        synchronized(this) {
            // state must be read before resetConnection, which sets it to 0. State 1 comes from
            // disconnect(), so a requested disconnect reports 0 and any other loss reports 104.
            int prevState = state;
            resetConnection();

            if(prevState == 1) {
                notifyDisconnect(0);
            } else {
                notifyDisconnect(104);
            }
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // State 2 is what lets onServicesDiscovered act. Discovery is started on the client
            // this object owns, held in the gatt field.
            if(status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                state = 2;
                BluetoothScale.this.gatt.discoverServices();
            } else if(newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The semaphore is released before taking the monitor because ConnectThread may be
                // waiting on it while holding that monitor. Taking the lock first would stall
                // until that wait timed out.
                commandSemaphore.release();
                synchronized(BluetoothScale.this) {
                    // Only the loss of the current GATT client is handled here.
                    if(gatt == BluetoothScale.this.gatt) {
                        onConnectionLost();
                    }
                }
            } else if(newState != BluetoothProfile.STATE_CONNECTING && newState != BluetoothProfile.STATE_DISCONNECTING) {
                // Any state that is neither connecting nor disconnecting also wakes the waiting
                // thread, which then finds state below 5.
                commandSemaphore.release();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only acts during discovery, and callbacks that arrive in any other state are
            // ignored.
            if(state != 2) {
                return;
            }

            if(status != BluetoothGatt.GATT_SUCCESS) {
                commandSemaphore.release();
                return;
            }

            // Services are tried in order. The first one whose UUID maps to a valid ScaleType and
            // that offers a writable, notifiable characteristic with the expected descriptor is
            // used, and each break moves on to the next service.
            for(BluetoothGattService service : gatt.getServices()) {
                do {
                    if(service == null || service.getUuid() == null) {
                        break;
                    }

                    ScaleType type = ScaleType.fromServiceUuid(service.getUuid().toString());

                    if(type == null || type == ScaleType.INVALID) {
                        break;
                    }

                    // scaleType and protocol are replaced as soon as a service UUID matches, even
                    // if later checks on this service fail.
                    BluetoothScale.this.scaleType = type;
                    BluetoothScale.this.protocol = new ScaleProtocol(scaleType);

                    BluetoothGattCharacteristic char2 = service.getCharacteristic(UUID.fromString(scaleType.getWriteUuid()));

                    if(char2 == null) {
                        break;
                    }

                    if((char2.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0) {
                        break;
                    }

                    characteristic = char2;

                    if((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                        break;
                    }

                    // Notification routing is enabled locally first. The descriptor write below
                    // enables notifications on the device, and its completion arrives in
                    // onDescriptorWrite.
                    if(!BluetoothScale.this.gatt.setCharacteristicNotification(characteristic, true)) {
                        break;
                    }

                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(scaleType.getDescriptorUuid()));

                    if(descriptor == null) {
                        break;
                    }

                    if(!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                        break;
                    }

                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

                    if(!BluetoothScale.this.gatt.writeDescriptor(descriptor)) {
                        break;
                    }

                    // Returns without releasing the semaphore, because onDescriptorWrite releases
                    // it once the descriptor write completes.
                    state = 3;
                    return;
                } while(false);
            }

            // No usable service was found. Waking ConnectThread with state still at 2 makes it
            // close this client and retry.
            commandSemaphore.release();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            do {
                // Descriptor writes for other UUIDs, or those arriving outside state 3, leave the
                // semaphore alone.
                if(!scaleType.getDescriptorUuid().equalsIgnoreCase(descriptor.getUuid().toString())) {
                    return;
                }

                if(state != 3) {
                    return;
                }

                // On success state ends at 5, which ConnectThread treats as connected. On failure
                // state stays at 3, and the release below makes ConnectThread retry.
                if(status == BluetoothGatt.GATT_SUCCESS) {
                    state = 4;
                    state = 5;
                }
            } while(false);

            commandSemaphore.release();
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Only acts while state is 4, moving to ready and waking ConnectThread.
            if(state != 4) {
                return;
            }

            state = 5;
            commandSemaphore.release();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            synchronized(BluetoothScale.this) {
                do {
                    // Only notifications on the write characteristic UUID that arrive in the ready
                    // state are parsed.
                    if(!scaleType.getWriteUuid().equalsIgnoreCase(characteristic.getUuid().toString())) {
                        break;
                    }

                    if(state != 5) {
                        break;
                    }

                    byte[] rawData = characteristic.getValue();

                    if(rawData == null || rawData.length == 0) {
                        break;
                    }

                    // The new packet is appended to the unparsed bytes. For example, 3 leftover
                    // bytes plus a 5 byte packet give an 8 byte buffer for the parsers.
                    int offset = receiveBuffer.length;
                    receiveBuffer = Arrays.copyOf(receiveBuffer, offset + rawData.length);
                    System.arraycopy(rawData, 0, receiveBuffer, offset, rawData.length);

                    byte[] remaining = receiveBuffer;

                    // In protocol mode the data parser consumes measurement frames first, and only
                    // its leftover goes to the response parser. Before that, every byte is treated
                    // as a possible command response.
                    if(protocolMode) {
                        ScaleDataParser dataParser = protocol.getDataParser();
                        dataParser.parse(receiveBuffer);

                        ScaleData data = dataParser.getScaleData();
                        if(data != null) {
                            notifyReadScaleData(data);
                        }

                        remaining = dataParser.getRemainingData();
                    }

                    ResponseParser respParser = protocol.getResponseParser();
                    respParser.parse(remaining);

                    boolean notFound = true;

                    if(!protocolMode) {
                        // Before protocol mode, the SetProtocolMode response of an MGTS scale
                        // decides the connect result. Success turns on scale data parsing; failure
                        // reports 200 and drops the link.
                        if(scaleType == ScaleType.MGTS) {
                            final Boolean supported = respParser.getCommandResult("SetProtocolMode");
                            if(supported != null) {
                                if(supported) {
                                    protocolMode = true;
                                    notifyConnect(0);
                                } else {
                                    notifyConnect(200);
                                    disconnect();
                                }
                                notFound = false;
                            }
                        }
                    }

                    // Every setting with a parsed result is reported, with 0 for success and 103
                    // for a rejection, so one notification can answer more than one setting.
                    for(ScaleSetting setting : ScaleSetting.values()) {
                        final Boolean result = respParser.getSettingResult(setting);
                        if(result == null) {
                            continue;
                        }

                        if(result) {
                            notifyUpdateSetting(setting, 0);
                        } else {
                            notifyUpdateSetting(setting, 103);
                        }

                        notFound = false;
                    }

                    final Boolean outputConditionResult = respParser.getCommandResult("OutputConditionSetting");
                    if(outputConditionResult != null) {
                        if(outputConditionResult) {
                            notifyOutputConditionSetting(pendingOutputCondition, 0);
                        } else {
                            notifyOutputConditionSetting(pendingOutputCondition, 103);
                        }
                        pendingOutputCondition = null;
                        notFound = false;
                    }

                    // Whatever neither parser consumed is kept for the next notification.
                    receiveBuffer = respParser.getRemainingData();

                    // Remove previousBuffer from receiveBuffer if receiveBuffer contains previousBuffer at start
                    if(receiveBuffer.length > 0 && previousBuffer.length <= receiveBuffer.length && ByteUtils.regionMatches(receiveBuffer, 0, previousBuffer)) {
                        // Example: previousBuffer {0x01,0x02} and receiveBuffer {0x01,0x02,0x03}
                        // give removeLength 1 and leave receiveBuffer as {0x03}. A receiveBuffer
                        // equal to previousBuffer becomes empty, and an empty previousBuffer
                        // leaves it unchanged.
                        int removeLength = receiveBuffer.length - previousBuffer.length;
                        byte[] buffer = new byte[removeLength];
                        if(removeLength > 0) {
                            System.arraycopy(receiveBuffer, previousBuffer.length, buffer, 0, removeLength);
                        }
                        receiveBuffer = new byte[buffer.length];
                        System.arraycopy(buffer, 0, receiveBuffer, 0, buffer.length);
                    }

                    // The leftover, after any stripping, becomes the prefix to compare against
                    // next time.
                    previousBuffer = new byte[receiveBuffer.length];
                    System.arraycopy(receiveBuffer, 0, previousBuffer, 0, receiveBuffer.length);

                    // Only a recognized response marks the pending command as answered. Data
                    // frames alone do not wake a command thread.
                    if(notFound) {
                        break;
                    }

                    // writeResult 0 is the value the command threads check after their wait to
                    // decide whether to report a failure.
                    writeResult = 0;
                    commandSemaphore.release();
                } while(false);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized(BluetoothScale.this) {
                do {
                    if(!scaleType.getWriteUuid().equalsIgnoreCase(characteristic.getUuid().toString())) {
                        break;
                    }

                    if(state != 5) {
                        break;
                    }

                    // A successful write is not reported here, because success waits for the
                    // response notification. Only a failed write sets writeResult to 2 and wakes
                    // the command thread early.
                    if(status != BluetoothGatt.GATT_SUCCESS) {
                        writeResult = 2;
                        commandSemaphore.release();
                    }
                } while(false);
            }
        }
    };

    /**
     * Closes and forgets the current client and resets state and writeResult. Its callers hold the
     * monitor, and a command thread waiting at that time then sees state 0 and reports failure.
     */
    private void resetConnection() {
        gatt.close();
        gatt = null;
        characteristic = null;
        state = 0;
        writeResult = 2;
    }

    @Override
    public void connect(ScaleCallback callback) {
        // The callback is stored before connecting so that every later notify call has a target.
        // Another call to connect() replaces it.
        this.callback = callback;

        ResultCallback connectCallback = new ResultCallback() {
            @Override
            void onResult(int result) {
                do {
                    if(result != 0) {
                        break;
                    }

                    // Extended scale types need the protocol switch before the connect result is
                    // reported. Other types enter protocol mode at once.
                    if(scaleType.isExtended()) {
                        startProtocolSwitch();
                        return;
                    }

                    protocolMode = true;
                } while(false);

                notifyConnect(result);
            }
        };

        new ConnectThread(10000, connectCallback).start();
    }

    @Override
    public void disconnect() {
        // gatt is read once into a local, and both the null check and the disconnect call use that
        // copy. With no client, 102 is reported through onDisconnect.
        BluetoothGatt currentGatt = gatt;
        if(currentGatt == null) {
            notifyDisconnect(102);
            return;
        }

        // State 1 marks the disconnect as requested, so onConnectionLost reports 0 instead of 104
        // when the disconnect callback arrives.
        state = 1;
        currentGatt.disconnect();
    }

    @Override
    public void updateSetting(final ScaleSetting setting) {
        ResultCallback settingCallback = new ResultCallback() {
            @Override
            void onResult(int result) {
                notifyUpdateSetting(setting, result);
            }
        };

        // Each call starts its own thread with a 10000 ms limit. The outcome reaches
        // onUpdateSetting either from the parsed response or from the thread's failure path.
        new SettingCommandThread(setting, 10000, settingCallback).start();
    }

    @Override
    public void updateOutputConditionSetting(final ScaleOutputConditionSetting setting) {
        ResultCallback outputConditionCallback = new ResultCallback() {
            @Override
            void onResult(int result) {
                notifyOutputConditionSetting(setting, result);
            }
        };

        new OutputConditionCommandThread(setting, 10000, outputConditionCallback).start();
    }
}
