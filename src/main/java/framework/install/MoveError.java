package framework.install;

public enum MoveError {
	NoSDCard,
	NoStorage,
	Unsupport,
	Unroot,
	Unknown
}
