/*
 * Holds one website row: URL string, integer type code and optional label.
 */
package framework.contact.model;

public final class Website {

	public String url;
	
	public int type;
	
	public String label;

	Website() {
		
	}

	@Override
	public final String toString() {
		return "WebsiteBean [url=" + url + ", type=" + type + ", label="
				+ label + "]";
	}
}
