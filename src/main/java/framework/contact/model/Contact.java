/*
 * Holds one raw contact as AndroidContactSource reads or writes it: at most one name, nickname,
 * organization and note, plus untyped lists whose elements are cast to Phone, Email and the other
 * detail classes.
 */
package framework.contact.model;

import java.util.LinkedList;
import java.util.List;

public final class Contact {
	
	/**
	 * Set by loadContacts; saveContacts ignores it and uses the id of the row it inserts.
	 */
	public long id;

	public Name name;

	public Nickname nickName;
	
	public Organization organization;
	
	public Note note;

	/**
	 * Every list starts empty and non-null, so code appends and iterates without null checks.
	 */
	public List phones = new LinkedList();

	public List emails = new LinkedList();

	public List postals = new LinkedList();

	public List events = new LinkedList();

	public List ims = new LinkedList();

	public List relations = new LinkedList();

	public List websites = new LinkedList();

	Contact() {

	}

	@Override
	public final String toString() {
		return "ContactBean [id=" + id + ", name=" + name + ", nickName="
				+ nickName + ", organization=" + organization + ", note="
				+ note + ", phones=" + phones + ", emails=" + emails
				+ ", postals=" + postals + ", events=" + events + ", ims="
				+ ims + ", relations=" + relations + ", websites="
				+ websites + "]";
	}
}
