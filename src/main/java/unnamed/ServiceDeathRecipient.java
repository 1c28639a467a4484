/*
 * When the remote callback's process dies, this removes the callback's entry from the service's
 * binder map and unlinks the death recipient stored there. It holds the map's lock so other users
 * of the map see a consistent state. A null callback or binder leaves the map untouched.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;

import java.util.NoSuchElementException;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {

	public final TabsServiceBinder serviceHolder;
	public final SessionToken sessionHolder;

	public ServiceDeathRecipient(TabsServiceBinder serviceHolder, SessionToken sessionHolder) {
		this.serviceHolder = serviceHolder;
		this.sessionHolder = sessionHolder;
	}

	@Override
	public void binderDied() {
		CustomTabsService service = this.serviceHolder.service;
		try {
			synchronized (service.a) {
				IInterface callback = this.sessionHolder.callback;
				IBinder binder;
				if (callback == null) {
					binder = null;
				} else {
					binder = callback.asBinder();
				}
				// Unlinking comes before removal because the recipient is looked up from the very
				// map entry being removed.
				if (binder != null) {
					binder.unlinkToDeath((IBinder.DeathRecipient) service.a.get(binder), 0);
					service.a.remove(binder);
				}
			}
		} catch (NoSuchElementException e) {
			// The recipient was not registered.
		}
	}
}
