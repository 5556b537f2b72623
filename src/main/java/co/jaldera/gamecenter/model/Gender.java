package co.jaldera.gamecenter.model;

/**
 * The gender of an account; the value is what the account server stores.
 */
public enum Gender {
	Male(1, "男"), Female(2, "女");

	private final int value;
	private final String text;

	Gender(int value, String text) {
		this.value = value;
		this.text = text;
	}

	public final int getValue() {
		return value;
	}

	public static Gender fromValue(int value) {
		return value == Male.value ? Male : Female;
	}

	@Override
	public final String toString() {
		return text;
	}
}
