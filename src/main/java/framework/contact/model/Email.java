/*
 * Holds one email row: the address stored in Email.DATA, its integer type code and an optional
 * label.
 */
package framework.contact.model;

public final class Email {

	public String email;

	public int type;

	public String label;

	Email() {
	}

	@Override
	public final String toString() {
		return "EmailBean [email=" + email + ", type=" + type + ", label="
				+ label + "]";
	}
}
