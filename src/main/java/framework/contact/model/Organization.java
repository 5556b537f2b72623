/*
 * Holds one organization row; type is the only int field and is always written on save, while the
 * string fields are written only when non-null. Only the first organization row of a contact is
 * loaded.
 */
package framework.contact.model;

public final class Organization {

	public String company;

	public int type;

	public String label;

	public String title;

	public String department;

	public String jobDescription;

	public String symbol;

	public String phoneticName;

	public String officeLocation;

	Organization() {

	}

	@Override
	public final String toString() {
		return "OrganizationBean [company=" + company + ", type=" + type
				+ ", label=" + label + ", title=" + title + ", department="
				+ department + ", jobDescription=" + jobDescription
				+ ", symbol=" + symbol + ", phoneticName=" + phoneticName
				+ ", officeLocation=" + officeLocation + "]";
	}
}
