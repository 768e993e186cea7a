/*
 * Marker interface in the core package that declares no members.
 */
package app.core;

public interface Checkpoint {

}
