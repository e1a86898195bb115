/*
 * Interface that extends Contract and adds no members.
 */
package app.core;

public interface ViewModelContract extends Contract {
}
