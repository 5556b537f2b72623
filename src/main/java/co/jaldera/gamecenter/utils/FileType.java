package co.jaldera.gamecenter.utils;

/**
 * The kind of file a download record holds; stored as its ordinal in the record's type.
 */
public enum FileType {
	Apk
}
