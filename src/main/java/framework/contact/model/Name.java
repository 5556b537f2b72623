/*
 * Holds the parts of one structured name row; every field may be null, and saveContacts writes
 * only the non-null ones. Unlike the other detail classes it declares no constructor, so its
 * default constructor is public.
 */
package framework.contact.model;

public final class Name {

	public String displayName;

	public String givenName;

	public String familyName;

	public String prefix;

	public String middleName;

	public String suffix;

	public String phoneticGivenName;

	public String phoneticMiddleName;

	public String phoneticFamilyName;

	@Override
	public final String toString() {
		return "NameBean [displayName=" + displayName + ", givenName=" + givenName + ", familyName=" + familyName + ", prefix=" + prefix + ", middleName="
				+ middleName + ", suffix=" + suffix + ", phoneticGivenName=" + phoneticGivenName + ", phoneticMiddleName=" + phoneticMiddleName
				+ ", phoneticFamilyName=" + phoneticFamilyName + "]";
	}
}
