/*
 * Wraps a Holder as a function whose every invoke returns Holder.load on it.
 */
package app.core;

public class HolderSupplier implements Function0 {

	public final Holder holder;

	public HolderSupplier(Holder holder) {
		this.holder = holder;
	}

	@Override
	public Object invoke() {
		return Holder.load(this.holder);
	}
}
