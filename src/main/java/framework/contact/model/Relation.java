/*
 * Holds one relation row: related name, integer type code and optional label.
 */
package framework.contact.model;

public final class Relation {
	
	public String name;
	
	public int type;
	
	public String label;

	Relation() {
		
	}

	@Override
	public final String toString() {
		return "RelationBean [name=" + name + ", type=" + type + ", label="
				+ label + "]";
	}

}
