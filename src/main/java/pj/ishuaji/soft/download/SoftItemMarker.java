/*
 * Declares no methods, so implementing it adds only this type.
 */
package pj.ishuaji.soft.download;

public abstract interface SoftItemMarker {

}
