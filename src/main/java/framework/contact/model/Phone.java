/*
 * Holds one phone row: the number string and its integer type from Phone.TYPE.
 */
package framework.contact.model;

public final class Phone {

	public String number;

	public int phoneType;

	Phone() {

	}

	@Override
	public final String toString() {
		return "PhoneBean [phone=" + number + ", phoneType=" + phoneType + "]";
	}
}
