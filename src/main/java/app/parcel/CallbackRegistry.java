package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CallbackRegistry<E extends IInterface, C> {
	public final Object lock;
	public final List<CallbackEntry<E, C>> callbacks;
	public final Comparator<CallbackEntry<E, C>> comparator;
	public final ArrayMap<IBinder, DeathWatcher> deathWatchers;

	public CallbackEntry<E, C>[] activeItems;
	public int broadcastIndex;


	public CallbackRegistry(Comparator<CallbackEntry<E, C>> comparator) {
		deathWatchers = new ArrayMap<IBinder, DeathWatcher>();
		callbacks = new ArrayList<CallbackEntry<E, C>>(10);
		lock = new Object();
		broadcastIndex = -1;
		this.comparator = comparator;
	}

	/**
	 * Installs the callback in this registry, replacing any earlier registration of it.
	 * Callbacks are kept sorted as specified by the comparator if any.
	 *
	 * @param item the callback to register
	 * @param cookie the cookie of the callback
	 * @return {@code true} if the callback has been registered successfully
	 */
	public boolean register(E item, C cookie) {
		synchronized (this.lock) {
			IBinder binder = item.asBinder();
			try {
				CallbackEntry<E, C> entry = new CallbackEntry<E, C>(item, cookie);
				DeathWatcher dw = new DeathWatcher(item, entry);
				unregister(item);
				binder.linkToDeath(dw, 0);

				this.deathWatchers.put(binder, dw);
				this.callbacks.add(entry);

				if (comparator != null) Collections.sort(callbacks, comparator);
				return true;
			} catch (RemoteException e) {
				// The exception is considered as unsuccessful registrations.
				return false;
			}
		}
	}

	/**
	 * Uninstalls the callback from this registry.
	 * Callbacks are kept sorted same as registered.
	 *
	 * @param callback the callback to remove
	 * @return true if the callback has been unregistered.
	 */
	public boolean unregister(E callback) {
		synchronized (this.lock) {
			IBinder binder = callback.asBinder();
			DeathWatcher dw = this.deathWatchers.remove(binder);

			if (dw != null) {
				dw.owner.asBinder().unlinkToDeath(dw, 0);
				this.callbacks.remove(dw.entry);
				if (comparator != null) Collections.sort(callbacks, comparator);
				return true;
			} else {
				return false;
			}
		}
	}


	/**
	 * Copies the registered callbacks into {@code activeItems}.
	 *
	 * @return the number of copied callbacks
	 */
	public int beginBroadcast2() {
		synchronized (this.lock) {
			if (this.broadcastIndex > 0) {
				throw new IllegalStateException("beginBroadcast() called while already in a broadcast");
			} else {
				this.broadcastIndex = this.callbacks.size();
				if (this.broadcastIndex <= 0) {
					return 0;
				} else {
					if (this.activeItems == null || this.activeItems.length < this.broadcastIndex) {
						this.activeItems = new CallbackEntry[this.broadcastIndex];
					}

					for (int i = 0; i < this.broadcastIndex; ++i) {
						this.activeItems[i] = this.callbacks.get(i);
					}
					return this.broadcastIndex;
				}
			}
		}
	}

	/**
	 * Clears the copies made by {@link #beginBroadcast2()}.
	 */
	public void finishBroadcast2() {
		synchronized (this.lock) {
			if (this.broadcastIndex < 0) {
				throw new IllegalStateException("finishBroadcast() called outside of a broadcast");
			} else {
				if (this.activeItems != null) {
					for (int i = 0; i < this.broadcastIndex; ++i) {
						this.activeItems[i] = null;
					}
				}
				this.broadcastIndex = -1;
			}
		}
	}


	public final class DeathWatcher implements IBinder.DeathRecipient {
		public final E owner;
		public final CallbackEntry<E, C> entry;

		public DeathWatcher(E owner, CallbackEntry<E, C> entry) {
			this.owner = owner;
			this.entry = entry;
		}

		public void binderDied() {
			synchronized (CallbackRegistry.this.lock) {
				CallbackRegistry.this.deathWatchers.remove(this.owner.asBinder());
				CallbackRegistry.this.callbacks.remove(entry);
			}
		}
	}


	public final static class CallbackEntry<E, C> {
		public final E item;
		public final C cookie;

		public CallbackEntry(E item, C cookie) {
			this.item = item;
			this.cookie = cookie;
		}
	}

}
