package app.core;

/**
 * Transforms a set of values into another one.
 */
public abstract class Transformer {

	/**
	 * @param values the values to transform
	 * @return the transformed values
	 */
	public abstract ValueSet transform(ValueSet values);

}
