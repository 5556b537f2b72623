/*
 * Holds one event row: start date kept as the provider's text, an integer type code and an
 * optional label.
 */
package framework.contact.model;

public final class Event {

	public String startDate;
	
	public int type;
	
	public String label;

	Event() {
		
	}

	@Override
	public final String toString() {
		return "EventBean [startDate=" + startDate + ", type=" + type
				+ ", label=" + label + "]";
	}
}
