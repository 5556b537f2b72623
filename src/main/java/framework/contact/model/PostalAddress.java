/*
 * Holds one structured postal row: formatted address, integer type, label and separate street, PO
 * box, neighborhood, city, region, postcode and country parts, each string written on save only
 * when non-null.
 */
package framework.contact.model;

public final class PostalAddress {

	public String formattedAddress;

	public int type;

	public String label;

	public String street;

	public String pobox;

	public String neighborhood;

	public String city;

	public String region;

	public String postcode;

	public String country;

	PostalAddress() {

	}

	@Override
	public final String toString() {
		return "PostalBean [formattedAddress=" + formattedAddress + ", type="
				+ type + ", lable=" + label + ", street=" + street + ", pobox="
				+ pobox + ", neighborhood=" + neighborhood + ", city=" + city
				+ ", region=" + region + ", postcode=" + postcode
				+ ", country=" + country + "]";
	}
}
