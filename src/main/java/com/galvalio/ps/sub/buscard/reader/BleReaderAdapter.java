/*
 * Adapts a BleServiceProvider to the card app SDK's CardAppListener callbacks: connection state
 * comes from queryDeviceState, isDisconnected is its negation, and APDUs and disconnect go
 * straight to the service.
 */
package com.galvalio.ps.sub.buscard.reader;

import com.plk.bluetoothlesdk.BleServiceProvider;

import cn.com.melrevik.cardapp.device.listener.CardAppListener;

public class BleReaderAdapter extends CardAppListener {

    BleServiceProvider service;

    public BleReaderAdapter(BleServiceProvider service) {
        this.service = service;
    }

    @Override
    public boolean isConnected() {
        return this.service.queryDeviceState();
    }

    @Override
    public boolean isDisconnected() {
        return !this.service.queryDeviceState();
    }

    @Override
    public byte[] transmitApdu(byte[] bytes) {
        return this.service.sendApdu(bytes);
    }

    @Override
    public void disconnect() {
        this.service.disconnect();
    }
}
