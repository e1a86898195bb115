/*
 * Final subclass of BaseIntrinsics that adds no members of its own.
 */
package app.core;

public final class IntrinsicsBase extends BaseIntrinsics {
}
