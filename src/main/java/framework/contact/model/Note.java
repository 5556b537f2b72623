/*
 * Holds the text of one note row; a null text still yields a row on save.
 */
package framework.contact.model;

public final class Note {

	public String note;

	Note() {

	}

	@Override
	public final String toString() {
		return "NoteBean [note=" + note + "]";
	}

}
