/*
 * Holds one nickname row: name text, integer type code and optional label; only the first nickname
 * row of a contact is loaded.
 */
package framework.contact.model;

public final class Nickname {

	public String name;
	
	public int type;
	
	public String label;

	Nickname() {
	}

	@Override
	public final String toString() {
		return "NickNameBean [name=" + name + ", type=" + type + ", label="
				+ label + "]";
	}
}
