/*
 * Tells a ROM zip apart from a directory in RomFileInfo listings.
 */
package pj.ishuaji.flash.rom;

enum RomFileType {
	ROMZIP, DIRECTORY
}
