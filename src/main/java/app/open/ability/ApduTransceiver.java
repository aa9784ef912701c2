/*
 * Defines a Binder IPC contract of twenty-seven remote calls plus one local default helper, and
 * the two standard halves that carry those calls between processes. A caller gets an
 * implementation from Stub.asInterface. Inside the same process it gets the attached local object
 * directly; otherwise it gets a Proxy2 that writes the interface token and the arguments into a
 * Parcel, sends them under a numeric transaction code, and reads back an exception header and the
 * result. On the serving side Stub.onTransact checks the token, reads the arguments in the same
 * order, calls the matching abstract method and writes the reply. Parcels carry values by
 * position, not by name, so both sides must keep the same code numbers and argument order.
 */
package app.open.ability;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * <p>功能描述：远程服务，NFC开放能力</p>
 */
public interface ApduTransceiver extends IInterface {

    /**
     * Travels as transaction code 1 and returns no arguments; the boolean crosses the process
     * boundary as an int, 1 for true and 0 for false.
     */
    boolean isServiceReady() throws RemoteException;

    /** True when the service is switched off (not ready), as SimCardServiceManager checks it. */
    default boolean checkStatus() throws RemoteException {
        // Runs in the caller's process rather than as its own transaction, so onTransact has no
        // case for it. Through Proxy2 it costs one round trip on code 1, and any RemoteException
        // from that call reaches the caller unchanged.
        return !isServiceReady();
    }

    /**
     * Code 2, no arguments; the string comes back as written by the service and may be null.
     */
    String getVersion() throws RemoteException;

    /**
     * Code 3, no arguments, string reply.
     */
    String getSessionId() throws RemoteException;

    /**
     * Code 4; one string goes out and the boolean reply comes back as an int.
     */
    boolean checkPermission(String string) throws RemoteException;

    /**
     * Code 5. The two strings are sent in parameter order. There is no result, but the reply still
     * carries the exception header, so the caller blocks until the service has finished.
     */
    void storeValue(String key, String dataType) throws RemoteException;

    /**
     * Code 6; two strings in parameter order, no result.
     */
    void updateValue(String key, String newValue) throws RemoteException;

    /**
     * Code 7; two strings in parameter order, no result.
     */
    void removeValue(String key, String valueToRemove) throws RemoteException;

    /**
     * Code 8; one string, no result.
     */
    void removeKey(String key) throws RemoteException;

    /**
     * Code 9, no arguments, string reply.
     */
    String getAccessToken() throws RemoteException;

    /**
     * Code 10; one string goes out and the boolean comes back as an int.
     */
    boolean isSupported(String featureName) throws RemoteException;

    /**
     * Code 11. The callback is sent as its Binder object, or as a null Binder when the callback is
     * null, and the serving side turns that Binder back into an SeCallback.
     */
    void registerCallback(SeCallback callback) throws RemoteException;

    /**
     * Code 12; the callback is sent the same way as in registerCallback.
     */
    void unregisterCallback(SeCallback callback) throws RemoteException;

    /**
     * Code 13, no arguments, string reply.
     */
    String getPackageName() throws RemoteException;

    /**
     * Code 14; two strings in parameter order, string reply.
     */
    String queryValue(String key, String state) throws RemoteException;

    /**
     * Code 15. The map is flattened with Parcel.writeMap, so every key and value must be a type a
     * Parcel can write. The serving side rebuilds it as a HashMap.
     */
    void setParams(Map params) throws RemoteException;

    /**
     * Code 16; no arguments and no result, but the caller still waits for the reply.
     */
    void clearCache() throws RemoteException;

    /**
     * Code 17; no arguments and no result.
     */
    void reset() throws RemoteException;

    /**
     * Code 18; one string, string reply.
     */
    String getSetting(String setting) throws RemoteException;

    /**
     * Code 19; two strings in parameter order, string reply.
     */
    String getParamOrDefault(String param, String filename) throws RemoteException;

    /**
     * Code 20; three strings go out and the boolean comes back as an int.
     */
    boolean verifySignature(String data, String signature, String algorithm) throws RemoteException;

    /**
     * Code 21; three strings in parameter order, string reply.
     */
    String signData(String data, String keyAlias, String algorithm) throws RemoteException;

    /**
     * Code 22, no arguments, string reply.
     */
    String getStatus() throws RemoteException;

    /**
     * Code 23; three strings in parameter order, string reply.
     */
    String exchangeData(String data, String metadata, String encoding) throws RemoteException;

    /**
     * Code 24; four strings in parameter order, no result. This is the longest request in the
     * contract.
     */
    void saveRecord(String data, String metadata, String encoding, String format) throws RemoteException;

    /**
     * Code 25; three strings in parameter order, no result.
     */
    void reportEvent(String externalVersion, String appId, String technology) throws RemoteException;

    /**
     * Code 26; one string, string reply.
     */
    String getConfig(String version) throws RemoteException;

    /**
     * Code 27, the highest code in the contract; one string, string reply.
     */
    String getMetadata(String key) throws RemoteException;

    /**
     * Serving-side base class. A subclass supplies the twenty-seven abstract methods, and Binder
     * calls onTransact on an incoming transaction, which routes it to one of them. The static
     * asInterface is the client-side entry point that chooses between a local object and a Proxy2.
     */
    abstract class Stub extends Binder implements ApduTransceiver {

        /**
         * Returns null for a null Binder. It returns the local object when one is attached under
         * the descriptor and has the right type, and otherwise returns a fresh proxy.
         */
        public static ApduTransceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when it was attached to this Binder in
            // the current process under exactly this descriptor; for a Binder from another process
            // it returns null.
            IInterface localInterface = iBinder.queryLocalInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
            // The instanceof test keeps the cast from failing if some other interface type was
            // attached under the same descriptor string.
            if (localInterface != null && (localInterface instanceof ApduTransceiver)) {
                return (ApduTransceiver) localInterface;
            }
            // A new Proxy2 is built on every call and nothing is cached, so two lookups of the
            // same Binder give two distinct proxy objects that share one remote.
            return new ApduTransceiver.Stub.Proxy2(iBinder);
        }

        /**
         * Each known code follows the same order: enforceInterface, then read the arguments, then
         * call the method, then writeNoException, then write the result. enforceInterface throws a
         * SecurityException when the caller wrote a different token. Writing the exception header
         * before the result matches Proxy2, which calls readException before reading a value.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Binder's built-in interface query. It answers with the descriptor and
                // deliberately skips enforceInterface, because such a request carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    return true;
                }
                // Code 1 reads no arguments, only the token.
                case 0x01:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    boolean ready = isServiceReady();
                    reply.writeNoException();
                    // The boolean is encoded as 1 or 0; Proxy2 treats any nonzero int as true.
                    reply.writeInt((ready) ? 1 : 0);
                    return true;

                case 0x02:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String version = getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;

                case 0x03:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String sessionId = getSessionId();
                    reply.writeNoException();
                    reply.writeString(sessionId);
                    return true;

                case 0x04:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // A null string written by the caller comes back as null here and is passed on
                    // unchanged.
                    String permission = data.readString();
                    boolean granted = checkPermission(permission);
                    reply.writeNoException();
                    reply.writeInt((granted) ? 1 : 0);
                    return true;

                case 0x05:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The arguments are read in the order Proxy2.storeValue writes them: key
                    // first, then value.
                    String keyArg = data.readString();
                    String valueArg = data.readString();
                    storeValue(keyArg, valueArg);
                    reply.writeNoException();
                    return true;

                case 0x06:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The first and second strings go to updateValue in the same positions,
                    // whatever these local names suggest.
                    String fileFID = data.readString();
                    String sfiId = data.readString();
                    updateValue(fileFID, sfiId);
                    reply.writeNoException();
                    return true;

                case 0x07:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // keyArg and valueArg were declared in case 0x05 and stay in scope for the
                    // whole switch block. They are assigned here before use, so this compiles and
                    // works even when case 0x05 never ran.
                    keyArg = data.readString();
                    valueArg = data.readString();
                    removeValue(keyArg, valueArg);
                    reply.writeNoException();
                    return true;

                case 0x08:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Only keyArg is reused here; valueArg keeps no value across transactions
                    // because each onTransact call starts a fresh frame.
                    keyArg = data.readString();
                    removeKey(keyArg);
                    reply.writeNoException();
                    return true;

                case 0x09:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String accessToken = getAccessToken();
                    reply.writeNoException();
                    reply.writeString(accessToken);
                    return true;

                case 0x0A:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Reuses keyArg to hold the single string argument for isSupported.
                    keyArg = data.readString();
                    boolean supported = isSupported(keyArg);
                    reply.writeNoException();
                    reply.writeInt((supported) ? 1 : 0);
                    return true;

                case 0x0B:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // readStrongBinder returns the callback's Binder, which may be null when the
                    // caller sent no callback, and asInterface wraps it for use from this side.
                    SeCallback registeredCallback = SeCallback.Stub.asInterface(data.readStrongBinder());
                    registerCallback(registeredCallback);
                    reply.writeNoException();
                    return true;

                case 0x0C:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Unregistration rebuilds its SeCallback from the Binder in the same way as
                    // registration.
                    SeCallback unregisteredCallback = SeCallback.Stub.asInterface(data.readStrongBinder());
                    unregisterCallback(unregisteredCallback);
                    reply.writeNoException();
                    return true;

                case 0x0D:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String packageName = getPackageName();
                    reply.writeNoException();
                    reply.writeString(packageName);
                    return true;

                case 0x0E:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String algorithm = data.readString();
                    String length = data.readString();
                    // The names algorithm and length are only local labels; the two strings reach
                    // queryValue in the positions the caller wrote them.
                    String queried = queryValue(algorithm, length);
                    reply.writeNoException();
                    reply.writeString(queried);
                    return true;

                case 0x0F:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The class loader of the concrete Stub subclass is used to resolve any
                    // Parcelable or Serializable classes found among the map's values.
                    setParams(data.readHashMap(Stub.this.getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;

                case 0x10:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    clearCache();
                    reply.writeNoException();
                    return true;

                case 0x11:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    reset();
                    reply.writeNoException();
                    return true;

                case 0x12:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String key = data.readString();
                    String setting = getSetting(key);
                    reply.writeNoException();
                    reply.writeString(setting);
                    return true;

                case 0x13:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String param = data.readString();
                    String fallback = data.readString();
                    // The second string is passed through as queryValue's second argument; this
                    // side substitutes no default of its own.
                    String paramValue = getParamOrDefault(param, fallback);
                    reply.writeNoException();
                    reply.writeString(paramValue);
                    return true;

                case 0x14:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The three strings are read in the order Proxy2.verifySignature writes them:
                    // data, signature, then the third argument.
                    String signedData = data.readString();

                    String signature = data.readString();
                    String publicKey = data.readString();

                    boolean ok = verifySignature(signedData, signature, publicKey);
                    reply.writeNoException();
                    // Uses 0x01 and 0x00, the same 1 and 0 encoding as the other boolean replies.
                    reply.writeInt(ok ? 0x01 : 0x00);
                    return true;

                case 0x15:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // signData's three strings are read positionally: the first becomes signInput,
                    // the second keyAlias and the third signAlgorithm.
                    String signInput = data.readString();

                    String keyAlias = data.readString();
                    String signAlgorithm = data.readString();

                    String signed = signData(signInput, keyAlias, signAlgorithm);
                    reply.writeNoException();
                    reply.writeString(signed);
                    return true;

                case 0x16:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String status = getStatus();
                    reply.writeNoException();
                    reply.writeString(status);
                    return true;

                case 0x17:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Three strings are read positionally and passed to exchangeData in the same
                    // order.
                    String exchangeInput = data.readString();

                    String exchangeMetadata = data.readString();
                    String exchangeEncoding = data.readString();

                    String response = exchangeData(exchangeInput, exchangeMetadata, exchangeEncoding);
                    reply.writeNoException();
                    reply.writeString(response);
                    return true;

                case 0x18:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Four strings are read in the order the proxy writes them; reading one too
                    // few or too many would shift every later value.
                    String recordData = data.readString();

                    String recordMetadata = data.readString();
                    String recordEncoding = data.readString();
                    String recordFormat = data.readString();

                    saveRecord(recordData, recordMetadata, recordEncoding, recordFormat);
                    reply.writeNoException();
                    return true;

                case 0x19:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Three strings are read positionally for reportEvent, which returns nothing.
                    String eventVersion = data.readString();

                    String eventAppId = data.readString();
                    String eventTechnology = data.readString();

                    reportEvent(eventVersion, eventAppId, eventTechnology);
                    reply.writeNoException();
                    return true;

                case 0x1A:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // One string is read; the string result goes back after the exception header.
                    String configVersion = data.readString();
                    String resultConfig = getConfig(configVersion);
                    reply.writeNoException();
                    reply.writeString(resultConfig);
                    return true;

                case 0x1B:
                    data.enforceInterface("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    String keyMetadata = data.readString();
                    String resultMetadata = getMetadata(keyMetadata);
                    reply.writeNoException();
                    reply.writeString(resultMetadata);
                    return true;
            }
            // Codes outside 1 to 27, other than the interface query, fall through to Binder's own
            // handling, which serves its built-in transactions and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy2 implements ApduTransceiver {

            /**
             * Binder for the remote object. It is set only in the constructor and shared by all
             * calls made through this proxy.
             */
            private IBinder remote;

            Proxy2(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped Binder, so the proxy can be sent on again or handed back to
                // asInterface.
                return remote;
            }

            @Override
            public boolean isServiceReady() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts as true and becomes false only when the reply int is exactly 0.
                boolean bool = true;
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Code 1 must match case 0x01 in onTransact. Flags of 0 block the thread until
                    // the service replies.
                    remote.transact(1, request, reply, 0);
                    // Rethrows an exception that the serving side recorded in the reply, such as
                    // the SecurityException from enforceInterface. It must come before readInt,
                    // because the reply begins with that header.
                    reply.readException();
                    if (reply.readInt() == 0) {
                        bool = false;
                    }
                    return bool;
                }
                finally {
                    // The finally block runs even when transact or readException throws, so both
                    // Parcels always go back to the pool; neither may be touched after this point.
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getVersion() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    remote.transact(2, request, reply, 0);
                    reply.readException();
                    // Returns whatever string the service wrote, including null.
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getSessionId() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    remote.transact(3, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean checkPermission(String string) throws RemoteException {
                // Starts as false and becomes true on any nonzero reply. The outcome is the same
                // as in isServiceReady's pattern, since the value is always decided by readInt
                // before returning.
                boolean bool = false;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The string is written after the token, matching the single readString in
                    // case 0x04.
                    request.writeString(string);
                    remote.transact(4, request, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bool = true;
                    }
                    return bool;
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void storeValue(String key, String value) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The key is written before the value; case 0x05 reads them in that order.
                    request.writeString(key);
                    request.writeString(value);
                    remote.transact(5, request, reply, 0);
                    // With no result to read, readException is the only check that the service
                    // call succeeded.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void updateValue(String key, String value) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Key, then value, matching the two reads in case 0x06.
                    request.writeString(key);
                    request.writeString(value);
                    remote.transact(6, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void removeValue(String key, String value) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Key, then value, matching the two reads in case 0x07.
                    request.writeString(key);
                    request.writeString(value);
                    remote.transact(7, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void removeKey(String key) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // A single string, matching case 0x08.
                    request.writeString(key);
                    remote.transact(8, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getAccessToken() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Code 9 with no arguments after the token.
                    remote.transact(9, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isSupported(String featureName) throws RemoteException {
                boolean bool = false;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // The feature name is the only argument, matching case 0x0A.
                    request.writeString(featureName);
                    remote.transact(10, request, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bool = true;
                    }
                    return bool;
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void registerCallback(SeCallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // A null callback is sent as a null Binder instead of throwing here.
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(11, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void unregisterCallback(SeCallback callback) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Sent the same way as in registerCallback, with null allowed.
                    request.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(12, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getPackageName() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Code 13 with no arguments after the token.
                    remote.transact(13, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String queryValue(String algorithm, String query) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Two strings in parameter order, matching case 0x0E.
                    request.writeString(algorithm);
                    request.writeString(query);
                    remote.transact(14, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void setParams(Map params) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // writeMap flattens every entry. A value type that a Parcel cannot write makes
                    // this call throw before anything is sent.
                    request.writeMap(params);
                    remote.transact(15, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void clearCache() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Code 16 carries only the token.
                    remote.transact(16, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Code 17 carries only the token.
                    remote.transact(17, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getSetting(String key) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // One string, matching case 0x12.
                    request.writeString(key);
                    remote.transact(18, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getParamOrDefault(String key, String defaultValue) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Two strings in parameter order, matching case 0x13.
                    request.writeString(key);
                    request.writeString(defaultValue);
                    remote.transact(19, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean verifySignature(String data, String signature, String algorithm) throws RemoteException {
                boolean bool = false;
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Three strings in parameter order, matching case 0x14.
                    request.writeString(data);
                    request.writeString(signature);
                    request.writeString(algorithm);
                    remote.transact(20, request, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bool = true;
                    }
                    return bool;
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String signData(String algorithm, String data, String dateTime) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Parcels carry values by position. The first argument here arrives as the
                    // first value signData receives on the serving side, whatever the parameter
                    // names used in this method.
                    request.writeString(algorithm);
                    request.writeString(data);
                    request.writeString(dateTime);
                    remote.transact(21, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getStatus() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Code 22 carries only the token.
                    remote.transact(22, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String exchangeData(String filename, String data, String filename2) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");

                    // Three strings written in order; case 0x17 reads them back in the same
                    // positions.
                    request.writeString(filename);

                    request.writeString(data);
                    request.writeString(filename2);
                    remote.transact(23, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void saveRecord(String cardInfo, String balance, String dateTime, String timeRecord) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Four strings in parameter order, matching the four reads in case 0x18.
                    request.writeString(cardInfo);
                    request.writeString(balance);
                    request.writeString(dateTime);
                    request.writeString(timeRecord);
                    remote.transact(24, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void reportEvent(String cardInfo, String balance, String dateTime) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // Three strings in parameter order, matching case 0x19; no result is read.
                    request.writeString(cardInfo);
                    request.writeString(balance);
                    request.writeString(dateTime);
                    remote.transact(25, request, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getConfig(String version) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // One string, matching case 0x1A.
                    request.writeString(version);
                    remote.transact(26, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public String getMetadata(String key) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("chinatelecom.mwallet.open.service.INFCOpenAbility");
                    // One string, matching case 0x1B, the last code in the contract.
                    request.writeString(key);
                    remote.transact(27, request, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
