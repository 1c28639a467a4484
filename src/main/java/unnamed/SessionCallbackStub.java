/*
 * Binder stub that decodes incoming transactions by code and forwards them to TabsServiceBinder
 * (the subclass this object is cast to when handling a call) or to its service field. Each branch
 * reads arguments from the data parcel in the order the caller wrote them and calls the handler.
 * It then writes the no-exception header followed by the result, with booleans encoded as 1 or 0.
 * Codes it does not recognise go to Binder's default handling.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class SessionCallbackStub extends Binder implements TabsService {

    public static final int VERSION = 0;

    public SessionCallbackStub() {
        // Registering this object under DESCRIPTOR makes queryLocalInterface with that descriptor
        // return it directly to same-process callers instead of a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user call codes carry the interface token, so the token is checked only in this
        // range. enforceInterface throws SecurityException on a mismatch.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }
        // INTERFACE_TRANSACTION lies outside the call range, so it is answered with the descriptor
        // and no token check.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code == 2) {
            // warmup takes one long and its boolean becomes the reply.
            long id = data.readLong();
            boolean outboolean = ((TabsServiceBinder) this).warmup(id);
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 3) {
            // The caller's callback binder is wrapped as a CallbackService before the session is
            // opened.
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            boolean outboolean = ((TabsServiceBinder) this).newSession(cb);
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 4) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            // Arguments must be read in exactly this order (callback, Uri, Bundle, then a Bundle
            // list), because parcel reads are sequential.
            Uri uri = (Uri) ParcelHelper.readTypedObject(data, Uri.CREATOR);
            Bundle toSendToCallback = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            ArrayList<Bundle> otherLikelyBundles = data.createTypedArrayList(Bundle.CREATOR);
            boolean outboolean = ((TabsServiceBinder) this).mayLaunchUrl(cb, uri, toSendToCallback, otherLikelyBundles);
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 5) {
            // The string is read so that the following Bundle comes from the correct position. The
            // reply carries the Bundle from service.a(), written as a typed object.
            data.readString();
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            Bundle values = ((TabsServiceBinder) this).service.a();
            reply.writeNoException();
            ParcelHelper.writeTypedObject(reply, values, 1);
            return true;
        } else if (code == 6) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            TabsServiceBinder serviceBinder = (TabsServiceBinder) this;
            new SessionToken(cb, TabsServiceBinder.sessionIdFrom(bundle));
            // The reply is whatever service.g() returns.
            boolean outboolean = serviceBinder.service.g();
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 7) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            Uri uri = (Uri) ParcelHelper.readTypedObject(data, Uri.CREATOR);
            TabsServiceBinder serviceBinder = (TabsServiceBinder) this;
            new SessionToken(cb, null);
            new Bundle();
            boolean outboolean = serviceBinder.service.f();
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 8) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            data.readString();
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            TabsServiceBinder serviceBinder = (TabsServiceBinder) this;
            new SessionToken(cb, TabsServiceBinder.sessionIdFrom(bundle));
            // This code replies with a plain int from service.d() rather than a boolean.
            int out = serviceBinder.service.d();
            reply.writeNoException();
            reply.writeInt(out);
            return true;
        } else if (code == 9) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            // In the parcel, the action type int sits between the callback and the Uri.
            int actionType = data.readInt();
            Uri uri = (Uri) ParcelHelper.readTypedObject(data, Uri.CREATOR);
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            boolean outboolean = ((TabsServiceBinder) this).validateRelationship(cb, actionType, uri, bundle);
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 10) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            // The session id is taken from the extras Bundle through sessionIdFrom before
            // newSessionWithExtras is called.
            boolean outboolean = ((TabsServiceBinder) this).newSessionWithExtras(cb, TabsServiceBinder.sessionIdFrom(bundle));
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 11) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            Uri uri = (Uri) ParcelHelper.readTypedObject(data, Uri.CREATOR);
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            TabsServiceBinder serviceBinder = (TabsServiceBinder) this;
            new SessionToken(cb, TabsServiceBinder.sessionIdFrom(bundle));
            Uri targetOrigin = null;
            if (bundle != null) {
                // From API 33 the class-typed Bundle lookup is used; older releases fall back to
                // the untyped getParcelable and a cast. A null bundle leaves targetOrigin null.
                if (Build.VERSION.SDK_INT >= 33) {
                    targetOrigin = BundleApi33.getParcelable(bundle, "target_origin", Uri.class);
                } else {
                    targetOrigin = (Uri) bundle.getParcelable("target_origin");
                }
            }

            boolean outboolean = serviceBinder.service.f();
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 12) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            Uri uri = (Uri) ParcelHelper.readTypedObject(data, Uri.CREATOR);
            // The int between the Uri and the Bundle is consumed to keep the read position
            // aligned.
            data.readInt();
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            TabsServiceBinder serviceBinder = (TabsServiceBinder) this;
            new SessionToken(cb, TabsServiceBinder.sessionIdFrom(bundle));
            boolean outboolean = serviceBinder.service.e();
            reply.writeNoException();
            reply.writeInt(outboolean ? 1 : 0);
            return true;
        } else if (code == 13) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            Bundle favorites = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            ((TabsServiceBinder) this).queryEngagementSignals(cb, favorites);
            reply.writeNoException();
            // This code always replies 0.
            reply.writeInt(0);
            return true;
        } else if (code == 14) {
            CallbackService cb = CallbackStub.asInterface(data.readStrongBinder());
            // Besides the callback, a second binder token is read before the Bundle.
            IBinder token = data.readStrongBinder();
            Bundle location = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            ((TabsServiceBinder) this).setEngagementSignalsCallback(cb, token, location);
            reply.writeNoException();
            reply.writeInt(0);
            return true;
        } else {
            // Binder's default handling covers the system codes it knows and returns false for the
            // rest.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
