/*
 * Holds one instant messaging row: address in data, integer type, label, and protocol plus custom
 * protocol, all strings as the contact source reads and writes them.
 */
package framework.contact.model;

public final class InstantMessage {

	public String data;

	public int type;

	public String label;

	public String protocol;
	
	public String customProtocol;

	InstantMessage() {
		
	}

	@Override
	public final String toString() {
		return "IMBean [data=" + data + ", type=" + type + ", label=" + label
				+ ", protocol=" + protocol + ", customProtocol="
				+ customProtocol + "]";
	}
}
