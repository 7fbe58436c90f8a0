/*
 * Delivers a stored ConsentError to a consent-info update failure listener when run. The error is
 * converted with toFormError(), and the kind chosen at construction selects a switch branch that
 * makes that call.
 */
package app.background;

import com.google.android.ump.ConsentInformation;

public final class ConsentFailureRunnable implements Runnable {
	public final int kind;
	public final ConsentInformation.OnConsentInfoUpdateFailureListener listener;
	public final ConsentError result;
	public ConsentFailureRunnable(
			ConsentInformation.OnConsentInfoUpdateFailureListener listener, ConsentError result,
			int kind
	) {
		this.kind = kind;
		this.listener = listener;
		this.result = result;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				listener.onConsentInfoUpdateFailure(result.toFormError());
				return;
			}
			default: {
				listener.onConsentInfoUpdateFailure(result.toFormError());
				return;
			}
		}
	}
}
