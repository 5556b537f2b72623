/*
 * Copies contacts between Contact beans and the Android contacts provider. loadContacts first
 * collects the ids of raw contacts not flagged deleted. It then runs one Data query per kind of
 * detail, each filtered by that raw contact id and by the kind's MIME type, and fills a new
 * Contact from the cursor columns by index. saveContacts works the other way: a contact whose
 * phone numbers are all absent from the provider gets an empty RawContacts row, and each detail it
 * carries becomes a Data row tied to the new id. The projection arrays fix the column order that
 * every cursor read depends on.
 */
package framework.contact.model;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import cn.seltavex.framework.download2.ProgressListener;

import framework.contact.ContactSource;

import java.util.LinkedList;
import java.util.List;

public final class AndroidContactSource implements ContactSource {

	/**
	 * Only the row id is read, as column 0 in queryRawContactIds.
	 */
	private static final String[] rawContactIdProjection = { RawContacts._ID };
	
	/**
	 * loadContacts reads these columns by position 0 to 8 as numbered here, so adding, removing or
	 * reordering an entry means changing the getString indexes there too.
	 */
	private static final String[] nameProjection = { StructuredName.DISPLAY_NAME, // 0
			StructuredName.GIVEN_NAME, // 1
			StructuredName.FAMILY_NAME, // 2
			StructuredName.PREFIX, // 3
			StructuredName.MIDDLE_NAME, // 4
			StructuredName.SUFFIX, // 5
			StructuredName.PHONETIC_GIVEN_NAME, // 6
			StructuredName.PHONETIC_MIDDLE_NAME, // 7
			StructuredName.PHONETIC_FAMILY_NAME, // 8
	};

	/**
	 * Each MimeType array is the selection argument bound to "mimetype=?" in the query that uses
	 * the matching projection; for example phoneMimeType restricts loadPhones to phone rows.
	 */
	private static final String[] nameMimeType = { StructuredName.CONTENT_ITEM_TYPE };

	/**
	 * loadPhones reads column 0 as the number string and column 1 as the integer type.
	 */
	private static final String[] phoneProjection = { CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.TYPE };

	private static final String[] phoneMimeType = { CommonDataKinds.Phone.CONTENT_ITEM_TYPE };

	private static final String[] emailProjection = { CommonDataKinds.Email.DATA, CommonDataKinds.Email.TYPE, CommonDataKinds.Email.LABEL };

	private static final String[] emailMimeType = { CommonDataKinds.Email.CONTENT_ITEM_TYPE };

	/**
	 * Positions 0 to 9 are read by index in the postal block of loadContacts, with TYPE at index 1
	 * as the only integer column.
	 */
	private static final String[] postalProjection = { StructuredPostal.FORMATTED_ADDRESS, // 0
			StructuredPostal.TYPE, // 1
			StructuredPostal.LABEL, // 2
			StructuredPostal.STREET, // 3
			StructuredPostal.POBOX, // 4
			StructuredPostal.NEIGHBORHOOD, // 5
			StructuredPostal.CITY, // 6
			StructuredPostal.REGION, // 7
			StructuredPostal.POSTCODE, // 8
			StructuredPostal.COUNTRY // 9
	};

	private static final String[] postalMimeType = { StructuredPostal.CONTENT_ITEM_TYPE };

	private static final String[] eventProjection = { CommonDataKinds.Event.START_DATE, CommonDataKinds.Event.TYPE, CommonDataKinds.Event.LABEL };

	private static final String[] eventMimeType = { CommonDataKinds.Event.CONTENT_ITEM_TYPE };

	/**
	 * loadIms reads these five columns in this order; TYPE at index 1 is read as an int and the
	 * rest as strings.
	 */
	private static final String[] imProjection = { Im.DATA, Im.TYPE, Im.LABEL, Im.PROTOCOL, Im.CUSTOM_PROTOCOL };

	private static final String[] imMimeType = { Im.CONTENT_ITEM_TYPE };

	private static final String[] nicknameProjection = { CommonDataKinds.Nickname.NAME, CommonDataKinds.Nickname.TYPE, CommonDataKinds.Nickname.LABEL };

	private static final String[] nicknameMimeType = { CommonDataKinds.Nickname.CONTENT_ITEM_TYPE };

	private static final String[] noteProjection = { CommonDataKinds.Note.NOTE };

	private static final String[] noteMimeType = { CommonDataKinds.Note.CONTENT_ITEM_TYPE };

	/**
	 * Positions 0 to 8 match the getString and getInt calls in the organization block of
	 * loadContacts; TYPE at index 1 is the only int.
	 */
	private static final String[] organizationProjection = { CommonDataKinds.Organization.COMPANY, // 0
			CommonDataKinds.Organization.TYPE, // 1
			CommonDataKinds.Organization.LABEL, // 2
			CommonDataKinds.Organization.TITLE, // 3
			CommonDataKinds.Organization.DEPARTMENT, // 4
			CommonDataKinds.Organization.JOB_DESCRIPTION, // 5
			CommonDataKinds.Organization.SYMBOL, // 6
			CommonDataKinds.Organization.PHONETIC_NAME, // 7
			CommonDataKinds.Organization.OFFICE_LOCATION // 8
	};

	private static final String[] organizationMimeType = { CommonDataKinds.Organization.CONTENT_ITEM_TYPE };

	private static final String[] relationProjection = { CommonDataKinds.Relation.NAME, CommonDataKinds.Relation.TYPE, CommonDataKinds.Relation.LABEL };

	private static final String[] relationMimeType = { CommonDataKinds.Relation.CONTENT_ITEM_TYPE };

	private static final String[] websiteProjection = { CommonDataKinds.Website.URL, CommonDataKinds.Website.TYPE, CommonDataKinds.Website.LABEL, };

	private static final String[] websiteMimeType = { CommonDataKinds.Website.CONTENT_ITEM_TYPE };

	/**
	 * Used only in saveContacts, where just the row count of the result matters, so one column is
	 * enough.
	 */
	private static final String[] phoneLookupProjection = { CommonDataKinds.Phone.NUMBER };

	/**
	 * Set by the first getInstance call and returned by every later one.
	 */
	private static ContactSource instance;

	private AndroidContactSource() {

	}

	/**
	 * The first call creates the instance and every later call returns that same object; the
	 * private constructor leaves this as the only way to obtain one.
	 */
	public static ContactSource getInstance() {
		if (instance == null) {
			instance = new AndroidContactSource();
		}

		return instance;
	}

	/**
	 * Appends one Phone per phone row of raw contact bean.id to bean.phones, after any entries
	 * already there; a null cursor leaves the list unchanged.
	 */
	private static void loadPhones(Context ctx, Contact bean) {
		// The left operand is a String, so the char '=' is appended as text rather than added
		// numerically; id 42 gives "raw_contact_id=42 AND mimetype=?", with the MIME type bound
		// separately.
		String dataWhere = Data.RAW_CONTACT_ID + '=' + bean.id + " AND " + Data.MIMETYPE + "=?";
		Cursor dataCursor = ctx.getContentResolver().query(Data.CONTENT_URI, phoneProjection, dataWhere, phoneMimeType, null);

		if (dataCursor != null) {
			// A new cursor sits before the first row and move(0) leaves it there, so the first
			// moveToNext lands on row 0 and no row is skipped.
			dataCursor.move(0);
			Phone nb;
			while (dataCursor.moveToNext()) {
				nb = new Phone();
				nb.number = dataCursor.getString(0);
				nb.phoneType = dataCursor.getInt(1);
				bean.phones.add(nb);
			}

			dataCursor.close();
		}
	}

	/**
	 * Same pattern as loadPhones for email rows: column 0 is the address, 1 the type code and 2
	 * the label, appended to bean.emails.
	 */
	private static void loadEmails(Context ctx, Contact bean) {
		String dataWhere = Data.RAW_CONTACT_ID + '=' + bean.id + " AND " + Data.MIMETYPE + "=?";
		Cursor dataCursor = ctx.getContentResolver().query(Data.CONTENT_URI, emailProjection, dataWhere, emailMimeType, null);

		if (dataCursor != null) {
			dataCursor.move(0);
			Email nb;
			while (dataCursor.moveToNext()) {
				nb = new Email();
				nb.email = dataCursor.getString(0);
				nb.type = dataCursor.getInt(1);
				nb.label = dataCursor.getString(2);
				bean.emails.add(nb);
			}

			dataCursor.close();
		}
	}

	/**
	 * Returns one id per RawContacts row not marked deleted, or an empty array when the query returns null.
	 */
	private static int[] queryRawContactIds(Context ctx) {
		int[] ids;
		// "IS NOT 1" keeps rows whose DELETED flag is 0 and also rows where it is NULL, which a
		// plain "!= 1" comparison in SQLite would drop.
		Cursor rawContactsCursor = ctx.getContentResolver().query(RawContacts.CONTENT_URI, rawContactIdProjection, RawContacts.DELETED + " IS NOT 1", null, null);

		if (rawContactsCursor != null) {
			rawContactsCursor.move(0);
			// The array is sized from the row count before iterating, so index runs from 0 to
			// count minus 1 and each slot gets one id.
			ids = new int[rawContactsCursor.getCount()];

			int index = 0;
			while (rawContactsCursor.moveToNext()) {
				ids[index] = rawContactsCursor.getInt(0);
				index++;
			}

			rawContactsCursor.close();
		} else {
			// A null cursor yields an empty array, so loadContacts then produces an empty list.
			ids = new int[0];
		}

		return ids;
	}

	/**
	 * Appends one Event per event row of bean.id: start date string, int type and label, in
	 * eventProjection order.
	 */
	private static void loadEvents(Context ctx, Contact bean) {
		String dataWhere = Data.RAW_CONTACT_ID + '=' + bean.id + " AND " + Data.MIMETYPE + "=?";
		Cursor dataCursor = ctx.getContentResolver().query(Data.CONTENT_URI, eventProjection, dataWhere, eventMimeType, null);

		if (dataCursor != null) {
			dataCursor.move(0);
			Event nb;
			while (dataCursor.moveToNext()) {
				nb = new Event();
				nb.startDate = dataCursor.getString(0);
				nb.type = dataCursor.getInt(1);
				nb.label = dataCursor.getString(2);
				bean.events.add(nb);
			}

			dataCursor.close();
		}
	}

	/**
	 * Appends one InstantMessage per IM row of bean.id; protocol is read with getString, so it
	 * keeps whatever text form the provider returns for that column.
	 */
	private static void loadIms(Context ctx, Contact bean) {
		String dataWhere = Data.RAW_CONTACT_ID + '=' + bean.id + " AND " + Data.MIMETYPE + "=?";
		Cursor dataCursor = ctx.getContentResolver().query(Data.CONTENT_URI, imProjection, dataWhere, imMimeType, null);

		if (dataCursor != null) {
			dataCursor.move(0);
			InstantMessage nb;
			while (dataCursor.moveToNext()) {
				nb = new InstantMessage();
				nb.data = dataCursor.getString(0);
				nb.type = dataCursor.getInt(1);
				nb.label = dataCursor.getString(2);
				nb.protocol = dataCursor.getString(3);
				nb.customProtocol = dataCursor.getString(4);
				bean.ims.add(nb);
			}

			dataCursor.close();
		}
	}

	/**
	 * Appends one Relation per relation row of bean.id with name, int type and label.
	 */
	private static void loadRelations(Context ctx, Contact bean) {
		String dataWhere = Data.RAW_CONTACT_ID + '=' + bean.id + " AND " + Data.MIMETYPE + "=?";
		Cursor dataCursor = ctx.getContentResolver().query(Data.CONTENT_URI, relationProjection, dataWhere, relationMimeType, null);

		if (dataCursor != null) {
			dataCursor.move(0);
			Relation nb;
			while (dataCursor.moveToNext()) {
				nb = new Relation();
				nb.name = dataCursor.getString(0);
				nb.type = dataCursor.getInt(1);
				nb.label = dataCursor.getString(2);
				bean.relations.add(nb);
			}

			dataCursor.close();
		}
	}

	/**
	 * Appends one Website per website row of bean.id with URL, int type and label.
	 */
	private static void loadWebsites(Context ctx, Contact bean) {
		String dataWhere = Data.RAW_CONTACT_ID + '=' + bean.id + " AND " + Data.MIMETYPE + "=?";
		Cursor dataCursor = ctx.getContentResolver().query(Data.CONTENT_URI, websiteProjection, dataWhere, websiteMimeType, null);

		if (dataCursor != null) {
			dataCursor.move(0);
			Website nb;
			while (dataCursor.moveToNext()) {
				nb = new Website();
				nb.url = dataCursor.getString(0);
				nb.type = dataCursor.getInt(1);
				nb.label = dataCursor.getString(2);
				bean.websites.add(nb);
			}

			dataCursor.close();
		}
	}

	@Override
    public final int countContacts(Context ctx) {
		// Counts RawContacts rows not marked deleted, with a null projection. Only the row count is used.
		Cursor cur = ctx.getContentResolver().query(RawContacts.CONTENT_URI, null, RawContacts.DELETED + " IS NOT 1", null, null);
		int count;
		if (cur != null) {
			count = cur.getCount();
			cur.close();
		} else {
			// A null cursor gives -1, so callers can tell a failed query from zero contacts.
			count = -1;
		}

		return count;
	}

	/**
	 * Returns how many contacts received a new raw contact row. Contacts are handled one by one in
	 * list order, and progressListener gets (total, done) after every element, whether it was
	 * saved, skipped, or abandoned through IllegalStateException.
	 */
	@Override
    public final int saveContacts(Context ctx, List contacts, ProgressListener progressListener) {
		int saved = 0;
		Contact contact;
		int contactsCount = contacts.size();

		for (int i = 0; i < contactsCount; i++) {
			try {
				contact = (Contact) contacts.get(i);
				// Only contacts that have phone numbers, none of them stored yet, are written.
				boolean numberNotFound;
				if (contact.phones.size() > 0) {
					List phones = contact.phones;
					// Numbers are gathered first so the lookup loop below can stop at the first
					// one already stored.
					String[] numbers = new String[phones.size()];

					for (int j = 0, size = numbers.length; j < size; j++) {
						numbers[j] = ((Phone) phones.get(j)).number;
					}

					numberNotFound = true;
					Cursor phoneLookupCursor;
					for (String number : numbers) {
						// The match is exact text equality on the stored NUMBER column, so the
						// same number written with different spacing or punctuation is treated as
						// new.
						phoneLookupCursor = ctx.getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, phoneLookupProjection, CommonDataKinds.Phone.NUMBER + "=?",
								new String[] { number }, null);
						// A null cursor counts as no match for that number.
						if (phoneLookupCursor != null) {
							if (phoneLookupCursor.getCount() > 0) {
								numberNotFound = false;
							}

							phoneLookupCursor.close();
						}

						// Example: with numbers [A, B] and only B stored, the second query clears
						// the flag and the loop ends; if A is stored it ends after the first
						// query.
						if (!numberNotFound) {
							break;
						}
					}
				} else {
					// Contacts without phone numbers are never written.
					numberNotFound = false;
				}

				if (numberNotFound) {
					boolean r = false;
					ContentValues cv = new ContentValues();
					// The empty ContentValues creates a raw contact with provider defaults; the
					// same object is then cleared and refilled for every Data row.
					Uri rawContactUri = ctx.getContentResolver().insert(RawContacts.CONTENT_URI, cv);

					if (rawContactUri != null) {
						// The new raw contact id is the last path segment of the returned URI and
						// ties every following Data row to this contact.
						long rawContactId = ContentUris.parseId(rawContactUri);

						if (contact.name != null) {
							Name nb = contact.name;

							// Clearing drops the values of the previous insert so no column from
							// it leaks into this row.
							cv.clear();

							cv.put(StructuredName.RAW_CONTACT_ID, rawContactId);
							cv.put(StructuredName.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);

							// Null name parts are left out instead of written as null, so only set
							// fields appear in the row.
							if (nb.displayName != null) {
								cv.put(StructuredName.DISPLAY_NAME, nb.displayName);
							}

							if (nb.givenName != null) {
								cv.put(StructuredName.GIVEN_NAME, nb.givenName);
							}

							if (nb.familyName != null) {
								cv.put(StructuredName.FAMILY_NAME, nb.familyName);
							}

							if (nb.prefix != null) {
								cv.put(StructuredName.PREFIX, nb.prefix);
							}

							if (nb.middleName != null) {
								cv.put(StructuredName.MIDDLE_NAME, nb.middleName);
							}

							if (nb.suffix != null) {
								cv.put(StructuredName.SUFFIX, nb.suffix);
							}

							if (nb.phoneticGivenName != null) {
								cv.put(StructuredName.PHONETIC_GIVEN_NAME, nb.phoneticGivenName);
							}

							if (nb.phoneticMiddleName != null) {
								cv.put(StructuredName.PHONETIC_MIDDLE_NAME, nb.phoneticMiddleName);
							}

							if (nb.phoneticFamilyName != null) {
								cv.put(StructuredName.PHONETIC_FAMILY_NAME, nb.phoneticFamilyName);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						if (contact.nickName != null) {
							Nickname nb = contact.nickName;

							cv.clear();

							cv.put(CommonDataKinds.Nickname.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Nickname.MIMETYPE, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);

							if (nb.name != null) {
								cv.put(CommonDataKinds.Nickname.NAME, nb.name);
							}

							// Type is an int with no null state, so it is always written, even
							// when name and label are absent.
							cv.put(CommonDataKinds.Nickname.TYPE, nb.type);

							if (nb.label != null) {
								cv.put(CommonDataKinds.Nickname.LABEL, nb.label);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						if (contact.organization != null) {
							Organization nb = contact.organization;

							cv.clear();
							cv.put(CommonDataKinds.Organization.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Organization.MIMETYPE, CommonDataKinds.Organization.CONTENT_ITEM_TYPE);

							if (nb.company != null) {
								cv.put(CommonDataKinds.Organization.COMPANY, nb.company);
							}

							cv.put(CommonDataKinds.Organization.TYPE, nb.type);

							if (nb.label != null) {
								cv.put(CommonDataKinds.Organization.LABEL, nb.label);
							}

							if (nb.title != null) {
								cv.put(CommonDataKinds.Organization.TITLE, nb.title);
							}

							if (nb.department != null) {
								cv.put(CommonDataKinds.Organization.DEPARTMENT, nb.department);
							}

							if (nb.jobDescription != null) {
								cv.put(CommonDataKinds.Organization.JOB_DESCRIPTION, nb.jobDescription);
							}

							if (nb.symbol != null) {
								cv.put(CommonDataKinds.Organization.SYMBOL, nb.symbol);
							}

							if (nb.phoneticName != null) {
								cv.put(CommonDataKinds.Organization.PHONETIC_NAME, nb.phoneticName);
							}

							if (nb.officeLocation != null) {
								cv.put(CommonDataKinds.Organization.OFFICE_LOCATION, nb.officeLocation);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						// A Note object whose text is null still produces a row carrying only the
						// raw contact id and MIME type.
						if (contact.note != null) {
							cv.clear();

							Note nb = contact.note;

							cv.put(CommonDataKinds.Note.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Note.MIMETYPE, CommonDataKinds.Note.CONTENT_ITEM_TYPE);
							if (nb.note != null) {
								cv.put(CommonDataKinds.Note.NOTE, nb.note);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						// Every phone in the list gets its own row; a phone whose number is null
						// is still inserted with only its type.
						for (Object p : contact.phones) {
							cv.clear();

							Phone nb = (Phone) p;

							cv.put(CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Phone.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
							if (nb.number != null) {
								cv.put(CommonDataKinds.Phone.NUMBER, nb.number);
							}

							cv.put(CommonDataKinds.Phone.TYPE, nb.phoneType);
							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						for (Object nbo : contact.emails) {
							cv.clear();
							Email nb = (Email) nbo;

							cv.put(CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Email.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE);

							if (nb.email != null) {
								cv.put(CommonDataKinds.Email.DATA, nb.email);
							}

							cv.put(CommonDataKinds.Email.TYPE, nb.type);

							if (nb.label != null) {
								cv.put(CommonDataKinds.Email.LABEL, nb.label);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						for (Object pao : contact.postals) {
							cv.clear();
							PostalAddress pa = (PostalAddress) pao;

							cv.put(StructuredPostal.RAW_CONTACT_ID, rawContactId);
							cv.put(StructuredPostal.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);

							if (pa.formattedAddress != null) {
								cv.put(StructuredPostal.FORMATTED_ADDRESS, pa.formattedAddress);
							}

							cv.put(StructuredPostal.TYPE, pa.type);

							if (pa.label != null) {
								cv.put(StructuredPostal.LABEL, pa.label);
							}

							if (pa.street != null) {
								cv.put(StructuredPostal.STREET, pa.street);
							}

							if (pa.pobox != null) {
								cv.put(StructuredPostal.POBOX, pa.pobox);
							}

							if (pa.neighborhood != null) {
								cv.put(StructuredPostal.NEIGHBORHOOD, pa.neighborhood);
							}

							if (pa.city != null) {
								cv.put(StructuredPostal.CITY, pa.city);
							}

							if (pa.region != null) {
								cv.put(StructuredPostal.REGION, pa.region);
							}

							if (pa.postcode != null) {
								cv.put(StructuredPostal.POSTCODE, pa.postcode);
							}

							if (pa.country != null) {
								cv.put(StructuredPostal.COUNTRY, pa.country);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						for (Object o : contact.events) {
							cv.clear();
							Event e = (Event) o;

							cv.put(CommonDataKinds.Event.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Event.MIMETYPE, CommonDataKinds.Event.CONTENT_ITEM_TYPE);
							if (e.startDate != null) {
								cv.put(CommonDataKinds.Event.START_DATE, e.startDate);
							}

							cv.put(CommonDataKinds.Event.TYPE, e.type);
							if (e.label != null) {
								cv.put(CommonDataKinds.Event.LABEL, e.label);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						for (Object o : contact.ims) {
							cv.clear();
							InstantMessage im = (InstantMessage) o;

							cv.put(Im.RAW_CONTACT_ID, rawContactId);
							cv.put(Im.MIMETYPE, Im.CONTENT_ITEM_TYPE);
							if (im.data != null) {
								cv.put(Im.DATA, im.data);
							}

							cv.put(Im.TYPE, im.type);
							if (im.label != null) {
								cv.put(Im.LABEL, im.label);
							}

							if (im.protocol != null) {
								cv.put(Im.PROTOCOL, im.protocol);
							}

							if (im.customProtocol != null) {
								cv.put(Im.CUSTOM_PROTOCOL, im.customProtocol);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						for (Object o : contact.relations) {
							cv.clear();
							Relation r1 = (Relation) o;

							cv.put(CommonDataKinds.Relation.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Relation.MIMETYPE, CommonDataKinds.Relation.CONTENT_ITEM_TYPE);
							if (r1.name != null) {
								cv.put(CommonDataKinds.Relation.NAME, r1.name);
							}

							cv.put(CommonDataKinds.Relation.TYPE, r1.type);
							if (r1.label != null) {
								cv.put(CommonDataKinds.Relation.LABEL, r1.label);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						for (Object o : contact.websites) {
							cv.clear();
							Website w = (Website) o;

							cv.put(CommonDataKinds.Website.RAW_CONTACT_ID, rawContactId);
							cv.put(CommonDataKinds.Website.MIMETYPE, CommonDataKinds.Website.CONTENT_ITEM_TYPE);
							if (w.url != null) {
								cv.put(CommonDataKinds.Website.URL, w.url);
							}

							cv.put(CommonDataKinds.Website.TYPE, w.type);
							if (w.label != null) {
								cv.put(CommonDataKinds.Website.LABEL, w.label);
							}

							ctx.getContentResolver().insert(Data.CONTENT_URI, cv);
						}

						// Set once the raw contact row exists; the results of the Data inserts are
						// not inspected, so the contact counts as saved regardless of them.
						r = true;
					}

					if (r) {
						saved += 1;
					}
				}

			} catch (IllegalStateException e) {
				// ignore
			}

			// Example: with 10 contacts this reports (10, 1) after the first element and (10, 10)
			// after the last.
			progressListener.onProgress(contactsCount, i + 1);
		}

		return saved;
	}

	/**
	 * Builds one Contact per non-deleted raw contact id, in the order the id query returned them,
	 * and reports (total, done) after each; an IllegalStateException from the id query results in
	 * an empty list.
	 */
	@Override
    public final List loadContacts(Context ctx, ProgressListener l) {
		List list = new LinkedList();

		int[] ids;
		try {
			ids = queryRawContactIds(ctx);
		} catch (IllegalStateException e) {
			ids = new int[0];
		}

		Contact contact;
		Cursor cursor;
		String where;
		for (int i = 0, ii = ids.length; i < ii; i++) {
			// Ids come back as int and are widened to long for Contact.id.
			long id = ids[i];
			contact = new Contact();
			contact.id = id;

			where = Data.RAW_CONTACT_ID + '=' + contact.id + " AND " + Data.MIMETYPE + "=?";
			cursor = ctx.getContentResolver().query(Data.CONTENT_URI, nameProjection, where, nameMimeType, null);

			if (cursor != null) {
				cursor.move(0);
				// Only the first name row is used; nickname, note and organization below follow
				// the same first-row rule, while phones, emails, postals, events, IMs, relations
				// and websites collect every row.
				if (cursor.moveToNext()) {
					Name nb = new Name();
					nb.displayName = cursor.getString(0);
					nb.givenName = cursor.getString(1);
					nb.familyName = cursor.getString(2);
					nb.prefix = cursor.getString(3);
					nb.middleName = cursor.getString(4);
					nb.suffix = cursor.getString(5);
					nb.phoneticGivenName = cursor.getString(6);
					nb.phoneticMiddleName = cursor.getString(7);
					nb.phoneticFamilyName = cursor.getString(8);

					contact.name = nb;
				}

				cursor.close();
			}

			// Each loader fills a separate list on the same bean, so their order does not change
			// the result.
			loadPhones(ctx, contact);
			loadEmails(ctx, contact);

			where = Data.RAW_CONTACT_ID + '=' + contact.id + " AND " + Data.MIMETYPE + "=?";
			cursor = ctx.getContentResolver().query(Data.CONTENT_URI, postalProjection, where, postalMimeType, null);

			if (cursor != null) {
				cursor.move(0);
				// Every postal row is added to the postals list.
				while (cursor.moveToNext()) {
					PostalAddress nb = new PostalAddress();
					nb.formattedAddress = cursor.getString(0);
					nb.type = cursor.getInt(1);
					nb.label = cursor.getString(2);
					nb.street = cursor.getString(3);
					nb.pobox = cursor.getString(4);
					nb.neighborhood = cursor.getString(5);
					nb.city = cursor.getString(6);
					nb.region = cursor.getString(7);
					nb.postcode = cursor.getString(8);
					nb.country = cursor.getString(9);
					contact.postals.add(nb);
				}

				cursor.close();
			}

			loadEvents(ctx, contact);
			loadIms(ctx, contact);

			where = Data.RAW_CONTACT_ID + '=' + contact.id + " AND " + Data.MIMETYPE + "=?";
			cursor = ctx.getContentResolver().query(Data.CONTENT_URI, nicknameProjection, where, nicknameMimeType, null);

			if (cursor != null) {
				cursor.move(0);
				if (cursor.moveToNext()) {
					Nickname nb = new Nickname();
					nb.name = cursor.getString(0);
					nb.type = cursor.getInt(1);
					nb.label = cursor.getString(2);

					contact.nickName = nb;
				}

				cursor.close();
			}

			where = Data.RAW_CONTACT_ID + '=' + contact.id + " AND " + Data.MIMETYPE + "=?";
			cursor = ctx.getContentResolver().query(Data.CONTENT_URI, noteProjection, where, noteMimeType, null);

			if (cursor != null) {
				cursor.move(0);
				if (cursor.moveToNext()) {
					Note nb = new Note();
					nb.note = cursor.getString(0);

					contact.note = nb;
				}

				cursor.close();
			}

			where = Data.RAW_CONTACT_ID + '=' + contact.id + " AND " + Data.MIMETYPE + "=?";
			cursor = ctx.getContentResolver().query(Data.CONTENT_URI, organizationProjection, where, organizationMimeType, null);
			if (cursor != null) {
				cursor.move(0);
				if (cursor.moveToNext()) {
					Organization o = new Organization();
					o.company = cursor.getString(0);
					o.type = cursor.getInt(1);
					o.label = cursor.getString(2);
					o.title = cursor.getString(3);
					o.department = cursor.getString(4);
					o.jobDescription = cursor.getString(5);
					o.symbol = cursor.getString(6);
					o.phoneticName = cursor.getString(7);
					o.officeLocation = cursor.getString(8);

					contact.organization = o;
				}

				cursor.close();
			}

			loadRelations(ctx, contact);

			loadWebsites(ctx, contact);

			// ii is the number of ids, so the final call reports (ii, ii) once the last contact is
			// built.
			l.onProgress(ii, i + 1);
			list.add(contact);
		}

		return list;
	}
}
