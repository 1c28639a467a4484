/*
 * Server-side Binder stub for CallbackService. asInterface returns a same-process implementation
 * directly and otherwise wraps the binder in a CallbackProxy. onTransact unpacks each incoming
 * transaction code into its arguments and calls the matching method on this object cast to
 * CallbackHandler, so every concrete subclass must implement CallbackHandler or dispatch throws
 * ClassCastException. Codes 4, 5 and 7 write a reply status, and code 7 also returns a Bundle. The
 * other handled codes write nothing back.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CallbackStub extends Binder implements CallbackService {

    public CallbackStub() {
        // Registers this object under the descriptor so that queryLocalInterface in the same
        // process finds it and skips the proxy.
        attachInterface(this, CallbackService.DESCRIPTOR);
    }

    /**
     * A null binder gives null. A local object that implements CallbackService is returned as is.
     * Any other binder is treated as remote and wrapped.
     */
    public static CallbackService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(CallbackService.DESCRIPTOR);
        if (queryLocalInterface != null && (queryLocalInterface instanceof CallbackService)) {
            return (CallbackService) queryLocalInterface;
        }
        CallbackProxy proxy = new CallbackProxy();
        proxy.remote = iBinder;
        return proxy;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        String descriptor = CallbackService.DESCRIPTOR;
        // The interface token is checked only for user call codes 1 through 16777215 (0xFFFFFF).
        // INTERFACE_TRANSACTION lies outside that range, so it is answered without a token.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(descriptor);
        }
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION /* 1598968902 */:
                reply.writeString(descriptor);
                return true;
            case 2:
                // For each code, fields must be read in exactly the order the sender wrote them,
                // or later reads pick up the wrong bytes.
                int eventCode = parcel.readInt();
                Bundle eventExtras = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onSessionEvent(eventCode, eventExtras);
                return true;
            case 3:
                String name = parcel.readString();
                Bundle callback = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onExtraCallback(name, callback);
                return true;
            case 4:
                Bundle message = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onReady(message);
                // Writes the reply status so the caller can read a reply for this call; codes
                // without this line send back no status.
                reply.writeNoException();
                return true;
            case 5:
                String callbackResult = parcel.readString();
                Bundle result = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onCallbackWithReply(callbackResult, result);
                reply.writeNoException();
                return true;
            case 6:
                int resultCode = parcel.readInt();
                Uri uri = (Uri) ParcelUtils.readParcelable(parcel, Uri.CREATOR);
                // The boolean travels as an int; any nonzero value means true.
                boolean flag = parcel.readInt() != 0;
                Bundle uriExtras = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onUriResult(resultCode, uri, flag, uriExtras);
                return true;
            case 7:
                String resultName = parcel.readString();
                Bundle resultExtras = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                Bundle msg = ((CallbackHandler) this).onCallbackResult(resultName, resultExtras);
                reply.writeNoException();
                // The result Bundle follows the status header and is written with flag 1.
                ParcelUtils.writeParcelable(reply, msg, 1);
                return true;
            case 8:
                int sizeChanged1 = parcel.readInt();
                int sizeChanged2 = parcel.readInt();
                Bundle sizeExtras = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onSizeChanged(sizeChanged1, sizeChanged2, sizeExtras);
                return true;
            case 9:
                Bundle extras = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onMessage(extras);
                return true;
            case 10:
                int value1 = parcel.readInt();
                int value2 = parcel.readInt();
                int value3 = parcel.readInt();
                int value4 = parcel.readInt();
                int value5 = parcel.readInt();
                ((CallbackHandler) this).onLayout(value1, value2, value3, value4, value5, (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 11:
                Bundle result2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onResult(result2);
                return true;
            case 12:
                Bundle event = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ((CallbackHandler) this).onEvent(event);
                return true;
            default:
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not know.
                return super.onTransact(code, parcel, reply, flags);
        }
    }
}
